/*
 * Shows an expanded, full-screen version of the mini player that closes itself when playback
 * stops. On creation it injects its dependencies and wires audio-selector and playback-location
 * delegates into the ExpandedMiniPlayerViewGroup. It then asks a provider for a MediaPlayerV1; the
 * presenter is attached and told to present only when that player arrives. The activity listens to
 * the MediaPlayerController for playback state, and on destroy it detaches the presenter and
 * unregisters. A provider error shows a toast and closes the activity.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory
import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

import android.os.Bundle
import android.view.View
import android.widget.Toast

import javax.inject.Inject

class ExpandedMiniPlayerActivity : BaseActivity(), MediaPlayerController.PlaybackStateChangeListener {

    @Inject lateinit var mediaPlayerController: MediaPlayerController
    @Inject lateinit var mediaPlayerProviderFactory: MediaPlayerProviderFactory
    @Inject lateinit var audioSelectorDelegateFactory: AudioSelectorDelegateFactory
    @Inject lateinit var presenter: ExpandedMiniPlayerPresenter

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        val injector = ContainerManager.getInstance().getComponent()
        // Injection has to run before any @Inject field below is read, because a lateinit field
        // throws if it is touched while still unset.
        injector.inject(this)
        setContentView(R.layout.pacm_activity_expanded_mini_player)

        val expandedPlayer = findViewById<ExpandedMiniPlayerViewGroup>(R.id.expandedPlayer)
        val audioSelectorDelegate = audioSelectorDelegateFactory.create(this)
        // The factory result is nullable, so the !! makes a null delegate throw here, during
        // creation.
        expandedPlayer.setAudioSelectorDelegate(audioSelectorDelegate!!)
        expandedPlayer.setPlaybackLocationDelegate(PlaybackLocationDelegate(this))

        // The player is delivered in a callback, so presenter attach and present run only after
        // setMediaPlayer has given the view its player.
        mediaPlayerProviderFactory.create(this, expandedPlayer).provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                expandedPlayer.setMediaPlayer(mediaPlayerV1)
                presenter.attach(expandedPlayer)
                presenter.present(null, null)
            }

            override fun onError(e: Exception) {
                Toast.makeText(this@ExpandedMiniPlayerActivity, R.string.pacm_error, Toast.LENGTH_SHORT).show()
                finish()
            }
        })

        // The toggle only closes the expanded view.
        findViewById<View>(R.id.toggle).setOnClickListener { finish() }

        // Registration comes last, after the views are wired; if the controller reports STOPPED,
        // onPlaybackStateChange finishes the activity.
        mediaPlayerController.registerListener(this)
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
        // This pairs with the registerListener call in onCreateInternal, so the controller stops
        // holding this destroyed activity.
        mediaPlayerController.unregisterListener(this)
    }

    /**
     * Only STOPPED is acted on here; PLAYING and PAUSED are ignored by this activity.
     */
    override fun onPlaybackStateChange(playbackState: MediaPlayerController.PlaybackState) {
        if (playbackState == MediaPlayerController.PlaybackState.STOPPED) {
            finish()
        }
    }

    /**
     * The listener interface requires these callbacks, but this activity leaves them empty.
     */
    override fun onDurationChange(duration: Int) {}
    override fun onMediaChange(mediaUri: String) {}
    override fun onElapsedTimeChanged(elapsedTime: Int) {}
    override fun onVolumeChanged(volume: Int) {}
    override fun onImageChange(mediaUri: String) {}
}
