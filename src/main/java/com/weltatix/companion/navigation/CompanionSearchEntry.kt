/*
 * Builds the search destination from its navigation arguments. The searchArg string decides
 * whether the search belongs to the add-flight flow or the home flow, and the parent back stack
 * entry of that flow is looked up. CompanionSearchFactory then turns the destination and that
 * parent entry into a content state. That state supplies the list, placeholder, query, filters and
 * item renderers for CompanionSearchScreen. A local click handler first reports the choice to the
 * state and then plays a track, opens media detail or goes back.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.extensions.navigateMediaDetail
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.search.CompanionSearchFactory
import com.weltatix.companion.pages.search.presentation.CompanionSearchScreen

// Composable entry for the search screen
internal class CompanionSearchEntry(
    private val onTopBarLaunched: (TopBarState) -> Unit,
    private val onBackPressed: () -> Unit,
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
    private val rootState: CompanionRootState,
    // Invoked when a track is selected from the search results
    private val onMediaPlayed: (mediaItem: MediaInfoUIModel) -> Unit
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Safe argument access
        val searchArg = backStackEntry.arguments?.getString("searchArg")
        val searchTitle = backStackEntry.arguments?.getString("searchTitle")
        
        // Without searchArg nothing is composed. AddFlightNavigation is tried first, so a title
        // that both types recognise resolves to the add-flight flow, and a title that neither
        // recognises leaves destination null.
        if (searchArg != null) {
            // 1. Determine the destination type directly from the argument
            val destination = AddFlightNavigation.fromTitle(searchArg)
                ?: HomeNavigation.fromTitle(searchArg)

            // 2. Retrieve the appropriate parent entry based on the resolved custom type
            val parentEntry: NavBackStackEntry? = when (destination) {
                is AddFlightNavigation -> remember(backStackEntry) {
                    // remember keyed on backStackEntry looks the parent up once for this search
                    // entry instead of on every recomposition. getBackStackEntry throws
                    // IllegalArgumentException if that route is not on the back stack.
                    navController.getBackStackEntry(
                        CompanionScreen.AddFlightScreen.route
                    )
                }
                is HomeNavigation -> remember(backStackEntry) {
                    // The home flow does the same lookup with the same key, using
                    // HOME_SCREEN.route as its parent.
                    navController.getBackStackEntry(
                        HOME_SCREEN.route
                    )
                }
                else -> null
            }

            // Safe retrieval of the factory and parent entry
            if (parentEntry != null && destination != null) {
                // The factory builds the search content from the parent entry
                val contentState = CompanionSearchFactory.create(
                    destination,
                    parentEntry
                )

                // The content state's own selection handler always runs before any navigation, so
                // the parent flow sees the choice even when the search then leaves the screen.
                val onSearchResultClicked: (SearchOption) -> Unit = { option ->
                    contentState.onOptionSelected.invoke(option)
                    if (option is MediaInfoUIModel) {
                        // A null mediaType fails the == true check, so such a media item opens
                        // media detail rather than playback.
                        if (option.mediaType?.isTrack() == true) {
                            onMediaPlayed(option)
                        } else {
                            // The subcategory id from categoryInfo is sent as mediaId and mediaUri
                            // as albumId.
                            navController.navigateMediaDetail(
                                companionNavigationHelper = navigationHelper,
                                mediaId = option.categoryInfo.subCategoryId,
                                albumId = option.mediaUri,
                                mediaType = option.mediaType
                            )
                        }
                    } else {
                        // An option that is not a media item ends the search by going up one
                        // level.
                        navController.navigateUp()
                    }
                }
                
                // Fall back to the featured media grouped by type when the content list is empty
                val orderedList = contentState.contentList.takeIf { it.isNotEmpty() }
                    ?: rootState.featuredMovies?.groupBy { it.mediaType }?.values?.toList()
                    ?: emptyList()
                
                // When contentList is empty, featured media grouped by type is used instead. For
                // example, featured items of types A, B, A give two groups, [A, A] then [B], in
                // first-seen order. If there are no featured movies the list is empty.
                CompanionSearchScreen(
                    contentList = orderedList,
                    placeHolder = contentState.placeHolder,
                    title = searchTitle,
                    getGroupName = contentState.searchGroup,
                    filterPredicate = contentState.filterPredicate,
                    searchBarType = contentState.searchBarType,
                    isLoading = contentState.isLoading,
                    query = contentState.query,
                    onQueryChange = { query -> contentState.onQueryChanged(query) },
                    sheetContent = contentState.sheetContent,
                    itemContent = contentState.contentItem,
                    onTopBarLaunched = onTopBarLaunched,
                    onOptionSelected = onSearchResultClicked,
                    searchScreenType = destination,
                    onBackPressed = onBackPressed
                )
            }
        }
    }
}
