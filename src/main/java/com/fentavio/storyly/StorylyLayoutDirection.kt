package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * Direction of the story group bar: RTL lists the groups from the right.
 */
@Keep
enum class StorylyLayoutDirection {
    LTR,
    RTL
}
