package com.fentavio.storyly.config.styling.bar

import androidx.annotation.Keep

/**
 * Styling of the story bar; paddings are in pixels.
 * @property horizontalEdgePadding space before the first and after the last group icon.
 */
@Keep
class StorylyBarStyling(builder: Builder) {
    val horizontalEdgePadding: Int = builder.horizontalEdgePadding

    @Keep
    class Builder {
        internal var horizontalEdgePadding: Int = 0

        fun setHorizontalEdgePadding(padding: Int): Builder {
            this.horizontalEdgePadding = padding
            return this
        }

        fun build(): StorylyBarStyling = StorylyBarStyling(this)
    }
}
