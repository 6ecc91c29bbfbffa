package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * How far StorylyView.openStory plays: Default goes on through the following groups, StoryGroup
 * stops at the end of the opened group, Story shows only the opened story.
 */
@Keep
enum class PlayMode {
    Default,
    StoryGroup,
    Story
}
