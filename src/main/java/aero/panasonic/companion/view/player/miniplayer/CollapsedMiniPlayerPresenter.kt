/*
 * Drives a collapsed mini player view from the callbacks of MediaPlayerController. attach sets the
 * view and registers this presenter as a listener, and detach swaps the view back to NULL_VIEW and
 * unregisters. Media lookups through MediaDao run on backgroundExecutor, and their results reach
 * the view through uiExecutor. The current media and the last elapsed time are kept so that a
 * repeated report of the same movie or episode restores its position rather than resetting it.
 * Live TV channels get previous and next controls built from the channel list, and those controls
 * ask the pairing manager to switch channels.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.NullObject
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController.ExtvStateChangeListener
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController.PlaybackState
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController.PlaybackStateChangeListener
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1

import android.util.Log

import java.util.concurrent.Executor

import kotlin.Unit

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * backgroundExecutor is used for MediaDao lookups and uiExecutor for view calls made after them;
 * the listener callbacks themselves call the view on whatever thread invokes them.
 */
class CollapsedMiniPlayerPresenter(private val mediaPlayerController: MediaPlayerController,
                                   private val mediaDao: MediaDao,
                                   private val backgroundExecutor: Executor,
                                   private val uiExecutor: UiExecutor,
                                   private val extvMetadataProvider: ExtvMetadataProvider,
                                   private val pairingManager: PairingManager,
                                   private val networkDao: NetworkDao) :
    PlaybackStateChangeListener, ExtvStateChangeListener {
    //    View Interface
    enum class ElapsedTimeMode { MOVIE, TV_EPISODE }

    interface CollapsedMiniPlayerView {
        fun setPlaying(clickListener: () -> Unit)
        fun setPaused(clickListener: () -> Unit)
        fun hide()
        fun setTitle(title: String)
        fun setImage(media: Media)
        fun setDuration(duration: Int)
        fun setElapsedTime(elapsedTime: Int)
        fun setSubtitle(subtitle: String?)
        fun showLiveTVSubtitle()
        fun showLiveTVControls(clickListener: LiveTVClickListener)
        /**
         * This overload carries a mode for media that has a typed elapsed time display, and the
         * one-argument form is used for every other case.
         */
        fun setElapsedTime(elapsedTime: Int, mode: ElapsedTimeMode)
        fun setSubtitleElapsedTime(elapsedTime: Int, elapsedTimeMode: ElapsedTimeMode)
    }

    /**
     * Instances are built by setUpLiveTV with the channel index captured when the channel list
     * arrived.
     */
    interface LiveTVClickListener {
        fun onPreviousChannelClicked()
        fun onNextChannelClicked()
    }

    companion object {
        /**
         * This lives in the companion, so all presenter instances share it. It is written on every
         * elapsed time callback and read back by onMediaChange to restore the position of the same
         * Movie or TVEpisode.
         */
        var ELAPSE_TIME : Int = 0
        private val NULL_VIEW = NullObject.create(CollapsedMiniPlayerView::class.java)
        val LOG: Logger = LoggerFactory.getLogger(CollapsedMiniPlayerPresenter::class.java)
    }

    /**
     * Starts as NULL_VIEW, so callbacks arriving before attach or after detach go to that object
     * rather than to a stale view.
     */
    private var view : CollapsedMiniPlayerView = NULL_VIEW
    private var currentMedia: Media? = null
    private var isExternal = false
    /**
     * Defaults isExternal to true, which makes hide() act on the view.
     */
    fun attach(view: CollapsedMiniPlayerView) {
        attach(view, true)
    }

    /**
     * The view is hidden before this presenter registers, so it stays hidden until a playback
     * state or media callback fills it in.
     */
    fun attach(view: CollapsedMiniPlayerView, isExternal: Boolean) {
        this.view = view
        this.isExternal= isExternal
        hide()
        mediaPlayerController.registerListener(this)
    }

    /**
     * When isExternal is false this does nothing, including for STOPPED and disconnected states.
     */
    fun hide() {
        if (isExternal)
        {
            view.hide()
        }
    }

    fun detach() {
        view = NULL_VIEW
        mediaPlayerController.unregisterListener(this)
    }

    /**
     * Picks the display mode from currentMedia. A Movie gets MOVIE. A TVSeason gets TV_EPISODE,
     * and so does a TVEpisode whose parent has the same mediaUri as itself. Anything else,
     * including an episode with a distinct parent, gets the plain form.
     */
    override fun onElapsedTimeChanged(elapsedTime: Int) {

        ELAPSE_TIME = elapsedTime
        //Set the elapsedTime based on mediaType
        if (currentMedia != null && currentMedia is Movie) {
            view.setElapsedTime(elapsedTime, ElapsedTimeMode.MOVIE)
        } else if (currentMedia != null && currentMedia is TVSeason) {
            view.setElapsedTime(elapsedTime, ElapsedTimeMode.TV_EPISODE)
        } else if (currentMedia != null && currentMedia is TVEpisode && mediaDao.getParentMedia(currentMedia!!).mediaUri == currentMedia!!.mediaUri) {
            view.setElapsedTime(elapsedTime, ElapsedTimeMode.TV_EPISODE)
        } else {
            view.setElapsedTime(elapsedTime)
        }

        // The subtitle update repeats the type checks off the UI thread because of the parent
        // lookup. Only Movie, TVSeason and the self-parented TVEpisode get a subtitle elapsed
        // time.
        backgroundExecutor.execute {
            if (currentMedia != null && currentMedia is Movie) {
                uiExecutor.execute { view.setSubtitleElapsedTime(elapsedTime, ElapsedTimeMode.MOVIE) }
            } else if (currentMedia != null && currentMedia is TVEpisode && mediaDao.getParentMedia(currentMedia!!).mediaUri == currentMedia!!.mediaUri) {
                uiExecutor.execute { view.setSubtitleElapsedTime(elapsedTime, ElapsedTimeMode.TV_EPISODE) }
            } else if (currentMedia != null && currentMedia is TVSeason) {
                uiExecutor.execute { view.setSubtitleElapsedTime(elapsedTime, ElapsedTimeMode.TV_EPISODE) }
            }

        }
    }

    /**
     * Each state change first pings the network and acts only in the ping's callback. No
     * connection hides the view whatever the state is.
     */
    override fun onPlaybackStateChange(playbackState: PlaybackState) {
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if (!connected) {
                    hide()
                } else {
                    // if the current media is Live TV ignore the playback from the network controller
                    if (currentMedia !is LiveTVChannel) {
                        // PLAYING shows a control whose click pauses, and PAUSED shows one whose
                        // click plays. Any other state leaves the view unchanged.
                        when (playbackState) {
                            PlaybackState.PLAYING -> {
                                view.setPlaying( {mediaPlayerController.pause()})
                            }
                            PlaybackState.PAUSED -> {
                                view.setPaused({ mediaPlayerController.play() })
                            }
                            PlaybackState.STOPPED -> {
                                hide()
                            }
                            else -> {
                            }
                        }
                    }

                }
            }
        })

    }

    /**
     * Unlike onMediaChange, this sets currentMedia at once on the calling thread and always resets
     * the elapsed time to 0. A null title becomes an empty string.
     */
    override fun onTVMediaChanged(media: Media) {
        currentMedia = media
        view.setImage(media)
        view.setTitle(media.title ?: "")
        view.setElapsedTime(0)
        if (media is LiveTVChannel) {
            setUpLiveTV(media)
        } else {
            Log.d("PAC::","media is not of LiveTV type")
        }
    }

    /**
     * If the lookup returns null, the update is dropped and the old image stays.
     */
    override fun onImageChange(mediaUri: String) {
        backgroundExecutor.execute {
            val media = mediaDao.getMediaDetail(mediaUri)

            if (media != null)
            {
                uiExecutor.execute {
                    view.setImage(media)
                }
            }
        }

    }

    /**
     * The comparison with currentMedia must happen before the reassignment below. For example, if
     * the same Movie is reported again, the view gets ELAPSE_TIME in MOVIE mode instead of 0.
     */
    override fun onMediaChange(mediaUri: String) {
        backgroundExecutor.execute {
            // Fetches the details for the media whose Uri is passed as a parameter
            val media = mediaDao.getMediaDetail(mediaUri)
            if (media != null)
                uiExecutor.execute {
                    view.setTitle(media.title ?: "")
                    if (currentMedia != null && currentMedia is Movie && currentMedia == media) {
                        //Restore the last known elapsed time for the same media
                        view.setElapsedTime(ELAPSE_TIME, ElapsedTimeMode.MOVIE)
                    } else if (currentMedia != null && currentMedia is TVEpisode && currentMedia == media) {
                        //Restore the last known elapsed time for the same media
                        view.setElapsedTime(ELAPSE_TIME, ElapsedTimeMode.TV_EPISODE)
                    } else {
                        view.setElapsedTime(0)
                    }
                    // This is updated only after the restore check, so the check sees the previous
                    // media.
                    currentMedia = media
                    if (media is LiveTVChannel) {
                        setUpLiveTV(media)
                    } else if (media is MusicSong) {
                        view.setSubtitle(media.artist)
                    } else if (media is RadioCategory) {
                        view.setSubtitle(media.artist)
                    } else if(media is Audiobook) {
                        view.setSubtitle(media.artist)
                    } else {
                        // For other media types a second background hop fetches the parent. The
                        // subtitle is set only when the parent's mediaUri differs from the media's
                        // own, and otherwise the earlier subtitle is left in place.
                        backgroundExecutor.execute {
                            val parentMedia = mediaDao.getParentMedia(media)
                            if (parentMedia.mediaUri != media.mediaUri) {
                                uiExecutor.execute {
                                    view.setSubtitle(parentMedia.title)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Passed straight to the view with no media type check.
     */
    override fun onDurationChange(duration: Int) {
        view.setDuration(duration)
    }

    override fun onVolumeChanged(volume: Int) {
        // Don't care.
    }

    /**
     * The subtitle is switched at once, while the controls appear only after the channel list
     * arrives. If that request fails, only an error is logged and no controls are shown.
     */
    private fun setUpLiveTV(channel: LiveTVChannel) {
        view.showLiveTVSubtitle()
        extvMetadataProvider.requestChannelList({ channels ->
            val indexOf = channels.indexOf(channel)
            view.showLiveTVControls(object : LiveTVClickListener {
                override fun onPreviousChannelClicked() {
                    // indexOf is -1 when the channel is missing from the list. Previous then does
                    // nothing, but next launches channels[0], because -1 < size - 1 whenever the
                    // list is not empty.
                    if (indexOf > 0) {
                        launchTVStation(channels[indexOf - 1])
                    }
                }

                override fun onNextChannelClicked() {
                    if (indexOf < channels.size - 1) {
                        launchTVStation(channels[indexOf + 1])
                    }
                }
            })
        }, { LOG.error("Error requesting channel list")})
    }

    /**
     * The launch outcome is only logged, and neither branch touches the view.
     */
    private fun launchTVStation(channel: LiveTVChannel) {
        pairingManager.launchTvChannel(channel, object : PairingManager.SeatbackLaunchMediaCallback {
            override fun onSuccess() {
                LOG.debug("Launched channel {}", channel.title)
            }

            override fun onError(error: SeatRemoteControlV1.Error) {
                LOG.debug("Error launching channel {}: {}", channel.title, error.name)
            }
        })
    }

}
