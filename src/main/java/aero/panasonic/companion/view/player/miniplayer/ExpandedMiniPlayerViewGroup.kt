/*
 * Renders the expanded mini player as a passive view: a presenter drives it through the
 * ExpandedMiniPlayerView and AdPresenterView methods, which set text, icons, visibility and
 * accessibility descriptions and install listeners that call back into presenter-supplied listener
 * objects. Either constructor inflates the layout once, and after that most methods look their
 * child views up by id on every call instead of caching them. Shuffle and repeat state is read
 * from and written straight to the media player. Bottom sheet collapsing, the audio selector and
 * the playback location dialog go to objects the host hands in through the setters, which must be
 * called before those actions are used. Several controls share one slot (the back and forward
 * frames, the favorite/playlist frame, and the audio selector versus the playlist indicator), so
 * whichever show method ran last decides that slot's look and click behavior.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.VideoPlaylistScreenIntentDefinition
import aero.panasonic.companion.di.BaseComponent
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MultipleLanguageMedia
import aero.panasonic.companion.model.media.Soundtrack
import aero.panasonic.companion.model.media.Subtitle
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.advertising.AdPresenter
import aero.panasonic.companion.view.advertising.BannerAdView
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.player.livetv.ChannelSelectionLayout
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.MediaSeekBar
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerRepeatModeType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.joda.time.Duration
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Implements both view contracts on one RelativeLayout, so the same instance can be handed to the
 * player presenter and to the ad presenter.
 */
class ExpandedMiniPlayerViewGroup : RelativeLayout, ExpandedMiniPlayerPresenter.ExpandedMiniPlayerView, AdPresenter.AdPresenterView {
    /**
     * Supplies the favorites icon resource used by showFavoriteButton; the two-argument
     * constructor pulls it from the shared component, and the three-argument one takes it as
     * given.
     */
    private val appConfiguration: AppConfiguration
    /**
     * Optional; while it is null, collapse() and the collapse after an info click do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Read and written directly by the shuffle and repeat controls; setUpShuffleRepeat
     * dereferences it with !!, so it has to be set before audio controls are shown for local
     * audio.
     */
    private var mediaPlayer: MediaPlayerV1? = null
    /**
     * Used only when the audio selector frame is tapped, and dereferenced with !! there, so it
     * must be set before showAudioSelector's button can be clicked.
     */
    private var audioSelectorDelegate: AudioSelectorDelegate? = null
    /**
     * While null, showPlaybackLocationDialog and hidePlaybackLocationDialog quietly do nothing.
     */
    private var playbackLocationDelegate: PlaybackLocationDelegate? = null

    /**
     * Constructor for layout inflation: it gets AppConfiguration from the global ContainerManager
     * component rather than from the caller.
     */
    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : super(context, attrs) {
        // Inflates with this view as the parent, so the layout's children become children of this
        // group and every later findViewById resolves against them.
        LayoutInflater.from(context)
                .inflate(R.layout.pacm_mini_player_expanded, this)
        (findViewById<View>(R.id.expandedTimeScrubber) as MediaSeekBar).contentDescription = resources.getString(R.string.pacm_audio_current_position)
        (findViewById<View>(R.id.expandedVolumeScrubber) as MediaSeekBar).setMax(100)
        (findViewById<View>(R.id.expandedVolumeScrubber) as MediaSeekBar).contentDescription = resources.getString(R.string.pacm_volume)
        (findViewById<View>(R.id.audioSelectorFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_audio_and_subtitles)
        (findViewById<View>(R.id.bottomPairingIndicatorFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_playback_location)
        // Reaches the dependency container through its singleton, so that container must be set up
        // before this view is inflated.
        val baseComponent: BaseComponent = ContainerManager.getInstance().component
        appConfiguration = baseComponent.appConfiguration
    }

    /**
     * Same setup as the two-argument constructor, but the configuration is passed in, so this path
     * never touches ContainerManager.
     */
    constructor(
            context: Context,
            attrs: AttributeSet?,
            appConfiguration: AppConfiguration
    ) : super(context, attrs) {
        // Repeats the inflation and accessibility setup of the other constructor; the volume
        // scrubber is given a fixed range of 0 to 100, the scale that setVolume and the volume
        // listener work in.
        LayoutInflater.from(context)
                .inflate(R.layout.pacm_mini_player_expanded, this)
        (findViewById<View>(R.id.expandedTimeScrubber) as MediaSeekBar).contentDescription = resources.getString(R.string.pacm_audio_current_position)
        (findViewById<View>(R.id.expandedVolumeScrubber) as MediaSeekBar).setMax(100)
        (findViewById<View>(R.id.expandedVolumeScrubber) as MediaSeekBar).contentDescription = resources.getString(R.string.pacm_volume)
        (findViewById<View>(R.id.audioSelectorFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_audio_and_subtitles)
        (findViewById<View>(R.id.bottomPairingIndicatorFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_playback_location)
        this.appConfiguration = appConfiguration
    }

    /**
     * Must run before showAudioControls with localAudio true, because the shuffle and repeat setup
     * reads the player's modes right away.
     */
    fun setMediaPlayer(mediaPlayer: MediaPlayerV1) {
        this.mediaPlayer = mediaPlayer
    }

    fun setAudioSelectorDelegate(audioSelectorDelegate: AudioSelectorDelegate) {
        this.audioSelectorDelegate = audioSelectorDelegate
    }

    fun setPlaybackLocationDelegate(playbackLocationDelegate: PlaybackLocationDelegate) {
        this.playbackLocationDelegate = playbackLocationDelegate
    }

    /**
     * Keeps a reference only; this view changes the sheet's state but never listens to it.
     */
    fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<*>) {
        this.bottomSheetBehavior = bottomSheetBehavior
    }

    /**
     * The value is assumed to be on the 0 to 100 scale set in the constructors; a programmatic
     * change reports fromUser false, so an ON_DRAG volume listener does not echo it back.
     */
    override fun setVolume(volume: Int) {
        (findViewById<View>(R.id.expandedVolumeScrubber) as MediaSeekBar)
                .progress = volume
    }

    /**
     * The duration is in whole seconds; setElapsedTime reads this max back to compute the
     * remaining time, so the duration should be set before the first elapsed-time update.
     */
    override fun setDuration(duration: Int) {
        (findViewById<View>(R.id.expandedTimeScrubber) as MediaSeekBar)
                .setMax(duration)
    }

    /**
     * Updates the scrubber position and both time labels from a position in whole seconds,
     * multiplying by 1000 because Joda Duration works in milliseconds.
     */
    override fun setElapsedTime(elapsedTime: Int) {
        (findViewById<View>(R.id.expandedTimeScrubber) as MediaSeekBar)
                .progress = elapsedTime
        // With TIME_FORMAT, zero hours are left out, so 65 seconds shows as "01:05" and 3725
        // seconds as "1:02:05".
        val actualElapsedTime = Duration((elapsedTime * 1000).toLong())
        (findViewById<View>(R.id.expandedElapsedTime) as TextView).text = actualElapsedTime.toPeriod()
                .toString(TIME_FORMAT)
        // Remaining time is the scrubber max minus the elapsed seconds; for example, max 120 and
        // elapsed 30 give 90 s, shown as "-01:30".
        val actualRemainingTime = Duration(((
                (findViewById<View>(R.id.expandedTimeScrubber) as MediaSeekBar)
                        .max - elapsedTime
                ) * 1000).toLong())
        val remainingTime: String
        // Only a negative remainder takes this branch: elapsed 130 with max 120 gives -10000 ms,
        // so the labels show "-00:00" remaining and "02:00" elapsed, while elapsed equal to max
        // leaves 0 ms and goes to the normal branch.
        if (actualRemainingTime.compareTo(Duration(-1L)) <= 0) {
            // Elapsed time ran past the duration: show zero remaining and cap the elapsed time at the duration.
            remainingTime = "-" + Duration(0L).toPeriod()
                    .toString(TIME_FORMAT)
            (findViewById<View>(R.id.expandedElapsedTime) as TextView)
                    .text = Duration(
                    ((findViewById<View>(R.id.expandedTimeScrubber) as MediaSeekBar).max * 1000)
                            .toLong()
            ).toPeriod()
                    .toString(TIME_FORMAT)
        } else {
            // A minus sign is prepended by hand because the formatter prints a magnitude, and this
            // label counts down.
            remainingTime = "-" + actualRemainingTime.toPeriod()
                    .toString(TIME_FORMAT)
        }
        (findViewById<View>(R.id.expandedRemainingTime) as TextView).text = remainingTime
    }

    override fun setTitle(title: String) {
        (findViewById<View>(R.id.expandedTitle) as TextView).text = title
    }

    /**
     * A null subtitle clears the label; showLiveTVControls writes its own text here, so whichever
     * of the two runs last wins.
     */
    override fun setSubtitle(subtitle: String?) {
        (findViewById<View>(R.id.expandedSubtitle) as TextView).text = subtitle
    }

    /**
     * The cover frame's aspect ratio is chosen from the media type before the image request is
     * sent, so the image loads into an already shaped frame.
     */
    override fun setImage(media: Media) {
        (findViewById<View>(R.id.expandedCoverFrame) as AspectRatioFrameLayout)
                .setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media))
        (findViewById<View>(R.id.expandedCover) as RemoteImageView)
                .setImageRequest(media)
        // Live TV channels also fill the separate channel cover, which is the channel-list button
        // that showLiveTVControls makes visible.
        if (media is LiveTVChannel) {
            (findViewById<View>(R.id.expandedChannelAspectFrame) as AspectRatioFrameLayout)
                    .setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media))
            (findViewById<View>(R.id.expandedChannelCover) as RemoteImageView)
                    .setImageRequest(media)
        }
    }

    /**
     * Tints the seatback icon with the highlight color when paired and the normal icon color
     * otherwise, and replaces any earlier click listener on the frame with one that forwards to
     * the presenter.
     */
    override fun setPairStatus(paired: Boolean, clickListener: ExpandedMiniPlayerPresenter.ClickListener) {
        (findViewById<View>(R.id.bottomPairingIndicator) as AppCompatImageView)
                .setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_seatback,
                        if (paired) R.color.pacm_player_highlight else R.color.pacm_player_icons))
        (findViewById<View>(R.id.bottomPairingIndicatorFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // Only reports the tap; the presenter decides what follows, for example
            // showPlaybackLocationDialog.
            override fun onClick(v: View) {
                clickListener.onClicked()
            }
        })
    }

    /**
     * Shares the favoritePlaylist slot with showPlaylistIndicator; this call takes it over with a
     * heart-style icon tinted by favorite state and a description that names the action a tap will
     * perform.
     */
    override fun showFavoriteButton(favorited: Boolean, clickListener: ExpandedMiniPlayerPresenter.ClickListener) {
        (findViewById<View>(R.id.favoritePlaylist) as AppCompatImageView).setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, appConfiguration.favoritesIconResId,
                if (favorited) R.color.pacm_player_favicon else R.color.pacm_player_icons))
        (findViewById<View>(R.id.favoritePlaylistFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.favoritePlaylist) as AppCompatImageView).visibility = VISIBLE
        (findViewById<View>(R.id.favoritePlaylistFrame) as FrameLayout).contentDescription = resources.getString(
                if (favorited) R.string.pacm_remove_favorite else R.string.pacm_add_favorite)
        // Called last on purpose, because the helper attaches the listener only once the icon is
        // already VISIBLE.
        setFavoritePlaylistCLickListener(clickListener)
    }

    /**
     * Attaches the listener only when the icon is VISIBLE; if the icon is hidden, the frame keeps
     * whatever listener it had, which after hideFavoriteButton is none.
     */
    private fun setFavoritePlaylistCLickListener(clickListener: ExpandedMiniPlayerPresenter.ClickListener) {
        if ((findViewById<View>(R.id.favoritePlaylist) as AppCompatImageView).visibility == VISIBLE) {
            (findViewById<View>(R.id.favoritePlaylistFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clickListener.onClicked()
                }
            })
        }
    }

    /**
     * Hides only the icon, leaving the frame's visibility as it was, and removes the click
     * listener so the empty slot cannot be tapped.
     */
    override fun hideFavoriteButton() {
        (findViewById<View>(R.id.favoritePlaylist) as AppCompatImageView).visibility = INVISIBLE
        (findViewById<View>(R.id.favoritePlaylistFrame) as FrameLayout).setOnClickListener(null)
    }

    /**
     * Makes only the icon visible; the frame's visibility and click listener come from
     * setInfoClickListener or showVideoControls.
     */
    override fun showInfoButton() {
        (findViewById<View>(R.id.info) as AppCompatImageView).visibility = VISIBLE
    }

    override fun hideInfoButton() {
        (findViewById<View>(R.id.info) as AppCompatImageView).visibility = INVISIBLE
        (findViewById<View>(R.id.infoFrame) as FrameLayout).setOnClickListener(null)
    }

    /**
     * The icon shows the action a tap will perform, so the playing state displays the pause glyph;
     * each call replaces the frame's listener, and the presenter decides what a tap does.
     */
    override fun setPlaying(clickListener: ExpandedMiniPlayerPresenter.ClickListener) {
        (findViewById<View>(R.id.expandedPlayPause) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_pause))
        (findViewById<View>(R.id.expandedPlayPauseFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                clickListener.onClicked()
            }
        })
        (findViewById<View>(R.id.expandedPlayPauseFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_pause)
    }

    /**
     * Mirror of setPlaying for the paused state: play glyph, "play" description and a fresh
     * listener.
     */
    override fun setPaused(clickListener: ExpandedMiniPlayerPresenter.ClickListener) {
        (findViewById<View>(R.id.expandedPlayPause) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_play))
        (findViewById<View>(R.id.expandedPlayPauseFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                clickListener.onClicked()
            }
        })
        (findViewById<View>(R.id.expandedPlayPauseFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_play)
    }

    /**
     * Reconfigures the shared back and forward frames for track skipping, replacing any seek or
     * channel listeners set by the video or live TV variants.
     */
    override fun showAudioControls(localAudio: Boolean, previousNextTrackListener: ExpandedMiniPlayerPresenter.PreviousNextTrackListener) {
        (findViewById<View>(R.id.expandedPlayPauseFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.expandedChannelCoverFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.expandedScrubberWrapper) as RelativeLayout).visibility = VISIBLE
        (findViewById<View>(R.id.expandedBack) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_back,
                        R.color.pacm_player_icons))
        (findViewById<View>(R.id.expandedForward) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_forward,
                        R.color.pacm_player_icons))
        (findViewById<View>(R.id.expandedBackFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_back)
        (findViewById<View>(R.id.expandedBackFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                previousNextTrackListener.onPreviousClicked()
            }
        })
        (findViewById<View>(R.id.expandedForwardFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_next)
        (findViewById<View>(R.id.expandedForwardFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                previousNextTrackListener.onNextClicked()
            }
        })
        // Shuffle and repeat are shown only for local audio, because they work on the local media
        // player's playlist; otherwise both frames are removed from the layout with GONE.
        if (localAudio) {
            setUpShuffleRepeat()
        } else {
            (findViewById<View>(R.id.expandedShuffleFrame) as FrameLayout).visibility = GONE
            (findViewById<View>(R.id.expandedRepeatFrame) as FrameLayout).visibility = GONE
        }
    }

    /**
     * Rebuilds the shuffle and repeat controls from the player's current modes; the click handlers
     * call it again after each change, so the icons, descriptions and listeners always reflect the
     * state just written.
     */
    private fun setUpShuffleRepeat() {
        (findViewById<View>(R.id.expandedShuffleFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.expandedRepeatFrame) as FrameLayout).visibility = VISIBLE
        // The shuffle description names the opposite action: while shuffle is on it reads as
        // turning shuffle off.
        val shuffleOn = mediaPlayer!!.playlistGetShuffleMode()
        (findViewById<View>(R.id.expandedShuffleFrame) as FrameLayout)
                .contentDescription = resources.getString(if (shuffleOn) R.string.pacm_turn_shuffle_off else R.string.pacm_turn_shuffle_on)
        (findViewById<View>(R.id.expandedShuffle) as AppCompatImageView)
                .setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_shuffle,
                        if (mediaPlayer!!.playlistGetShuffleMode()) R.color.pacm_player_highlight else R.color.pacm_player_icons))
        // The player's repeat mode is an int used as an index into the enum's constants, so it
        // must lie between 0 and the count of constants minus 1.
        val repeatModeType = MediaPlayerRepeatModeType.values()[if (mediaPlayer != null) mediaPlayer!!.playlistGetRepeatMode() else 0]
        // Repeat-one gets its own glyph; repeat-all reuses the plain repeat glyph and tells itself
        // apart from "none" only by the highlight tint.
        when (repeatModeType) {
            MediaPlayerRepeatModeType.REPEAT_MODE_NONE -> (findViewById<View>(R.id.expandedRepeat) as AppCompatImageView).setImageDrawable(
                    VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_repeat, R.color.pacm_player_icons)
            )
            MediaPlayerRepeatModeType.REPEAT_MODE_ONE -> (findViewById<View>(R.id.expandedRepeat) as AppCompatImageView).setImageDrawable(
                    VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_repeat_1, R.color.pacm_player_highlight)
            )
            MediaPlayerRepeatModeType.REPEAT_MODE_ALL -> (findViewById<View>(R.id.expandedRepeat) as AppCompatImageView).setImageDrawable(
                    VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_repeat, R.color.pacm_player_highlight)
            )
            else -> {
            }
        }
        (findViewById<View>(R.id.expandedShuffleFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // Flips the player's shuffle flag, then re-runs the setup so the tint and description
            // match the new value.
            override fun onClick(v: View) {
                run { mediaPlayer?.playlistSetShuffleMode(mediaPlayer != null && !mediaPlayer!!.playlistGetShuffleMode()) }
                setUpShuffleRepeat()
            }
        })
        (findViewById<View>(R.id.expandedRepeatFrame) as FrameLayout)
                .contentDescription = nextRepeatModeHint
        (findViewById<View>(R.id.expandedRepeatFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // Moves to the next repeat-mode index and wraps the last one back to 0; with three
            // constants, index 2 becomes 0.
            override fun onClick(v: View) {
                val repeatMode = mediaPlayer!!.playlistGetRepeatMode()
                // Uses the same wrap-around rule as nextRepeatMode, so the accessibility hint set
                // beforehand names the mode this tap selects.
                val newRepeatMode = if (repeatMode < MediaPlayerRepeatModeType.values().size - 1) repeatMode + 1 else 0
                run { mediaPlayer?.playlistSetRepeatMode(newRepeatMode) }
                setUpShuffleRepeat()
            }
        })
    }

    /**
     * Index of the mode a repeat tap would select; with no player it starts from 0, so it returns
     * 1.
     */
    private val nextRepeatMode: Int
        private get() {
            val repeatMode = if (mediaPlayer != null) mediaPlayer!!.playlistGetRepeatMode() else 0
            return if (repeatMode < MediaPlayerRepeatModeType.values().size - 1) repeatMode + 1 else 0
        }

    /**
     * Accessibility text for the repeat button, naming the mode a tap switches to rather than the
     * current one.
     */
    private val nextRepeatModeHint: String
        private get() {
            val nextRepeatMode = MediaPlayerRepeatModeType.values()[nextRepeatMode]
            // Has no else branch, so the three cases cover every constant; adding a constant to
            // the enum makes this stop compiling until it is handled.
            return when (nextRepeatMode) {
                MediaPlayerRepeatModeType.REPEAT_MODE_ONE -> resources.getString(R.string.pacm_repeat_one)
                MediaPlayerRepeatModeType.REPEAT_MODE_ALL -> resources.getString(R.string.pacm_repeat_all)
                MediaPlayerRepeatModeType.REPEAT_MODE_NONE -> resources.getString(R.string.pacm_disable_repeat)
            }
        }

    /**
     * Turns the shared back and forward frames into 30-second jump buttons and removes the shuffle
     * and repeat frames, which only local audio uses.
     */
    override fun showVideoControls(jumpForwardbackwardListener: ExpandedMiniPlayerPresenter.JumpForwardbackwardListener) {
        (findViewById<View>(R.id.expandedChannelCoverFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.expandedPlayPauseFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.expandedScrubberWrapper) as RelativeLayout).visibility = VISIBLE
        (findViewById<View>(R.id.expandedBack) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_back30,
                        R.color.pacm_player_icons))
        (findViewById<View>(R.id.expandedForward) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_forward30,
                        R.color.pacm_player_icons))
        (findViewById<View>(R.id.expandedForwardFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_forward_30)
        (findViewById<View>(R.id.expandedForwardFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // Only forwards the tap; the presenter decides how far the jump goes and applies it.
            override fun onClick(v: View) {
                jumpForwardbackwardListener.onJumpForwardClicked()
            }
        })
        (findViewById<View>(R.id.expandedBackFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_back_30)
        (findViewById<View>(R.id.expandedBackFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                jumpForwardbackwardListener.onJumpBackwardClicked()
            }
        })
        (findViewById<View>(R.id.expandedShuffleFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.expandedRepeatFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.infoFrame) as FrameLayout).visibility = VISIBLE
    }

    /**
     * Live TV has no position to scrub and no pause, so those controls are hidden and the channel
     * cover is shown instead as the entry to the channel list.
     */
    override fun showLiveTVControls(liveTVControlsListener: ExpandedMiniPlayerPresenter.LiveTVControlsListener) {
        (findViewById<View>(R.id.expandedScrubberWrapper) as RelativeLayout).visibility = GONE
        (findViewById<View>(R.id.expandedPlayPauseFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.expandedChannelCoverFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.expandedChannelCoverFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // The presenter is expected to answer with showLiveTVChannelList.
            override fun onClick(v: View) {
                liveTVControlsListener.onChannelListClicked()
            }
        })
        (findViewById<View>(R.id.expandedBack) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_channel_down,
                        R.color.pacm_player_icons))
        (findViewById<View>(R.id.expandedForward) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_channel_up,
                        R.color.pacm_player_icons))
        (findViewById<View>(R.id.expandedBackFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_channel_down)
        (findViewById<View>(R.id.expandedBackFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // The back frame is repurposed as channel down and the forward frame as channel up.
            override fun onClick(v: View) {
                liveTVControlsListener.onPreviousChannelClicked()
            }
        })
        (findViewById<View>(R.id.expandedForwardFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_channel_up)
        (findViewById<View>(R.id.expandedForwardFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                liveTVControlsListener.onNextChannelClicked()
            }
        })
        (findViewById<View>(R.id.expandedSubtitle) as TextView).setText(R.string.pacm_live)
        (findViewById<View>(R.id.expandedShuffleFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.expandedRepeatFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.favoritePlaylistFrame) as FrameLayout).visibility = INVISIBLE
        (findViewById<View>(R.id.infoFrame) as FrameLayout).visibility = INVISIBLE
        (findViewById<View>(R.id.audioSelectorFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.bottomPlaylistIndicatorFrame) as FrameLayout).visibility = GONE
    }

    /**
     * Making the frame visible here lets the info button appear without a separate showInfoButton
     * call for the frame.
     */
    override fun setInfoClickListener(clickListener: ExpandedMiniPlayerPresenter.ClickListener) {
        (findViewById<View>(R.id.infoFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.infoFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_information)
        (findViewById<View>(R.id.infoFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // The presenter is told first and the sheet collapses afterwards, so whatever the
            // listener opens is not hidden behind the expanded player.
            override fun onClick(v: View) {
                clickListener.onClicked()
                // Without a bottom sheet behavior the tap only notifies the listener.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })
    }

    /**
     * Only one of the two callbacks reports, chosen by the mode: ON_DRAG sends every user-made
     * step while dragging, ON_RELEASE sends one value when the finger lifts.
     */
    override fun setVolumeChangeListener(volumeChangeListener: ExpandedMiniPlayerPresenter.VolumeChangeListener, mode: ExpandedMiniPlayerPresenter.VolumeListenMode) {
        (findViewById<View>(R.id.expandedVolumeScrubber) as MediaSeekBar).setSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check stops changes made through setVolume from being reported back
                // as user input.
                if (mode == ExpandedMiniPlayerPresenter.VolumeListenMode.ON_DRAG && fromUser) {
                    volumeChangeListener.onVolumeChange(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Reports in ON_RELEASE mode only; in ON_DRAG mode the last value was already sent by
            // onProgressChanged.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mode == ExpandedMiniPlayerPresenter.VolumeListenMode.ON_RELEASE) {
                    volumeChangeListener.onVolumeChange(seekBar.progress)
                }
            }
        })
    }

    /**
     * Seeks are sent only when the drag ends, so the player is not asked to seek at every
     * intermediate position.
     */
    override fun setSeekListener(seekListener: ExpandedMiniPlayerPresenter.SeekListener) {
        (findViewById<View>(R.id.expandedTimeScrubber) as MediaSeekBar).setSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekListener.onSeekChange(seekBar.progress)
            }
        })
    }

    /**
     * The audio selector and the playlist indicator share the bottom slot, so showing one removes
     * the other with GONE; showCurrentlyPlayingPlaylist does the reverse.
     */
    override fun showAudioSelector(media: MultipleLanguageMedia, currentSubtitle: String?, currentSoundtrack: String?,
                                   audioSelectorListener: ExpandedMiniPlayerPresenter.AudioSelectorListener) {
        (findViewById<View>(R.id.audioSelectorFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.bottomPlaylistIndicatorFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.audioSelectorFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_audio_and_subtitles)
        (findViewById<View>(R.id.audioSelectorFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // The media, its tracks and the current selections are captured when this method runs,
            // so the dialog reflects the state at that call and not at tap time.
            override fun onClick(v: View) {
                // mediaUri is dereferenced with !! and the delegate must be set before the tap;
                // each chosen track is forwarded to the presenter by its iso code.
                audioSelectorDelegate!!.showAudioSelector(media.mediaUri!!,
                        media.subtitles, media.soundtracks,
                        currentSubtitle, currentSoundtrack,
                        object : AudioSelectorDelegate.SubtitleSelectionListener {
                            override fun onSelected(subtitle: Subtitle) {
                                audioSelectorListener.onSubtitleSelected(subtitle.iso)
                            }
                        }, object : AudioSelectorDelegate.SoundtrackSelectionListener {
                    override fun onSelected(soundtrack: Soundtrack) {
                        audioSelectorListener.onSoundtrackSelected(soundtrack.iso)
                    }
                }, media.useIsoForLocalPlayback())
            }
        })
    }

    /**
     * Takes over the favorite slot to show add-to or remove-from-playlist; the remove icon is
     * tinted through a theme style, the add icon with the plain icon color.
     */
    override fun showPlaylistIndicator(isPlaylist: Boolean, clickListener: ExpandedMiniPlayerPresenter.ClickListener) {
        (findViewById<View>(R.id.favoritePlaylistFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.favoritePlaylist) as AppCompatImageView).visibility = VISIBLE
        (findViewById<View>(R.id.favoritePlaylist) as AppCompatImageView).setImageDrawable(
                (if (isPlaylist)
                    VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_playlist_remove,
                            ContextThemeWrapper(context, R.style.pacm_PlaylistRemoveExpandedMiniPlayer).theme)
                else
                    VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_playlist_add,
                            R.color.pacm_player_icons))
        )
        // The icon was made visible above, so the helper will attach the listener.
        setFavoritePlaylistCLickListener(clickListener)
        (findViewById<View>(R.id.favoritePlaylistFrame) as FrameLayout).contentDescription = resources.getString(
                if (isPlaylist) R.string.pacm_remove_from_playlist else R.string.pacm_add_to_playlist)
    }

    /**
     * Takes over the bottom slot from the audio selector; the playlist icon is highlighted when
     * isPlaylist is true.
     */
    override fun showCurrentlyPlayingPlaylist(isPlaylist: Boolean, clickListener: ExpandedMiniPlayerPresenter.ClickListener) {
        (findViewById<View>(R.id.audioSelectorFrame) as FrameLayout).visibility = GONE
        (findViewById<View>(R.id.bottomPlaylistIndicatorFrame) as FrameLayout).visibility = VISIBLE
        (findViewById<View>(R.id.bottomPlaylistIndicator) as AppCompatImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_playlist,
                        if (isPlaylist) R.color.pacm_player_highlight else R.color.pacm_player_icons))
        (findViewById<View>(R.id.bottomPlaylistIndicatorFrame) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                clickListener.onClicked()
            }
        })
        (findViewById<View>(R.id.bottomPlaylistIndicatorFrame) as FrameLayout).contentDescription = resources.getString(R.string.pacm_playlist)
    }

    /**
     * Both playlist launchers build an intent definition with default builder settings and start
     * the activity from this view's context.
     */
    override fun launchAudioPlaylist() {
        val audioPlaylistScreenIntentDefinition: AudioPlaylistScreenIntentDefinition = AudioPlaylistScreenIntentDefinition.Builder().build()
        context.startActivity(PlaylistActivity.createAudioPlaylistIntent(context, audioPlaylistScreenIntentDefinition))
    }

    override fun launchVideoPlaylist() {
        val videoPlaylistScreenIntentDefinition: VideoPlaylistScreenIntentDefinition = VideoPlaylistScreenIntentDefinition.Builder().build()
        context.startActivity(PlaylistActivity.createVideoPlaylistIntent(context, videoPlaylistScreenIntentDefinition))
    }

    /**
     * Expanded players carry no category, so NULL_CATEGORY_ID always goes in that argument.
     */
    override fun launchDetail(media: Media?, type: MediaDetailPresenter.Type) {
        val intent = MediaDetailActivity.newIntent(context, media, NULL_CATEGORY_ID, type)
        context.startActivity(intent)
    }

    override fun showPlaybackLocationDialog(stopClickListener: PlaybackLocationDialogFragment.StopClickListener) {
        if (playbackLocationDelegate != null) {
            playbackLocationDelegate!!.showPlaybackLocationDialog(stopClickListener)
        }
    }

    /**
     * The four message methods each format the media title into a string resource and show it as a
     * short toast.
     */
    override fun showAddedToFavoritesMessage(title: String) {
        Toast.makeText(context, resources.getString(R.string.pacm_added_to_favorites, title), Toast.LENGTH_SHORT).show()
    }

    override fun showRemovedFromFavoritesMessage(title: String) {
        Toast.makeText(context, resources.getString(R.string.pacm_removed_from_favorites, title), Toast.LENGTH_SHORT).show()
    }

    override fun showAddedToPlaylistMessage(title: String) {
        Toast.makeText(context, resources.getString(R.string.pacm_added_to_playlist, title), Toast.LENGTH_SHORT).show()
    }

    override fun showRemovedFromPlaylistMessage(title: String) {
        Toast.makeText(context, resources.getString(R.string.pacm_removed_from_playlist, title), Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens a dialog listing the channels with the current one passed along; choosing a channel
     * closes the dialog in every case.
     */
    override fun showLiveTVChannelList(channelList: List<LiveTVChannel>,
                                       currentChannel: LiveTVChannel,
                                       clickListener: ExpandedMiniPlayerPresenter.ChannelClickListener) {
        // The dialog is created before the layout so the click listener below can dismiss it.
        val dialog: androidx.appcompat.app.AlertDialog = AlertDialog.Builder(context).create()
        val layout = ChannelSelectionLayout(context)
        layout.setChannels(channelList, currentChannel, object : ExpandedMiniPlayerPresenter.ChannelClickListener {
            override fun onChannelClicked(channel: LiveTVChannel?) {
                // Channels are compared by mediaUri, so picking the channel already playing only
                // closes the dialog; a null choice is forwarded unless the current channel's
                // mediaUri is also null.
                if (channel?.mediaUri != currentChannel.mediaUri) {
                    clickListener.onChannelClicked(channel)
                }
                dialog.dismiss()
            }
        })
        dialog.setView(layout)
        dialog.show()
    }

    /**
     * No-op until setBottomSheetBehavior has been called.
     */
    override fun collapse() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun hidePlaybackLocationDialog() {
        if (playbackLocationDelegate != null) {
            playbackLocationDelegate!!.hidePlaybackLocationDialog()
        }
    }

    /**
     * The view is made visible before the banner is loaded into it; hideBanner removes it from the
     * layout with GONE.
     */
    override fun displayBanner(banner: Banner) {
        (findViewById<View>(R.id.bannerAd) as BannerAdView).visibility = VISIBLE
        (findViewById<View>(R.id.bannerAd) as BannerAdView).load(banner)
    }

    override fun hideBanner() {
        (findViewById<View>(R.id.bannerAd) as BannerAdView).visibility = GONE
    }

    companion object {
        // Expanded miniplayers do not have a category id.
        private val NULL_CATEGORY_ID: String? = null
        /**
         * Shared with the rest of the module; zero hours are left out, while minutes and seconds
         * always use two digits, so 5 s prints as "00:05" and 3725 s as "1:02:05".
         */
        internal val TIME_FORMAT: PeriodFormatter = PeriodFormatterBuilder()
                .appendHours()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendMinutes()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendSeconds()
                .toFormatter()
    }
}
