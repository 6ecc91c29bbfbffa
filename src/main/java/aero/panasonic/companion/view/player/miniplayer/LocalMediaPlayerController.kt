/*
 * Implements MediaPlayerController by sending each command as a broadcast intent to
 * NotificationReceiver. State comes back through AudioPlaybackStateManager and
 * VolumeControlHandler callbacks, which are fanned out to the registered
 * PlaybackStateChangeListeners. The controller subscribes to those sources only while at least one
 * listener is registered, and it replays the current volume, media, state, duration and elapsed
 * time on each registration. It caches the last reported elapsed time and duration so that
 * skipping, jumping and replay can use them. A Playing state is passed on only after a network
 * ping succeeds.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.model.audio.AudioPlaybackStateManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.seatback.VolumeControlHandler
import aero.panasonic.inflight.services.InFlightIntentExtras
import aero.panasonic.inflight.services.mediaplayer.BackgroundAodIntentExtras
import aero.panasonic.inflight.services.mediaplayer.NotificationReceiver

import android.content.Context
import android.content.Intent

import org.slf4j.LoggerFactory

class LocalMediaPlayerController(private val context: Context, private val audioPlaybackStateManager: AudioPlaybackStateManager, private val volumeControlHandler: VolumeControlHandler, private val networkDao: NetworkDao) :
        MediaPlayerController, AudioPlaybackStateManager.OnStateUpdatedListener,
        AudioPlaybackStateManager.TimeUpdateListener, VolumeControlHandler.VolumeChangeListener {

    /**
     * Whether this list is empty decides whether the controller is subscribed to the playback
     * state manager and the volume handler.
     */
    private val listeners = mutableListOf<MediaPlayerController.PlaybackStateChangeListener>()

    /**
     * Caches the last values from onDurationChange and onTimeUpdate, in whatever units the state
     * manager reports, for replay to new listeners and for previousTrack and the jump methods.
     */
    private var currentDuration = 0
    private var currentElapsedTime = 0

    private fun notifyPlay() {
        for (listener in listeners) {
            listener.onPlaybackStateChange(MediaPlayerController.PlaybackState.PLAYING)
        }
    }

    private fun notifyPause() {
        for (listener in listeners) {
            listener.onPlaybackStateChange(MediaPlayerController.PlaybackState.PAUSED)
        }
    }

    private fun notifyStop() {
        for (listener in listeners) {
            listener.onPlaybackStateChange(MediaPlayerController.PlaybackState.STOPPED)
        }
    }

    /**
     * A null URI is dropped. A non-null URI goes to every listener both as a media change and as
     * an image change.
     */
    private fun notifyMediaChange(mediaUri: String?) {
        if (mediaUri != null) {
            for (listener in listeners) {
                listener.onMediaChange(mediaUri)
                listener.onImageChange(mediaUri)
            }
        }
    }

    /**
     * The volume step methods do nothing here; volume changes only through setVolume.
     */
    override fun increaseVolume() {}

    override fun decreaseVolume() {}

    override fun play() {
        sendBroadcast(EVENT_PLAY)
    }

    override fun pause() {
        sendBroadcast(EVENT_PAUSE)
    }

    /**
     * Stop is broadcast only while the state manager reports playing; otherwise the call does
     * nothing.
     */
    override fun stop() {
        if (audioPlaybackStateManager.isPlaying) {
            sendBroadcast(EVENT_STOP)
        }
    }

    /**
     * Past SECONDS_TO_REQUEST_PREVIOUS_TRACK the current track restarts; at or below it the
     * previous track is requested. For example, at 5 it seeks to 0, and at 3 it sends
     * EVENT_PREVIOUS.
     */
    override fun previousTrack() {
        if (currentElapsedTime > SECONDS_TO_REQUEST_PREVIOUS_TRACK) {
            sendSeekChange(0)
        } else {
            sendBroadcast(EVENT_PREVIOUS)
        }
    }

    override fun nextTrack() {
        sendBroadcast(EVENT_NEXT)
    }

    /**
     * Seeks 30 past the last reported elapsed time; for example, at 100 it seeks to 130.
     */
    override fun jumpForward() {
        seekTo(currentElapsedTime + 30)
    }

    override fun jumpBackward() {
        // The result is clamped at 0. At 20 the interim value is -10, so it seeks to 0; at 45 it
        // seeks to 15.
        val interimPosition = this.currentElapsedTime - 30
        val position = if (interimPosition < 0) {
            0
        } else {
            interimPosition
        }
        seekTo(position)
    }

    override fun setVolume(volume: Int) {
        volumeControlHandler.setVolume(volume)
    }

    override fun seekTo(seekToPosition: Int) {
        sendSeekChange(seekToPosition)
    }

    /**
     * The first listener subscribes this controller to the time, state and volume sources; later
     * listeners only join the list.
     */
    @Synchronized override fun registerListener(listener: MediaPlayerController.PlaybackStateChangeListener) {

        if (listeners.size == 0) {
            audioPlaybackStateManager.registerTimeListener(this)
            audioPlaybackStateManager.registerListener(this)
            volumeControlHandler.registerListener(this)
        }
        listeners.add(listener)

        // Each registration pushes the current volume and then, when media is loaded, its URI,
        // state, cached duration and elapsed time. These pushes go to every registered listener,
        // not only the new one.
        LOG.debug("registering listener. current media={}", if (audioPlaybackStateManager.currentMediaUri() != null) audioPlaybackStateManager.currentMediaUri() else "")
        onVolumeChanged(volumeControlHandler.volume)

        if (audioPlaybackStateManager.currentMediaUri() != null) {
            LOG.debug("registering listener. current media={}", audioPlaybackStateManager.currentMediaUri())
            onMediaChanged(audioPlaybackStateManager.currentMediaUri())
            //Make sure to update the state and duration as well.
            onStateChanged(audioPlaybackStateManager.state, audioPlaybackStateManager.currentMediaUri())
            onDurationChange(currentDuration)
            onTimeUpdate(currentElapsedTime)
        } else {
            // When no media is current, every listener is told STOPPED.
            onStateChanged(AudioPlaybackStateManager.State.Stopped, null)
        }
    }

    /**
     * Removing the last listener unsubscribes from all three sources, undoing the first
     * registerListener.
     */
    override fun unregisterListener(listener: MediaPlayerController.PlaybackStateChangeListener) {
        listeners.remove(listener)
        if (listeners.size == 0) {
            audioPlaybackStateManager.unregisterListener(this)
            audioPlaybackStateManager.unregisterTimeListener(this)
            volumeControlHandler.unregisterListener()
        }
    }

    /**
     * A seek is an EVENT_SEEK broadcast with the target position in the SEEK_RANGE_INFO extra.
     */
    private fun sendSeekChange(seekTo: Int) {
        val intent = getIntent(EVENT_SEEK)
        intent.putExtra(InFlightIntentExtras.SEEK_RANGE_INFO.keyName, seekTo)

        context.sendBroadcast(intent)
    }

    private fun sendBroadcast(actionName: String) {
        LOG.debug("sent broadcast={}", actionName)
        context.sendBroadcast(getIntent(actionName))
    }

    /**
     * Each intent targets NotificationReceiver explicitly and carries MEDIA_TAG as the service
     * instance id, plus the event name.
     */
    private fun getIntent(actionName: String): Intent {
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.putExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.keyName, MEDIA_TAG)
        intent.putExtra(InFlightIntentExtras.EVENT_NAME.keyName, actionName)
        return intent
    }

    override fun onMediaChanged(mediaUri: String?) {
        notifyMediaChange(mediaUri)
    }

    /**
     * PLAYING is reported only after a network ping succeeds, so after a failed ping listeners
     * never hear it. Stopped and PlaylistEnd both map to STOPPED, and a null or any other state is
     * ignored.
     */
    override fun onStateChanged(state: AudioPlaybackStateManager.State?, mediaUri: String?) {
        if (state != null) {
            when (state) {
                AudioPlaybackStateManager.State.Playing -> networkDao.ping(object : NetworkDao.PingListener {
                    override fun onConnectionReceived(success: Boolean) {
                        if (success) {
                            notifyPlay()
                        }
                    }
                })
                AudioPlaybackStateManager.State.Paused -> notifyPause()
                AudioPlaybackStateManager.State.Stopped, AudioPlaybackStateManager.State.PlaylistEnd -> notifyStop()
                else -> {
                }
            }

        }
    }

    /**
     * The time is cached before listeners are notified, so previousTrack and the jumps see the
     * latest value.
     */
    override fun onTimeUpdate(currentTime: Int) {
        currentElapsedTime = currentTime
        for (listener in listeners) {
            listener.onElapsedTimeChanged(currentTime)
        }
    }

    override fun onDurationChange(duration: Int) {
        currentDuration = duration
        notifyDurationChange(duration)
    }

    private fun notifyDurationChange(duration: Int) {
        for (listener in listeners) {
            listener.onDurationChange(duration)
        }
    }

    /**
     * registerListener also calls this directly to push the handler's current volume.
     */
    override fun onVolumeChanged(volume: Int) {
        for (listener in listeners) {
            listener.onVolumeChanged(volume)
        }
    }

    companion object {

        private const val ACTION_AOD_NOTIFICATION = "aero.panasonic.companion.AUDIO_NOTIFICATION"

        /**
         * This is the elapsed-time threshold for previousTrack: above it the track restarts
         * instead of going back.
         */
        const val SECONDS_TO_REQUEST_PREVIOUS_TRACK = 3
        private var MEDIA_TAG = "inlinePlayer"
        private val LOG = LoggerFactory.getLogger(LocalMediaPlayerController::class.java)!!

        /**
         * The event names are the enum constant names of BackgroundAodIntentExtras, sent in the
         * EVENT_NAME extra.
         */
        private val EVENT_PLAY = BackgroundAodIntentExtras.REQUEST_PLAY.name
        private val EVENT_PAUSE = BackgroundAodIntentExtras.REQUEST_PAUSE.name
        private val EVENT_SEEK = BackgroundAodIntentExtras.REQUEST_SEEK.name
        private val EVENT_NEXT = BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_NEXT.name
        private val EVENT_PREVIOUS = BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_PREVIOUS.name
        private val EVENT_STOP = BackgroundAodIntentExtras.REQUEST_STOP.name
    }
}
