/*
 * Shows a VerticalFeedView full screen inside a dialog with a transparent window, and passes the
 * caller's callbacks and tracker to that view when the dialog is built. The base dialog's
 * initViews and setListeners hooks pause and reset the feed, then prepare and resume it. When the
 * window loses focus the feed pauses. It resumes only once focus returns while no host view is
 * attached and the root container has no children. The view's close, complete and dismiss
 * callbacks all go through closeFeed, which posts the dismiss to the main thread.
 */
package com.fentavio.storyly.verticalfeed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fentavio.storyly.PlayMode
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.analytics.AnalyticsTracker
import com.fentavio.storyly.core.BaseStoryDialog
import com.fentavio.storyly.data.StoryConditionData
import com.fentavio.storyly.data.StoryGroupItem
import com.fentavio.storyly.data.managers.product.STRCart
import com.fentavio.storyly.databinding.StorylyVerticalFeedDialogBinding
import com.fentavio.storyly.localization.LocalizationManager
import com.fentavio.storyly.verticalfeed.config.StorylyVerticalFeedConfig
import com.fentavio.storyly.verticalfeed.group.VerticalFeedView
import kotlin.properties.Delegates

internal class StorylyVerticalFeedDialog(
    context: Context,
    theme: Int,
    storylyTracker: AnalyticsTracker,
    config: StorylyVerticalFeedConfig,
    localizationManager: LocalizationManager,
    onStorylyGroupShown: ((StoryGroupItem) -> Unit),
    onStorylyActionClicked: ((Story) -> Unit),
    onStoryLayerInteraction: ((StoryGroup, Story, StoryComponent) -> Unit),
    onStoryConditionCheck: ((StoryConditionData) -> Boolean),
    onProductsRequested: ((StoryGroupItem, StoryConditionData) -> Unit),
): BaseStoryDialog(context, theme) {
    private lateinit var binding: StorylyVerticalFeedDialogBinding
    private var playMode: PlayMode? = null
    private var hostView: View? = null

    private var wasHidden = false
    /**
     * Read once, on first use, from the host activity's FLAG_FULLSCREEN bit. The cast needs the
     * dialog's context to be an Activity; any other context throws ClassCastException on first
     * access.
     */
    private val statusBarTransparent by lazy {
        (context as Activity).window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }
    /**
     * Each assignment hands the view a mutable copy of the new list. The initial empty list is
     * never pushed, because the observer only runs on assignment.
     */
    var storylyGroupItems: List<StoryGroupItem> by Delegates.observable(arrayListOf()) { _, _, newValue ->
        verticalFeedView.setStorylyGroupItems(newValue.toMutableList())
    }
    /**
     * Every assignment is forwarded to the view, including null.
     */
    private var cart: STRCart? by Delegates.observable(null) { _, _, newValue ->
        verticalFeedView.setCart(newValue)
    }

    val verticalFeedView: VerticalFeedView by lazy {
        VerticalFeedView(
            context,
            config,
            localizationManager
        )
    }

    /**
     * The content view must be set before the feed view is added to its layout. That same layout
     * is also given to the view as its background layout.
     */
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = StorylyVerticalFeedDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.stStorylyDialogLayout.addView(
            verticalFeedView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // All three callbacks close with swipe = false, so the feed is also finished, not just
        // paused.
        verticalFeedView.setOnClosed {
            closeFeed(false)
        }
        verticalFeedView.setOnCompleted {
            closeFeed(false)
        }
        verticalFeedView.setOnDismissed {
            closeFeed(false)
        }
        verticalFeedView.setOnProductsRequested(onProductsRequested)
        verticalFeedView.setOnStorylyActionClicked(onStorylyActionClicked)
        verticalFeedView.setOnStorylyGroupShown(onStorylyGroupShown)
        verticalFeedView.setStorylyTracker(storylyTracker)
        verticalFeedView.setBackgroundLayout(binding.stStorylyDialogLayout)
        verticalFeedView.setOnStoryLayerInteraction(onStoryLayerInteraction)
        verticalFeedView.setOnStoryConditionCheck(onStoryConditionCheck)
    }

    /**
     * Stops and resets the feed. setListeners restarts it, and closeFeed reuses setListeners for
     * that restart.
     */
    override fun initViews() {
        verticalFeedView.pause()
        verticalFeedView.reset()
    }

    override fun setListeners() {
        verticalFeedView.prepare()
        verticalFeedView.resume()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On API 28 and up, when the host activity is fullscreen, this dims what is behind the
        // dialog and paints the status bar black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && statusBarTransparent) {
            window?.let {
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.statusBarColor = Color.BLACK
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The selected group view handles back before the dialog's default handling. If the index
        // is null or there is no view for it, the group step is skipped.
        val currentIndex = verticalFeedView.selectedStorylyGroupIndex
        verticalFeedView.getGroupView(currentIndex)?.handleBackPressed()
        super.onBackPressed()
    }

    /**
     * Example: focus is lost, so the feed pauses and wasHidden becomes true. Focus returns with
     * hostView null and zero root children, so it resumes and clears the flag. Otherwise it stays
     * paused with wasHidden still true, and the next focus gain tries again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Pause while unfocused; resume once focus returns and nothing is laid over the feed
        if (wasHidden && hasFocus) {
            if (hostView == null) {
                if (binding.stStorylyDialogRoot.childCount == 0) {
                    verticalFeedView.resume()
                    wasHidden = false
                }
            }
        } else if (!hasFocus) {
            verticalFeedView.pause()
            wasHidden = true
        }
    }

    /**
     * The index is stored at once. Prepare and start run 150 ms later on the main looper and read
     * the selected index at that moment, so a newer selection made in between is the one that
     * starts.
     */
    fun selectGroup(index: Int?) {
        verticalFeedView.selectedStorylyGroupIndex = index
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                verticalFeedView.prepare()
                verticalFeedView.getGroupView(verticalFeedView.selectedStorylyGroupIndex)?.start()
            }, 150
        )
    }

    /**
     * With swipe = true the feed is only paused and marked hidden. With swipe = false it is
     * finished right away. The dismiss is posted, so it runs after this call returns, once any
     * window animation has been set.
     */
    fun closeFeed(swipe: Boolean, dialogAnimation: Int? = null) {
        if (swipe) {
            wasHidden = true
            verticalFeedView.pause()
        }

        // An attached host view is removed and the feed is restarted through setListeners before
        // the dialog closes.
        hostView?.let {
            binding.stStorylyDialogLayout.removeView(it)
            setListeners()
            hostView = null
        }
        dialogAnimation?.let {
            window?.setWindowAnimations(it)
        }

        Handler(Looper.getMainLooper()).post {
            this.dismiss()
        }

        if (!swipe) {
            verticalFeedView.finish()
        }
    }
}
