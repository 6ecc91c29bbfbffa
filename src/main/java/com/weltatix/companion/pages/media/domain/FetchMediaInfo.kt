/*
 * Looks up a root category by its name and turns it into a list of media UI models, passing the
 * found category to FetchMediaListFromCategoryV2. The whole lookup runs inside safeRequest, which
 * supplies the returned BaseResult.
 */
package com.weltatix.companion.pages.media.domain

import aero.panasonic.inflight.services.metadata.v2.Category
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class FetchMediaInfo constructor(
    private val categoryRepository: CategoryRepository,
    private val fetchMediaListFromCategory: FetchMediaListFromCategoryV2,
) {

    suspend operator fun invoke(rootCategory: String): BaseResult<List<MediaInfoUIModel>, Throwable> {
        return safeRequest {
            // A name with no matching root category, or a null list from the use case, yields an
            // empty list rather than an error.
            categoryRepository.fetchRootCategoryFromName(rootCategory)?.let {
                fetchMediaListFromCategory(it) ?: emptyList()
            } ?: kotlin.run {
                emptyList()
            }
        }
    }
}
