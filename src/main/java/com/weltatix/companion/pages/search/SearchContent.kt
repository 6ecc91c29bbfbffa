package com.weltatix.companion.pages.search

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.pages.components.search.SearchBarType

/**
 * What CompanionSearchFactory builds for one search destination and CompanionSearchEntry hands to
 * the search screen: the grouped options, how an option is drawn, grouped and filtered, and what
 * happens on selection and query changes.
 */
class SearchContent(
    val contentList: List<List<SearchOption>>,
    val contentItem: @Composable (SearchOption) -> Unit,
    val onOptionSelected: (SearchOption) -> Unit,
    @StringRes val placeHolder: Int,
    val filterPredicate: ((SearchOption, String) -> Boolean)? = null,
    val isLoading: Boolean = false,
    val searchGroup: ((SearchOption) -> SearchGroup)? = null,
    val query: String? = null,
    val groupHeaderContent: @Composable (Int, Modifier) -> Unit = { _, _ -> },
    val sheetContent: @Composable (List<SearchOption>, (SearchOption) -> Unit) -> Unit = { _, _ -> },
    val onQueryChanged: (String) -> Unit = {},
    val searchBarType: SearchBarType = SearchBarType.SQUARED,
)
