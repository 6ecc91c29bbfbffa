/*
 * Holds a category's id, optional sub-category id, title and parent title.
 */
package com.weltatix.companion.model

data class CategoryInfo(
    val categoryId: String,
    val subCategoryId: String?,
    val categoryTitle: String,
    val parentTitle: String
)
