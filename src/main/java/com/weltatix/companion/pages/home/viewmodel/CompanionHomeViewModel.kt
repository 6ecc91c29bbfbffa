/*
 * Holds the home screen's state in a single StateFlow and changes it as root init states,
 * connection and flight settings, parental control and favourites arrive. setInitDataState routes
 * each root state: load states start getInitData, ConnectionLost empties the lists and resets, and
 * Idle only shows loading. getInitData fetches navigation items, categories and featured movies,
 * then filters and sorts the items and picks the first tab. Only one init load and one favourites
 * collector are kept at a time; each is cancelled before it is replaced. Several paths clear the
 * media view-model stack so it does not outlive the data it was built from.
 */
package com.weltatix.companion.pages.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.CompanionRootInitState
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.CompanionFavoriteListener
import com.weltatix.companion.network.CompanionSdkListener
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.getOrNull
import com.weltatix.companion.pages.home.domain.FetchCategories
import com.weltatix.companion.pages.home.domain.FetchFeaturedMovieInfo
import com.weltatix.companion.pages.home.domain.GetHomeNavigationItems
import com.weltatix.companion.pages.home.domain.NavigationItem
import com.weltatix.companion.pages.home.domain.SoftReset
import com.weltatix.companion.pages.mediav2.util.CompanionMainMediaViewModelStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class CompanionHomeViewModel(
    private val getHomeNavigationItems: GetHomeNavigationItems,
    private val fetchFeaturedMovieInfo: FetchFeaturedMovieInfo,
    private val fetchCategories: FetchCategories,
    private val sdkListener: CompanionSdkListener,
    private val favoriteListener: CompanionFavoriteListener,
    internal val companionMainMediaViewModelStack: CompanionMainMediaViewModelStack,
    private val softReset: SoftReset,
) : ViewModel() {
    private val _state = MutableStateFlow(CompanionHomeState())
    /**
     * Exposes the mutable flow read-only, so only this class changes the state.
     */
    val state: StateFlow<CompanionHomeState> get() = _state
    /**
     * Kept so a new collector or load can cancel the previous one before it starts.
     */
    private var favoriteJob: Job? = null
    private var initDataJob: Job? = null

    private fun initFavoriteListener() {
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            favoriteListener.observeAll().collect { list ->
                val uris = list.map { it.mediaUri }.filter { it.isNotEmpty() }
                _state.update {
                    it.copy(favorites = uris)
                }
            }
        }
    }

    fun observeParentalControlChanges() = viewModelScope.launch {
        sdkListener.collectParentalControlFlow().collectLatest { parentalControlOption ->
            if (_state.value.parentalControlOption == parentalControlOption) {
                return@collectLatest
            }

            _state.update {
                // Featured movies are fetched again for the new option; an error gives an empty
                // list rather than keeping the old one.
                it.copy(
                    featuredMovies = when (val movies = fetchFeaturedMovieInfo()) {
                        is BaseResult.Error -> emptyList()
                        is BaseResult.Success -> movies.data
                    },
                    parentalControlOption = parentalControlOption
                )
            }

            companionMainMediaViewModelStack.clearAll()
        }
    }

    fun setConnectionState(connectionState: CompanionConnectionState) {
        _state.update {
            it.copy(connectionState = connectionState)
        }
    }

    fun setFlightOption(flightOption: FlightOption?) {
        _state.update {
            it.copy(flightOption = flightOption)
        }
    }

    fun setInitDataState(initDataState: CompanionRootInitState) {
        // Each of these four states triggers a full data load.
        val isInitState = initDataState is CompanionRootInitState.AddLocalFlightData ||
                initDataState is CompanionRootInitState.RemoveLocalFlightData ||
                initDataState is CompanionRootInitState.GroundModeInit ||
                initDataState is CompanionRootInitState.AirModeInit

        // Any state not matched here leaves the home state unchanged.
        when {
            isInitState -> handleInitState(initDataState)
            initDataState is CompanionRootInitState.ConnectionLost -> handleConnectionLostState(initDataState)
            initDataState is CompanionRootInitState.Idle -> handleIdleState(initDataState)
        }
    }

    private fun handleIdleState(initDataState: CompanionRootInitState) {
        _state.update {
            it.copy(
                isLoading = true,
                initDataState = initDataState
            )
        }
    }

    /**
     * The pending load is cancelled first, so it cannot refill the lists after they are emptied
     * here.
     */
    private fun handleConnectionLostState(initDataState: CompanionRootInitState) =
        viewModelScope.launch {
            initDataJob?.cancel()
            _state.update {
                it.copy(
                    navigationItemList = emptyList(),
                    scrollableNavigationItemList = emptyList(),
                    featuredMovies = emptyList(),
                    initDataState = initDataState
                )
            }
            companionMainMediaViewModelStack.clearAll()
            softReset()
        }

    private fun handleInitState(initDataState: CompanionRootInitState) {
        _state.update {
            it.copy(
                isLoading = true,
                initDataState = initDataState
            )
        }

        // Only the newest load may write its results, so an older one still running is cancelled.
        initDataJob?.cancel()
        initDataJob = getInitData()
    }

    private fun getInitData() = viewModelScope.launch {
        companionMainMediaViewModelStack.clearAll()

        val navigationItems = getHomeNavigationItems()

        // On error only isLoading is cleared; the lists keep whatever they held before.
        when (navigationItems) {
            is BaseResult.Error -> {
                handleErrorState()
                initFavoriteListener()
            }

            is BaseResult.Success -> {
                // Its result is not used; the call runs before the featured movies are fetched.
                fetchCategories.invoke()

                val movies = fetchFeaturedMovieInfo()

                _state.update {
                    // Without in-flight entertainment only ground-mode items are shown
                    val items = if (it.connectionState.isIFEAvailable()) {
                        navigationItems.data
                    } else {
                        navigationItems.data.filter { item -> item.showInGroundMode }
                    }

                    // with brings the companion object of GetHomeNavigationItems into scope so its
                    // sortByPredefinedOrder extension can be called.
                    val sortedNavigationItems = with(GetHomeNavigationItems) { items.sortByPredefinedOrder() }
                    val movieList = movies.getOrNull() ?: emptyList()
                    val scrollableTabItems =
                        sortedNavigationItems.filter { item -> item.showScrollableTabRow }

                    it.copy(
                        isLoading = false,
                        navigationItemList = sortedNavigationItems,
                        scrollableNavigationItemList = scrollableTabItems,
                        featuredMovies = movieList,
                        tabNavigationItem = sortedNavigationItems.firstOrNull { item ->
                            item.showScrollableTabRow
                        }
                    )
                }
                // The favourites collector is restarted after every load, whether it succeeded or
                // failed.
                initFavoriteListener()
            }
        }
    }

    private fun handleErrorState() {
        _state.update {
            it.copy(isLoading = false)
        }
    }

    fun onTabSwitch(navigationItem: NavigationItem, tabIndex: Int) {
        _state.update {
            it.copy(
                tabIndex = tabIndex,
                tabNavigationItem = navigationItem
            )
        }
    }

    /**
     * Shows loading, runs the reset on the main dispatcher, then waits 3000 ms. If isLoading is
     * still true after that, for example because no load finished in the meantime, it is cleared
     * so the indicator cannot stay on.
     */
    fun softReset() = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }
        softReset.invoke(Dispatchers.Main)
        // Stop the loading indicator if nothing cleared it in the meantime
        delay(3000L)
        if (_state.value.isLoading) {
            _state.update { it.copy(isLoading = false) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the favourites collector when the view model is cleared.
        favoriteJob?.cancel()
    }
}
