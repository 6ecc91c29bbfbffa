/*
 * Adds to the base settings the group icon and bar styling that StorylyView.renderBar reads; its
 * Builder inherits the base setters and returns itself from the two it adds.
 */
package com.fentavio.storyly.config

import androidx.annotation.Keep
import com.fentavio.storyly.config.styling.bar.StorylyBarStyling
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling

/**
 * Configuration of a StorylyView: the base settings plus the styling of the group icons and of
 * the story bar.
 */
@Keep
class StorylyConfig(builder: Builder) : BaseStorylyConfig(builder) {
    internal var group: StorylyStoryGroupStyling = builder.groupStyling
    internal var bar: StorylyBarStyling = builder.barStyling

    @Keep
    class Builder : BaseStorylyConfig.ConfigBuilderBase<Builder>() {
        internal var groupStyling: StorylyStoryGroupStyling = StorylyStoryGroupStyling.Builder().build()
        internal var barStyling: StorylyBarStyling = StorylyBarStyling.Builder().build()

        fun setStoryGroupStyling(styling: StorylyStoryGroupStyling): Builder {
            this.groupStyling = styling
            return this
        }

        fun setBarStyling(styling: StorylyBarStyling): Builder {
            this.barStyling = styling
            return this
        }

        /**
         * Captures the builder's current values; later setter calls do not change the returned
         * config.
         */
        override fun build(): StorylyConfig {
            return StorylyConfig(this)
        }
    }
}
