/*
 * Renders a searchable list screen where tapping a group opens a modal bottom sheet listing that
 * group's options. CompanionSearchScreen holds the view model, coroutine scope, focus requester
 * and sheet state. It pushes the incoming contentList into the model and passes the model's state
 * down to CompanionSearchScreenContent. That composable places SearchComponent inside
 * CompanionModalBottomSheetLayout. Choosing a group stores it in the model, hides the keyboard and
 * shows the sheet. An option picked from either the list or the sheet goes to onOptionSelected.
 */
package com.weltatix.companion.pages.search.presentation

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.navigation.AddFlightNavigation
import com.weltatix.companion.navigation.CompanionSearchScreenNavigation
import com.weltatix.companion.pages.components.bottomsheet.CompanionModalBottomSheetLayout
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.search.SearchBarType
import com.weltatix.companion.pages.components.search.SearchComponent
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.search.SearchGroup
import com.weltatix.companion.pages.search.viewmodel.CompanionSearchViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * The list that is drawn comes from the model's state, not straight from contentList, so new
 * content appears only after syncContentData has updated that state.
 */
@Composable
fun CompanionSearchScreen(
    model: CompanionSearchViewModel<SearchOption> = getViewModel(),
    contentList: List<List<SearchOption>>,
    placeHolder: Int,
    title: String?,
    getGroupName: ((SearchOption) -> SearchGroup)? = null,
    filterPredicate: ((SearchOption, String) -> Boolean)? = null,
    searchBarType: SearchBarType = SearchBarType.SQUARED,
    isLoading: Boolean = false,
    query: String? = null,
    onQueryChange: (String) -> Unit = {},
    onTopBarLaunched: (TopBarState) -> Unit,
    onOptionSelected: (SearchOption) -> Unit,
    sheetContent: @Composable (List<SearchOption>, (SearchOption) -> Unit) -> Unit,
    itemContent: @Composable (SearchOption) -> Unit,
    searchScreenType: CompanionSearchScreenNavigation,
    onBackPressed: () -> Unit
) {
    // Both the grouped content and the selected group are read from this collected state, so every
    // model update recomposes the screen.
    val state by model.state.collectAsState()
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // Kept with remember so the focus request happens only once per composition; a recreated
    // composition starts again at false.
    var searchFieldLoaded by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // With skipHalfExpanded the sheet moves from Hidden straight to fully expanded when shown.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Only AddFlightNavigation destinations get a close icon that calls onBackPressed; every other
    // type uses the default top bar. Either way a null title falls back to the localized search
    // string.
    if (searchScreenType is AddFlightNavigation) {
        CompanionLaunchedTopBar(
            onTopBarLaunched = onTopBarLaunched,
            title = title ?: CompanionModule.keyToText(R.string.search),
            actions = { },
            navigationIcon = {
                CompanionIcon(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
                    icon = R.drawable.ic_close_sheet,
                    onClick = { onBackPressed() }
                )
            }
        )
    } else {
        CompanionLaunchedTopBar(
            onTopBarLaunched = onTopBarLaunched,
            title = title ?: CompanionModule.keyToText(R.string.search)
        )
    }

    // Keyed on contentList, so the effect runs again only when a list that is not equal to the
    // last one arrives.
    LaunchedEffect(contentList) { model.syncContentData(contentList) }
    // When a title is given, the placeholder is forced to R.string.search and the placeHolder
    // argument is ignored; with a null title the caller's placeHolder is used.
    CompanionSearchScreenContent(
        state = bottomSheetState,
        contentList = state.contentList,
        selectedGroupList = state.selectedGroupList,
        placeHolder = if (title != null) R.string.search else placeHolder,
        query = query,
        searchGroup = getGroupName,
        searchBarType = searchBarType,
        filterPredicate = filterPredicate,
        isLoading = isLoading,
        searchScreenType = searchScreenType,
        focusRequester = focusRequester,
        searchFieldLoaded = searchFieldLoaded,
        onSearchFieldLoaded = {
            searchFieldLoaded = true
        },
        onGroupSelected = { new ->
            model.syncSelectedGroupData(new)
            scope.launch {
                // The keyboard is hidden before show() is awaited so the sheet does not open under
                // it. show() suspends, which is why it runs in the remembered scope.
                keyboardController?.hide()
                bottomSheetState.show()
            }
        },
        sheetContent = sheetContent,
        itemContent = itemContent,
        onOptionSelected = onOptionSelected,
        onQueryChange = onQueryChange
    )
}

/**
 * Stateless and generic over T so it can be previewed. When state is null the focus condition on
 * the search field evaluates to false, so the field is never focused automatically.
 */
@Composable
fun <T> CompanionSearchScreenContent(
    state: ModalBottomSheetState?,
    contentList: List<List<T>>,
    selectedGroupList: List<T>,
    placeHolder: Int,
    query: String? = null,
    searchGroup: ((T) -> SearchGroup)? = null,
    searchBarType: SearchBarType = SearchBarType.SQUARED,
    filterPredicate: ((T, String) -> Boolean)?,
    isLoading: Boolean = false,
    searchScreenType: CompanionSearchScreenNavigation,
    focusRequester: FocusRequester,
    searchFieldLoaded: Boolean,
    onSearchFieldLoaded: () -> Unit,
    onGroupSelected: (List<T>) -> Unit,
    sheetContent: @Composable (List<T>, (T) -> Unit) -> Unit,
    itemContent: @Composable (T) -> Unit,
    onOptionSelected: (T) -> Unit,
    onQueryChange: (String) -> Unit
) {
    // The sheet always shows selectedGroupList, and a tap in the sheet is forwarded to
    // onOptionSelected. On a group tap the sheet is shown twice over: once by the caller's
    // onGroupSelected and once by the layout's onShowBottomSheet.
    CompanionModalBottomSheetLayout(
        state = state,
        sheetGesturesEnabled = true,
        sheetContent = { _, _ ->
            sheetContent(selectedGroupList) { onOptionSelected(it) }
        },
        content = { onShowBottomSheet, _ ->
            val topPadding = if (searchBarType == SearchBarType.SQUARED) {
                // A squared search bar sits flush with the top bar.
                unit0
            } else {
                // Any other bar type gets the split grid padding above it.
                CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
            }
            SearchComponent(
                modifier = Modifier
                    .padding(top = topPadding)
                    .wrapContentHeight()
                    .focusRequester(focusRequester)
                    .onGloballyPositioned {
                        // Focus the search field once, while the bottom sheet is hidden
                        if (!searchFieldLoaded && state?.isVisible == false) {
                            focusRequester.requestFocus()
                            // onGloballyPositioned runs after every layout pass, so raising the
                            // flag here stops later passes from pulling focus back to the field.
                            onSearchFieldLoaded()
                        }
                    },
                contentList = contentList,
                placeHolder = placeHolder,
                searchQuery = query,
                searchGroup = searchGroup,
                filterPredicate = filterPredicate,
                searchBarType = searchBarType,
                isLoading = isLoading,
                searchScreenType = searchScreenType,
                onGroupSelected = { new ->
                    onGroupSelected(new)
                    onShowBottomSheet()
                },
                onQueryChange = onQueryChange,
                onItemSelected = onOptionSelected,
                itemContent = itemContent
            )
        }
    )
}

/**
 * Previews with String items and no sheet state, so nothing is focused automatically and the sheet
 * cannot open.
 */
@Preview
@Composable
fun CompanionSearchScreenPreview() {
    // T is inferred as String; the filter predicate returns false for every item and query pair.
    CompanionSearchScreenContent(
        state = null,
        contentList = listOf(
            listOf("Istanbul", "IST"),
            listOf("Ankara", "ANK")
        ),
        selectedGroupList = emptyList(),
        placeHolder = R.string.search,
        filterPredicate = { _, _ -> false },
        searchScreenType = AddFlightNavigation.DepartureCitySearchScreen,
        focusRequester = FocusRequester(),
        searchFieldLoaded = false,
        onSearchFieldLoaded = { },
        onGroupSelected = { },
        sheetContent = { _, _ -> },
        itemContent = { },
        onOptionSelected = { },
        onQueryChange = { }
    )
}
