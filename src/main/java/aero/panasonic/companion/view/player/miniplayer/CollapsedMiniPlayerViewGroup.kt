/*
 * Shows a collapsed mini player bar for media playback: cover art, title, subtitle, a progress bar
 * and one or two control buttons, driven through the CollapsedMiniPlayerView calls from
 * CollapsedMiniPlayerPresenter. The XML constructor inflates the layout and caches its child
 * views, and each later call updates those views. Any call that sets up controls makes the bar
 * visible and fires onPlayerShown once per show cycle; hide() ends the cycle and fires
 * onPlayerHidden. Remaining time is worked out from the progress bar's max, so setDuration must
 * come before the elapsed-time calls. The alpha and toggle-rotation setters are public methods
 * outside that interface.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.util.NullObject
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.MusicPlayerProgressBar
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

class CollapsedMiniPlayerViewGroup : RelativeLayout, CollapsedMiniPlayerPresenter.CollapsedMiniPlayerView {

    private val minimizedProgress: MusicPlayerProgressBar
    private val toggle: View
    private val minimizedCoverFrame: AspectRatioFrameLayout
    private val minimizedCover: RemoteImageView
    private val minimizedBackFrame: View
    private val minimizedBack: ImageView
    private val minimizedPlayPauseFrame: View
    private val minimizedPlayPause: ImageView
    private val minimizedTitle: TextView
    private val minimizedSubtitle: TextView

    /**
     * Set only by checkVisibility and hide, so onPlayerShown fires once per show cycle however
     * many control calls arrive.
     */
    private var isShowing: Boolean = false
    /**
     * Starts as the shared NULL_LISTENER, and unregister restores it, so listener calls never need
     * a null check.
     */
    private var visibilityChangeListener: VisibilityChangeListener = NULL_LISTENER!!

    /**
     * The views that fade with setCollapsedAlpha; the toggle and the cover frame are left out.
     */
    private var collapsedViews: MutableList<View> = ArrayList()

    /**
     * Only the XML-inflation constructor exists. The layout must be inflated into this view before
     * any findViewById call can find the children.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.pacm_mini_player_collapsed, this)
        this.minimizedProgress = findViewById(R.id.minimizedProgress)
        this.toggle = findViewById(R.id.toggle)
        this.minimizedCoverFrame = findViewById(R.id.minimizedCoverFrame)
        this.minimizedCover = findViewById(R.id.minimizedCover)
        this.minimizedBackFrame = findViewById(R.id.minimizedBackFrame)
        this.minimizedBack = findViewById(R.id.minimizedBack)
        this.minimizedPlayPauseFrame = findViewById(R.id.minimizedPlayPauseFrame)
        this.minimizedPlayPause = findViewById(R.id.minimizedPlayPause)
        this.minimizedTitle = findViewById(R.id.minimizedTitle)
        this.minimizedSubtitle = findViewById(R.id.minimizedSubtitle)
        this.collapsedViews = ArrayList()
        // This order has no effect; setCollapsedAlpha applies the same alpha to each entry.
        this.collapsedViews.add(minimizedCover)
        this.collapsedViews.add(minimizedTitle)
        this.collapsedViews.add(minimizedSubtitle)
        this.collapsedViews.add(minimizedBackFrame)
        this.collapsedViews.add(minimizedPlayPauseFrame)
        this.collapsedViews.add(minimizedProgress)
    }


    fun registerVisibilityChangeListener(visibilityChangeListener: VisibilityChangeListener) {
        this.visibilityChangeListener = visibilityChangeListener
    }

    fun unregisterVisibilityChangeListener() {
        visibilityChangeListener = NULL_LISTENER
    }

    override fun setTitle(title: String) {
        minimizedTitle.text = title
    }

    override fun setSubtitle(subtitle: String?) {
        minimizedSubtitle.text = subtitle
    }

    override fun setImage(media: Media) {
        // Sets the frame's aspect ratio for this media before the cover image request starts.
        minimizedCoverFrame.setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media))
        minimizedCover.setImageRequest(media)
    }


    /**
     * The shown icon and description are for the action a tap will do: pause while playing.
     */
    override fun setPlaying(clickListener: () -> Unit) {
        minimizedPlayPause.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_pause))
        minimizedPlayPauseFrame.setOnClickListener { clickListener() }
        minimizedPlayPauseFrame.visibility = View.VISIBLE
        minimizedPlayPauseFrame.contentDescription = resources.getString(R.string.pacm_pause)
        checkVisibility()
    }

    override fun setPaused(clickListener: () -> Unit) {
        minimizedPlayPause.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_play))
        minimizedPlayPauseFrame.setOnClickListener { clickListener() }
        minimizedPlayPauseFrame.visibility = View.VISIBLE
        minimizedPlayPauseFrame.contentDescription = resources.getString(R.string.pacm_play)
        checkVisibility()
    }

    /**
     * Reuses the play/pause frame as channel up and the back frame as channel down.
     */
    override fun showLiveTVControls(clickListener: CollapsedMiniPlayerPresenter.LiveTVClickListener) {

        // With this config flag set, the channel-up frame is hidden but its click listener is
        // still attached.
        if (resources.getBoolean(R.bool.pacm_config_hide_small_miniplayer_ch_up)) {
            minimizedPlayPauseFrame.visibility = View.GONE
        } else {
            minimizedPlayPauseFrame.visibility = View.VISIBLE
            minimizedPlayPauseFrame.contentDescription = resources.getString(R.string.pacm_channel_up)
        }

        minimizedBack.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_channel_down, R.color.pacm_player_icons))
        minimizedPlayPause.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_av_channel_up, R.color.pacm_player_icons))

        // Makes the back image visible, not its frame.
        minimizedBack.visibility = View.VISIBLE
        minimizedBackFrame.contentDescription = resources.getString(R.string.pacm_channel_down)
        minimizedBackFrame.setOnClickListener { clickListener.onPreviousChannelClicked() }
        minimizedPlayPauseFrame.setOnClickListener { clickListener.onNextChannelClicked() }

        checkVisibility()
    }

    /**
     * Control-setup calls use this to show the bar; title, subtitle, image and progress setters do
     * not.
     */
    private fun checkVisibility() {
        if (!isShowing) {
            visibility = View.VISIBLE
            isShowing = true
            visibilityChangeListener.onPlayerShown()
        }
    }

    /**
     * The unit is seconds, since remaining time is later multiplied by 1000 to get milliseconds
     * for Duration.
     */
    override fun setDuration(duration: Int) {
        minimizedProgress.max = duration
    }

    override fun setElapsedTime(elapsedTime: Int) {
        minimizedProgress.progress = elapsedTime
    }

    /**
     * Also moves the progress bar, unlike setSubtitleElapsedTime. With max 5400 and elapsed 1800,
     * remaining is 3600 s, which is 3,600,000 ms and shows as "1:00:00" in either format.
     */
    override fun setElapsedTime(elapsedTime: Int, mode: CollapsedMiniPlayerPresenter.ElapsedTimeMode) {
        minimizedProgress.progress = elapsedTime
        val remainingTime = minimizedProgress.max - elapsedTime
        val remainingDuration = Duration((remainingTime * 1000).toLong())
        val remainingString: String
        // The when must cover every ElapsedTimeMode, or remainingString could be left unassigned.
        when (mode) {
            CollapsedMiniPlayerPresenter.ElapsedTimeMode.MOVIE -> remainingString = setSubtitleElapseTime(MOVIE_SUBTITLE_FORMAT, remainingDuration)
            CollapsedMiniPlayerPresenter.ElapsedTimeMode.TV_EPISODE -> remainingString = setSubtitleElapseTime(TV_SUBTITLE_FORMAT, remainingDuration)
        }

        minimizedSubtitle.text = remainingString
    }

    /**
     * Updates only the subtitle. Any mode other than TV_EPISODE uses the movie format.
     */
    override fun setSubtitleElapsedTime(elapsedTime: Int, elapsedTimeMode: CollapsedMiniPlayerPresenter.ElapsedTimeMode) {
        val remainingTime = minimizedProgress.max - elapsedTime
        val remainingDuration = Duration((remainingTime * 1000).toLong())
        val remainingString: String
        if (elapsedTimeMode == CollapsedMiniPlayerPresenter.ElapsedTimeMode.TV_EPISODE) {
            remainingString = setSubtitleElapseTime(TV_SUBTITLE_FORMAT, remainingDuration)
        } else {
            remainingString = setSubtitleElapseTime(MOVIE_SUBTITLE_FORMAT, remainingDuration)
        }

        minimizedSubtitle.text = remainingString
    }

    // A negative remaining time is shown as zero.
    private fun setSubtitleElapseTime(movieSubtitleFormat: PeriodFormatter, remainingDuration: Duration): String {
        val remainingString: String
        if (remainingDuration.compareTo(Duration(-1L)) <= 0) {
            remainingString = Duration(0L).toPeriod().toString(ExpandedMiniPlayerViewGroup.TIME_FORMAT)
        } else {
            remainingString = remainingDuration.toPeriod().toString(movieSubtitleFormat)
        }
        return remainingString
    }

    override fun showLiveTVSubtitle() {
        minimizedSubtitle.setText(R.string.pacm_live)
    }

    fun setToggleRotation(rotation: Float) {
        toggle.rotation = rotation
    }

    /**
     * Used to fade the collapsed content, for example while the player expands. The toggle keeps
     * full alpha and is turned with setToggleRotation.
     */
    fun setCollapsedAlpha(alpha: Float) {
        for (v in collapsedViews) {
            v.alpha = alpha
        }
    }

    /**
     * Always notifies the listener, even when the bar is already hidden. It resets isShowing so
     * the next control call shows the bar again.
     */
    override fun hide() {
        visibility = View.GONE
        isShowing = false
        visibilityChangeListener.onPlayerHidden()
    }

    companion object {

        /**
         * One instance shared by all views of this class.
         */
        private val NULL_LISTENER = NullObject.create(VisibilityChangeListener::class.java)

        /**
         * Hours are always printed, with minutes and seconds padded to two digits. For example,
         * 2700 s prints as "0:45:00".
         */
        private val MOVIE_SUBTITLE_FORMAT = PeriodFormatterBuilder().printZeroAlways()
                .appendHours().appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendMinutes()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendSeconds()
                .toFormatter()!!

        /**
         * Hours come before printZeroAlways, so they keep the builder's default and are left out
         * when zero. The separator is printed only between fields that are both shown, so 2700 s
         * prints as "45:00" and 3725 s prints as "1:02:05".
         */
        private val TV_SUBTITLE_FORMAT = PeriodFormatterBuilder().appendHours()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendMinutes()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendSeconds()
                .toFormatter()!!
    }

    /**
     * Tells the host when the bar's own visibility changes through checkVisibility or hide.
     */
    interface VisibilityChangeListener {
        fun onPlayerShown()
        fun onPlayerHidden()
    }
}
