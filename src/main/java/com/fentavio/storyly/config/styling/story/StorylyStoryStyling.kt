package com.fentavio.storyly.config.styling.story

import android.graphics.Color
import androidx.annotation.Keep

/**
 * Styling of an open story.
 * @property headerIconBorderColor colours of the group icon's border in the story header.
 * @property progressBarColor progress bar colours: the track first, then the filled part.
 */
@Keep
class StorylyStoryStyling(builder: Builder) : StoryStylingBase() {
    val headerIconBorderColor: List<Int> = builder.headerIconBorderColor
    val progressBarColor: List<Int> = builder.progressBarColor

    @Keep
    class Builder {
        internal var headerIconBorderColor: List<Int> = listOf(Color.WHITE, Color.WHITE)
        internal var progressBarColor: List<Int> = listOf(Color.GRAY, Color.WHITE)

        fun setHeaderIconBorderColor(colors: List<Int>): Builder {
            this.headerIconBorderColor = colors
            return this
        }

        fun setProgressBarColor(colors: List<Int>): Builder {
            this.progressBarColor = colors
            return this
        }

        fun build(): StorylyStoryStyling = StorylyStoryStyling(this)
    }
}
