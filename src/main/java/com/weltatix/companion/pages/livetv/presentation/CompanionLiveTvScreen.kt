/*
 * Renders the Live TV page: a two-column channel grid, a per-channel bottom sheet with play
 * choices, and a video overlay with playback controls. CompanionLiveTvScreen collects the view
 * model state and moves it forward from the composition body. An Idle channel list triggers
 * getChannels, a Success list triggers initializeMediaPlayerV1, and a Success player that is not
 * yet initialized gets an overlay ComposeView through initializePlayer. A global layout listener
 * reports the window's visible frame to the view model as the player viewport. The overlay and
 * MediaPlayerControls read screen state through LocalLiveTvState rather than parameters, so they
 * must run under a provider of that local.
 */
package com.weltatix.companion.pages.livetv.presentation

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.weltatix.companion.R
import com.weltatix.companion.assets.black
import com.weltatix.companion.assets.gray
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit96
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.extensions.createOnlyAvailableInFlightDialog
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.LiveTvInfo
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.pages.components.bottomsheet.CompanionModalBottomSheet
import com.weltatix.companion.pages.components.colors.ColorPaletteMediaItem
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.livetv.PlaybackLocation
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvChannelListState
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvMediaPlayerState
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvScreenState
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvViewModel
import com.weltatix.companion.pages.livetv.viewmodel.CompanionMediaPlayerEvents
import com.weltatix.companion.pages.livetv.viewmodel.PlayingState
import kotlinx.coroutines.delay
import kotlin.math.max
import org.koin.androidx.compose.getViewModel

@Composable
internal fun CompanionLiveTvContent(
    state: CompanionLiveTvScreenState,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
    onPlayClicked: (
        channelUrlOrPath: String,
        playbackLocation: PlaybackLocation,
        mediaType: MediaType,
    ) -> Unit,
) {
    // Remembered so the grid keeps its scroll position across recompositions driven by state
    // changes.
    val listState = rememberLazyGridState()
    // These two holders are shared with ChannelGridBuilder and the bottom sheet content, which set
    // and clear them; the sheet appears only when both are set.
    val showBottomSheet = remember {
        mutableStateOf(false)
    }
    val selectedChannel = remember {
        mutableStateOf<LiveTvInfo?>(null)
    }

    // Idle counts as neither loading nor empty, so the wrapper shows its content slot. Success
    // with an empty list and Failure both show the empty view. A Success list of three channels is
    // neither loading nor empty.
    CompanionContentWrapper(
        isLoading = (state.channelListState is CompanionLiveTvChannelListState.Loading),
        isContentEmpty = (
                ((state.channelListState is CompanionLiveTvChannelListState.Success) && (state.channelListState as CompanionLiveTvChannelListState.Success).channelList.isEmpty()) ||
                        (state.channelListState is CompanionLiveTvChannelListState.Failure)
                ),
        shimmerType = ShimmerType.LIST,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The grid is drawn only for Success; other states draw nothing here and rely on the
            // wrapper's loading or empty handling.
            if (state.channelListState is CompanionLiveTvChannelListState.Success) {
                // Two fixed columns, so five channels fill three rows and the last row holds a
                // single tile.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .background(theme_primary)
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        all = COMPANION_GRID_PADDING_DP,
                    ),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.spacedBy(COMPANION_GRID_PADDING_DP),
                    verticalArrangement = Arrangement.spacedBy(COMPANION_GRID_SPLIT_PADDING_DP),
                    content = ChannelGridBuilder(
                        state,
                        colorPaletteMediaItem,
                        selectedChannel,
                        showBottomSheet,
                    ),
                    userScrollEnabled = true,
                )
            }
            // Declared after the grid in the same Box, so it draws above it. It depends only on
            // isStalling, so it can appear even when the list is not in Success.
            if (state.currentPlayingState.isStalling) {
                // Full-size overlay that swallows touches while the stream is stalling
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            enabled = false,
                            onClick = {},
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Uses the fixed unit96 size and gray, unlike the smaller white buffering
                    // spinner in MediaPlayerControls.
                    CircularProgressIndicator(
                        modifier = Modifier.size(
                            unit96,
                        ),
                        color = gray,
                    )
                }
            }
        }
        // Both flags are checked, so a null selection never opens the sheet. Dismissal clears
        // both, so the next tile tap starts from a clean state.
        if (showBottomSheet.value && selectedChannel.value != null) {
            CompanionModalBottomSheet(
                onDismiss = {
                    showBottomSheet.value = false
                    selectedChannel.value = null
                },
                skipPartiallyExpanded = false,
                containerColor = theme_primary,
            ) {
                // Receives the same holders as the grid, so the sheet content can close itself by
                // changing showBottomSheet.
                CompanionLiveTvBottomSheetContent(
                    state = state,
                    item = colorPaletteMediaItem,
                    selectedChannel = selectedChannel,
                    onPlayClicked = onPlayClicked,
                    showBottomSheet = showBottomSheet,
                )
            }
        }
    }

}


/**
 * The suppression covers the underscore-prefixed locals such as _ifeAvailable.
 */
@Suppress("LocalVariableName")
@Composable
internal fun CompanionLiveTvScreen(
    vm: CompanionLiveTvViewModel = getViewModel(),
    connectionState: CompanionConnectionState,
    dialogState: MutableState<CompanionDialogEvent>?,
    colorPaletteMediaItem: ColorPaletteMediaItem = ColorPaletteMediaItem(),
) {
    // Every new state emission recomposes this function, which also re-runs the when blocks below
    // that call into the view model.
    val state = vm.state.collectAsState()
    val context = LocalContext.current
    // The root view is used both to measure the visible display frame and as the parent handed to
    // initializePlayer.
    val rootView = LocalView.current.rootView as ViewGroup
    val viewTreeObserver = LocalView.current.viewTreeObserver
    // The hosting context must be a ComponentActivity; any other context makes this cast throw.
    val activity = (LocalContext.current as ComponentActivity)
    val configuration = LocalConfiguration.current
    // Stays null until the first global layout callback, so a read before that, such as the one
    // passed to initializePlayer, can be null.
    val mPlayerRect = remember { mutableStateOf<Rect?>(null) }

    // Keyed on the observer instance: if it changes, the old listener is removed and a new one is
    // added to the new observer.
    DisposableEffect(viewTreeObserver) {
        // Pushes the player viewport to the view model whenever the stored rect changes
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // Rect compares by coordinates, so SetViewPort is sent only when the visible frame
            // actually changes, for example after rotation, and not on every layout pass.
            if (rect != mPlayerRect.value) {
                mPlayerRect.value = rect
                CompanionMediaPlayerEvents.SetViewPort(mPlayerRect.value)
                    .execute(vm.state)
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener when the screen leaves composition stops it from writing to a rect
        // and view model that are no longer shown.
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Back is intercepted only in full screen, where it releases the player. Outside full screen,
    // back keeps its normal behaviour.
    BackHandler(state.value.currentPlayingState.isFullScreen) {
        vm.releasePlayer(activity)
    }

    val _ifeAvailable = connectionState.isIFEAvailable()
    // Runs on first composition and again on every change of IFE availability, releasing the
    // player each time.
    LaunchedEffect(_ifeAvailable) {
        vm.releasePlayer(activity)
    }

    // These calls sit in the composition body, not in an effect, so they run on every
    // recomposition while the list stays in that state.
    when (state.value.channelListState) {

        is CompanionLiveTvChannelListState.Idle -> {
            vm.getChannels()
        }

        is CompanionLiveTvChannelListState.Success -> {
            // Called again on each recomposition while the list is Success, not just once.
            vm.initializeMediaPlayerV1(context)
        }

        else -> {

        }
    }

    when (val mediaPlayerState = state.value.mediaPlayerState) {

        is CompanionLiveTvMediaPlayerState.Success -> {
            // Guarded by isInitialized. Each recomposition that happens before that flag becomes
            // true builds a new ComposeView and calls initializePlayer again.
            if (!mediaPlayerState.isInitialized) {
                // The overlay lives in a separate ComposeView, so composition locals from this
                // tree do not reach it; the provider below supplies LocalLiveTvState explicitly.
                val _view = ComposeView(context)
                _view.setContent {
                    CompositionLocalProvider(
                        LocalLiveTvState provides state.value,
                    ) {
                        CompanionLiveTvOverlayView(
                            vm,
                            activity,
                        )
                    }
                }
                // The player is set up with the current viewport, the root view and the overlay,
                // then immediately told to hide.
                vm.initializePlayer(mPlayerRect.value, rootView, _view)
                CompanionMediaPlayerEvents.Hide.execute(vm.state)
            }
        }

        else -> {

        }
    }

    // Runs at first composition and on every orientation change; the player is hidden unless it is
    // in full screen.
    LaunchedEffect(configuration.orientation) {
        if (!state.value.currentPlayingState.isFullScreen) {
            CompanionMediaPlayerEvents.Hide.execute(vm.state)
        }
    }

    // Runs at first composition too, so entering the page locks it to user portrait. Switching to
    // full screen moves it to sensor landscape.
    LaunchedEffect(state.value.currentPlayingState.isFullScreen) {
        if (!state.value.currentPlayingState.isFullScreen) {
            vm.changeOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        } else {
            vm.changeOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        }
    }

    CompanionLiveTvContent(
        state = state.value,
        colorPaletteMediaItem = colorPaletteMediaItem,
        onPlayClicked = { channelUrlOrPath, playbackLocation, mediaType ->
            when (playbackLocation) {
                // Seatback playback needs a paired IFE connection; otherwise the in-flight-only
                // dialog is shown. A null dialogState means nothing appears.
                PlaybackLocation.SEATBACK -> {
                    if (!connectionState.isIFEPaired()) {
                        dialogState?.value = context.createOnlyAvailableInFlightDialog()
                    } else {
                        vm.playOnSeatback(channelUrlOrPath, mediaType)
                    }
                }

                // Device playback passes only the URL or path, so mediaType is ignored and no
                // connection check is made.
                PlaybackLocation.DEVICE -> {
                    vm.playOnDevice(channelUrlOrPath)
                }
            }
        },
    )
}

@Composable
internal fun MediaPlayerControls(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
) {
    // Read from the composition local, so this composable shows whatever state its provider last
    // supplied.
    val state: CompanionLiveTvScreenState = LocalLiveTvState.current
    // Starts true, so the controls are visible on entry and fade out two seconds later.
    val showControls = remember { mutableStateOf(true) }

    // Auto-hides the controls two seconds after they are shown
    LaunchedEffect(showControls.value) {
        // The effect is keyed on the flag. A tap that shows the controls restarts the two-second
        // timer, and a tap that hides them cancels the pending one.
        if (showControls.value) {
            delay(2000)
            showControls.value = false
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .noRippleClickable {
                // A tap anywhere on the surface toggles the controls, including a tap made while
                // they are fading in or out.
                showControls.value = !showControls.value
            },
        contentAlignment = Alignment.TopStart,
    ) {
        AnimatedVisibility(
            visible = showControls.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // A half-transparent black scrim covers the whole video while the controls are
            // visible.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        black.copy(
                            alpha = 0.5f,
                        ),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = COMPANION_GRID_PADDING_DP),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CompanionIcon(
                        icon = R.drawable.ic_arrow_left,
                        onClick = onBackPressed,
                    )
                    // getOrNull keeps an out-of-range index from throwing. With two channels and
                    // index 3 the lookup yields null and the title falls back to "". A null
                    // channelName also becomes "".
                    val _channelName =
                        if (state.channelListState is CompanionLiveTvChannelListState.Success) {
                            state.channelListState.channelList.getOrNull(state.currentPlayingState.currentChannelIndex)?.channelName
                        } else {
                            ""
                        } ?: ""
                    Text(
                        modifier = Modifier
                            .padding(start = COMPANION_GRID_PADDING_DP),
                        text = _channelName,
                        color = white,
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(all = COMPANION_GRID_PADDING_DP),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        horizontalArrangement = Arrangement.spacedBy(COMPANION_GRID_PADDING_DP),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // hasPrevious and hasNext change only the tint; the onClick handlers stay
                        // attached either way.
                        MediaPlayerControlIcon(
                            painter = painterResource(R.drawable.ic_arrow_up),
                            contentDescription = null,
                            tint = if (state.currentPlayingState.hasPrevious) white else gray,
                            onClick = onPrevious,
                        )
                        // The centre icon shows pause while playing and play while paused.
                        MediaPlayerControlIcon(
                            painter = painterResource(
                                if (state.currentPlayingState.isPlaying) R.drawable.ic_pause else R.drawable.ic_play,
                            ),
                            contentDescription = null,
                            tint = white,
                            onClick = onPlayPause,
                        )
                        MediaPlayerControlIcon(
                            painter = painterResource(R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = if (state.currentPlayingState.hasNext) white else gray,
                            onClick = onNext,
                        )
                    }
                }
            }
        }
        // The buffering spinner sits outside AnimatedVisibility at zIndex 1, so it shows whether
        // or not the controls are visible.
        if (state.currentPlayingState.isBuffering) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = white,
                )
            }
        }
    }
}

@Suppress("BackingPropertyName")
@Composable
internal fun MediaPlayerControlIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    onClick: () -> Unit = {},
) {
    // Intrinsic pixel sizes are turned into dp with the current density before scaling.
    val _density = LocalDensity.current
    val (_width, _height) = with(_density) {
        painter.intrinsicSize.width.toDp() to painter.intrinsicSize.height.toDp()
    }
    // Scales the icon so its larger side is 24dp
    val maxDimension = max(_width.value, _height.value)
    val targetDimension = 24f
    // Example: an intrinsic size of 48×32 dp gives a max of 48 and a scale of 0.5, so the icon is
    // drawn at 24×16 dp and keeps its aspect ratio.
    val scale = targetDimension / maxDimension
    val scaledWidth = (_width.value * scale).dp
    val scaledHeight = (_height.value * scale).dp
    // IconButton supplies the touch target and click handling; only the inner Icon is resized.
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(scaledWidth, scaledHeight),
            tint = tint,
        )
    }
}

@Preview
@Composable
fun CompanionLiveTvContentPreview() {
    // Preview with one channel in Success and an Idle player: one grid tile, with no stalling
    // overlay and no bottom sheet.
    CompanionLiveTvContent(
        state = CompanionLiveTvScreenState(
            channelListState = CompanionLiveTvChannelListState.Success(
                listOf(
                    LiveTvInfo(
                        channelName = "BBC",
                        uri = "123",
                        null,
                    ),
                ),
            ),
            mediaPlayerState = CompanionLiveTvMediaPlayerState.Idle,
            currentPlayingState = PlayingState(
                currentChannelIndex = 0,
                isPlaying = false,
                hasPrevious = false,
                hasNext = true,
                isFullScreen = false,
                currentChannelName = "BBC",
                isBuffering = false,
                isStalling = false,
            ),
        ),
        colorPaletteMediaItem = ColorPaletteMediaItem(),
        onPlayClicked = { _, _, _ -> },
    )
}

@Preview
@Composable
internal fun MediaPlayerControlsPreview() {
    // Preview state with a constructed MediaPlayerV1 already marked initialized and playing, with
    // both neighbours available so all three icons are white.
    val state = CompanionLiveTvScreenState(
        channelListState = CompanionLiveTvChannelListState.Success(
            listOf(
                LiveTvInfo(
                    channelName = "BBC",
                    uri = "123",
                    null,
                ),
            ),
        ),
        mediaPlayerState = CompanionLiveTvMediaPlayerState.Success(
            mediaPlayer = MediaPlayerV1(),
            areChannelsLoadedToPlayer = true,
            isInitialized = true,
        ),
        currentPlayingState = PlayingState(
            currentChannelIndex = 0,
            isPlaying = true,
            hasPrevious = true,
            hasNext = true,
            isFullScreen = false,
            currentChannelName = "BBC",
            isBuffering = false,
        ),
    )

    // MediaPlayerControls reads LocalLiveTvState, so the preview has to provide that local itself.
    CompositionLocalProvider(
        LocalLiveTvState provides state,
    ) {
        MediaPlayerControls(
            onBackPressed = {},
            onPlayPause = {},
            onNext = {},
            onPrevious = {},
        )
    }
}
