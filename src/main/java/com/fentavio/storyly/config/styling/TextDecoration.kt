/*
 * Serializes text decoration kinds under short names, where "u+s" combines underline and
 * strike-through.
 */
package com.fentavio.storyly.config.styling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.storyly.config.styling.StorylyTextStyle")
enum class TextDecoration {
    @SerialName("u")
    UNDERLINE,

    @SerialName("s")
    STRIKE_THROUGH,

    @SerialName("u+s")
    UNDERLINE_AND_STRIKE_THROUGH,
}
