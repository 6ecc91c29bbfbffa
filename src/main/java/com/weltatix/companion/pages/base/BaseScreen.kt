/*
 * Builds the app's main screen shell: a bottom-sheet scaffold whose top bar comes from the top bar
 * view model, whose body hosts the navigation graph plus one shared dialog, and whose sheet holds
 * the media player. The root state's playingMedia drives whether the sheet is shown and how tall
 * its peek is. The sheet's position decides which player is drawn and animates the status bar
 * color. The single dialogState is written by the back handler, navigation callbacks, top bar
 * actions and the pair icon, and is rendered by one CompanionDialog in the body.
 */
package com.weltatix.companion.pages.base

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.assets.red_theme
import com.weltatix.companion.assets.values.unit0
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.createLogoutDialog
import com.weltatix.companion.extensions.createOnlyAvailableInFlightDialog
import com.weltatix.companion.extensions.createPairOnlyAvailableInFlightDialog
import com.weltatix.companion.extensions.createUnpairDialog
import com.weltatix.companion.extensions.navigateMediaDetail
import com.weltatix.companion.extensions.navigateWithOptions
import com.weltatix.companion.model.DialogData
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.navigation.CompanionNavigationHelper
import com.weltatix.companion.navigation.CompanionScreen
import com.weltatix.companion.navigation.SetupCompanionNavigation
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.model.ServiceInfoResult
import com.weltatix.companion.pages.base.player.BottomSheetCollapsedMiniPlayer
import com.weltatix.companion.pages.base.player.BottomSheetFullScreenPlayer
import com.weltatix.companion.pages.base.player.CompanionPlayerConstants
import com.weltatix.companion.pages.components.dialog.CompanionDialog
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.dialog.ServiceInfoDialog
import com.weltatix.companion.pages.components.dialog.rememberDialogState
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.snackbar.CompanionSnackBarVisuals
import com.weltatix.companion.pages.components.topbar.CompanionTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.components.topbar.connection.IFEInternetConnectionIndicator
import com.weltatix.companion.pages.components.topbar.myflight.CompanionMyFlightTopBar
import com.weltatix.companion.pages.components.topbar.viewmodel.CompanionTopBarViewModel
import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.CompanionRootViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Root composable that collects both view model states, owns the sheet, snackbar, dialog and
 * coroutine scope, and passes them to the top bar, body and sheet builders so all three act on the
 * same instances.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BaseScreen(
    navController: NavHostController,
    rootViewModel: CompanionRootViewModel = koinViewModel(),
    companionTopBarViewModel: CompanionTopBarViewModel = koinViewModel(),
    onFinishRequested: () -> Unit,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    // The view's context must be an Activity because the cast throws otherwise; its window is
    // needed later to write the status bar color.
    val window = (LocalView.current.context as Activity).window
    // Each new root or top bar state emission recomposes this screen, and every builder below then
    // reads the fresh values.
    val rootState = rootViewModel.state.collectAsState().value
    val topBarState = companionTopBarViewModel.state.collectAsState().value
    // Remembered so that the top bar, the body and the sheet share one helper instance across
    // recompositions.
    val companionNavigationHelper = remember { CompanionNavigationHelper(navController) }

    // The sheet starts Hidden, and skipHiddenState = false is what lets hide() below return it to
    // Hidden once media stops.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false
    )
    // The same host is given to the scaffold state, so buildSnackBarHost and handleSnackbarShows
    // show snackbars through one queue.
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = sheetState,
            snackbarHostState = snackbarHostState
        )

    // Set only by the snapshotFlow collector below; it picks the target of the status bar color
    // animation.
    val isSheetCoveringScreen = remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    val dialogState = rememberDialogState()
    // Enabled only on the home route, where back opens the logout confirmation instead of leaving.
    // On other routes, back falls through to the navigation handling.
    BackHandler(
        enabled = navController.currentDestination?.route == CompanionScreen.HomeScreen.route
    ) {
        dialogState.value = context.createLogoutDialog(onFinishRequested)
    }

    // Runs again each time playingMedia changes. Starting media while the sheet is hidden animates
    // it to its peek, and clearing media hides it. Switching from one media item to another leaves
    // isVisible equal to shouldShow, so an expanded player stays expanded.
    LaunchedEffect(rootState.playingMedia) {
        val shouldShow = rootState.playingMedia != null
        if (scaffoldState.bottomSheetState.isVisible != shouldShow) {
            if (shouldShow) scaffoldState.bottomSheetState.partialExpand()
            else scaffoldState.bottomSheetState.hide()
        }
    }

    // Keyed on the media and the current route, so the peek height is recalculated when either one
    // changes. It is zero with no media playing, so the hidden sheet takes no space.
    val targetPeekHeight by remember(rootState.playingMedia, navController.currentDestination?.route) {
        derivedStateOf {
            calculatePeekHeight(rootState, navController.currentDestination?.route)
        }
    }
    // True only while the sheet rests partially expanded and is not heading to Expanded. As soon
    // as a drag or expand() targets Expanded, the full-screen player replaces the mini player.
    val shouldShowMiniPlayer by remember(sheetState.currentValue, sheetState.targetValue) {
        derivedStateOf {
            scaffoldState.bottomSheetState.currentValue == SheetValue.PartiallyExpanded &&
                    scaffoldState.bottomSheetState.targetValue != SheetValue.Expanded
        }
    }

    // Fades over 500 ms, to darkBlue while the sheet covers the screen and back to red_theme
    // otherwise.
    val animatedColor by animateColorAsState(
        targetValue = when {
            isSheetCoveringScreen.value -> darkBlue
            else -> red_theme
        },
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        )
    )

    // snapshotFlow emits only when the combined boolean changes. The flag turns true only after
    // the sheet has settled at Expanded, and it turns false as soon as the target moves away, so
    // the color starts changing back at the start of a collapse.
    LaunchedEffect(scaffoldState.bottomSheetState) {
        snapshotFlow {
            scaffoldState.bottomSheetState.targetValue == SheetValue.Expanded &&
                    scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded
        }.collect { covering -> isSheetCoveringScreen.value = covering }
    }
    // Every animation frame gives a new animatedColor, which reruns this effect and writes that
    // frame to the window. Nothing is restored on dispose, so the last color stays.
    DisposableEffect(animatedColor) {
        window.statusBarColor = animatedColor.toArgb()
        onDispose {}
    }

    // Drag is allowed but the handle is empty, so the sheet moves only by swipes or by the player
    // callbacks that call expand and partialExpand.
    BottomSheetScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = buildSnackBarHost(scaffoldState),
        topBar = buildTopBar(
            scope = coroutineScope,
            context = context,
            topBarState = topBarState,
            rootState = rootState,
            dialogState = dialogState,
            rootViewModel = rootViewModel,
            navController = navController,
            navigationHelper = companionNavigationHelper,
            showFlightInfoClicked = { rootViewModel.onShowFlightInfoChange() },
            onSoftResetClicked = { rootViewModel.softReset() }
        ),
        sheetShape = RoundedCornerShape(unit0),
        sheetContainerColor = darkBlue,
        sheetContentColor = darkBlue,
        sheetPeekHeight = targetPeekHeight,
        sheetContent = buildSheetContent(
            scaffoldState,
            shouldShowMiniPlayer,
            rootState,
            coroutineScope,
            navController,
            companionNavigationHelper
        ),
        sheetDragHandle = {},
        sheetSwipeEnabled = true
    ) { paddingValues ->
        BaseContentScreen(
            paddingValues = paddingValues,
            navController = navController,
            rootState = rootState,
            companionTopBarViewModel = companionTopBarViewModel,
            dialogState = dialogState,
            navigationHelper = companionNavigationHelper,
            onBackPressed = onBackPressed,
            context = context,
            onShowFlightInfoChange = { rootViewModel.onShowFlightInfoChange() },
            onFinishRequested = onFinishRequested,
            scope = coroutineScope,
            scaffoldState = scaffoldState
        )
    }
}

/**
 * Screen body: pads the navigation graph by the scaffold insets and turns its callbacks into top
 * bar updates, snackbars, dialogs and media events.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun BaseContentScreen(
    paddingValues: PaddingValues,
    navController: NavHostController,
    rootState: CompanionRootState,
    companionTopBarViewModel: CompanionTopBarViewModel,
    dialogState: MutableState<CompanionDialogEvent>,
    navigationHelper: CompanionNavigationHelper,
    onBackPressed: () -> Unit,
    context: Context,
    onShowFlightInfoChange: () -> Unit,
    onFinishRequested: () -> Unit,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState
) {
    Box(
        modifier = Modifier.padding(paddingValues)
    ) {
        // Each time a screen publishes its top bar, an open flight-info panel is closed first so
        // the new screen does not appear under it.
        SetupCompanionNavigation(
            navController = navController,
            rootState = rootState,
            onTopBarLaunched = { state ->
                if (rootState.showFlightInfo) {
                    // if it is on flight details on opened state, we close it
                    onShowFlightInfoChange()
                }
                companionTopBarViewModel.updateTopBarState(state)
            },
            onSnackBarShowed = { snackbarVisuals ->
                snackbarVisuals?.let {
                    // A null visual is ignored. Showing is launched in the scope because
                    // showSnackbar suspends until the snackbar is dismissed.
                    scope.handleSnackbarShows(scaffoldState, it)
                }
            },
            navigationHelper = navigationHelper,
            dialogState = dialogState,
            onBackPressed = onBackPressed,
            onFinishRequested = {
                val currentRoute = navController.currentDestination?.route
                if (currentRoute == CompanionScreen.HomeScreen.route) {
                    // On the home route, finishing asks for logout confirmation. onFinishRequested
                    // runs only if the dialog's action calls it.
                    dialogState.value = context.createLogoutDialog(onFinishRequested)
                } else {
                    // On any other route, a finish request just pops one destination.
                    navController.navigateUp()
                }
            },
            onFeaturedMoviesUpdated = { rootState.onMediaEvent(MediaPlayerUIEvent.OnFeaturedMoviesUpdated(it)) },
            onMediaPlayed = {
                if (!rootState.connectionState.isIFEPaired()) {
                    // Playback needs a paired seatback, so an unpaired state gets the
                    // in-flight-only dialog and sends no media event.
                    dialogState.value = context.createOnlyAvailableInFlightDialog()
                } else {
                    // Media without a mediaUri is ignored without showing a dialog.
                    it.mediaUri?.let { mediaUri ->
                        val onPositiveButtonClicked = {
                            rootState.onMediaEvent(MediaPlayerUIEvent.OnPlay(mediaUri))
                        }
                        // A confirmation dialog is shown first, and OnPlay reaches the root state
                        // only when its positive action is chosen.
                        dialogState.value = CompanionDialogEvent.Show(
                            data = DialogData(
                                title = R.string.play_audio,
                                message = R.string.play_audio_description,
                                actionPositive = R.string.companion_play,
                                actionNegative = R.string.companion_cancel
                            ),
                            onActionPositive = onPositiveButtonClicked
                        )
                    }
                }
            }
        )

        // Placed after the navigation host in the Box, so any shown dialog is drawn over the
        // current screen.
        CompanionDialog(dialogState)
    }
}

/**
 * Collapsed player bar; its sheet-state callback always expands the sheet to the full-screen
 * player, whatever value it is given.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun MiniPlayerContent(
    rootState: CompanionRootState,
    scaffoldState: BottomSheetScaffoldState,
    coroutineScope: CoroutineScope
) {
    // Play/pause and close are sent as media events to the root state; the sheet hides later
    // through the playingMedia effect once media is cleared.
    BottomSheetCollapsedMiniPlayer(
        model = rootState.playingMedia,
        onStartPauseClicked = { rootState.onMediaEvent(MediaPlayerUIEvent.OnStartPauseClicked) },
        onBottomSheetStateChanged = {
            coroutineScope.launch {
                scaffoldState.bottomSheetState.expand()
            }
        },
        onCloseMediaClicked = { rootState.onMediaEvent(MediaPlayerUIEvent.OnStopMediaClicked) }
    )
}

/**
 * Pair button for the top bar; it shows the success icon when paired and chooses its click action
 * from the connection state.
 */
@Composable
fun PairIconAction(
    context: Context,
    connectionState: CompanionConnectionState,
    dialogState: MutableState<CompanionDialogEvent>,
    onUnpairClicked: () -> Unit = {},
    onNavigateToPairScreen: () -> Unit = {},
    onShowServiceInfoDialog: () -> Unit = {}
) {
    val modifier = Modifier.padding(end = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
    // The checks run in order. No seatback available gives the in-flight-only pair dialog, a
    // connected seatback opens the pair screen, and a paired one asks to unpair. Available but
    // neither connected nor paired does nothing. A long press always requests the service info
    // dialog.
    CompanionIcon(
        modifier = modifier,
        icon = if (connectionState.isIFEPaired()) {
            R.drawable.ic_companion_pair_success
        } else {
            R.drawable.ic_companion_pair
        },
        tint = Color.Unspecified,
        contentDescription = CompanionModule.keyToText(R.string.pair_seatback),
        onClick = {
            if (!connectionState.isIFEAvailable()) {
                dialogState.value = context.createPairOnlyAvailableInFlightDialog()
            } else if (connectionState.isIFEConnected()) {
                onNavigateToPairScreen()
            } else if (connectionState.isIFEPaired()) {
                dialogState.value = context.createUnpairDialog(
                    onAccepted = { onUnpairClicked() },
                    onCancelled = { /* No-op */ }
                )
            }
        },
        onLongClick = { onShowServiceInfoDialog() }
    )
}

/**
 * The lambda's own host parameter is not read; it shows the scaffold state's host, which is the
 * same object passed in BaseScreen.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun buildSnackBarHost(
    scaffoldState: BottomSheetScaffoldState
): @Composable (SnackbarHostState) -> Unit = {
    SnackbarHost(scaffoldState.snackbarHostState, snackbar = { Snackbar(it) })
}

/**
 * Returns null when there is no top bar state, so the scaffold draws no top bar at all until a
 * screen publishes one through updateTopBarState.
 */
@Composable
private fun buildTopBar(
    scope: CoroutineScope,
    context: Context,
    topBarState: TopBarState?,
    rootState: CompanionRootState,
    dialogState: MutableState<CompanionDialogEvent>,
    rootViewModel: CompanionRootViewModel,
    navController: NavHostController,
    navigationHelper: CompanionNavigationHelper,
    showFlightInfoClicked: () -> Unit = {},
    onSoftResetClicked: () -> Unit = {}
): (@Composable () -> Unit)? = if (topBarState != null) {
    {
        // A non-null result shows ServiceInfoDialog, and dismissing it resets the value to null.
        // TopBarActions gets the same state, so it can open the dialog.
        val serviceInfoResult = remember { mutableStateOf<ServiceInfoResult?>(null) }
        serviceInfoResult.value?.let {
            ServiceInfoDialog(onDismiss = {
                serviceInfoResult.value = null
            }, info = it)
        }
        Column {
            CompanionTopBar(
                title = topBarState.title,
                annotatedString = topBarState.annotatedString,
                actions = {
                    TopBarActions(
                        topBarState = topBarState,
                        context = context,
                        rootState = rootState,
                        dialogState = dialogState,
                        rootViewModel = rootViewModel,
                        navController = navController,
                        navigationHelper = navigationHelper,
                        scope = scope,
                        serviceInfoDialog = serviceInfoResult
                    )
                },
                navigationIcon = topBarState.navigationIcon
            )
            // The flight bar and its detail panel appear only on the home route.
            if (navController.currentDestination?.route == CompanionScreen.HomeScreen.route) {
                // Both departure and arrival must be present. This guard is what makes the
                // non-null assertions in the call below hold.
                if (rootState.flightOption?.let {
                        it.departureOption != null && rootState.flightOption!!.arrivalOption != null
                    } == true) {
                    // Receives the flight progress values from the root state;
                    // showFlightInfoClicked toggles showFlightInfo in the root view model.
                    CompanionMyFlightTopBar(
                        topBarState.color,
                        rootState.connectionState.isIFEAvailable(),
                        rootState.showFlightInfo,
                        rootState.flightOption!!.departureOption!!.iataCode,
                        rootState.flightOption!!.arrivalOption!!.iataCode,
                        rootState.flightOption!!.distanceCoveredPercentage,
                        rootState.flightOption!!.estimatedArrivalRemainingTime,
                        rootState.flightOption!!.distanceFromDeparture,
                        rootState.flightOption!!.distanceToDestination,
                        showFlightInfoClicked
                    )

                    // The detail panel slides with showFlightInfo. Its background falls back to
                    // red_theme when the top bar state has no color.
                    AnimatedVisibility(
                        visible = rootState.showFlightInfo,
                        modifier = Modifier.background(topBarState.color ?: red_theme),
                        content = flightDetailsAnimatedContent(
                            rootState,
                            onSoftResetClicked,
                            showFlightInfoClicked,
                            navController,
                            navigationHelper
                        )
                    )
                }
            }
            // The connection indicator sits under the bar on every route, including those without
            // the flight bar.
            IFEInternetConnectionIndicator(rootState.connectionState)
        }
    }
} else {
    null
}

/**
 * Decides the sheet content from the sheet value when BaseScreen composes. A Hidden sheet gets
 * empty content, so no player is composed while nothing is playing.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun buildSheetContent(
    scaffoldState: BottomSheetScaffoldState,
    shouldShowMiniPlayer: Boolean,
    rootState: CompanionRootState,
    scope: CoroutineScope,
    navController: NavHostController,
    navigationHelper: CompanionNavigationHelper
): @Composable ColumnScope.() -> Unit {
    if (scaffoldState.bottomSheetState.currentValue == SheetValue.Hidden) {
        // A hidden sheet gets empty content
        return {}
    }
    return {
        Box(modifier = Modifier.fillMaxSize()) {
            // shouldShowMiniPlayer is computed in BaseScreen from the current and target sheet
            // values, so the swap happens when the target changes, not when the sheet settles.
            if (shouldShowMiniPlayer) {
                MiniPlayerContent(rootState, scaffoldState, scope)
            } else {
                FullScreenPlayerContent(rootState, scaffoldState, scope, navController, navigationHelper)
            }
        }
    }
}

/**
 * Expanded player; it routes media clicks, playlist navigation, sheet changes and back presses to
 * the helpers below.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun FullScreenPlayerContent(
    rootState: CompanionRootState,
    scaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
    navController: NavHostController,
    navigationHelper: CompanionNavigationHelper
) {
    // sheetValue is the settled value, not the target, so the player sees Expanded only after the
    // expand animation ends.
    BottomSheetFullScreenPlayer(
        playingMedia = rootState.playingMedia,
        onMediaEvent = rootState.onMediaEvent,
        sheetValue = scaffoldState.bottomSheetState.currentValue,
        onMediaClicked = { uniqueCategory, mediaUri, mediaType ->
            handleMediaClick(
                navController,
                navigationHelper,
                scaffoldState,
                scope,
                uniqueCategory,
                mediaUri,
                mediaType
            )
        },
        onNavigateToPlaylistClicked = {
            navController.navigateWithOptions(
                companionNavigationHelper = navigationHelper,
                route = CompanionScreen.AudioScreen.route,
                pop = true
            )
        },
        onBottomSheetStateChanged = { value ->
            handleBottomSheetStateChange(value, scaffoldState, scope)
        },
        onBackPressed = {
            scope.launch {
                // Back inside the expanded player collapses it to the mini player and leaves the
                // back stack unchanged.
                scaffoldState.bottomSheetState.partialExpand()
            }
        }
    )
}

/**
 * Only Expanded expands the sheet. Every other value, Hidden included, partially expands it, so
 * this callback can never hide the player.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun handleBottomSheetStateChange(
    sheetValue: SheetValue,
    scaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope
) {
    // Launched because expand and partialExpand suspend until their animation ends.
    scope.launch {
        if (sheetValue == SheetValue.Expanded) {
            scaffoldState.bottomSheetState.expand()
        } else {
            scaffoldState.bottomSheetState.partialExpand()
        }
    }
}

/**
 * Opens the detail screen for the clicked media unless it is already shown; in that case it only
 * collapses the sheet so that screen shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun handleMediaClick(
    navController: NavHostController,
    navigationHelper: CompanionNavigationHelper,
    scaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
    uniqueCategory: String,
    mediaUri: String,
    mediaType: MediaType
) {
    // Null when there is no back stack entry or it has no such argument, so from any non-detail
    // screen the click always navigates. Example: with "a" shown, a click on "a" collapses the
    // sheet, and a click on "b" navigates.
    val currentMediaUri = navController.currentBackStackEntry?.arguments?.getString("mediaUri")
    if (currentMediaUri != mediaUri) {
        // Navigate to new audio
        navController.navigateMediaDetail(
            companionNavigationHelper = navigationHelper,
            mediaId = uniqueCategory,
            albumId = mediaUri,
            mediaType = mediaType
        )
    } else {
        scope.launch {
            scaffoldState.bottomSheetState.partialExpand()
        }
    }
}

/**
 * Fire-and-forget helper. Each call starts its own coroutine, and the host state queues the
 * snackbars so they show one after another.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.handleSnackbarShows(
    scaffoldState: BottomSheetScaffoldState,
    snackbarVisuals: CompanionSnackBarVisuals
) {
    launch {
        scaffoldState.snackbarHostState.showSnackbar(snackbarVisuals)
    }
}

/**
 * Peek height comes only from whether media is playing. SHEET_PEEK_HEIGHT is used for any playing
 * item, and unit0 otherwise, which keeps a hidden sheet from reserving space.
 */
private fun calculatePeekHeight(rootState: CompanionRootState, route: String?): Dp {
    val shouldShowMiniPlayer = rootState.playingMedia != null
    return when {
        shouldShowMiniPlayer -> CompanionPlayerConstants.SHEET_PEEK_HEIGHT
        else -> unit0
    }
}
