/*
 * Holds the vertical feed settings, which are gathered by the nested Builder and copied into the
 * config by the constructor when build is called. These settings are the bar styling, the group
 * styling, the story styling and an optional maximum item count. Orientation is read from and
 * written to the bar styling object itself. Because the config keeps the same reference the
 * builder held, setOrientation also changes that builder's bar styling.
 */
package com.fentavio.storyly.verticalfeed.config

import androidx.annotation.Keep
import com.fentavio.storyly.StoryGroupListOrientation
import com.fentavio.storyly.config.BaseStorylyConfig
import com.fentavio.storyly.config.styling.story.StoryStylingBase
import com.fentavio.storyly.verticalfeed.config.bar.StorylyVerticalFeedBarStyling
import com.fentavio.storyly.verticalfeed.config.customization.StorylyVerticalFeedCustomization
import com.fentavio.storyly.verticalfeed.config.group.StorylyVerticalFeedGroupStyling

@Keep
class StorylyVerticalFeedConfig(builder: Builder) : BaseStorylyConfig(builder) {
    internal var bar: StorylyVerticalFeedBarStyling = builder.barStyling
    internal var group: StorylyVerticalFeedGroupStyling = builder.groupStyling
    /**
     * Stays null unless setMaxItemCount was called.
     */
    internal var maxItemCount = builder.maxItemCount

    override fun getOrientation(): StoryGroupListOrientation = bar.orientation

    internal fun setOrientation(orientation: StoryGroupListOrientation) {
        bar.orientation = orientation
    }

    /**
     * If getStory() returns anything other than a StorylyVerticalFeedCustomization, a default one
     * is built. A new one is built on every call.
     */
    internal fun getVerticalFeedStyling(): StorylyVerticalFeedCustomization =
        getStory() as? StorylyVerticalFeedCustomization ?: StorylyVerticalFeedCustomization.Builder().build()


    @Keep
    class Builder : BaseStorylyConfig.ConfigBuilderBase<Builder>() {
        internal var maxItemCount: Int? = null

        // The default story styling is the vertical feed customization, so the cast in
        // getVerticalFeedStyling succeeds unless another styling is set.
        override var storyStyling: StoryStylingBase = StorylyVerticalFeedCustomization.Builder().build()
        internal var groupStyling: StorylyVerticalFeedGroupStyling =
            StorylyVerticalFeedGroupStyling.Builder().build()
        internal var barStyling: StorylyVerticalFeedBarStyling =
            StorylyVerticalFeedBarStyling.Builder().build()

        // No range check is made, so zero or negative counts are stored as given.
        fun setMaxItemCount(count: Int): Builder = this.apply {
            this.maxItemCount = count
        }

        fun setVerticalFeedBarStyling(styling: StorylyVerticalFeedBarStyling): Builder {
            this.barStyling = styling
            return this
        }

        fun setVerticalFeedGroupStyling(styling: StorylyVerticalFeedGroupStyling): Builder {
            this.groupStyling = styling
            return this
        }

        fun setVerticalFeedStyling(styling: StorylyVerticalFeedCustomization): Builder {
            this.storyStyling = styling
            return this
        }

        // Every build creates a new config, but the styling objects are shared by reference with
        // this builder.
        override fun build(): StorylyVerticalFeedConfig {
            return StorylyVerticalFeedConfig(this)
        }
    }
}
