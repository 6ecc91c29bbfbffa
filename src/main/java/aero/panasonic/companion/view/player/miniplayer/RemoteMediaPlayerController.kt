/*
 * Mirrors playback on a paired seat's media player for local listeners. Control calls go to the
 * pairing manager, and playback, volume, duration and media callbacks from the paired playback
 * manager fan out to every registered listener. The first registered listener subscribes this
 * controller to the paired playback manager, and removing the last one unsubscribes it. Elapsed
 * time is kept locally by a one-second handler timer that advances only while playing and is reset
 * from seat reports and seeks. Media details are looked up on the background executor and
 * delivered on the UI executor, and any loss of the connection is reported as stopped.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.connectivity.PairedPlaybackManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController
import android.os.Handler
import android.util.Log
import org.slf4j.LoggerFactory
import java.util.Arrays
import java.util.concurrent.Executor

/**
 * The connectivity helper is used only at construction, to register this controller for connection
 * status changes.
 */
class RemoteMediaPlayerController(
        private val pairingManager: PairingManager,
        private val pairedPlaybackManager: PairedPlaybackManager,
        private val mediaDao: MediaDao,
        private val backgroundExecutor: Executor,
        private val uiExecutor: UiExecutor,
        private val extvMetadataProvider: ExtvMetadataProvider,
        private val networkDao: NetworkDao,
        ifeConnectivityHelper: IFEConnectivityHelper
) : MediaPlayerController, PairedPlaybackManager.PlaybackChangeListener, IFEConnectivityHelper.OnConnectionStatusChangedListener {

    /**
     * The size of this list decides when the controller subscribes to and unsubscribes from the
     * paired playback manager.
     */
    private val listeners: MutableList<MediaPlayerController.PlaybackStateChangeListener> = mutableListOf()

    /**
     * Counted in one-second timer ticks and overwritten by seat reports and seeks.
     */
    private var elapsedTime: Int = 0
    /**
     * Null until the first state arrives; the timer reads it on each tick to decide whether to
     * advance and repost.
     */
    private var playbackState: SeatMediaRemoteController.MediaPlaybackState? = null
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the timer runs on
     * that thread.
     */
    private val handler = Handler()

    /**
     * Each run advances the count only while playing, but it notifies and reposts while playing or
     * seeking. In any other state it is not reposted, which ends the chain. Because the first run
     * is posted without delay, seeding 10 and then playing reports 11 at once and 12 a second
     * later.
     */
    private val timer = object : Runnable {
        override fun run() {
            if (playbackState != null && playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING) {
                elapsedTime++
            }
            // Seeking keeps the chain alive and keeps listeners updated without advancing the
            // count.
            if (playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING
                    || playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_SEEKING_FORWARD
                    || playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_SEEKING_BACKWARD) {
                listeners.forEach { it.onElapsedTimeChanged(elapsedTime) }
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        ifeConnectivityHelper.addListener(this)
    }

    /**
     * Every status other than connected counts as stopped, which also stops the timer chain at its
     * next run.
     */
    override fun onConnectionStatusChanged(status: IFEConnectivityHelper.Status) {
        if (status != IFEConnectivityHelper.Status.IFE_CONNECTED) {
            onPlaybackStateChanged(SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED)
        }
    }

    override fun play() {
        pairingManager.play()
    }

    override fun pause() {
        pairingManager.pause()
    }

    override fun stop() {
        pairingManager.stop()
        // Listeners hear about the stop at once instead of waiting for the seat to confirm it.
        onPlaybackStateChanged(SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED)
    }

    override fun previousTrack() {
        pairingManager.previousTrack()
    }

    override fun nextTrack() {
        pairingManager.nextTrack()
    }

    override fun jumpForward() {
        pairingManager.skipForward()
    }

    override fun jumpBackward() {
        pairingManager.skipBackward()
    }

    override fun setVolume(volume: Int) {
        pairingManager.setVolume(volume)
    }

    override fun increaseVolume() {
        pairingManager.increaseVolume()
    }

    override fun decreaseVolume() {
        pairingManager.decreaseVolume()
    }

    override fun seekTo(seekToPosition: Int) {
        // Updating the local count first lets the next timer tick continue from the requested
        // position.
        elapsedTime = seekToPosition
        pairingManager.updateElapsedTime(seekToPosition)
    }

    override fun registerListener(listener: MediaPlayerController.PlaybackStateChangeListener) {
        if (listeners.size == 0) {
            pairedPlaybackManager.registerListener(this)
        }
        listeners.add(listener)
        // When paired, the seat's current state, elapsed time, media and volume are replayed to
        // all listeners, not only the new one.
        if (pairingManager.isPaired) {
            pairingManager.requestSeatInfo(object : PairingManager.SeatInfoCallback {
                override fun onComplete(seatMediaPlayerInfo: PairingManager.SeatInfoResponse) {
                    onPlaybackStateChanged(seatMediaPlayerInfo.mediaPlaybackState)
                    onElapsedTimeChanged(seatMediaPlayerInfo.mediaElapsedTime.toInt())
                    // A URI that the media DAO cannot resolve and whose content type is
                    // "tvchannel" is looked up in the live TV channel list; everything else goes
                    // through the catalog lookup.
                    if (mediaDao.getMediaDetail(seatMediaPlayerInfo.mediaUri) == null && seatMediaPlayerInfo.contentType == "tvchannel") {
                        notifyLiveTVMediaChange(seatMediaPlayerInfo.mediaUri)
                    } else {
                        notifyMediaChange(seatMediaPlayerInfo.mediaUri)
                    }
                    onVolumeChanged(seatMediaPlayerInfo.volume.toInt())
                }
            })
        } else {
            // When unpaired, listeners start in the stopped state.
            onPlaybackStateChanged(SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED)
        }
    }

    override fun unregisterListener(listener: MediaPlayerController.PlaybackStateChangeListener) {
        listeners.remove(listener)
        if (listeners.size == 0) {
            pairedPlaybackManager.unregisterListener(this)
        }
    }

    override fun onPlaybackStateChanged(playbackState: SeatMediaRemoteController.MediaPlaybackState) {
        // The state is stored before dispatch so the timer posted below sees the playing state on
        // its first run.
        this.playbackState = playbackState
        when (playbackState) {
            SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING -> {
                // Removing pending runs before posting keeps a single chain; two chains would
                // advance the count twice per second.
                handler.removeCallbacks(timer)
                handler.post(timer)
                // Each listener gets its own ping and is told PLAYING only if that ping reports a
                // connection; a failed ping leaves that listener with its previous state.
                listeners.forEach { listener ->
                    networkDao.ping { connected ->
                        if (connected) {
                            listener.onPlaybackStateChange(MediaPlayerController.PlaybackState.PLAYING)
                        }
                    }
                }
            }
            // Seeking is shown to listeners as PAUSED, while an already running timer keeps
            // ticking without advancing.
            SeatMediaRemoteController.MediaPlaybackState.STATE_PAUSED,
            SeatMediaRemoteController.MediaPlaybackState.STATE_SEEKING_FORWARD,
            SeatMediaRemoteController.MediaPlaybackState.STATE_SEEKING_BACKWARD ->
                listeners.forEach { it.onPlaybackStateChange(MediaPlayerController.PlaybackState.PAUSED) }

            SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED -> {
                listeners.forEach { it.onPlaybackStateChange(MediaPlayerController.PlaybackState.STOPPED) }

            }
            else -> {
            }
        }
    }

    override fun onRemoteMediaChanged(media: Media) {
        // For each listener, extv listeners get the whole media first. URI, image and duration
        // updates follow, and the image and URI updates are skipped when the URI is null.
        listeners.forEach {
            if (it is MediaPlayerController.ExtvStateChangeListener)
                it.onTVMediaChanged(media)
            if (media.mediaUri != null) {
                Log.d("Rowan", "RemoteMediaPlayercontroller remotemediachange " + media.mediaUri)
                it.onMediaChange(media.mediaUri!!)
                when (media) {
                    is MusicSong -> {
                        // Songs prefer the parent URI from seat info as their image and fall back
                        // to their own URI when it is null or empty. The lookup runs in the
                        // background, so the image can arrive after the duration.
                        backgroundExecutor.execute {
                            val parentUri = pairingManager.seatInfo.parentMediaUri
                            if (parentUri != null && parentUri.isNotEmpty()) {
                                uiExecutor.execute {
                                    it.onImageChange(parentUri)
                                }
                            } else {
                                uiExecutor.execute {
                                    it.onImageChange(media.mediaUri!!)
                                }
                            }
                        }
                    }
                    else -> it.onImageChange(media.mediaUri!!)

                }

            }
            // Listeners always get a duration, which is 0 for types without one.
            it.onDurationChange(getDuration(media))
        }
    }

    /**
     * A null duration falls through the elvis to 0. For example, a Movie with no duration yields
     * 0, as does any unlisted Media subtype.
     */
    private fun getDuration(media: Media): Int {
        return when (media) {
            is Movie -> media.durationInSeconds
            is TVEpisode ->
                media.durationInSeconds
            is TVSeason ->
                media.durationInSeconds
            is MusicSong ->
                media.durationInSeconds
            is Audiobook ->
                media.durationInSeconds.toInt()
            else -> 0
        } ?: 0
    }

    /**
     * Listeners are not notified here; the restarted timer reports the new value on its next tick.
     * The decision reads the seat info's playback state, not the locally stored one.
     */
    override fun onElapsedTimeChanged(elapsedTime: Int) {
        this.elapsedTime = elapsedTime
        val seatInfo = pairingManager.seatInfo!!
        if (seatInfo.mediaPlaybackState == SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING) {
            // Restart the timer so local ticks continue from the seat's reported elapsed time
            handler.removeCallbacks(timer)
            handler.post(timer)
        }
    }

    override fun onVolumeChanged(volume: Int) {
        listeners.forEach { it.onVolumeChanged(volume) }
    }

    override fun onDurationChanged(duration: Int) {
        listeners.forEach { it.onDurationChange(duration) }
    }

    companion object {
        /**
         * Used only to warn when the live TV channel list cannot be fetched.
         */
        internal val LOG = LoggerFactory.getLogger(RemoteMediaPlayerController::class.java)
    }

    private fun notifyMediaChange(mediaUri: String) {
        // The current stack trace is logged with commas turned into line breaks before the lookup
        // starts.
        val stack= Arrays.toString(Thread.currentThread().stackTrace)
        Log.d("Rowan "," "+ stack.replace(',','\n'))
            Log.d("Rowan", "notifyMediaChagne " + mediaUri)
        // If the DAO returns no media for the URI, listeners are not notified at all.
        backgroundExecutor.execute {
            val media = mediaDao.getMediaDetail(mediaUri)
            media?.let {
                uiExecutor.execute {
                    onRemoteMediaChanged(it)
                }
            }
        }
    }

    private fun notifyLiveTVMediaChange(mediaUri: String) {
        // Only the first channel whose URI matches is delivered, and the labelled return stops the
        // scan. When no channel matches, nothing is notified.
        extvMetadataProvider.requestChannelList({ liveTVChannels ->
            liveTVChannels.forEach {
                if (it.mediaUri == mediaUri) {
                    onRemoteMediaChanged(it)
                    return@requestChannelList
                }
            }
        }, {
            // A failed request only logs a warning, and listeners keep their previous media.
            LOG.warn("Error requesting channel list")
        })
    }
}
