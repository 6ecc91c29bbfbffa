package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * A story group as shown in the story bar.
 * @property id the story group id.
 * @property title the title shown under the group icon.
 * @property index position of the group in the bar, from 0.
 * @property iconUrl the image of the group icon.
 * @property pinned whether the group stays at the start of the bar.
 * @property stories the stories of the group, in play order.
 */
@Keep
data class StoryGroup(
    val id: String,
    val title: String,
    val index: Int,
    val iconUrl: String?,
    val pinned: Boolean,
    val stories: List<Story>,
) {
    /**
     * A group is seen once all its stories are.
     */
    val seen: Boolean
        get() = stories.all { it.seen }
}
