/*
 * Builds AudioPlaylistDelegate objects by combining collaborators given once to the constructor
 * with the activity and toolbar delegate supplied on each call. The factory stores the presenter,
 * configuration, playlist and audio managers, launcher and player factories, network access,
 * removal helper and pairing availability, then passes them on unchanged.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate

import androidx.appcompat.app.AppCompatActivity

/**
 * All delegates from one factory share these same injected instances, such as the presenter and
 * RemoveItemFromPlayer, so any state those objects keep is common to them.
 */
class AudioPlaylistDelegateFactory(
        private val presenter : AudioPlaylistPresenter,
        private val appConfiguration: AppConfiguration,
        private val audioPlaylistManager: AudioPlaylistManager,
        private val mediaLauncherFactory: MediaLauncherFactory,
        private val mediaPlayerProviderFactory: MediaPlayerProviderFactory,
        private val audioManager: AudioManager,
        private val networkDao: NetworkDao,
        private val removeItemFromPlayer: RemoveItemFromPlayer,
        private val pairingAvailabilityProvider: InFlightPairingAvailabilityProvider) {
    /**
     * Each call makes a new delegate; arguments are positional, with activity first and
     * toolbarDelegate seventh, so this order must follow the AudioPlaylistDelegate constructor.
     */
    fun create (activity: AppCompatActivity, toolbarDelegate: ToolbarDelegate) : AudioPlaylistDelegate =
            AudioPlaylistDelegate(activity,
                    this.presenter,
                    this.appConfiguration,
                    this.audioPlaylistManager,
                    this.mediaLauncherFactory,
                    this.mediaPlayerProviderFactory,
                    toolbarDelegate, this.audioManager,
                    this.networkDao,
                    this.removeItemFromPlayer,
                    this.pairingAvailabilityProvider)
}
