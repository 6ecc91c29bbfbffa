/*
 * Declares suspending lookups for drawer menu categories, all categories, a root category found by
 * name, and a single category found by id.
 */
package com.weltatix.companion.network.data.category

import aero.panasonic.inflight.services.metadata.v2.Category

interface CategoryRepository {
    suspend fun fetchDrawerMenuItems(): List<Category>
    suspend fun fetchCategories(): List<Category>
    suspend fun fetchRootCategoryFromName(categoryName: String): Category?
    suspend fun getCategoryFromCategoryId(categoryId: String): Category?
}
