/*
 * Builder defaults give a 200 by 200 px icon with a 100 px corner radius, which makes it round,
 * and a red border while unseen.
 */
package com.fentavio.storyly.config.styling.group

import android.graphics.Color
import androidx.annotation.Keep

/**
 * Styling of the story group icons in the bar; sizes are in pixels.
 * @property iconBorderColorNotSeen border colours of a group not seen yet.
 */
@Keep
class StorylyStoryGroupStyling(builder: Builder) {
    val iconHeight: Int = builder.iconHeight
    /**
     * Also the width of the title under the icon, where longer titles wrap to two lines and are
     * then cut with an ellipsis.
     */
    val iconWidth: Int = builder.iconWidth
    /**
     * Above 0 it also rounds the loaded image through Glide; 0 leaves the image with square
     * corners.
     */
    val iconCornerRadius: Int = builder.iconCornerRadius
    /**
     * StorylyView reads only the first entry; an empty list falls back to red.
     */
    val iconBorderColorNotSeen: List<Int> = builder.iconBorderColorNotSeen

    @Keep
    class Builder {
        internal var iconHeight: Int = 200
        internal var iconWidth: Int = 200
        internal var iconCornerRadius: Int = 100
        internal var iconBorderColorNotSeen: List<Int> = listOf(Color.RED, Color.RED)

        fun setIconHeight(height: Int): Builder {
            this.iconHeight = height
            return this
        }

        fun setIconWidth(width: Int): Builder {
            this.iconWidth = width
            return this
        }

        fun setIconCornerRadius(radius: Int): Builder {
            this.iconCornerRadius = radius
            return this
        }

        fun setIconBorderColorNotSeen(colors: List<Int>): Builder {
            this.iconBorderColorNotSeen = colors
            return this
        }

        fun build(): StorylyStoryGroupStyling = StorylyStoryGroupStyling(this)
    }
}
