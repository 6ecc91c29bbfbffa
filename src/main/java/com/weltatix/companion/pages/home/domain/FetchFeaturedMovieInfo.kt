/*
 * Builds the home screen's featured list. It finds the root category named "featured", loads one
 * page of that category's sub-media under the current parental control option, and turns each item
 * into a UI model carrying two poster fetchers. The whole chain runs inside safeRequest, so
 * callers get a BaseResult. If no featured category exists, the result is an empty list, not an
 * error.
 */
package com.weltatix.companion.pages.home.domain

import aero.panasonic.inflight.services.metadata.v2.Category
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.network.model.MediaInfo
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository
import java.util.UUID

class FetchFeaturedMovieInfo(
    private val mediaInfoRepository: MediaInfoRepository,
    private val categoryRepository : CategoryRepository,
    private val fetchPoster: IFetchPoster,
    private val parentalControlRepository: CompanionParentControlRepository
) {
    suspend operator fun invoke(): BaseResult<List<MediaInfoUIModel>, Throwable> {
        return safeRequest {
            val featuredCategory = categoryRepository.fetchRootCategoryFromName("featured")
            featuredCategory?.let { category ->
                fetchMediaInfoPageByCategory(category)
            } ?: emptyList()
        }
    }

    /**
     * invoke always uses the defaults, so only the first 20 items (offset 0) are loaded. The
     * parental control option is read again on every call.
     */
    private suspend fun fetchMediaInfoPageByCategory(
        category: Category,
        offset : Int = 0,
        limit: Int = 20,
    ) : List<MediaInfoUIModel> {
        return mediaInfoRepository.getSubMediaByCategoryWithPaging(
            parentalControlRepository.getParentControlOption(),
            category,
            offset,
            limit
        ).infoList.map { mediaInfo -> createMediaInfoUIModel(mediaInfo) }
    }

    /**
     * Each call makes a new random uniqueId, so the same media item gets a different id on every
     * fetch. The poster images are fetched twice: false gives the regular fetcher and true gives
     * the featured one.
     */
    private suspend fun createMediaInfoUIModel(mediaInfo: MediaInfo): MediaInfoUIModel =
        MediaInfoUIModel(uniqueId = UUID.randomUUID().toString(),
            mediaUri = mediaInfo.mediaUri,
            parentMediaUri = mediaInfo.parentMediaUri,
            categoryInfo = mediaInfo.categoryInfo,
            customFetcher = fetchPoster(mediaInfo.posterImages, false),
            customFetcherFeatured = fetchPoster(mediaInfo.posterImages, true),
            title = mediaInfo.title,
            subtitle = mediaInfo.subtitle,
            mediaType = mediaInfo.mediaType,
            ratingDescription = mediaInfo.ratingDescription,
            rating = mediaInfo.rating,
            duration = mediaInfo.duration,
            genre = mediaInfo.genre)
}
