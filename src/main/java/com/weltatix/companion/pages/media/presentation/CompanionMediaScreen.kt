/*
 * Shows a media category as either a two-column grid or a list of sections, and drives its
 * loading, paging, edit toggle and favorite removal through CompanionMediaViewModel.
 * CompanionMediaScreen collects the view model state and starts the first sync for the category.
 * It reports each new stack to the caller and asks for a hidden next page when the grid can no
 * longer scroll forward. It then passes the state to CompanionMediaContent, which is stateless.
 * Removing a favorite goes through the shared dialog state, which carries the action to run when
 * the user confirms.
 */
package com.weltatix.companion.pages.media.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.DialogData
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.navigation.CompanionRootCategory
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.components.content.states.NoResultType
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.media.MediaPreviewOptions
import com.weltatix.companion.pages.media.MediaPreviewOptionsFactory
import com.weltatix.companion.pages.media.viewmodel.CompanionMediaState
import com.weltatix.companion.pages.media.viewmodel.CompanionMediaViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Holds the stateful part of the screen: it owns the grid scroll state and the loading-more flag.
 * All data requests go through model.syncDataByCategory, using the incoming mediaStack and
 * uniqueCategory. The caller owns the stack, the favorites list and the dialog state. When
 * isSubMediaInfo is true, the screen is embedded in another page and sets up no top bar.
 */
@Composable
internal fun CompanionMediaScreen(
    // Composable values
    model: CompanionMediaViewModel = getViewModel(),
    favorites: List<String> = listOf(),
    mediaStack: List<List<MediaInfoUIModel>> = listOf(),
    dialogState: MutableState<CompanionDialogEvent>?,
    title: String,
    isSubMediaInfo: Boolean = false,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
    uniqueCategory: String,
    shimmerType: ShimmerType,
    // Composable callbacks
    headerContent: @Composable () -> Unit = {},
    onTopBarLaunched: (TopBarState) -> Unit,
    onSeeMoreClicked: (categoryName: String, categoryId: String?) -> Unit,
    onMediaStackChange: (
        mediaInfoList: List<List<MediaInfoUIModel>>,
        category: String, ) -> Unit = { _, _ -> },
    onMediaClicked: (
        imgUrl: String?,
        uniqueCategory: String?,
        selectedMediaId: String?,
        mediaType: MediaType?, ) -> Unit,
) {
    // Composable States
    val state: State<CompanionMediaState> = model.state.collectAsState()
    // The same LazyGridState goes to the grid inside CompanionMediaContent, so the paging effect
    // below reads that grid's real scroll position.
    val listState: LazyGridState = rememberLazyGridState()
    // Set to true only while a hidden paging request is running. It is a remembered state, so
    // changing it re-keys the paging effect.
    val isLoadingMore = remember { mutableStateOf(false) }
    // canScrollForward is backed by snapshot state, so this value is read on every recomposition
    // and restarts the paging effect when the grid hits or leaves its end.
    val isScrollForwardEnd = listState.canScrollForward.not()
    val mediaPreviewOptions =
        MediaPreviewOptionsFactory.create(CompanionRootCategory.fromTitle(uniqueCategory))
    val category = CompanionRootCategory.fromTitle(uniqueCategory)

    // Only a top-level screen sets up the top bar. It is keyed on the state's stack, so the
    // actions can change once the first page has loaded.
    if (!isSubMediaInfo) {
        CompanionLaunchedTopBar(
            key = state.value.mediaStack,
            onTopBarLaunched = onTopBarLaunched,
            title = title,
            actions =
                if (mediaPreviewOptions.isEditModeEnabled && state.value.mediaStack.isNotEmpty()) {
                    {
                        // While preview mode is on, the action shows the edit label and a tap
                        // switches preview mode off. Otherwise it shows the done label and a tap
                        // switches preview mode back on.
                        if (state.value.isPreviewModeEnabled) {
                            Box(
                                modifier = Modifier
                                    .padding(end = CompanionConstants.COMPANION_GRID_PADDING_DP)
                                    .noRippleClickable { PreviewModeOffAction(model).invoke() },
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Text(
                                    text = CompanionModule.keyToText(R.string.edit),
                                    color = white,
                                    maxLines = 1,
                                    style = companionTypography.headlineSmall,
                                )
                            }
                        } else {
                            Box(
                                modifier = Modifier
                                    .padding(end = CompanionConstants.COMPANION_GRID_PADDING_DP)
                                    .noRippleClickable {
                                        PreviewModeOnAction(model).invoke()
                                    },
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Text(
                                    text = CompanionModule.keyToText(R.string.done),
                                    color = white,
                                    maxLines = 1,
                                    style = companionTypography.headlineSmall,
                                )
                            }
                        }
                    }
                } else {
                    // No edit action is offered when edit mode is off for this category or when
                    // nothing has loaded yet.
                    null
                }
        )
    }

    // Initial data load for the category
    LaunchedEffect(key1 = uniqueCategory) {
        // This runs once for each distinct uniqueCategory. Switching category starts a new
        // non-hidden load, which drives the shimmer through isLoading.
        model.syncDataByCategory(mediaStack = mediaStack, uniqueCategory = uniqueCategory)
    }

    // This reports every new stack to the caller, including the first one, together with the
    // category held in the state. The caller can then keep the stack and pass it back in as
    // mediaStack.
    LaunchedEffect(key1 = state.value.mediaStack) {
        onMediaStackChange(
            state.value.mediaStack,
            state.value.category,
        )
    }

    // Load the next page once the grid can no longer scroll forward
    LaunchedEffect(isScrollForwardEnd, state.value.mediaStack, isLoadingMore.value) {
        // Runs on first composition, whenever isScrollForwardEnd flips either way, and whenever
        // the stack or the loading flag changes, so content that fits on screen keeps paging.
        // The empty-stack check keeps it from paging before the first page has arrived. The
        // isLoadingMore flag keeps two page requests from running at once.
        if (listState.canScrollForward.not() &&
            state.value.isHiddenLoading.not() &&
            state.value.isLoading.not() &&
            state.value.isPaginationAvailable &&
            state.value.mediaStack.isNotEmpty() &&
            isLoadingMore.value.not()
        ) {
            // The flag is set before the request starts, so a recomposition in between cannot pass
            // the guard again.
            isLoadingMore.value = true
            // syncDataByCategory returns a Job. isHiddenLoading keeps the content wrapper from
            // replacing the loaded items with the full loading view during paging.
            model.syncDataByCategory(
                mediaStack = mediaStack,
                uniqueCategory = uniqueCategory,
                isHiddenLoading = true
            ).invokeOnCompletion {
                // invokeOnCompletion also runs when the job is cancelled or fails, so the flag is
                // always cleared. Clearing it re-keys the effect, which checks again whether one
                // more page is needed.
                isLoadingMore.value = false
            }
        }
    }

    // If dialogState is null, the safe-call assignment is skipped and no dialog appears. Otherwise
    // the dialog carries a RemoveFavoriteAction bound to this item, to run on the positive answer.
    val onRemoveMediaClicked: (mediaInfo: MediaInfoUIModel) -> Unit = { mediaInfo ->
        dialogState?.value = CompanionDialogEvent.Show(
            data = DialogData(
                title = R.string.remove_favorite,
                message = R.string.remove_favorite_description,
                actionPositive = R.string.companion_yes,
                actionNegative = R.string.companion_no
            ),
            RemoveFavoriteAction(model, mediaInfo)
        )
    }

    // The trailing lambda is refreshAction. It repeats the initial sync with the incoming
    // mediaStack, not with the stack held in the state.
    CompanionMediaContent(
        state = state.value,
        listState = listState,
        favorites = favorites,
        category = category,
        shimmerType = shimmerType,
        colorPaletteMediaItem = colorPaletteMediaItem,
        mediaPreviewOptions = mediaPreviewOptions,
        headerContent = headerContent,
        onSeeMoreClicked = onSeeMoreClicked,
        onRemoveMediaClicked = onRemoveMediaClicked,
        onMediaClicked = onMediaClicked
    ) { model.syncDataByCategory(mediaStack, uniqueCategory) }
}

/**
 * Renders a CompanionMediaState with no state of its own, which lets the preview drive it
 * directly. The layout depends only on how many groups the stack holds. Loading and empty cases
 * are left to CompanionContentWrapper.
 */
@Composable
fun CompanionMediaContent(
    state: CompanionMediaState,
    listState: LazyGridState,
    favorites: List<String>,
    category: CompanionRootCategory?,
    shimmerType: ShimmerType,
    colorPaletteMediaItem: ColorPaletteMediaItem,
    mediaPreviewOptions: MediaPreviewOptions,
    headerContent: @Composable () -> Unit = {},
    onSeeMoreClicked: (categoryName: String, categoryId: String?) -> Unit,
    onRemoveMediaClicked: (mediaInfo: MediaInfoUIModel) -> Unit = { },
    onMediaClicked: (
        imgUrl: String?,
        uniqueCategory: String?,
        selectedMediaId: String?,
        mediaType: MediaType?, ) -> Unit,
    refreshAction: (() -> Unit)? = null,
) {
    // The full loading view shows only for non-hidden loads. For example, isLoading true with
    // isHiddenLoading true keeps the current grid on screen. An empty stack counts as empty
    // content.
    CompanionContentWrapper(
        isLoading = state.isLoading && !state.isHiddenLoading,
        isContentEmpty = state.mediaStack.isEmpty(),
        shimmerType = shimmerType,
        noResultType =
        if (category?.isFavorite() == true) {
            NoResultType.FAVORITE
        } else {
            NoResultType.DEFAULT
        },
        refreshAction = refreshAction
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorPaletteMediaItem.backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Exactly one group is shown as a flat two-column grid tied to listState. Zero groups
            // or two or more, for example a stack of three lists, go to the sectioned LazyColumn,
            // which does not use listState.
            if (state.mediaStack.size == 1) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .background(colorPaletteMediaItem.backgroundColor)
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(CompanionConstants.COMPANION_GRID_PADDING_DP),
                    reverseLayout = false,
                    verticalArrangement =
                    Arrangement.spacedBy(
                        CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
                    ),
                    horizontalArrangement =
                    Arrangement.spacedBy(
                        CompanionConstants.COMPANION_GRID_PADDING_DP
                    ),
                ) {
                    // This is a LazyGridScope extension, so it adds the grid items directly.
                    // Favorites and preview options decide how each item is drawn and whether it
                    // can be removed.
                    companionMediaGridContent(
                        rootCategory = category,
                        state = state,
                        colorPaletteMediaItem = colorPaletteMediaItem,
                        favorites = favorites,
                        mediaPreviewOptions = mediaPreviewOptions,
                        onMediaClicked = onMediaClicked,
                        onRemoveMediaClicked = onRemoveMediaClicked
                    )
                }
            } else {
                // Here the section list scrolls by its own state. headerContent and
                // onSeeMoreClicked are used only in this branch.
                LazyColumn(
                    contentPadding = PaddingValues(CompanionConstants.COMPANION_GRID_PADDING_DP),
                ) {
                    // CompanionMediaLazyContent returns a function that is then applied to this
                    // LazyColumn's list scope, which adds the header and one section per group.
                    CompanionMediaLazyContent(
                        state = state,
                        headerContent = headerContent,
                        favorites = favorites,
                        mediaPreviewOptions = mediaPreviewOptions,
                        onSeeMoreClicked = onSeeMoreClicked,
                        colorPaletteMediaItem = colorPaletteMediaItem,
                        onMediaClicked = onMediaClicked,
                        onRemoveMediaClicked = onRemoveMediaClicked
                    )(this)
                }
            }
        }
    }
}

/**
 * Renders the content with a default CompanionMediaState and the FAVORITE category, so an empty
 * stack uses the favorite empty view. The preview options turn on edit mode only.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun CompanionMediaPreview() {
    CompanionMediaContent(CompanionMediaState(), rememberLazyGridState(),
        onSeeMoreClicked = { _, _ -> }, onMediaClicked = { _, _, _, _ -> },
        mediaPreviewOptions = MediaPreviewOptions(true, false, false),
        shimmerType = ShimmerType.LIST,
        category = CompanionRootCategory.FAVORITE,
        colorPaletteMediaItem = ColorPaletteMediaItem(),
        favorites = listOf()
    )
}
