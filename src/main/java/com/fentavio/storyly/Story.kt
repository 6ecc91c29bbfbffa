package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * One story of a story group.
 * @property id the story id.
 * @property title the story title.
 * @property index position of the story in its group, from 0.
 * @property seen whether the user has seen the story on this device.
 * @property mediaUrl the image shown for the story.
 * @property actionUrl the link of the story's action button, null when it has none.
 */
@Keep
data class Story(
    val id: String,
    val title: String,
    val index: Int,
    var seen: Boolean,
    val mediaUrl: String?,
    val actionUrl: String?,
)
