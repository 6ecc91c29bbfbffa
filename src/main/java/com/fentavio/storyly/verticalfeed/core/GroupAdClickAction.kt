/*
 * Relays a group-ad click, with the clicked group and its ad group, to the feed view inside the
 * reels dialog.
 */
package com.fentavio.storyly.verticalfeed.core

import com.fentavio.storyly.data.StorylyGroupItem

internal class GroupAdClickAction(
    private val verticalFeedView: STRVerticalFeedView
) : (StorylyGroupItem, StorylyGroupItem) -> Unit {
    override fun invoke(groupItem: StorylyGroupItem, adGroupItem: StorylyGroupItem) {
        // When reelsDialog or its inner feed view is null, the click is dropped.
        verticalFeedView.reelsDialog?.verticalFeedView?.handleGroupAdClick(
            groupItem,
            adGroupItem
        )
    }
}
