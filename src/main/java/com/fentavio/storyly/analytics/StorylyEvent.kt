/*
 * Reported by the story dialog as groups open, close or complete and stories play.
 */
package com.fentavio.storyly.analytics

import androidx.annotation.Keep

/**
 * Events StorylyView reports through StorylyListener.storylyEvent.
 */
@Keep
enum class StorylyEvent {
    StoryGroupOpened,
    StoryGroupClosed,
    StoryGroupCompleted,
    StoryImpression,
    StoryCompleted,
    StoryCTAClicked
}
