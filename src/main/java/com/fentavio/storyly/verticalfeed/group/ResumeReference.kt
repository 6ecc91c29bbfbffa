/*
 * Resumes the group view every time, with no playback-state check.
 */
package com.fentavio.storyly.verticalfeed.group

internal class ResumeReference(
    private val groupView: StorylyGroupView
) : () -> Unit {
    override fun invoke() {
        groupView.resume()
    }
}
