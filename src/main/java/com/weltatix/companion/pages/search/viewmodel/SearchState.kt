/*
 * Grouped items plus the selected group, both empty by default.
 */
package com.weltatix.companion.pages.search.viewmodel

data class SearchState<T>(
    val contentList: List<List<T>> = emptyList(),
    val selectedGroupList: List<T> = emptyList()
)
