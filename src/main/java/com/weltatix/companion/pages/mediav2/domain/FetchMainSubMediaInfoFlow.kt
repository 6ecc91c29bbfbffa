/*
 * Turns a category into one page of UI-ready media. The invoked flow reads the parental control
 * option and passes it to fetchMediaPage. That method either builds a page locally from the
 * category's subcategories or asks the repository for a paged result. The media entries are then
 * mapped to UI models, with a poster fetcher attached to each one. Failures other than
 * cancellation are logged and rethrown.
 */
package com.weltatix.companion.pages.mediav2.domain

import aero.panasonic.inflight.services.metadata.v2.Category
import android.util.Log
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.MapperUtils
import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.network.model.MediaInfo
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster
import com.weltatix.companion.pages.mediav2.util.MediaInfoPageResult
import com.weltatix.companion.pages.mediav2.util.MediaPageResult
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchMainSubMediaInfoFlow(
    private val repository: MediaInfoRepository,
    private val parentalControlRepository: CompanionParentControlRepository,
    private val fetchPoster: IFetchPoster,
) {

    /**
     * Emits at most one page. Any fetch failure is logged and rethrown, so collectors see the error
     * instead of a flow that completes with no page.
     */
    operator fun invoke(
        subCategory: Category,
        pageIndex: Int,
        pageSize: Int
    ): Flow<MediaPageResult> = flow {
        val data: MediaPageResult = try {
            val parentControlOption = parentalControlRepository.getParentControlOption()
            subCategory.fetchMediaPage(
                parentControlOption,
                pageIndex,
                pageSize
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown before the log call, so a cancelled collector is not logged
            // as an error.
            if (e is CancellationException) throw e
            Log.e("PacSdk", e.toString())
            throw e
        }
        // Emission happens outside the try, so an exception thrown by the collector while handling
        // the page is not logged here.
        emit(data)
    }

    private suspend fun Category.fetchMediaPage(
        parentControlOption: ParentalControlOption?,
        pageIndex: Int,
        pageSize: Int
    ): MediaPageResult {
        val result: MediaInfoPageResult

        // Only a non-empty subCategoryIds selects the local path, but that path reads the
        // subcategories list, so the two can differ. The local path does not pass the parental
        // control option. It takes the first pageSize subcategories whatever the pageIndex. For
        // example, with 25 subcategories and pageSize 10, every index yields the same 10 entries.
        when {
            // Categories with subcategory ids are paged locally from their subcategories
            this.subCategoryIds.isNotEmpty() ->
                result = getCategoryMediaInfoPage(this, pageSize, pageIndex)
            else ->
                result = repository.getSubMediaByCategoryWithPaging(parentControlOption, this, pageIndex, pageSize)
        }

        // Paging fields pass through unchanged; only the media list is converted.
        return MediaPageResult(
            result.infoList.toMediaInfoUIModel(fetchPoster),
            result.currentPage,
            result.nextPage,
            result.endOfPage
        )
    }

    /**
     * Builds a single, final page from the first [pageSize] subcategories of [category].
     */
    private fun getCategoryMediaInfoPage(category: Category, pageSize: Int, pageIndex: Int) =
        MediaInfoPageResult(
            category.subcategories.getCategoryMediaFromSubcategories(category, pageSize),
            true,
            pageIndex,
            pageIndex
        )

    /**
     * Each model gets a fresh random UUID, so the same media gets a different id on every fetch.
     * Posters are requested one item at a time, because map runs the suspending fetchPoster calls
     * in order.
     */
    private suspend fun List<MediaInfo>.toMediaInfoUIModel(fetchPoster: IFetchPoster) =
        this.map { mediaInfo ->
            MediaInfoUIModel(
                UUID.randomUUID().toString(),
                mediaUri = mediaInfo.mediaUri,
                parentMediaUri = mediaInfo.parentMediaUri,
                categoryInfo = mediaInfo.categoryInfo,
                customFetcher = fetchPoster(mediaInfo.posterImages, false),
                artist = mediaInfo.artist,
                title = mediaInfo.title,
                subtitle = mediaInfo.subtitle,
                mediaType = mediaInfo.mediaType,
                ratingDescription = mediaInfo.ratingDescription,
                rating = mediaInfo.rating,
                duration = mediaInfo.duration,
                genre = mediaInfo.genre
            )
        }

    /**
     * A pageSize of zero gives an empty list, while a negative pageSize makes take throw
     * IllegalArgumentException.
     */
    private fun List<Category>.getCategoryMediaFromSubcategories(
        parent: Category,
        pageSize: Int
    ) = this
        .take(pageSize)
        .map { category ->
            MapperUtils.getMediaInfoFromCategory(category, parent)
        }
}
