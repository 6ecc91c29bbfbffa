/*
 * Forwards overlay visibility changes to the group view's onOverlayVisibilityChange.
 */
package com.fentavio.storyly.verticalfeed.group

internal class OverlayVisibilityReference(
    private val groupView: StorylyGroupView
) : (Boolean) -> Unit {
    override fun invoke(overlayVisible: Boolean) {
        groupView.onOverlayVisibilityChange(overlayVisible)
    }
}
