/*
 * Rebuilds the vertical feed's list settings from new story group data and the feed's
 * configuration, then asks the view to set itself up again. The incoming StoryGroupListData is
 * combined with bar spacing values and group icon styling from the init config into one
 * ReelsListSettings. That object replaces the view's settings before setupView runs. Nothing
 * happens while the storyly id is blank.
 */
package com.fentavio.storyly.verticalfeed.core

import com.fentavio.storyly.storylylist.StoryGroupListData
import com.fentavio.storyly.verticalfeed.config.StorylyVerticalFeedConfig
import com.fentavio.storyly.verticalfeed.reelslist.BarLayoutParams
import com.fentavio.storyly.verticalfeed.reelslist.GroupIconStyle
import com.fentavio.storyly.verticalfeed.reelslist.ReelsListSettings
import com.fentavio.storyly.verticalfeed.reelslist.TitleTextStyle

/**
 * Handles the action to update the settings of the vertical feed view
 *
 * @property verticalFeedView The vertical feed view whose settings are updated
 */
internal class SettingsUpdateAction (
    private val verticalFeedView: STRVerticalFeedView,
) : (StoryGroupListData) -> Unit {

    /**
     * Invokes the settings update action
     *
     * @param storyGroupList The list of story group items
     */
    override fun invoke(storyGroupList: StoryGroupListData) {

        // A blank id, whether empty or whitespace only, skips the update and leaves the previous
        // settings and layout as they were.
        if (verticalFeedView.storylyVerticalFeedInit.storylyId.isBlank()) {
            return
        }

        val config: StorylyVerticalFeedConfig = verticalFeedView.storylyVerticalFeedInit.config

        val verticalFeedStyling = verticalFeedView.storylyVerticalFeedInit.config.storylyStyle

        // Each edge-padding value fills two consecutive BarLayoutParams slots: vertical twice,
        // then horizontal twice.
        verticalFeedView.settings = ReelsListSettings(
            storyGroupList = storyGroupList,
            barLayoutParams = BarLayoutParams(
                config.bar.orientation,
                config.bar.section,
                config.bar.horizontalPaddingBetweenItems,
                config.bar.verticalPaddingBetweenItems,
                config.bar.verticalEdgePadding,
                config.bar.verticalEdgePadding,
                config.bar.horizontalEdgePadding,
                config.bar.horizontalEdgePadding
            ),
            groupIconStyle = GroupIconStyle(
                config.group.iconHeight,
                config.group.iconWidth,
                config.group.iconBackgroundColor,
                config.group.iconThematicImageLabel,
                config.group.iconCornerRadius,
                TitleTextStyle(
                    config.group.typeface,
                    config.group.isTitleVisible
                ),
                config.group.impressionIcon,
                config.group.likeIcon,
                config.group.textColor,
                config.group.minImpressionCountToShowIcon,
                config.group.minLikeCountToShowIcon,
                config.group.typeIndicatorVisibility
            )
        )

        // Runs only after settings has been replaced, so setup sees the new object.
        verticalFeedView.setupView()
    }
}
