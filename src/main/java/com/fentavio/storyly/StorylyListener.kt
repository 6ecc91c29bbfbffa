package com.fentavio.storyly

import androidx.annotation.Keep
import com.fentavio.storyly.analytics.StorylyEvent

/**
 * Callbacks of a StorylyView. Every method has an empty default, so a listener overrides only
 * what it needs.
 */
@Keep
interface StorylyListener {
    /**
     * Story groups were loaded, first from the local copy, then from the stories service.
     */
    fun storylyLoaded(storylyView: StorylyView, storyGroupList: List<StoryGroup>, dataSource: StorylyDataSource) {}

    /**
     * Loading failed and there is no local copy to show.
     */
    fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {}

    /**
     * The action button of a story was clicked.
     */
    fun storylyActionClicked(storylyView: StorylyView, story: Story) {}

    fun storylyEvent(
        storylyView: StorylyView,
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {}

    fun storylyStoryShown(storylyView: StorylyView) {}

    fun storylyStoryShowFailed(storylyView: StorylyView, errorMessage: String) {}

    fun storylyStoryDismissed(storylyView: StorylyView) {}

    fun storylyUserInteracted(
        storylyView: StorylyView,
        storyGroup: StoryGroup,
        story: Story,
        storyComponent: StoryComponent
    ) {}
}
