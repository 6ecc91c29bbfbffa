/*
 * Immutable snapshot of the companion home screen: loading flag, navigation lists, featured media,
 * selected tab, flight, connection and parental-control data, and favorite identifiers.
 */
package com.weltatix.companion.pages.home.viewmodel

import com.weltatix.companion.CompanionRootInitState
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.pages.home.domain.NavigationItem
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

/**
 * The defaults form the starting state: loading is on, lists are empty and the tab index is 0.
 * flightOption starts as a default FlightOption rather than null.
 */
data class CompanionHomeState(
    val isLoading: Boolean = true,
    val navigationItemList: List<NavigationItem> = emptyList(),
    val scrollableNavigationItemList: List<NavigationItem> = emptyList(),
    val featuredMovies: List<MediaInfoUIModel> = emptyList(),
    val tabIndex: Int = 0,
    val flightOption: FlightOption? = FlightOption(),
    val initDataState: CompanionRootInitState = CompanionRootInitState.Idle,
    val connectionState: CompanionConnectionState = CompanionConnectionState.UNKNOWN,
    val tabNavigationItem: NavigationItem? = null,
    val parentalControlOption: ParentalControlOption? = null,
    val favorites: List<String> = emptyList(),
)
