/*
 * Builds a MiniPlayerDelegate for a given activity, view group and chrome delegate. The presenter,
 * media player provider factory, advertising manager and network DAO held here are passed
 * unchanged to every delegate created. Each create call makes a new AudioSelectorDelegate and
 * PlaybackLocationDelegate bound to that activity.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.chrome.ChromeDelegate
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory

import androidx.appcompat.app.AppCompatActivity

class MiniPlayerDelegateFactory(
    private val presenter: MiniPlayerPresenter,
    private val audioSelectorDelegateFactory: AudioSelectorDelegateFactory,
    private val mediaPlayerProviderFactory: MediaPlayerProviderFactory,
    private val advertisingManager: AdvertisingManager,
    private val networkDao: NetworkDao
) {
    fun create(
        activity: AppCompatActivity,
        miniPlayerViewGroup: MiniPlayerViewGroup,
        chromeDelegate: ChromeDelegate
    ): MiniPlayerDelegate {
        // The same MiniPlayerPresenter goes to each delegate. A later delegate's attach therefore
        // replaces the view set by an earlier one, and any delegate's onDestroy detaches it for
        // all of them.
        return MiniPlayerDelegate(
            activity = activity,
            presenter = presenter,
            miniPlayerViewGroup = miniPlayerViewGroup,
            audioSelectorDelegate = audioSelectorDelegateFactory.create(activity),
            playbackLocationDelegate = PlaybackLocationDelegate(activity),
            mediaPlayerProviderFactory = mediaPlayerProviderFactory,
            chromeDelegate = chromeDelegate,
            advertisingManager = advertisingManager,
            networkDao = networkDao
        )
    }
}
