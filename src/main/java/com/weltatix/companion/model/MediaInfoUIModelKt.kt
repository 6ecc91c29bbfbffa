/*
 * Sorts groups of media models by the display priority of each group's first item's media type.
 */
@file:JvmName("MediaInfoUIModelKt")

package com.weltatix.companion.model

fun List<List<MediaInfoUIModel>>.sortByMediaTypePriority(): List<List<MediaInfoUIModel>> {
    return this.sortedWith(compareBy {
        // Empty groups and unresolved types get Int.MAX_VALUE, so they sort last.
        it.firstOrNull()?.let { model ->
            MediaType.fromType(model.mediaType?.type)?.displayPriority
        } ?: Int.MAX_VALUE
    })
}
