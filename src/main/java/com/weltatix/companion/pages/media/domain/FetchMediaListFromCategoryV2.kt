/*
 * Builds UI-ready media items for a category. If the category's sub-category ids resolve to
 * categories, media is fetched per group (those with and without their own subcategories) and then
 * put back in sub-category order. Otherwise the category itself is queried, using the optional
 * offset. Each fetched item is then mapped to a UI model with a vertical poster fetcher and a
 * fresh random id.
 */
package com.weltatix.companion.pages.media.domain

import aero.panasonic.inflight.services.metadata.v2.Category
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository
import java.util.UUID

class FetchMediaListFromCategoryV2(
    private val mediaInfoRepository: MediaInfoRepository,
    private val categoryRepository: CategoryRepository,
    private val parentalControlRepository: CompanionParentControlRepository,
    private val fetchPoster: IFetchPoster
) {
    /**
     * woffset only reaches the direct query for a category with no resolvable subcategories; when
     * subcategories resolve, it is ignored.
     */
    suspend operator fun invoke(category: Category, woffset: Int? = null): List<MediaInfoUIModel> {
        // mapNotNull drops ids the repository cannot resolve, so a list of only unknown ids falls
        // through to the direct query below.
        val categories =
            category.getSubCategoryIds().mapNotNull { categoryRepository.getCategoryFromCategoryId(it) }
        val result = if (categories.isNotEmpty()) {
            val ids = categories.map { it.id }
            val parentalControlOption = parentalControlRepository.getParentControlOption()
            // Grouping by hasSubcategory gives at most two groups, so at most two repository calls
            // are made; only the group without subcategories is passed the parental control
            // option.
            categories.groupBy { it.hasSubcategory() }.map {
                if (it.key) {
                    mediaInfoRepository.getCategoryMediaFromSubcategories(it.value)
                } else {
                    mediaInfoRepository.getCategoryMediaByCategoryIdsWithPaging(
                        parentalControlOption,
                        it.value
                    )
                }
            }.flatten().sortedBy { ids.indexOf(it.categoryInfo.categoryId) } // keep the sub category order
        } else {
            val parentalControlOption = parentalControlRepository.getParentControlOption()
            mediaInfoRepository.getCategoryMediaByCategoryIdsWithPaging(
                parentalControlOption, listOf(category),
                woffset
            )
        }
        return result.map {
            val poster =
                fetchPoster(imageInfo = it.posterImages, isHorizontal = false)
            MediaInfoUIModel(
                uniqueId = UUID.randomUUID().toString(),
                mediaUri = it.mediaUri,
                parentMediaUri = it.parentMediaUri,
                categoryInfo = it.categoryInfo,
                customFetcher = poster,
                title = it.title,
                subtitle = it.subtitle,
                mediaType = it.mediaType,
                ratingDescription = it.ratingDescription,
                rating = it.rating,
                duration = it.duration,
                genre = it.genre
            )
        }
    }
}
