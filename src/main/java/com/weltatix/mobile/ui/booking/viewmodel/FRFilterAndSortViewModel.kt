/*
 * Holds the state of the filter and sort screen. handleArguments loads the ports, the stop-count
 * visibility and any earlier selection from the fragment arguments. clickButtonApply turns the
 * checkbox states into sort, route, airline and brand choices written into
 * sortAndFilterSelectionEvent. That event is changed in place, so any holder of the same reference
 * sees the update. handleArguments should run first so that a passed-in selection is the one being
 * edited.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.enums.BrandListType
import com.weltatix.mobile.ui.booking.util.enums.FilterListType
import com.weltatix.mobile.ui.booking.util.enums.FlightByAirlineType
import com.weltatix.mobile.ui.booking.util.enums.SortListType
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent
import java.util.ArrayList

class FRFilterAndSortViewModel : ViewModel() {
    var departurePort: THYPort? = null
    var arrivalPort: THYPort? = null
    var showNumberOfStops: Boolean = false
    /**
     * Starts as a fresh event and is replaced only when the arguments carry a selection.
     */
    var sortAndFilterSelectionEvent: SortAndFilterSelectionEvent = SortAndFilterSelectionEvent()

    // Handle Fragment Arguments
    @Suppress("DEPRECATION")
    fun handleArguments(bundle: Bundle?) {
        // API 33 and later use the typed getSerializable overload. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type becomes null instead of throwing.
        if (bundle != null) {
            val arrivalPortTemp: THYPort?
            val departurePortTemp: THYPort?
            val selectedFiltersTemp: SortAndFilterSelectionEvent?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrivalPortTemp = bundle.getSerializable(KEY_ARRIVAL_PORT, THYPort::class.java)
                departurePortTemp = bundle.getSerializable(KEY_DEPARTURE_PORT, THYPort::class.java)
                selectedFiltersTemp = bundle.getSerializable(KEY_SELECTED_FILTER, SortAndFilterSelectionEvent::class.java)
            } else {
                arrivalPortTemp =
                    bundle.getSerializable(KEY_ARRIVAL_PORT) as? THYPort
                departurePortTemp =
                    bundle.getSerializable(KEY_DEPARTURE_PORT) as? THYPort
                selectedFiltersTemp =
                    bundle.getSerializable(KEY_SELECTED_FILTER) as? SortAndFilterSelectionEvent
            }

            // Defaults to true when the key is absent, unlike the field's false default, which
            // holds when no bundle arrives.
            showNumberOfStops = bundle.getBoolean(KEY_SHOW_STOPS, true)
            // Ports are overwritten even with null, while the selection below keeps its current
            // value when none is passed.
            arrivalPort = arrivalPortTemp
            departurePort = departurePortTemp

            if (null != selectedFiltersTemp) {
                sortAndFilterSelectionEvent = selectedFiltersTemp
            }
        }
    }

    fun clickButtonApply(
        sortArrive: Boolean,
        sortDepart: Boolean,
        sortPrice: Boolean,
        sortTakes: Boolean,
        sortStops: Boolean,
        sortRecommended: Boolean,
        routeDirect: Boolean,
        routeOneStop: Boolean,
        routeTwoStop: Boolean,
        airlineTHY: Boolean,
        airlineAJET: Boolean,
        airlineOther: Boolean,
        brandSelected: Boolean
    ) {
        // This is an alias of the field, not a copy, so every setter below edits the shared event.
        val sortAndFilterSelectionEvent = this.sortAndFilterSelectionEvent

        if (!sortArrive && !sortDepart && !sortPrice && !sortTakes && !sortStops && !sortRecommended) {
            sortAndFilterSelectionEvent.setSortListType(null)
        }

        if (!routeDirect && !routeOneStop && !routeTwoStop) {
            // Clears the single filter type when no route box is checked; the filter type list is
            // set separately below and is then empty.
            sortAndFilterSelectionEvent.setFilterListType(null)
        }

        if (!airlineTHY && !airlineAJET && !airlineOther) {
            sortAndFilterSelectionEvent.setFlightByAirlineType(null)
        }

        // Only one sort applies; getSortListType decides which one wins when several boxes are
        // checked.
        sortAndFilterSelectionEvent.setSortListType(getSortListType(
            sortArrive,
            sortDepart,
            sortPrice,
            sortTakes,
            sortStops,
            sortRecommended
        ))

        sortAndFilterSelectionEvent.setFlightByAirlineTypes(getAirlineFilterTypes(
            airlineTHY,
            airlineAJET,
            airlineOther
        ))

        sortAndFilterSelectionEvent.setFilterListTypes(getRouteTypeFilters(
            routeDirect,
            routeOneStop,
            routeTwoStop
        ))

        // A single brand checkbox maps to two brand types.
        sortAndFilterSelectionEvent.setBrandListTypes(
            getBrandListTypeFilters(brandSelected)
        )

    }

    // Get the sort list type from the first selected sort checkbox
    private fun getSortListType(
        sortArrive: Boolean,
        sortDepart: Boolean,
        sortPrice: Boolean,
        sortTakes: Boolean,
        sortStops: Boolean,
        sortRecommended: Boolean
    ): SortListType? {
        // Priority order is arrive, depart, price, duration, stops, recommended. For example, with
        // price and stops both checked, the result is PRICE.
        if (sortArrive) {
            return SortListType.ARRIVE
        }
        if (sortDepart) {
            return SortListType.DEPART
        }
        if (sortPrice) {
            return SortListType.PRICE
        }
        if (sortTakes) {
            return SortListType.DURATION
        }
        if (sortStops) {
            return SortListType.STOPS
        }
        if (sortRecommended) {
            return SortListType.RECOMMENDED
        }

        return null
    }

    // Get array of brand list types from selected filter checkboxes
    private fun getBrandListTypeFilters(
        brandSelected: Boolean
    ): ArrayList<BrandListType> {
        val brandListTypeFilters = ArrayList<BrandListType>()

        // Unchecked gives an empty list, not null.
        if (brandSelected) {
            brandListTypeFilters.add(BrandListType.FX)
            brandListTypeFilters.add(BrandListType.BB)
        }

        return brandListTypeFilters
    }


    // Get array of route types from selected filter checkboxes
    private fun getRouteTypeFilters(
        routeDirect: Boolean,
        routeOneStop: Boolean,
        routeTwoStop: Boolean
    ): ArrayList<FilterListType> {
        // The list order is always direct, one stop, two stops, whatever order the boxes were
        // checked in. None checked gives an empty list.
        val flightRouteTypes = ArrayList<FilterListType>()
        if (routeDirect) {
            flightRouteTypes.add(FilterListType.DIRECT)
        }

        if (routeOneStop) {
            flightRouteTypes.add(FilterListType.ONESTOP)
        }

        if (routeTwoStop) {
            flightRouteTypes.add(FilterListType.TWOSTOP)
        }

        return flightRouteTypes
    }

    // Get array of airline types from selected filter checkboxes
    private fun getAirlineFilterTypes(
        airlineTHY: Boolean,
        airlineAJET: Boolean,
        airlineOther: Boolean
    ): ArrayList<FlightByAirlineType> {
        // For example, THY and OTHER checked give [THY, OTHER], and none checked gives an empty
        // list.
        val flightByAirlineTypes = ArrayList<FlightByAirlineType>()
        if (airlineTHY) {
            flightByAirlineTypes.add(FlightByAirlineType.THY)
        }

        if (airlineAJET) {
            flightByAirlineTypes.add(FlightByAirlineType.AJET)
        }

        if (airlineOther) {
            flightByAirlineTypes.add(FlightByAirlineType.OTHER)
        }

        return flightByAirlineTypes
    }

    /**
     * Bundle keys read in handleArguments; the arguments must be written with the same strings.
     */
    private companion object {
        const val KEY_ARRIVAL_PORT = "keyArrivalPort"
        const val KEY_DEPARTURE_PORT = "keyDeparturePort"
        const val KEY_SELECTED_FILTER = "keySelectedFilter"
        const val KEY_SHOW_STOPS = "keyShowStops"
    }
}
