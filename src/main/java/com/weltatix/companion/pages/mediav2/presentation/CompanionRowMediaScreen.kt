/*
 * Renders one home-screen row of media for a subcategory, driven by the state flow of a
 * CompanionSubMediaViewModel. The entry composable reads that state, calls initData while it is
 * idle, and keeps calling loadNextPage while fewer than ten items have arrived, showing a shimmer
 * row meanwhile. Once ten items exist or paging has ended, at most ten items go to a header, which
 * can carry a see-more link, and a single-row horizontal grid of item views. An item is flagged as
 * a favourite when its media URI appears in the favorites list.
 */
package com.weltatix.companion.pages.mediav2.presentation

import aero.panasonic.inflight.services.metadata.v2.Category
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.assets.values.unit40
import com.weltatix.companion.assets.values.unit64
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.mediav2.component.MainMediaGridItemLoadingView
import com.weltatix.companion.pages.mediav2.component.MainMediaGridItemView
import com.weltatix.companion.pages.mediav2.state.SubMediaItemState
import com.weltatix.companion.pages.mediav2.viewmodel.CompanionSubMediaViewModel

//Home rowlarındaki ilk 10 MediaList'i gösterir.
@Composable
fun CompanionRowMediaScreen(
    vm: CompanionSubMediaViewModel,
    subCategory: Category,
    favorites: List<String>,
    colorPaletteMediaItem: ColorPaletteMediaItem,
    onSeeMoreClicked: (String, String?) -> Unit,
    onMediaClicked: (String?, String?, String?, MediaType?) -> Unit,
    onLongClicked: (MediaInfoUIModel) -> Unit = {},
    ) {
    // collectAsState makes this composable recompose on every state emission, so the branches
    // below are re-evaluated each time the view model publishes a new state.
    val companionRowMediaScreenUIState by vm.state.collectAsState()
    // Binding the subject to state lets the Success branch smart-cast and read mediaList directly.
    when (val state = companionRowMediaScreenUIState.mediaItemState) {
        is SubMediaItemState.Success -> {
            // Keep loading pages until the row has 10 items or there are no more pages
            if(state.mediaList.size < 10 && !companionRowMediaScreenUIState.endOfPage){
                // The shimmer stays visible while paging continues, so a partly filled row is
                // never shown.
                HomeRowMediaItemLoadingScreen()
                // This is called during composition, so it runs again on each recomposition that
                // still sees fewer than ten items and endOfPage false. For example, 4 items, then
                // 7, then 12 stops at 12, and the first 10 are shown.
                vm.loadNextPage()
            }else{
                // This is reached with ten or more items, or with fewer once endOfPage is true.
                // For example, a last page leaving 6 items shows all 6, with no see-more link,
                // because that link needs ten.
                HomeRowMediaItemScreen(
                    mediaList = state.mediaList.take(10),
                    favorites = favorites,
                    onSeeMoreClicked = onSeeMoreClicked,
                    onMediaClicked = onMediaClicked,
                    onLongClicked = onLongClicked,
                    colorPaletteMediaItem = colorPaletteMediaItem
                )
            }
        }

        SubMediaItemState.Idle -> {
            // Nothing is drawn for this branch, so the row stays empty until the view model moves
            // out of Idle.
            vm.initData(subCategory)
        }
        SubMediaItemState.Loading -> {
            HomeRowMediaItemLoadingScreen()
        }
        SubMediaItemState.Failure -> {

        }

        else -> {}

    }

}

//Üst satır shimmer
@Composable
private fun HomeRowMediaItemLoadingScreen() {
    // Uses the same bottom padding, grid sizing and spacing as the loaded row in
    // HomeRowMediaItemScreen.
    Column(
        modifier = Modifier.padding(bottom = unit64),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // A single fixed row makes items flow horizontally. aspectRatio 1.5 sets the grid height
        // to width divided by 1.5, for example 300 for a width of 450.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            horizontalArrangement = Arrangement.spacedBy(unit20),
            verticalArrangement = Arrangement.spacedBy(unit20),
            content = {
                items(10) {
                    // Exactly ten placeholders, the same count as the ten-item cap applied by the
                    // caller.
                    MainMediaGridItemLoadingView()
                }
            })
    }

}

/**
 * Draws the row header, holding the category title and an optional see-more link, above the
 * horizontal list of items.
 */
@Composable
private fun HomeRowMediaItemScreen(
    mediaList: List<MediaInfoUIModel>,
    favorites: List<String>,
    colorPaletteMediaItem: ColorPaletteMediaItem,
    onSeeMoreClicked: (String, String?) -> Unit,
    onMediaClicked: (String?, String?, String?, MediaType?) -> Unit,
    onLongClicked: (MediaInfoUIModel) -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(bottom = unit64),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // The title comes from the first item's category. An empty list leaves it null, so no
        // title text is drawn.
        var categoryTitle: String? = mediaList.firstOrNull()?.categoryInfo?.categoryTitle
        if (categoryTitle.isNullOrEmpty()){
            // Falls back to the first item's media type title, passed through keyToText, when the
            // category title is null or empty.
            categoryTitle =  mediaList.firstOrNull()?.mediaType?.title?.let {
                CompanionModule.keyToText(
                    it
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = unit40),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            categoryTitle?.let {
                Text(
                    text = it,
                    color = colorPaletteMediaItem.colorOfSeeMoreTitle,
                    textAlign = TextAlign.Center,
                    style = companionTypography.titleMedium
                )
            }
            // The caller passes at most ten items, so this holds only for a full row of exactly
            // ten.
            if (mediaList.size >= 10){
                Row(
                    modifier = Modifier.noRippleClickable {
                        // A click does nothing if the first item has no categoryId. The title
                        // passed on may be the media-type fallback computed above.
                        mediaList.firstOrNull()?.categoryInfo?.categoryId?.let {
                            onSeeMoreClicked.invoke(
                                it,
                                categoryTitle,
                            )
                        }
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ){
                    Text(
                        text = CompanionModule.keyToText(R.string.see_more),
                        color = colorPaletteMediaItem.colorOfSeeMore,
                        style = companionTypography.titleSmall
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_companion_more_navigate),
                        contentDescription = "",
                        modifier = Modifier.padding(start = unit10),
                        tint = colorPaletteMediaItem.colorOfSeeMore,
                    )
                }
            }
        }
        // The arguments are positional, so their order must match RowMediaListView's parameters:
        // onMediaClicked comes before colorPaletteMediaItem.
        RowMediaListView(mediaList,favorites,onMediaClicked, colorPaletteMediaItem, onLongClicked)
    }

}

/**
 * Builds one MainMediaGridItemView per media entry. The favourite flag is true when favorites
 * contains the item's mediaUri, checked by a linear search of the list for each item.
 */
@Composable
private fun RowMediaListView(
    mediaList: List<MediaInfoUIModel>,
    favorites: List<String>,
    onMediaClicked: (String?, String?, String?, MediaType?) -> Unit,
    colorPaletteMediaItem: ColorPaletteMediaItem,
    onLongClicked: (MediaInfoUIModel) -> Unit = {},
    ) {
    LazyHorizontalGrid(
        rows = GridCells.Fixed(1),
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5f),
        horizontalArrangement = Arrangement.spacedBy(unit20),
        verticalArrangement = Arrangement.spacedBy(unit20),
        content = {
            items(mediaList) { item ->
                MainMediaGridItemView(item, favorites.contains(item.mediaUri), onMediaClicked = onMediaClicked, onLongClicked = onLongClicked,
                    colorPaletteMediaItem = colorPaletteMediaItem)
            }
        }
    )
}
