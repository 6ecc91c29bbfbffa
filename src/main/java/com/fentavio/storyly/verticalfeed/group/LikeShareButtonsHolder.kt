/*
 * Inflates the like and share overlay into a given container and keeps it in step with the story
 * group shown. Setting strGroupItem binds the views. bind reads the stored like state for the
 * current story from shared preferences, sets visibility, icons and counts, and wires the clicks.
 * Liking writes the new state back and redraws the heart and count. onLike and onShareRequest are
 * lateinit, so both must be assigned before the first click or it throws.
 */
package com.fentavio.storyly.verticalfeed.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.fentavio.storyly.R
import com.fentavio.storyly.ShareType
import com.fentavio.storyly.data.StoryConditionData
import com.fentavio.storyly.data.StorylyGroupItem
import com.fentavio.storyly.databinding.ReelsItemBinding
import com.fentavio.storyly.util.TextFormatter
import com.fentavio.storyly.verticalfeed.config.StorylyVerticalFeedConfig
import kotlin.properties.Delegates

internal class LikeShareButtonsHolder(
    private val holder: ViewGroup,
    private val config: StorylyVerticalFeedConfig
) {
    private val binding = ReelsItemBinding.inflate(LayoutInflater.from(holder.context))
    /**
     * Like flags are kept in a private preferences file keyed by story id; lazy means the file is
     * only opened on first use.
     */
    private val likedSharedPreferences by lazy {
        holder.context.getSharedPreferences(
            "vertical-feed-liked-state",
            Context.MODE_PRIVATE
        )
    }

    /**
     * null means no stored state for this story, which is distinct from an explicit false; onLike
     * fires only on the null-to-true step.
     */
    private var liked: Boolean? = null
    /**
     * Each non-null assignment rebinds the views; assigning null leaves them as they were.
     */
    internal var strGroupItem: StorylyGroupItem? by Delegates.observable(null) { _, _, newValue ->
        if (newValue != null) {
            bind(newValue)
        }
    }

    lateinit var onLike: () -> Unit
    lateinit var onShareRequest: () -> Unit

    /**
     * The root is attached at construction, so the overlay sits in the container before any bind.
     */
    init {
        holder.addView(binding.root)
    }

    private fun fadeIn(view: View) {
        // Cancelling first stops a pending fade-out end action from hiding a view that is now
        // fading in.
        view.animate().cancel()
        view.animate()
            .alpha(1f)
            .setDuration(200)
            .withStartAction {
                view.visibility = View.VISIBLE
            }
    }

    /**
     * The view turns GONE only when alpha reaches 0, so it stays visible while it fades.
     */
    private fun fadeOut(view: View) {
        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .setDuration(200)
            .withStartAction { }
            .withEndAction { view.visibility = View.GONE }
    }

    private fun onLikeClick(strItem: StoryConditionData) {
        // Toggles the flag: a stored true becomes false, while false or null becomes true. For
        // example, a first tap on an unseen story stores true and calls onLike once; a later
        // unlike and relike goes from false to true without calling onLike again.
        if (liked == true) {
            likedSharedPreferences.edit {
                putBoolean(strItem.id, false)
            }

            liked = false
        } else {
            likedSharedPreferences.edit {
                putBoolean(strItem.id, true)
            }

            if (liked == null) {
                onLike()
            }

            liked = true
        }

        updateLikeViews()
    }

    private fun updateLikeViews() {
        binding.rlsMainLikeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                if (liked == true) R.drawable.reels_filled_heart else R.drawable.reels_heart
            )
        )

        // The shown count is likeCount plus one while liked, so 41 becomes 42; with no group item,
        // only the icon changes.
        strGroupItem?.let { groupItem ->
            val likeCount = groupItem.likeCount + if (liked == true) 1 else 0

            binding.rlsMainLikeCount.text = TextFormatter.format(likeCount)
        }
    }

    fun bind(groupItem: StorylyGroupItem) {
        // Without condition data nothing is rebound, and the views keep their earlier state.
        val strItem = groupItem.conditionData ?: return
        val strInteractivityRespositoryKey = strItem.id

        // contains is checked so that a missing key stays null instead of defaulting to false.
        liked = if (likedSharedPreferences.contains(strInteractivityRespositoryKey)) {
            likedSharedPreferences.getBoolean(strInteractivityRespositoryKey, false)
        } else {
            null
        }

        updateLikeViews()

        // Like button
        val likeButtonVisibility = config.verticalFeedStyling.isLikeButtonVisible
        binding.rlsMainLikeContainer.visibility =
            if (likeButtonVisibility) View.VISIBLE else View.GONE

        // Share button
        val shareButtonVisibility = config.verticalFeedStyling.isShareButtonVisible
        // Share shows only when styling enables it and the story has a non-null share type other
        // than Disabled.
        binding.rlsMainShareContainer.visibility = if (shareButtonVisibility &&
            strItem.shareType != ShareType.Disabled && strItem.shareType != null
        ) View.VISIBLE else View.GONE

        // The root uses the styling flags alone, so it stays visible even when the share type
        // hides the share button.
        binding.root.visibility =
            if (likeButtonVisibility || shareButtonVisibility) View.VISIBLE else View.GONE

        binding.rlsMainShareContainer.setOnClickListener { onShareRequest() }

        binding.rlsMainLikeContainer.setOnClickListener { onLikeClick(strItem) }

        val shareButtonIcon = config.verticalFeedStyling.shareButtonIcon
        // Custom icons from styling replace the layout's icons only when they are configured.
        shareButtonIcon?.let {
            binding.rlsMainShareIcon.setImageDrawable(it)
        }
        val likeButtonIcon = config.verticalFeedStyling.likeButtonIcon
        likeButtonIcon?.let {
            binding.rlsMainLikeIcon.setImageDrawable(it)
        }

        val likeCount = groupItem.likeCount
        val impressionCount = groupItem.impressionCount
        // Counts under 10 are hidden: 9 likes show no number, while 10 shows TextFormatter's text.
        binding.rlsMainLikeCount.visibility = if (likeCount >= 10) View.VISIBLE else View.GONE
        binding.rlsMainImpressionCount.visibility =
            if (impressionCount >= 10) View.VISIBLE else View.GONE
        binding.rlsMainImpressionCount.text =
            TextFormatter.format(impressionCount)
    }

    /**
     * Fades the whole overlay root, not the individual buttons.
     */
    fun setOverlayVisible(overlayVisible: Boolean) {
        val root = binding.root
        fun toggle(view: View) = if (overlayVisible) fadeIn(view) else fadeOut(view)
        toggle(root)
    }
}
