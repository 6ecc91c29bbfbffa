/*
 * Plays story groups full screen for StorylyView, keeping the position in groupIndex and
 * storyIndex and reporting everything through Callback. Showing the dialog reports the group
 * opened and calls showCurrent, which draws the story, marks it seen and schedules the advance
 * Runnable on the main-thread handler. next and previous change the indexes and call showCurrent
 * again, or dismiss. Dismissing cancels any pending advance and reports the group closed.
 */
package com.fentavio.storyly

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.config.styling.story.StorylyStoryStyling

/**
 * Full-screen player of the stories: one story at a time with its image, title, progress
 * segments and action button. A story advances after STORY_DURATION_MILLIS or on a tap on the
 * right half; a tap on the left half goes back. PlayMode decides where playing stops.
 */
internal class StorylyStoryDialog(
    context: Context,
    private val groups: List<StoryGroup>,
    private var groupIndex: Int,
    private var storyIndex: Int,
    private val play: PlayMode,
    config: StorylyConfig,
    private val callback: Callback,
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    /**
     * Implemented by StorylyView, which forwards these calls to its StorylyListener and stores
     * seen story ids.
     */
    interface Callback {
        fun onEvent(event: StorylyEvent, group: StoryGroup?, story: Story?, component: StoryComponent?)
        fun onStorySeen(story: Story)
        fun onActionClicked(group: StoryGroup, story: Story, component: StoryComponent)
        fun onShown()
        fun onDismissed()
    }

    /**
     * Runs the auto-advance timer; showCurrent removes advance before posting it again, and
     * dismissal removes it, so at most one advance is pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val advance = Runnable { next() }
    /**
     * Null when the configured story styling is not a StorylyStoryStyling; renderProgress then
     * uses its default colours.
     */
    private val styling = config.storylyStyle as? StorylyStoryStyling
    private val progressRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val header = TextView(context).apply { setTextColor(Color.WHITE) }
    private val media = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val title = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        textSize = 18f
    }
    private val actionButton = TextView(context).apply {
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 24 * context.resources.displayMetrics.density
        }
    }

    init {
        // Base spacing of 16dp in pixels that the other sizes derive from: at density 2 it is 32
        // px, the progress row is 8 px high and the action button 96 px high.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val closeButton = TextView(context).apply {
            text = "\u2715"
            setTextColor(Color.WHITE)
            textSize = 20f
            setPadding(padding, padding, padding, padding)
            setOnClickListener { dismiss() }
        }
        val top = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
            addView(progressRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding / 4))
            addView(header)
        }
        val bottom = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding * 2)
            addView(title)
            addView(actionButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 3).apply {
                topMargin = padding
            })
        }
        val root = FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(media, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(top, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
            addView(closeButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            addView(bottom, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        // Only the finger lift acts: the left half of the image steps back, the right half
        // advances. Returning true consumes every touch, so the image's own touch handling never
        // runs.
        media.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.x < view.width / 2f) previous() else next()
                view.performClick()
            }
            true
        }
        setContentView(root)
        // The first story is drawn only once the dialog is visible, so the group-opened event and
        // onShown come before its impression.
        setOnShowListener {
            callback.onEvent(StorylyEvent.StoryGroupOpened, currentGroup, null, null)
            callback.onShown()
            showCurrent()
        }
        // Removing advance keeps a pending timer from calling next on a closed dialog;
        // currentStory is null here if the group had no stories.
        setOnDismissListener {
            handler.removeCallbacks(advance)
            callback.onEvent(StorylyEvent.StoryGroupClosed, currentGroup, currentStory, null)
            callback.onDismissed()
        }
    }

    private val currentGroup: StoryGroup
        get() = groups[groupIndex]

    private val currentStory: Story?
        get() = currentGroup.stories.getOrNull(storyIndex)

    /**
     * Per story, in order: cancel the old timer, set the texts, clear and then load the image,
     * redraw progress, wire the action, report seen and impression, and start the timer. A group
     * without a story at storyIndex closes the dialog instead. Clearing the image keeps the
     * previous picture from showing while Glide loads.
     */
    private fun showCurrent() {
        val group = currentGroup
        val story = currentStory ?: return dismiss()
        handler.removeCallbacks(advance)
        header.text = group.title
        title.text = story.title
        media.setImageDrawable(null)
        story.mediaUrl?.let { Glide.with(context).load(it).into(media) }
        renderProgress(group)
        val actionUrl = story.actionUrl
        if (actionUrl.isNullOrEmpty()) {
            actionButton.visibility = View.GONE
        } else {
            actionButton.visibility = View.VISIBLE
            actionButton.text = story.title
            actionButton.setOnClickListener {
                // The component id is the story id plus a suffix, so each story has one action
                // component; the click is reported as an event first, then as an action.
                val component = StoryComponent(story.id + "_cta", "cta")
                callback.onEvent(StorylyEvent.StoryCTAClicked, group, story, component)
                callback.onActionClicked(group, story, component)
            }
        }
        callback.onStorySeen(story)
        callback.onEvent(StorylyEvent.StoryImpression, group, story, null)
        handler.postDelayed(advance, STORY_DURATION_MILLIS)
    }

    /**
     * Draws one equal-width segment per story, filled up to and including the current one: with
     * four stories and storyIndex 1, segments 0 and 1 use the fill colour and 2 and 3 the track
     * colour. progressBarColor is read as track first, fill second.
     */
    private fun renderProgress(group: StoryGroup) {
        val colors = styling?.progressBarColor
        val trackColor = colors?.getOrNull(0) ?: Color.GRAY
        val fillColor = colors?.getOrNull(1) ?: Color.WHITE
        val gap = (2 * context.resources.displayMetrics.density).toInt()
        progressRow.removeAllViews()
        group.stories.forEachIndexed { index, _ ->
            val segment = View(context).apply { setBackgroundColor(if (index <= storyIndex) fillColor else trackColor) }
            progressRow.addView(segment, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                marginEnd = gap
            })
        }
    }

    /**
     * Reports the current story completed, then picks the next step by mode. PlayMode.Story closes
     * after one story. Other modes move to the next story in the group; at the group's end they
     * report it completed, and only PlayMode.Default goes on to the next group at story 0;
     * otherwise the dialog closes.
     */
    private fun next() {
        val group = currentGroup
        currentStory?.let { callback.onEvent(StorylyEvent.StoryCompleted, group, it, null) }
        if (play != PlayMode.Story && storyIndex + 1 < group.stories.size) {
            storyIndex++
            showCurrent()
            return
        }
        if (play != PlayMode.Story) {
            callback.onEvent(StorylyEvent.StoryGroupCompleted, group, null, null)
        }
        if (play == PlayMode.Default && groupIndex + 1 < groups.size) {
            groupIndex++
            storyIndex = 0
            // The show listener fires once per dialog, so each later group's opening is reported
            // here.
            callback.onEvent(StorylyEvent.StoryGroupOpened, currentGroup, null, null)
            showCurrent()
            return
        }
        dismiss()
    }

    /**
     * At the first story, or in PlayMode.Story, the index stays and the story restarts with a
     * fresh timer, seen report and impression; going back never enters the previous group.
     */
    private fun previous() {
        if (play != PlayMode.Story && storyIndex > 0) {
            storyIndex--
        }
        showCurrent()
    }

    companion object {
        private const val STORY_DURATION_MILLIS = 5_000L
    }
}
