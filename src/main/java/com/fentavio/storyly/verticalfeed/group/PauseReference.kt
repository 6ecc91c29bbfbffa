/*
 * Pauses the group view only when its playback state is Started; in any other state the call is
 * ignored.
 */
package com.fentavio.storyly.verticalfeed.group

internal class PauseReference(
    private val groupView: StorylyGroupView
) : () -> Unit {
    override fun invoke() {
        if (groupView.playbackState == StorylyGroupView.PlaybackState.Started) {
            groupView.pause()
        }
    }
}
