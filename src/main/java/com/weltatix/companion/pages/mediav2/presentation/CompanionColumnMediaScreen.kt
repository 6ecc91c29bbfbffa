/*
 * Shows one sub-category's media as a two-column grid, driven by the view model's state flow. The
 * public composable collects that state and picks a view for each SubMediaItemState: Idle asks for
 * data, Loading and Failure show the default result screen, and Success passes the list to the
 * private content composable. The content composable watches the grid's scroll position to ask for
 * the next page near the end, adds shimmer placeholders while a page loads, and keeps a local
 * selection that opens a poster preview dialog. Paging and refresh both call back into the same
 * view model.
 */
package com.weltatix.companion.pages.mediav2.presentation

import aero.panasonic.inflight.services.metadata.v2.Category
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.components.colors.ColorPaletteShimmer
import com.weltatix.companion.pages.components.content.states.NoResultType
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.mediav2.component.MainMediaDefaultResultScreen
import com.weltatix.companion.pages.mediav2.component.MainMediaGridItemView
import com.weltatix.companion.pages.mediav2.component.MediaPosterPreviewDialog
import com.weltatix.companion.pages.mediav2.state.SubMediaItemState
import com.weltatix.companion.pages.mediav2.viewmodel.CompanionSubMediaViewModel

@Composable
fun CompanionColumnMediaScreen(
    vm: CompanionSubMediaViewModel,
    subCategory: Category,
    favorites: List<String>,
    shimmerType: ShimmerType = ShimmerType.LIST,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
    colorPaletteShimmer: ColorPaletteShimmer = ColorPaletteShimmer(),
    onMediaClicked: ((mediaUri: String?, title: String?, categoryId: String?, mediaType: MediaType?) -> Unit),
    headerContent: (@Composable () -> Unit)? = null
) {
    // Collecting the flow as state recomposes this function each time vm.state emits, so the when
    // below always reflects the latest state.
    val mainState by vm.state.collectAsState()
    when (val subMediaState =
        mainState.mediaItemState) {
        is SubMediaItemState.Idle -> {
            // Nothing is drawn in this branch; composing it while the state is Idle asks the view
            // model to load subCategory's data.
            vm.initData(category = subCategory)
        }

        is SubMediaItemState.Success -> {
            // Paging and pull-to-refresh are wired back to the view model here; refresh reloads
            // the same subCategory through initData, the same call used for the first load.
            CompanionColumnMediaContent(
                list = subMediaState.mediaList,
                favorites = favorites,
                isPageLoading = mainState.isPageLoading,
                loadNextPage = {vm.loadNextPage()},
                shimmerType = shimmerType,
                colorItem = colorPaletteMediaItem,
                colorShimmer = colorPaletteShimmer,
                onMediaClicked = onMediaClicked,
                headerContent = headerContent,
                refreshAction = {vm.initData(category= subCategory)},
            )
        }

        is SubMediaItemState.Loading -> {
            // The full-screen shimmer covers the first load; later pages show inline placeholders
            // in the grid instead.
            MainMediaDefaultResultScreen(
                isLoading = true,
                isContentEmpty = false,
                shimmerType = shimmerType,
                colorPaletteMediaItem = colorPaletteMediaItem,
                colorPaletteShimmer = colorPaletteShimmer
            )
        }

        is SubMediaItemState.Failure -> {
            // A failed load reuses the same screen in its empty, non-loading form.
            MainMediaDefaultResultScreen(
                isLoading = false,
                isContentEmpty = true,
                shimmerType = shimmerType,
                colorPaletteMediaItem = colorPaletteMediaItem,
                colorPaletteShimmer = colorPaletteShimmer
            )
        }
    }
}

@Composable
private fun CompanionColumnMediaContent(
    list: List<MediaInfoUIModel>,
    favorites: List<String>,
    isPageLoading: Boolean,
    loadNextPage:(() -> Unit),
    shimmerType: ShimmerType,
    colorItem: ColorPaletteMediaItem,
    colorShimmer: ColorPaletteShimmer,
    onMediaClicked: ((mediaUri: String?, title: String?, categoryId: String?, mediaType: MediaType?) -> Unit),
    headerContent: (@Composable () -> Unit)? = null,
    refreshAction: (() -> Unit)? = null
) {
    // isLoading is fixed to false because the caller already handles the full-page loading state;
    // emptiness comes only from the list.
    CompanionContentWrapper(
        isContentEmpty = list.isEmpty(),
        isLoading = false,
        colorPaletteShimmer = colorShimmer,
        shimmerType = shimmerType,
        refreshAction = refreshAction,
        noResultType = NoResultType.DEFAULT,
    ) {
        // The grid and the load-more check read this same state, so scroll position drives paging.
        val state = rememberLazyGridState()

        // View State to track the selected media state
        val selectedMedia = remember { mutableStateOf<MediaInfoUIModel?>(null) }

        // List loader
        val shouldLoadMore = remember {
            // derivedStateOf only notifies readers when the boolean flips, not on every scroll
            // frame. Example: with 20 grid items and index 16 as the last visible one, 16 + 1 = 17
            // > 20 - 4 = 16, so it becomes true. With nothing visible the index falls back to 0,
            // giving 1.
            derivedStateOf {
                // This count includes the header and any shimmer items, not just media.
                val totalItemsNumber = state.layoutInfo.totalItemsCount
                val lastVisibleItemIndex = (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    ?: 0) + 1
                (lastVisibleItemIndex > (totalItemsNumber - /*padding*/ 4))
            }
        }
        // Keyed on the boolean and the list size, so this runs again when a page arrives while the
        // user is still at the end of the grid. A failed page does not retry itself at once.
        LaunchedEffect(shouldLoadMore.value, list.size) {
            // The guard stops a second request while one page is in flight, and stops paging on an
            // empty list.
            if(shouldLoadMore.value && !isPageLoading && list.isNotEmpty()) {
                loadNextPage()
            }
        }

        // Main content
        Box(
            Modifier
                .fillMaxSize()
                .background(colorItem.backgroundColor),
            contentAlignment = Alignment.TopStart,
        ) {
            // The fixed two columns match the two shimmer placeholders added below.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .background(colorItem.backgroundColor)
                    .fillMaxSize(),
                state = state,
                contentPadding = PaddingValues(CompanionConstants.COMPANION_GRID_PADDING_DP),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                horizontalArrangement = Arrangement.spacedBy(CompanionConstants.COMPANION_GRID_PADDING_DP)
            ) {

                // The header spans every column, so it sits on its own row above the media.
                headerContent?.let {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        it()
                    }
                }

                // List items
                items(list.size) { index ->
                    var item = list[index]
                    // An item is marked favorite when its mediaUri is in favorites. The remembered
                    // lambda stores the tapped item in selectedMedia, which opens the preview
                    // dialog below, and keeps the same lambda instance across recompositions.
                    MainMediaGridItemView(item,favorites.contains(item.mediaUri), ContentScale.FillBounds, colorItem, onMediaClicked, remember(selectedMedia) { { selectedMedia.value = it }  })
                }

                // Loading indicator
                if (isPageLoading) {
                    // Two placeholders fill exactly one row of the two-column grid while the next
                    // page loads.
                    items(2) {
                        MediaShimmerItem(shimmerType, colorShimmer ,compatWidthDp = GRID_ITEM_SIZE_DP, compatHeightDp = GRID_ITEM_SIZE_DP)
                    }
                }
            }
        }

        // Poster Preview
        selectedMedia.value?.let {
            // The dialog stays up while a selection exists; its info action forwards to the same
            // onMediaClicked the grid items use.
            MediaPosterPreviewDialog(it, onClose = remember(selectedMedia) {
                {
                    // Clearing the selection removes the dialog on the next recomposition.
                    selectedMedia.value = null
                }
            }, onInfoClick = onMediaClicked)
        }

    }
}

@Preview
@Composable
private fun CompanionColumnMediaPreview() {
}
