/*
 * Passes a changed story index straight to the group view's onIndexChanged.
 */
package com.fentavio.storyly.verticalfeed.group

internal class IndexChangeAction(
    private val verticalFeedView: StorylyGroupView
) : (Int) -> Unit {

    override fun invoke(storyIndex: Int) {
        verticalFeedView.onIndexChanged(storyIndex)
    }

}
