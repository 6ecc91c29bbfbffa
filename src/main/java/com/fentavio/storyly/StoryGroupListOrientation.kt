package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * Orientation of a story group list.
 */
@Keep
enum class StoryGroupListOrientation {
    Horizontal,
    Vertical
}
