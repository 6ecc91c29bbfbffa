/*
 * Builds the SearchContent for a search screen, choosing the view model and list behaviour from
 * the navigation value's type. Both branches get their view model from Koin with parentEntry as
 * owner, so they use the instance held by that back-stack entry rather than one tied to this
 * composable. Both read the view model's state flow through collectAsState, so the content
 * recomposes on each new state. The add-flight branch filters airport options locally, while the
 * other branch sends query edits to its view model and groups media results.
 */
package com.weltatix.companion.pages.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.weltatix.companion.R
import com.weltatix.companion.model.CityCode
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.navigation.AddFlightNavigation
import com.weltatix.companion.navigation.CompanionSearchScreenNavigation
import com.weltatix.companion.pages.addflight.domain.AddFlightFilter
import com.weltatix.companion.pages.addflight.viewmodel.CompanionAddFlightViewModel
import com.weltatix.companion.pages.components.search.SearchBarType
import com.weltatix.companion.pages.search.viewmodel.CompanionHomeSearchViewModel
import org.koin.androidx.compose.getViewModel

object CompanionSearchFactory {

    @Composable
    fun create(
        searchScreenNavigation: CompanionSearchScreenNavigation,
        parentEntry: ViewModelStoreOwner,
    ): SearchContent {
        // Only AddFlightNavigation gets airport search; every other navigation type falls through
        // to media search.
        return when (searchScreenNavigation) {
            is AddFlightNavigation -> {
                val viewModel = getViewModel<CompanionAddFlightViewModel>(
                    owner = parentEntry
                )

                val state by viewModel.state.collectAsState()

                val filteredOptions =
                    AddFlightFilter.filter(state, searchScreenNavigation)

                // The cast assumes every option in this list is a CityCode; any other SearchOption
                // would throw ClassCastException when selected.
                val onOptionSelected: (SearchOption) -> Unit = { option ->
                    viewModel.searchOptionSelected(searchScreenNavigation, option as CityCode)
                }

                val itemContent: @Composable (SearchOption) -> Unit = {
                    AirportSearchItem(it)
                }

                // Matching is a case-insensitive substring test on the option's toString with
                // outer whitespace trimmed from the query, so a query of " lis " matches any
                // option whose string form contains "LIS" or "lis".
                val filterCheck: (SearchOption, String) -> Boolean = { searchOption, query ->
                    (searchOption as CityCode).toString()
                        .contains(query.trim(), ignoreCase = true)
                }

                SearchContent(
                    contentList = filteredOptions,
                    contentItem = itemContent,
                    onOptionSelected = onOptionSelected,
                    placeHolder = R.string.search_airport,
                    filterPredicate = filterCheck,
                    isLoading = state.isLoading
                )
            }

            else -> {
                val viewModel = getViewModel<CompanionHomeSearchViewModel>(
                    owner = parentEntry
                )

                val viewModelState by viewModel.state.collectAsState()

                // Unlike the airport branch, the query text lives in the view model:
                // onQueryChanged forwards each edit and the current query is read back from its
                // state. The grouping lambda uses a safe cast, so an option that is not a
                // MediaInfoUIModel yields a SearchGroup with both values null instead of throwing.
                SearchContent(
                    contentList = viewModelState.contentList,
                    onOptionSelected = { option ->
                        val media = option as MediaInfoUIModel
                    },
                    searchGroup = { option ->
                        val media = option as? MediaInfoUIModel
                        val groupTitle = media?.mediaType?.title
                        val searchGroup = media?.mediaType?.groupTitle
                        SearchGroup(groupTitle, searchGroup)
                    },
                    query = viewModelState.query,
                    contentItem = { option ->
                        MediaSearchItem(option)
                    },
                    sheetContent = { options, onItemClicked ->
                        MediaSearchSheetContent(options, onItemClicked)
                    },
                    groupHeaderContent = { title, modifier ->
                        Text(text = stringResource(id = title), modifier = modifier)
                    },
                    onQueryChanged = { viewModel.onQueryChanged(it) },
                    placeHolder = R.string.search_media,
                    isLoading = viewModelState.isLoading,
                    searchBarType = SearchBarType.ROUNDED,
                )
            }

        }
    }
}
