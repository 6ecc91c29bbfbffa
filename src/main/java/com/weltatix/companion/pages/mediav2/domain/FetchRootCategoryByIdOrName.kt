/*
 * Resolves a root category from one string. An all-digit string is looked up as an id and anything
 * else as a name. safeRequest wraps the outcome in a BaseResult.
 */
package com.weltatix.companion.pages.mediav2.domain

import aero.panasonic.inflight.services.metadata.v2.Category
import android.text.TextUtils
import com.weltatix.companion.network.data.category.CategoryRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class FetchRootCategoryByIdOrName(
    private val repository: CategoryRepository,
) {

    suspend operator fun invoke(rootCategory: String): BaseResult<Category?, Throwable> {
        return safeRequest {
            // For example, "42" goes to the id lookup and "Movies" to the name lookup.
            if (TextUtils.isDigitsOnly(rootCategory)) repository.getCategoryFromCategoryId(rootCategory)
            else repository.fetchRootCategoryFromName(rootCategory)
        }
    }
}
