package com.weltatix.companion.network

import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.MediaItem

import com.weltatix.companion.extensions.convertMinutesToHoursAndMinutes
import com.weltatix.companion.extensions.rawData
import com.weltatix.companion.model.CategoryInfo
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.network.model.MediaInfo

object MapperUtils {

    /**
     * Category rows have no playable uri, artist or runtime, so these stay null, and contentType
     * is read from the "contenttype" attribute, passing null when it is absent.
     */
    fun getMediaInfoFromCategory(category: Category, topCategory: Category) = MediaInfo(
        mediaUri = null,
        parentMediaUri = null,
        thumbnails = category.posterImages,
        artist = null,
        title = category.title,
        runtime = null,
        contentType = MediaType.fromType(category.attributes["contenttype"]?.rawData()),
        categoryInfo = CategoryInfo(
            topLevelCategoryId = topCategory.id,
            categoryId = category.id,
            parentId = topCategory.title,
            categoryName = topCategory.parentCategory?.title ?: ""
        )
    )

    /**
     * Absent text fields become "" and an absent critic score becomes 0f. With no category given,
     * the top-level id, parent id and name in CategoryInfo are all "".
     */
    fun getMediaInfoFromMediaItem(mediaItem: MediaItem, category: Category? = null) =
        MediaInfo(
        mediaUri = mediaItem.mediaUri ?: "",
        parentMediaUri = mediaItem.parentMediaUri ?: "",
        thumbnails = mediaItem.posterImages ?: emptyList(),
        artist = mediaItem.artist,
        title = mediaItem.title ?: "",
        runtime = mediaItem.duration?.convertMinutesToHoursAndMinutes(),
        contentType = MediaType.fromType(mediaItem.contentType),
        genre = mediaItem.attributes["contentsubtype"]?.rawData(),
        categoryInfo = CategoryInfo(
            topLevelCategoryId = category?.id ?: "",
            categoryId = mediaItem.categoryId ?: "",
            parentId = category?.title ?: "",
            categoryName = category?.parentCategory?.title ?: ""
        ),
        criticScore = mediaItem.criticScore?.toFloat() ?: 0f,
        mpaaRating = mediaItem.ratingDescription ?: "",
        psScore = mediaItem.rating.toInt(),
        summary = mediaItem.description ?: "",
        year = mediaItem.duration ?: "",
        rating = mediaItem.genre ?: ""
    )
}
