/*
 * Holds the news dashboard's loading flag, news summary lists, category names and the selected
 * category, which is null by default.
 */
package com.weltatix.companion.pages.news.viewmodel

import com.weltatix.companion.model.NewsSummaryData

data class CompanionNewsDashboardState(
    val isLoading: Boolean = false,
    val newsList: List<NewsSummaryData> = emptyList(),
    val categories: List<String> = emptyList(),
    val selectedCategory: String? = null
)
