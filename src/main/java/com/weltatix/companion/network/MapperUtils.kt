/*
 * Maps the metadata library's Category and MediaItem objects into the app's MediaInfo model,
 * filling a CategoryInfo that ties each item to its category. Category cards carry no media URIs,
 * artist or subtitle, while media items get their missing text fields defaulted to empty values.
 */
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
     * The media type comes from the category's "contenttype" attribute. The IDs and titles are
     * split: topCategory supplies categoryId and categoryTitle, and category supplies only
     * subCategoryId. parentTitle is "" when topCategory has no parent.
     */
    fun getMediaInfoFromCategory(category: Category, topCategory: Category) = MediaInfo(
        mediaUri = null,
        parentMediaUri = null,
        posterImages = category.posterImages,
        artist = null,
        title = category.title,
        subtitle = null,
        mediaType = MediaType.fromType(category.attributes["contenttype"]?.rawData()),
        categoryInfo = CategoryInfo(
            categoryId = topCategory.id,
            subCategoryId = category.id,
            categoryTitle = topCategory.title,
            parentTitle = topCategory.parentCategory?.title ?: ""
        )
    )

    /**
     * Null strings become "", null posters become an empty list, and a null critic score becomes
     * 0f. Without a category, the category fields are "", but subCategoryId still comes from the
     * item's own categoryId.
     */
    fun getMediaInfoFromMediaItem(mediaItem: MediaItem, category: Category? = null) =
        MediaInfo(
        mediaUri = mediaItem.mediaUri ?: "",
        parentMediaUri = mediaItem.parentMediaUri ?: "",
        posterImages = mediaItem.posterImages ?: emptyList(),
        artist = mediaItem.artist,
        title = mediaItem.title ?: "",
        subtitle = mediaItem.duration?.convertMinutesToHoursAndMinutes(),
        mediaType = MediaType.fromType(mediaItem.contentType),
        contentSubType = mediaItem.attributes["contentsubtype"]?.rawData(),
        categoryInfo = CategoryInfo(
            categoryId = category?.id ?: "",
            subCategoryId = mediaItem.categoryId ?: "",
            categoryTitle = category?.title ?: "",
            parentTitle = category?.parentCategory?.title ?: ""
        ),
        criticScore = mediaItem.criticScore?.toFloat() ?: 0f,
        ratingDescription = mediaItem.ratingDescription ?: "",
        rating = mediaItem.rating.toInt(),
        description = mediaItem.description ?: "",
        duration = mediaItem.duration ?: "",
        genre = mediaItem.genre ?: ""
    )
}
