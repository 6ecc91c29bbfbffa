/*
 * Search sheet content that draws nothing and ignores its options and click callback, so no click
 * is reported.
 */
package com.weltatix.companion.pages.search

import androidx.compose.runtime.Composable
import com.weltatix.companion.model.SearchOption

@Composable
internal fun EmptySearchSheetContent(searchOptions: List<SearchOption>, onItemClicked: (SearchOption) -> Unit) {
    //Don't show any visual
}
