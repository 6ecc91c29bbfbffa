package com.weltatix.companion.pages.addflight.domain

import com.weltatix.companion.model.CityCode
import com.weltatix.companion.navigation.AddFlightNavigation
import com.weltatix.companion.pages.addflight.viewmodel.CompanionAddFlightState

/**
 * Builds the single picker column for each step of the add-flight flow from the shared state's
 * flight options.
 */
object AddFlightFilter {
    fun filter(
        sharedState: CompanionAddFlightState,
        screen: AddFlightNavigation
    ) : List<List<CityCode>> {
        // Options that do not match the current selection map to null and are dropped by
        // mapNotNull.
        val columnA = sharedState.flightOptions.mapNotNull {
            // Used as an expression with no else branch, so adding an AddFlightNavigation screen
            // requires a branch here.
            when(screen) {
                AddFlightNavigation.DepartureCitySearchScreen -> {
                    // Departure Airport Screen requires full list of cities, unfiltered
                    it.departureOption
                }
                AddFlightNavigation.ArrivalCitySearchScreen -> {
                    // Arrival Airport Screen requires options that are only applicable with the
                    // Departure Airport value selected
                    if (it.departureOption == sharedState.selectedOption.departureOption) {
                        it.arrivalOption
                    } else null
                }
                AddFlightNavigation.FlightNumberSearchScreen -> {
                    // Flight Number Screen requires options that are only applicable with the
                    // Departure Airport value selected, and Arrival Airport value selected
                    if (it.departureOption == sharedState.selectedOption.departureOption &&
                        it.arrivalOption == sharedState.selectedOption.arrivalOption) {
                        // A missing flight number becomes an empty-string entry instead of being
                        // dropped.
                        CityCode(it.flightNumber ?: "", "")
                    } else null
                }
            }
        }.distinct().sortedBy {
            // Entries with an empty city sort by "z" plus their IATA code, e.g. "zIST", which puts
            // them after capitalised city names like "Ankara".
            if (it.city.isEmpty()) "z" + it.iataCode else it.city
        }
        // Wrapped in an outer list because the caller takes columns; this filter always yields
        // exactly one.
        return listOf(columnA)
    }
}
