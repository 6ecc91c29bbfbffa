/*
 * Builds Coil fetcher factories for poster images, either from a list of ImageInfo variants or
 * from a bare URL. The list path first narrows and orders the variants. By default it splits
 * around the last URL containing "media/images/" and drops every such URL, then hands the
 * remaining entries to CustomOptionsFetcherV2.FactoryOptions with URL validation on. A legacy path
 * instead asks CommonRepository whether the service is available and picks one variant by size
 * selector. A null result means no usable image exists.
 */
package com.weltatix.companion.pages.base.poster.domain

import aero.panasonic.inflight.services.image.v2.ImageInfo
import android.content.Context
import android.net.Uri
import coil.fetch.Fetcher
import com.weltatix.companion.network.data.common.CommonRepository
import com.weltatix.companion.pages.base.poster.coil.CustomOptionsFetcherV2
import com.weltatix.companion.pages.base.poster.coil.CustomOptionsFetcherV2.ImageUrlValidationState.IGNORE
import com.weltatix.companion.pages.base.poster.coil.CustomOptionsFetcherV2.ImageUrlValidationState.VALIDATE
import com.weltatix.companion.pages.base.poster.domain.FetchPosterV2.PosterFilterType.USE_FILTERED_AND_SORTED
import com.weltatix.companion.pages.base.poster.domain.FetchPosterV2.PosterFilterType.USE_LEGACY_SIZE_SELECTOR

class FetchPosterV2(
    private val appContext: Context,
    private val repository: CommonRepository,
) : IFetchPoster {

    /**
     * Both flags are fixed values read only by the list overload of invoke; setting filterFlag to
     * USE_LEGACY_SIZE_SELECTOR switches to the repository-based single-image selection.
     */
    companion object {
        /**
         * Decide how to filter and order the image list. Can either use the filter method we developed,
         * selected the one size set instead of filtering(legacy), or return null if no image is appropriate.
         */
        private val filterFlag = USE_FILTERED_AND_SORTED

        /**
         * Decide if the image fetcher should validate ImageInfo url or not.
         */
        private val validationFlag = VALIDATE
    }

    /**
     * Returns null both for empty input and when filtering removes every entry, so callers never
     * get a factory without options; imageOptions keeps the order produced by the chosen filter.
     */
    override suspend fun invoke(list: List<ImageInfo>, isHorizontal: Boolean): Fetcher.Factory<Uri>? {
        if (list.isEmpty()) return null
        val imageOptions = when (filterFlag) {
            USE_FILTERED_AND_SORTED -> getFilteredAndSortedImageOptions(list, isHorizontal)
            USE_LEGACY_SIZE_SELECTOR -> listOfNotNull(getFilteredLegacyImageOption(list, isHorizontal))
        }
        if (imageOptions.isEmpty()) return null
        return CustomOptionsFetcherV2.FactoryOptions(
            context = appContext,
            imageOptions = imageOptions,
            urlValidationState = validationFlag,
        )
    }

    /**
     * Wraps the URL in one ImageInfo with zero size fields and turns URL validation off;
     * isHorizontal does not affect the result.
     */
    override fun invoke(url: String, isHorizontal: Boolean): Fetcher.Factory<Uri>? {
        if (url.isEmpty()) return null
        return CustomOptionsFetcherV2.FactoryOptions(
            context = appContext,
            imageOptions = listOf(ImageInfo(url, "0", "0", 0)),
            urlValidationState = IGNORE,
        )
    }

    private fun getFilteredAndSortedImageOptions(
        allImageOptions: List<ImageInfo>,
        isHorizontal: Boolean,
    ): List<ImageInfo> {
        // Everything up to and including the last "media/images/" entry forms the first range, and
        // the rest forms the second. Example: five entries with the last match at index 2 give
        // split 3, so the ranges are 0..2 and 3..4. With no match, indexOfLast gives -1, so the
        // split is 0 and the first range is empty.
        val groundMediaPreviousOrMatchIndex = allImageOptions.indexOfLast {
            it.url.contains("media/images/", true)
        }.plus(1) // Add 1 to include last index
        val groundMediaIndices = 0..<groundMediaPreviousOrMatchIndex
        val groundOptionsIndices = groundMediaPreviousOrMatchIndex..<allImageOptions.size

        // Horizontal posters put the entries after the last media match first; vertical ones keep
        // the original order.
        val plannedOrder = if (isHorizontal) {
            listOf(groundOptionsIndices, groundMediaIndices)
        } else {
            listOf(groundMediaIndices, groundOptionsIndices)
        }

        // Each range drops every "media/images/" URL (case-insensitive), so the two orientations
        // differ only in ordering, not in content.
        return plannedOrder.fold(mutableListOf<ImageInfo>()) { acc, range -> acc.apply {
            addAll(allImageOptions.slice(range).filterNot {
                it.url.contains("media/images/", true)
            })
        } }
    }

    private suspend fun getFilteredLegacyImageOption(
        allImageOptions: List<ImageInfo>,
        isHorizontal: Boolean,
    ): ImageInfo? {
        val isServiceAvailable = repository.isServiceAvailable()
        // The pair covers all four Boolean combinations; both air types share selector 1, so
        // orientation only changes the choice when the service is unavailable.
        val targetTypeSelector = when (isServiceAvailable to isHorizontal) {
            true to true -> PosterType.AIR_HORIZONTAL.sizeSelector
            true to false -> PosterType.AIR_VERTICAL.sizeSelector
            false to true -> PosterType.GROUND_HORIZONTAL.sizeSelector
            false to false -> PosterType.GROUND_VERTICAL.sizeSelector
            else -> 0
        }

        // Picks the first entry whose sizeSelector matches, or null when none does, which invoke
        // turns into an empty option list.
        return allImageOptions.firstOrNull { it.sizeSelector == targetTypeSelector }
    }

    enum class PosterFilterType {
        USE_FILTERED_AND_SORTED,
        USE_LEGACY_SIZE_SELECTOR,
    }

    enum class PosterType(val sizeSelector: Int) {
        GROUND_HORIZONTAL(30),
        GROUND_VERTICAL(15),
        AIR_HORIZONTAL(1),
        AIR_VERTICAL(1),
    }
}
