/*
 * Media sheet content that passes the option list and click callback unchanged to the shared
 * search component sheet.
 */
package com.weltatix.companion.pages.search

import androidx.compose.runtime.Composable
import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.pages.components.search.sheet.SearchComponentSheetContent

@Composable
internal fun MediaSearchSheetContent(searchOptions: List<SearchOption>, onItemClicked: (SearchOption) -> Unit) {
    SearchComponentSheetContent(searchOptions, onItemClicked)
}
