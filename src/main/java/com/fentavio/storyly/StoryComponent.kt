package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * An interactive part of a story (its action button and the like) that an event or a user
 * interaction refers to.
 * @property id the component id.
 * @property type the component type, e.g. "cta".
 */
@Keep
open class StoryComponent(
    val id: String,
    val type: String,
)
