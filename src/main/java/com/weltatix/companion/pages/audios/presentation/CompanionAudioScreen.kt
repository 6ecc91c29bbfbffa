/*
 * Builds the audio playlist screen: a view model resolved from Koin's root scope supplies a state
 * flow, which is collected and passed to a stateless content composable along with callbacks that
 * route back into the view model. The top bar is published on each list change, and its Edit/Done
 * action toggles the view model's preview mode. Play and shuffle run only when the connection
 * reports IFE pairing; otherwise a dialog is written into the shared dialog state. The content
 * shows a header list with the summed duration above a draggable list of items, and a preview
 * renders that content with two sample items.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.weltatix.companion.pages.audios.presentation

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.fetch.Fetcher
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.createOnlyAvailableInFlightDialog
import com.weltatix.companion.extensions.createSyncFavoritesDialog
import com.weltatix.companion.extensions.formatDuration
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.extensions.parseDurationToSeconds
import com.weltatix.companion.model.CategoryInfo
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioState
import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioViewModel
import com.weltatix.companion.pages.components.content.states.NoResultType
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.options.lists.DraggableList
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext

// Resolves the view model from Koin's root scope for the current ViewModelStoreOwner.
@Composable
private fun defaultKoinViewModel(): CompanionAudioViewModel {
    // Throws IllegalStateException with this message when no owner is provided, so the screen must
    // sit under an activity, fragment or navigation entry.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // GlobalContext.get() requires Koin to be started before this composable first runs.
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    // The keys never change, so the factory and lookup run once per composition; ViewModelProvider
    // then returns the instance already stored in the owner, which is why state survives
    // recomposition and configuration changes.
    return remember(null, null) {
        val vmClazz = CompanionAudioViewModel::class
        // Called with no qualifier and no parameters, so the view model is built from its default
        // root-scope definition.
        val factory = getViewModelFactory(owner, vmClazz, null, null, scope = rootScope)
        ViewModelProvider(owner, factory).get(vmClazz.java)
    }
}

/**
 * Stateful entry point that wires the view model to CompanionAudioContent; when dialogState is
 * null, every dialog assignment below becomes a no-op and the user gets no feedback.
 */
@Composable
fun CompanionAudioScreen(
    vm: CompanionAudioViewModel = defaultKoinViewModel(),
    dialogState: MutableState<CompanionDialogEvent>? = null,
    playingMediaUri: String? = null,
    connectionState: CompanionConnectionState,
    shimmerType: ShimmerType,
    onTopBarLaunched: (TopBarState) -> Unit,
    onCreatePlaylistClicked: () -> Unit
) {
    // Reading audioState.value inside the top bar and content makes both recompose on every state
    // emission.
    val audioState = vm.state.collectAsState()
    val context = LocalContext.current
    
    // Keyed on the list, so the top bar is relaunched whenever the list changes; for an empty
    // list, actions is null and no Edit/Done button appears.
    CompanionLaunchedTopBar(
        key = audioState.value.audioList,
        onTopBarLaunched = onTopBarLaunched,
        title = CompanionModule.keyToText(R.string.audio_playlist),
        actions = if (audioState.value.audioList.isEmpty()) null else {
            {
                // Preview mode shows Edit, and tapping it notifies the view model and then leaves
                // preview mode; the other branch shows Done, which notifies the view model and
                // re-enters preview mode, so the label always names the next mode.
                if (audioState.value.isPreviewModeEnabled) {
                    Box(
                        modifier = Modifier
                            .padding(end = CompanionConstants.COMPANION_GRID_PADDING_DP)
                            .noRippleClickable {
                                vm.onEditClicked()
                                vm.updatePreviewMode(false)
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = CompanionModule.keyToText(R.string.edit),
                            color = white,
                            maxLines = 1,
                            style = companionTypography.headlineSmall
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .padding(end = CompanionConstants.COMPANION_GRID_PADDING_DP)
                            .noRippleClickable {
                                vm.onDoneClicked()
                                vm.updatePreviewMode(true)
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = CompanionModule.keyToText(R.string.done),
                            color = white,
                            maxLines = 1,
                            style = companionTypography.headlineSmall
                        )
                    }
                }
            }
        }
    )
    
    // The Unit key runs the sync once when the screen enters composition, not on recomposition; it
    // runs again only if the screen leaves composition and returns.
    LaunchedEffect(Unit) {
        vm.syncData()
    }
    // A swipe on an item with a null mediaUri is ignored, and a null mediaType is sent as an empty
    // type string.
    CompanionAudioContent(
        state = audioState.value,
        playingMediaUri = playingMediaUri,
        connectionState = connectionState,
        dialogState = dialogState,
        shimmerType = shimmerType,
        onSwap = { from, to -> vm.onMove(from, to) },
        onPlayClicked = { index ->
            if (connectionState.isIFEPaired()) {
                // Only reached while paired; the index comes from whichever list raised the click.
                vm.onPlay(index)
            } else {
                // The safe-call on dialogState means an unpaired tap does nothing when no dialog
                // state was supplied.
                dialogState?.value = context.createOnlyAvailableInFlightDialog()
            }
        },
        onShuffleClicked = {
            if (connectionState.isIFEPaired()) {
                // Shuffle always starts from index 0 and passes true as the second argument.
                vm.onPlay(0, true)
            } else {
                dialogState?.value = context.createOnlyAvailableInFlightDialog()
            }
        },
        onSynchronized = {
            dialogState?.value = context.createSyncFavoritesDialog(
                onAccepted = { vm.onRequestSyncAllFavoriteItemsWithSeat() },
                onCancelled = { }
            )
        },
        removeAll = { vm.removeAll() },
        onItemSwiped = { item ->
            item.mediaUri?.let { uri ->
                vm.modifyFavorite(
                    uri,
                    item.mediaType?.type.orEmpty(),
                    item.contentSubType
                )
            }
        },
        onMediaActionClicked = { uri, type, title ->
            if (uri != null) {
                // A null uri skips the call entirely, and a null type is sent as an empty string.
                vm.modifyFavorite(
                    uri,
                    type.orEmpty(),
                    title
                )
            }
        },
        onCreatePlaylistClicked = onCreatePlaylistClicked
    )
}

/**
 * Stateless content that depends only on its arguments, which lets the preview drive it without a
 * view model.
 */
@Composable
fun CompanionAudioContent(
    state: CompanionAudioState,
    playingMediaUri: String? = null,
    connectionState: CompanionConnectionState,
    dialogState: MutableState<CompanionDialogEvent>?,
    shimmerType: ShimmerType,
    onSwap: (from: Int, to: Int) -> Unit,
    onPlayClicked: (index: Int) -> Unit,
    onShuffleClicked: () -> Unit,
    onSynchronized: () -> Unit,
    removeAll: () -> Unit,
    onItemSwiped: (MediaInfoUIModel) -> Unit,
    onMediaActionClicked: (uri: String?, type: String?, name: String?) -> Unit,
    onCreatePlaylistClicked: () -> Unit
) {
    // The full list is used for the emptiness check and the duration total, while the draggable
    // list below shows only titled items.
    val audioList = state.audioList

    // The wrapper receives the loading flag and the emptiness flag; its empty-state button for the
    // AUDIO result type calls onCreatePlaylistClicked.
    CompanionContentWrapper(
        isLoading = state.isLoading,
        isContentEmpty = audioList.isEmpty(),
        shimmerType = shimmerType,
        noResultType = NoResultType.AUDIO,
        buttonClickAction = onCreatePlaylistClicked,
    ) {
        // Each duration is parsed to seconds, with a null duration counting as 0, before the sum
        // is formatted with hours; for example, items of 90 and 30 seconds plus one null give 120
        // seconds. Items with empty titles are still counted here.
        val totalDuration = audioList.fold(0) { acc, item ->
            acc + (item.duration?.parseDurationToSeconds() ?: 0)
        }.formatDuration(withHours = true)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(theme_primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header rows come from AudioListContent, which receives the play, shuffle, sync and
            // remove-all callbacks, the list, the formatted total, this ColumnScope and the dialog
            // state.
            LazyColumn(
                modifier = Modifier.wrapContentHeight(),
                content = AudioListContent(
                    onShuffleClicked,
                    0,
                    onPlayClicked,
                    connectionState,
                    onSynchronized,
                    audioList,
                    totalDuration,
                    this,
                    state,
                    0,
                    dialogState,
                    removeAll
                )
            )
            // Items are keyed by uniqueId, so duplicate ids can confuse drag tracking; only items
            // with a non-empty title are passed in, and swap indices go straight to onSwap.
            DraggableList(
                modifier = Modifier.fillMaxSize(),
                draggableItemId = { it.uniqueId },
                onSwap = onSwap,
                items = audioList.filter { it.title.isNotEmpty() },
                onItemDragged = CompanionAudioContentItemLambda(
                    playingMediaUri = playingMediaUri,
                    state = state,
                    onPlayClicked = onPlayClicked,
                    dirty = 0,
                    onMediaActionClicked = onMediaActionClicked,
                    onItemSwiped = onItemSwiped
                )
            )
        }
    }
}

/**
 * Both sample items have empty titles, so the draggable list renders nothing and only the header
 * reflects them, including their summed durations.
 */
@Composable
@Preview
fun CompanionAudioPreview() {
    val state = CompanionAudioState(
        audioList = listOf(
            MediaInfoUIModel(
                uniqueId = "",
                title = "",
                subtitle = null,
                mediaUri = null,
                categoryInfo = CategoryInfo("", "", "", ""),
                customFetcher = Fetcher.Factory<Uri> { _, _, _ -> null },
                contentSubType = "artist",
                mediaType = MediaType.fromType("movie"),
                parentMediaUri = null,
                duration = "2s 34dk"
            ),
            MediaInfoUIModel(
                uniqueId = "",
                title = "",
                subtitle = null,
                mediaUri = null,
                categoryInfo = CategoryInfo("", "", "", ""),
                customFetcher = Fetcher.Factory<Uri> { _, _, _ -> null },
                contentSubType = "artist",
                mediaType = MediaType.fromType("movie"),
                parentMediaUri = null,
                duration = "2s 34dk"
            )
        )
    )
    val shimmerType = ShimmerType.DETAIL
    // A paired connection keeps the preview's play paths out of the dialog branch, though the
    // callbacks are no-ops anyway.
    val connectionState = CompanionConnectionState.IFE_PAIRED

    // Passing a null dialogState and no-op callbacks lets the content render with no view model or
    // Koin setup.
    CompanionAudioContent(
        state = state,
        connectionState = connectionState,
        dialogState = null,
        shimmerType = shimmerType,
        onSwap = { _, _ -> },
        onPlayClicked = { },
        onShuffleClicked = { },
        onSynchronized = { },
        removeAll = { },
        onItemSwiped = { },
        onMediaActionClicked = { _, _, _ -> },
        onCreatePlaylistClicked = { }
    )
}
