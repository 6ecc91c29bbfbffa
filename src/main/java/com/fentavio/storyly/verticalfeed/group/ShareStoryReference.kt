/*
 * Passes the share type chosen in the share dialog to the group view's shareStory.
 */
package com.fentavio.storyly.verticalfeed.group

import com.fentavio.storyly.storylypresenter.share.StoryShareType

internal class ShareStoryReference(
    private val groupView: StorylyGroupView
) : (StoryShareType) -> Unit {
    override fun invoke(shareType: StoryShareType) {
        groupView.shareStory(shareType)
    }
}
