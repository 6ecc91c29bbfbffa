/*
 * Shows a media category screen whose layout follows the MainMediaState published by a view model.
 * When the screen first composes, or when the category changes, it loads the root category. On
 * Success, more than one sub-category becomes a lazy column of horizontal rows. No sub-categories
 * shows the home category as a single column, and exactly one shows that sub-category as a column.
 * Each sub-category's view model is looked up in the state's subMediaStack map by category id and
 * fetched from Koin only when absent, so later recompositions reuse it.
 */
package com.weltatix.companion.pages.mediav2.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.components.content.states.NoResultType
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.mediav2.component.MainMediaDefaultResultScreen
import com.weltatix.companion.pages.mediav2.component.MediaPosterPreviewDialog
import com.weltatix.companion.pages.mediav2.state.MainMediaState
import com.weltatix.companion.pages.mediav2.viewmodel.CompanionMainMediaViewModel
import com.weltatix.companion.pages.mediav2.viewmodel.CompanionSubMediaViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Entry screen for a root category; when isSubMediaInfo is true it is embedded in another screen
 * and leaves the top bar alone.
 */
@Composable
fun CompanionMainMediaScreen(
    vm: CompanionMainMediaViewModel = getViewModel(),
    favorites: List<String> = emptyList(),
    title: String,
    isSubMediaInfo: Boolean = false,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
    uniqueCategory: String,
    shimmerType: ShimmerType,
    headerContent: @Composable (() -> Unit)? = null,
    onTopBarLaunched: (TopBarState) -> Unit,
    onSeeMoreClicked: (String, String?) -> Unit,
    onRootCategoryChange: (String) -> Unit = {},
    onMediaClicked: (
        type: String?,
        title: String?,
        thumbnailUrl: String?,
        mediaType: MediaType?
    ) -> Unit
) {
    // Collecting the flow as Compose state makes each new emission recompose the branches below.
    val state = vm.state.collectAsState()

    // Only a standalone screen registers its top bar, keyed by title so a title change launches it
    // again.
    if (!isSubMediaInfo) {
        CompanionLaunchedTopBar(
            title = title,
            onTopBarLaunched = onTopBarLaunched,
            key = title,
        )
    }

    // Keyed on uniqueCategory, the load runs once per category value rather than on every
    // recomposition, and the caller is told which root category is now active.
    LaunchedEffect(uniqueCategory) {
        vm.initDataByRootCategory(uniqueCategory)
        onRootCategoryChange(uniqueCategory)
    }

    // The wrapper gets its loading and empty flags straight from the stack state; its refresh
    // action repeats the same load and callback as the launch effect.
    CompanionContentWrapper(
        isLoading = state.value.mediaStackState == MainMediaState.Loading,
        isContentEmpty = state.value.mediaStackState == MainMediaState.Failure,
        shimmerType = shimmerType,
        refreshAction = {
            vm.initDataByRootCategory(uniqueCategory)
            onRootCategoryChange(uniqueCategory)
        },
        noResultType = NoResultType.DEFAULT
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorPaletteMediaItem.backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Binding the subject to a val lets the Success branch smart-cast and read
            // subCategories.
            when (val stackState = state.value.mediaStackState) {
                is MainMediaState.Success -> {
                    when {
                        // For example, three sub-categories give three rows, one gives a column of
                        // that category, and zero falls through to the home category column.
                        stackState.subCategories.size > 1 ->
                            CompanionMainRowMediaScreenContent(
                                state = stackState,
                                favorites = favorites,
                                headerContent = headerContent,
                                colorPaletteMediaItem = colorPaletteMediaItem,
                                onSeeMoreClicked = onSeeMoreClicked,
                                onMediaClicked = onMediaClicked
                            )
                        stackState.subCategories.isEmpty() -> {
                            CompanionColumnMediaScreen(
                                vm = stackState.subMediaStack.getOrPut(stackState.homeCategoryId) {
                                    get<CompanionSubMediaViewModel>()
                                },
                                subCategory = stackState.homeCategory,
                                favorites = favorites,
                                colorPaletteMediaItem = colorPaletteMediaItem,
                                onMediaClicked = onMediaClicked,
                                headerContent = headerContent
                            )
                        }
                        else -> {
                            // Earlier branches already handled sizes above one and zero, so here
                            // the list holds exactly one entry.
                            val category = stackState.subCategories.firstOrNull()

                            category?.let {
                                CompanionColumnMediaScreen(
                                    vm = stackState.subMediaStack.getOrPut(category.id) {
                                        get<CompanionSubMediaViewModel>()
                                    },
                                    subCategory = category,
                                    favorites = favorites,
                                    colorPaletteMediaItem = colorPaletteMediaItem,
                                    onMediaClicked = onMediaClicked,
                                    headerContent = headerContent
                                )
                            }

                        }
                    }
                }
                // Idle is drawn the same way as Loading, so the shimmer also covers the moment
                // before the first load starts.
                MainMediaState.Loading, MainMediaState.Idle -> {
                    MainMediaDefaultResultScreen(
                        isLoading = true,
                        isContentEmpty = false,
                        shimmerType = shimmerType,
                        colorPaletteMediaItem = colorPaletteMediaItem
                    )
                }
                // Failure shows the empty-result variant with loading off.
                MainMediaState.Failure -> {
                    MainMediaDefaultResultScreen(
                        isLoading = false,
                        isContentEmpty = true,
                        shimmerType = shimmerType,
                        colorPaletteMediaItem = colorPaletteMediaItem
                    )
                }
                else -> {
                }
            }
        }
    }
}

/**
 * Draws one horizontal row per sub-category inside a lazy column, plus an optional header, and
 * owns the long-press preview dialog.
 */
@Composable
private fun CompanionMainRowMediaScreenContent(
    state: MainMediaState.Success,
    favorites: List<String>,
    headerContent: @Composable (() -> Unit)? = null,
    onSeeMoreClicked: (unique: String, title: String?) -> Unit,
    onMediaClicked: (
        mediaId: String?,
        screenUnique: String?,
        mediaTitle: String?,
        mediaType: MediaType?
    ) -> Unit,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
) {
    // Holds the long-pressed item across recompositions; null means no dialog is shown.
    val selectedMedia = remember { mutableStateOf<MediaInfoUIModel?>(null) }

    LazyColumn(
        contentPadding = PaddingValues(CompanionConstants.COMPANION_GRID_PADDING_DP)
    ) {
        // The header is added as the first lazy item, so it scrolls away together with the rows.
        headerContent?.let {
            item {
                it()
            }
        }

        // Each row takes its view model from subMediaStack by category id, so scrolling a row off
        // screen and back reuses the same instance.
        items(state.subCategories) { category ->
            CompanionRowMediaScreen(
                vm = state.subMediaStack.getOrPut(category.id) {
                    get<CompanionSubMediaViewModel>()
                },
                subCategory = category,
                favorites = favorites,
                colorPaletteMediaItem = colorPaletteMediaItem,
                onSeeMoreClicked = onSeeMoreClicked,
                onMediaClicked = onMediaClicked,
                onLongClicked = remember(selectedMedia) {
                    { media: MediaInfoUIModel ->
                        selectedMedia.value = media
                    }
                }
            )
        }
    }

    // Because the dialog sits outside the LazyColumn, it stays visible while the list scrolls.
    selectedMedia.value?.let { media ->
        MediaPosterPreviewDialog(
            mediaInfo = media,
            onClose = remember(selectedMedia) {
                {
                    // Clearing the selection removes the dialog on the next recomposition.
                    selectedMedia.value = null
                }
            },
            onInfoClick = onMediaClicked
        )
    }
}

@Preview
@Composable
private fun CompanionHomeMediaPreview() {
}
