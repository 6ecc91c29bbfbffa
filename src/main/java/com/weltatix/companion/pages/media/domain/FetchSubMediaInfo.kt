/*
 * Looks up a sub-category by id and returns its media starting at the given offset, wrapped by
 * safeRequest in a BaseResult.
 */
package com.weltatix.companion.pages.media.domain

import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class FetchSubMediaInfo(
    private val categoryRepository: CategoryRepository,
    private val fetchMediaListFromCategory: FetchMediaListFromCategoryV2
) {
    suspend operator fun invoke(
        subCategoryId: String,
        paginationStartOffset: Int
    ): BaseResult<List<MediaInfoUIModel>, Throwable> = safeRequest {
        val category = categoryRepository.getCategoryFromCategoryId(subCategoryId)
        // An unknown id yields an empty list, not an error; the offset only takes effect when the
        // found category has no resolvable subcategories.
        category?.let { fetchMediaListFromCategory(it, paginationStartOffset) }
            ?: emptyList()
    }
}
