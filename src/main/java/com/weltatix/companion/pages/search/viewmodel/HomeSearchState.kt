/*
 * Snapshot of home search: loading flag, last successful query, grouped results.
 */
package com.weltatix.companion.pages.search.viewmodel

import com.weltatix.companion.model.MediaInfoUIModel

data class HomeSearchState(
    val isLoading: Boolean = false,
    val query: String? = null,
    val contentList: List<List<MediaInfoUIModel>> = emptyList()
)
