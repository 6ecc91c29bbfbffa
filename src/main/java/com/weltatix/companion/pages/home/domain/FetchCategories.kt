/*
 * Wraps the repository's category fetch in safeRequest and returns its BaseResult, holding either
 * the category list or a Throwable.
 */
package com.weltatix.companion.pages.home.domain

import aero.panasonic.inflight.services.metadata.v2.Category
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class FetchCategories(private val repository: CategoryRepository) {
    suspend operator fun invoke(): BaseResult<List<Category>, Throwable> {
        return safeRequest {
            repository.fetchCategories()
        }
    }
}
