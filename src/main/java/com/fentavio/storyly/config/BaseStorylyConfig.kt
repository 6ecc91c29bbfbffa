/*
 * Holds the settings common to every configuration, read from a builder once at construction, so
 * setter calls made on the builder afterwards do not change a built config. ConfigBuilderBase
 * takes its own type as T, so chained setters return the concrete builder, such as
 * StorylyConfig.Builder, and build ends the chain.
 */
package com.fentavio.storyly.config

import androidx.annotation.Keep
import com.fentavio.storyly.StoryGroupListOrientation
import com.fentavio.storyly.StorylyLayoutDirection
import com.fentavio.storyly.config.styling.story.StoryStylingBase
import com.fentavio.storyly.config.styling.story.StorylyStoryStyling

/**
 * What every Storyly configuration holds: segmentation (labels, user data), locale, layout
 * direction, share settings and the story styling.
 */
@Keep
abstract class BaseStorylyConfig(builder: ConfigBuilderBase<*>) {
    /**
     * Segment labels sent with the story request; only groups for these labels are returned.
     */
    var labels: Set<String> = builder.labels

    /**
     * Personalisation values sent with the story request.
     */
    var userData: Map<String, String> = builder.userData
    /**
     * Null by default; StorylyView then sends an empty locale with the request.
     */
    internal var locale: String? = builder.locale
    internal var layoutDirection: StorylyLayoutDirection = builder.layoutDirection
    internal var share: StorylyShareConfig = builder.shareConfig
    /**
     * StorylyStoryDialog uses its progress colours only when this is a StorylyStoryStyling.
     */
    internal var storylyStyle: StoryStylingBase = builder.storyStyling

    /**
     * Always horizontal here; subclasses may override it.
     */
    open fun getOrientation(): StoryGroupListOrientation = StoryGroupListOrientation.Horizontal

    internal fun getStory(): StoryStylingBase = storylyStyle

    @Keep
    abstract class ConfigBuilderBase<T : ConfigBuilderBase<T>> {
        internal var labels: Set<String> = emptySet()
        internal var userData: Map<String, String> = emptyMap()
        internal var locale: String? = null
        internal var layoutDirection: StorylyLayoutDirection = StorylyLayoutDirection.LTR
        internal var shareConfig: StorylyShareConfig = StorylyShareConfig.Builder().build()
        /**
         * Open, so a subclass builder may replace the default story styling.
         */
        internal open var storyStyling: StoryStylingBase = StorylyStoryStyling.Builder().build()

        /**
         * The cast holds as long as each subclass passes itself as T.
         */
        @Suppress("UNCHECKED_CAST")
        private fun self(): T = this as T

        fun setLabels(labels: Set<String>): T = self().apply { this.labels = labels }

        fun setUserData(userData: Map<String, String>): T = self().apply { this.userData = userData }

        fun setLocale(locale: String?): T = self().apply { this.locale = locale }

        fun setLayoutDirection(direction: StorylyLayoutDirection): T =
            self().apply { this.layoutDirection = direction }

        fun setShareConfig(config: StorylyShareConfig): T = self().apply { this.shareConfig = config }

        fun setStoryStyling(styling: StoryStylingBase): T = self().apply { this.storyStyling = styling }

        /**
         * Subclasses return their own config type built from this builder's values.
         */
        abstract fun build(): BaseStorylyConfig
    }
}
