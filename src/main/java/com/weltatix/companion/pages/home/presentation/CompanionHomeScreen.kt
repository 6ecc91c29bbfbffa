/*
 * Composes the companion start screen from CompanionHomeViewModel state. The root inputs
 * (connection, flight, init state) are pushed into the view model by keyed effects, and the
 * collected state drives the tab row, the header and the media list. The selected tab's root
 * category picks a CompanionMainMediaScreen view model from the view model's stack. A local flag
 * controls the categories sheet, and the sheet's choice, like the add-flight card, leaves through
 * navigateToObjectMovie.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.CompanionRootInitState
import com.weltatix.companion.R
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.isFlightOptionValid
import com.weltatix.companion.navigation.CompanionScreen
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.service.air.SeatPairingService
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.home.viewmodel.CompanionHomeViewModel
import com.weltatix.companion.pages.mediav2.presentation.CompanionMainMediaScreen

import org.koin.androidx.compose.getViewModel

/**
 * Start screen of the companion: the scrollable category tabs with the media of the selected tab,
 * the add-flight card and featured slider as its header, and the sheet listing every category.
 * The root state (connection, flight, init) is handed to the view model whenever it changes.
 */
@Composable
fun CompanionHomeScreen(
    vm: CompanionHomeViewModel = getViewModel(),
    dialogEvent: MutableState<CompanionDialogEvent>,
    shimmerType: ShimmerType,
    connectionState: CompanionConnectionState,
    seatState: SeatPairingService.SeatPairingState,
    flightOption: FlightOption?,
    initDataState: CompanionRootInitState,
    onTopBarLaunched: (TopBarState) -> Unit,
    finishApp: () -> Unit,
    onArticleClick: (String, String) -> Unit,
    onMediaClick: (String?, String?, String?, MediaType?) -> Unit,
    navigateToObjectMovie: (CompanionScreen?, String?, String?, String?) -> Unit,
    onSeeAllMoviesClick: (String?, String?) -> Unit,
    onSeeAllTvShowsClick: (String) -> Unit,
    onSettingsClick: (String) -> Unit,
    navigateToCompanionPair: () -> Unit,
    onFeaturedMoviesUpdated: (List<MediaInfoUIModel>) -> Unit,
    tabBarPendingNavigationId: String?,
    onTabBarNavigationConsumed: () -> Unit,
) {
    // Reading the collected value here means any change to the view model state recomposes the
    // whole screen.
    val state = vm.state.collectAsState().value
    // Plain remember, not saveable, so the sheet is closed again after a configuration change or
    // when the screen leaves composition.
    val showCategoriesSheet = remember { mutableStateOf(false) }

    CompanionLaunchedTopBar(
        title = CompanionModule.keyToText(R.string.inflight_entertainment),
        onTopBarLaunched = onTopBarLaunched,
    )

    // Back on this screen ends the app rather than popping the navigation back stack.
    BackHandler { finishApp() }

    // The parental control collector lives while the screen is shown.
    DisposableEffect(vm) {
        // Keyed on vm: if a different view model instance arrives, the old collector is cancelled
        // and a new one starts.
        val parentalControlJob = vm.observeParentalControlChanges()
        onDispose { parentalControlJob.cancel() }
    }
    // Keyed effects run on first composition and again only when the value changes, so an equal
    // value is not pushed twice; a null flight option is passed through as is.
    LaunchedEffect(connectionState) { vm.setConnectionState(connectionState) }
    LaunchedEffect(flightOption) { vm.setFlightOption(flightOption) }
    // Coming back to the screen with the same init state does not load everything again.
    LaunchedEffect(initDataState) {
        if (vm.state.value.initDataState != initDataState) vm.setInitDataState(initDataState)
    }
    // The featured list is forwarded to the host each time it changes by equality.
    LaunchedEffect(state.featuredMovies) { onFeaturedMoviesUpdated(state.featuredMovies) }

    // One method reference is shared by the tab list and both TabSwitchByCategory uses, so every
    // path switches tabs the same way.
    val onTabSwitch: (com.weltatix.companion.pages.home.domain.NavigationItem, Int) -> Unit =
        vm::onTabSwitch
    // A tab requested from outside (the tab bar) is switched to once the tabs are known.
    LaunchedEffect(tabBarPendingNavigationId, state.scrollableNavigationItemList) {
        // Both keys restart the effect. If the id arrives while the tab list is still empty,
        // nothing happens until the list loads, and then the switch runs.
        if (tabBarPendingNavigationId != null && state.scrollableNavigationItemList.isNotEmpty()) {
            TabSwitchByCategory(state, onTabSwitch)(tabBarPendingNavigationId)
            // Called after the switch attempt either way, which lets the host clear the pending
            // id.
            onTabBarNavigationConsumed()
        }
    }

    // The empty check uses the full navigationItemList, while the tab row below uses
    // scrollableNavigationItemList. A refresh calls softReset.
    CompanionContentWrapper(
        isLoading = state.isLoading,
        isContentEmpty = state.navigationItemList.isEmpty(),
        shimmerType = shimmerType,
        refreshAction = { vm.softReset() },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The categories icon lives in this Row, so with no scrollable tabs the sheet has no
            // way to open.
            if (state.scrollableNavigationItemList.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the tabs the width left over after the icon. The indicator
                    // and the tabs are built from the same state snapshot.
                    ScrollableTabRow(
                        modifier = Modifier.weight(1f),
                        selectedTabIndex = state.tabIndex,
                        containerColor = darkBlue,
                        edgePadding = CompanionConstants.COMPANION_GRID_PADDING_DP,
                        indicator = { tabPositions -> TabIndicator(state)(tabPositions) },
                        tabs = { TabList(state, onTabSwitch)() },
                    )
                    CompanionIcon(
                        modifier = Modifier.padding(horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP),
                        icon = R.drawable.ic_companion_more,
                        contentDescription = CompanionModule.keyToText(R.string.categories),
                        onClick = CategoriesSelectionAction { showCategoriesSheet.value = true },
                    )
                }
            }
            // Media is shown only when a tab is selected and it has a root category; otherwise the
            // column holds just the tab row.
            val tabItem = state.tabNavigationItem
            val rootCategory = tabItem?.rootCategory
            if (tabItem != null && rootCategory != null) {
                // The add-flight card shows only when IFE is unavailable and there is no valid
                // flight. For example, IFE unavailable with a null flight shows the card, a valid
                // flight hides it, and IFE available hides it in every case.
                val header = HeaderContent(
                    shouldShowSlider = tabItem.showSlider,
                    shouldShowAddFlightWidget = !state.connectionState.isIFEAvailable() &&
                        state.flightOption?.let { isFlightOptionValid(it) } != true,
                    state = state,
                    onHomeSliderClicked = onSettingsClick,
                    titleOfContentPeriod = CompanionModule.keyToText(R.string.content_period),
                    onAddFlightClicked = {
                        navigateToObjectMovie(CompanionScreen.AddFlightScreen, null, null, null)
                    },
                )
                // The view model comes from a stack keyed by root category, so returning to a tab
                // reuses that category's view model rather than creating a new one.
                CompanionMainMediaScreen(
                    vm = vm.companionMainMediaViewModelStack.getOrCreateViewModel(rootCategory),
                    favorites = state.favorites,
                    title = tabItem.name,
                    isSubMediaInfo = true,
                    uniqueCategory = rootCategory,
                    shimmerType = shimmerType,
                    headerContent = { header() },
                    onTopBarLaunched = onTopBarLaunched,
                    onSeeMoreClicked = onSeeAllMoviesClick,
                    onRootCategoryChange = TabSwitchByCategory(state, onTabSwitch),
                    onMediaClicked = onMediaClick,
                )
            }
        }
    }

    // The sheet is composed only while the flag is true, and dismissing it resets the flag.
    if (showCategoriesSheet.value) {
        // Confirm sends the item's target screen, URL, root category and name to the same
        // navigateToObjectMovie callback the add-flight card calls with nulls.
        CompanionCategoriesSelectionSheet(
            options = state.navigationItemList,
            onDismiss = { showCategoriesSheet.value = false },
            onConfirm = { item ->
                navigateToObjectMovie(item.targetScreen, item.targetUrl, item.rootCategory, item.name)
            },
        )
    }
}
