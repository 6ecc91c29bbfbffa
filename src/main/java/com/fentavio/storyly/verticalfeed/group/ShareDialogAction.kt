/*
 * Opens a share dialog for the group view's current story, using its share type and URL, the share
 * config and localization. The chosen share option is routed back through ShareStoryReference.
 */
package com.fentavio.storyly.verticalfeed.group

import android.content.Context
import com.fentavio.storyly.storylypresenter.share.StoryShareDialog

internal class ShareDialogAction(
    private val verticalFeedView: StorylyGroupView,
    private val context: Context
) :()->Unit{
    override fun invoke() {
        StoryShareDialog(
            verticalFeedView.currentConditionData()?.shareType,
            verticalFeedView.currentConditionData()?.shareUrl,
            context,
            verticalFeedView.config.share,
            verticalFeedView.localizationManager
        )
            .let {
                it.onShareSelected = ShareStoryReference(verticalFeedView)
                it.show()
            }
    }

}
