/*
 * Renders a search screen: a search bar above a lazily listed set of item groups that is narrowed
 * by the typed query. The caller's list of groups flows into the filteredItems state, which a
 * LaunchedEffect recomputes from the query state whenever the bar's text or the content changes.
 * CompanionContentWrapper then shows a shimmer, an empty state, or the LazyColumn of groups. Each
 * group is drawn by GroupWrapper as a card, and each item inside it is drawn by ItemRow. Taps are
 * reported through onItemSelected, onGroupSelected and onQueryChange.
 */
package com.weltatix.companion.pages.components.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.assets.blue_gray_800
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.gray_500
import com.weltatix.companion.assets.grayDivider
import com.weltatix.companion.assets.red_theme
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.assets.values.unit1
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.navigation.AddFlightNavigation
import com.weltatix.companion.navigation.CompanionSearchScreenNavigation
import com.weltatix.companion.pages.components.buttons.TransparentButton
import com.weltatix.companion.pages.components.colors.ColorPaletteShimmer
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.search.bar.SearchBarByType
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.search.SearchGroup

/**
 * contentList holds groups, and each inner list becomes one card. If filterPredicate is null,
 * every item matches the query. If searchGroup is null, no group header or "more" label text is
 * produced.
 */
@Composable
fun <T> SearchComponent(
    modifier: Modifier,
    contentList: List<List<T>>,
    placeHolder: Int,
    searchQuery: String? = null,
    filterPredicate: ((T, String) -> Boolean)? = null,
    searchGroup: ((T) -> SearchGroup)? = null,
    searchBarType: SearchBarType = SearchBarType.SQUARED,
    isLoading: Boolean = false,
    searchScreenType: CompanionSearchScreenNavigation,
    onGroupSelected: (List<T>) -> Unit,
    onQueryChange: (String) -> Unit,
    onItemSelected: (T) -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    // The query state is seeded from searchQuery only on first composition. remember has no key
    // here, so a later change to searchQuery does not reset what the bar shows.
    val query = remember { mutableStateOf(searchQuery ?: "") }
    // This state is keyed on contentList, so new content replaces any earlier filter result
    // straight away, before the effect below runs again.
    val filteredItems = remember(contentList) {
        mutableStateOf(if (contentList.isEmpty()) emptyList() else contentList)
    }
    // Only the add-flight navigation type gets the flight shimmer. Every other search screen type
    // uses the media list shimmer.
    val shimmerType = if (searchScreenType is AddFlightNavigation)
        ShimmerType.FLIGHT_SEARCH_LIST
    else
        ShimmerType.MEDIA_SEARCH_LIST

    // Re-filter the groups whenever the query or the content changes; empty groups are dropped
    LaunchedEffect(
        key1 = query.value,
        key2 = contentList
    ) {
        val list = contentList
        // isLoading is not an effect key. While it is true the previous filter result is kept, and
        // a change of isLoading alone does not rerun this block.
        if (!isLoading) {
            filteredItems.value = if (query.value.isBlank()) {
                list
            } else {
                // Group order is preserved. For example, groups [[a, b], [c]] with a query that
                // only c matches become [[c]], because the emptied first group is removed.
                list.map { stateList ->
                    stateList.filter { item ->
                        filterPredicate?.invoke(item, query.value) ?: true
                    }
                }.filter { it.isNotEmpty() }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme_primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Squared bars sit on a red_theme strip, and rounded bars sit on the primary background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (searchBarType.isRounded()) theme_primary
                    else red_theme
                )
                .padding(
                    horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP,
                    vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
                ),
            contentAlignment = Alignment.Center
        ) {
            // The caller's modifier is applied to the search bar itself, not to the outer column.
            SearchBarByType(
                modifier = modifier,
                searchBarType = searchBarType,
                state = query,
                placeHolder = placeHolder,
                onValueChange = { newQuery ->
                    query.value = newQuery
                    onQueryChange(newQuery)
                }
            )
        }

        // isContentEmpty is forced false while loading, so the shimmer is not replaced by the
        // no-results view.
        CompanionContentWrapper(
            isLoading = isLoading,
            isContentEmpty = filteredItems.value.isEmpty() && !isLoading,
            shimmerType = shimmerType,
            colorPaletteShimmer = ColorPaletteShimmer(
                noResultBackgroundColor = theme_primary,
                noResultContentColor = dark_80,
                backgroundColor = theme_primary,
                contentColor = chickweed,
                shimmerColor = white
            )
        ) {
            val items = filteredItems.value

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = if (searchScreenType is AddFlightNavigation)
                        unit0
                    else
                        CompanionConstants.COMPANION_GRID_PADDING_DP,
                    vertical = CompanionConstants.COMPANION_GRID_PADDING_DP
                )
            ) {
                // Each lazy entry is a whole group (a List<T>), not a single item.
                items(items) { item ->
                    val isMultipleItemCard = filteredItems.value.size > 1
                    // The group's name comes from the SearchGroup of the group's first item and is
                    // passed through CompanionModule.keyToText. The same lookup is repeated below
                    // for the "more" description.
                    val groupType = searchGroup?.invoke(item.firstOrNull() as T)?.groupName?.let {
                        CompanionModule.keyToText(it)
                    }
                    // When no description is available, the label becomes an empty string rather
                    // than null.
                    val moreTitle = searchGroup?.invoke(item.firstOrNull() as T)?.groupMoreDescription?.let {
                        CompanionModule.keyToText(it)
                    } ?: ""

                    // Each item inside the group is wrapped in an ItemRow, so item taps go to
                    // onItemSelected.
                    GroupWrapper(
                        item,
                        groupType = groupType,
                        searchScreenType = searchScreenType,
                        moreTitle = moreTitle,
                        isGroupNeeded = isMultipleItemCard,
                        onGroupSelected = onGroupSelected,
                        itemContent = { item ->
                            ItemRow(
                                item = item,
                                onItemSelected = onItemSelected,
                                itemContent = itemContent
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lays out one group as a column. It takes a header and a truncated list plus a "more" button when
 * grouping is on, or the plain full list when it is off.
 */
@Composable
fun <T> GroupWrapper(
    items: List<T>,
    groupType: String?,
    searchScreenType: CompanionSearchScreenNavigation,
    moreTitle: String?,
    isGroupNeeded: Boolean,
    onGroupSelected: (List<T>) -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    // A grouped card shows at most three items plus a "more" button
    val itemsNeeded = if (isGroupNeeded) items.take(3) else items
    // Example: a grouped card with five items shows three of them and a button reading
    // "<moreTitle> (5)". A card with exactly three items gets no button.
    val isMoreNeeded = isGroupNeeded && items.size > 3

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = CompanionConstants.COMPANION_GRID_PADDING_DP)
            .then(
                if (isGroupNeeded) {
                    // Tapping a grouped card passes the full group to onGroupSelected, not only
                    // the three visible items.
                    Modifier.noRippleClickable {
                        onGroupSelected.invoke(items)
                    }
                } else {
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A header is drawn only for grouped cards that have a name.
        if (groupType != null) {
            if (isGroupNeeded) {
                Text(
                    modifier = Modifier
                        .padding(
                            bottom = unit20
                        ),
                    color = blue_gray_800,
                    text = groupType,
                    style = companionTypography.titleMedium
                )
            }
        } else {
            // A grouped card without a name still gets this padded spacer, so its items start at
            // the same offset as named cards.
            if (isGroupNeeded) {
                Spacer(
                    modifier = Modifier
                        .padding(
                            bottom = unit20
                        ),
                )
            }
        }

        itemsNeeded.forEachIndexed { index, item ->
            itemContent(item)

            // Dividers go between items only on add-flight screens, never after the last visible
            // one. Three visible items get two dividers.
            if (searchScreenType is AddFlightNavigation && (itemsNeeded.size - 1 != index)) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(
                            vertical = unit24
                        ),
                    thickness = unit1,
                    color = grayDivider
                )
            }
        }

        if (isMoreNeeded) {
            // The count in the label is the group's total size, including the items already shown.
            TransparentButton(
                text = "$moreTitle (${items.size})",
                modifier = Modifier.fillMaxWidth(),
                contentColor = gray_500,
                contentTextStyle = companionTypography.headlineSmall,
                borderStroke = BorderStroke(unit1, gray_500),
                onClick = { onGroupSelected.invoke(items) }
            )
        }
    }
}

/**
 * Wraps caller-supplied item content in a full-width row whose tap reports that item to
 * onItemSelected, without a ripple.
 */
@Composable
fun <T> ItemRow(
    item: T,
    onItemSelected: (T) -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(
                onClick = { onItemSelected(item) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        itemContent(item)
    }
}
