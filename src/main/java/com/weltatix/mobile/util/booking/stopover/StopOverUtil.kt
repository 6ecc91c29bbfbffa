/*
 * Turns the first two flight items of a booking into a stop-over details request. Once the
 * response arrives, it turns them into two adapter view models, each pairing a leg with its
 * availability flag. Both builders look only at indices 0 and 1, so any further flight items are
 * ignored. Availability is read from the response's stopOverRouteAvailabilityMap: its first
 * component belongs to index 0 and its second to index 1.
 */
package com.weltatix.mobile.util.booking.stopover

import com.weltatix.mobile.network.requests.GetStopOverDetailsRequest
import com.weltatix.mobile.network.responses.GetStopOverDetailsResponse
import com.weltatix.mobile.network.responses.StopOverRouteList
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.util.CollectionUtil

object StopOverUtil {

    /**
     * Returns null for a null, empty or single-item list. With three or more items, only the first
     * two become routes.
     */
    fun createStopOverDetailsRequest(flightItems: ArrayList<FlightItem>): GetStopOverDetailsRequest? {
        if (!CollectionUtil.isNullOrEmpty(flightItems) && flightItems.size >= 2) {
            val request = GetStopOverDetailsRequest()

            val stopOverRouteList = StopOverRouteList()
            stopOverRouteList.departureAirportCode = flightItems[0].selectedFrom.code
            stopOverRouteList.arrivalAirportCode = flightItems[0].selectedTo.code
            // The index values 0 and 1 record route order, matching the positions used later in
            // createStopOverViewModel.
            stopOverRouteList.index = 0

            val stopOverRouteList2 = StopOverRouteList()
            stopOverRouteList2.departureAirportCode = flightItems[1].selectedFrom.code
            stopOverRouteList2.arrivalAirportCode = flightItems[1].selectedTo.code
            stopOverRouteList2.index = 1

            val list = ArrayList<StopOverRouteList>()
            list.add(stopOverRouteList)
            list.add(stopOverRouteList2)

            request.setStopOverRouteList(list)

            return request
        }

        return null
    }

    /**
     * Requires at least two flight items in the page data, or the indexing throws. Each element is
     * cast to FlightItem, so any other element type throws a ClassCastException.
     */
    fun createStopOverViewModel(pageDataBooking: PageDataBooking, response: GetStopOverDetailsResponse): ArrayList<StopOverAdapterViewModel> {
        val stopOverAdapterViewModels = ArrayList<StopOverAdapterViewModel>()
        val stopOverAdapterViewModel = StopOverAdapterViewModel()
        val stopOverAdapterViewModel2 = StopOverAdapterViewModel()

        val segment = THYBookingFlightSegment()
        val segment2 = THYBookingFlightSegment()

        segment.departureDateTime = (pageDataBooking.flightItems[0] as FlightItem).departureDate
        // The segment's arrival date-time is filled from the flight item's returnDate, not from a
        // separate arrival field.
        segment.arrivalDateTime = (pageDataBooking.flightItems[0] as FlightItem).returnDate
        segment.arrivalAirportCode = (pageDataBooking.flightItems[0] as FlightItem).selectedTo.code
        segment.departureAirportCode = (pageDataBooking.flightItems[0] as FlightItem).selectedFrom.code

        segment2.departureDateTime = (pageDataBooking.flightItems[1] as FlightItem).departureDate
        segment2.arrivalDateTime = (pageDataBooking.flightItems[1] as FlightItem).returnDate
        segment2.arrivalAirportCode = (pageDataBooking.flightItems[1] as FlightItem).selectedTo.code
        segment2.departureAirportCode = (pageDataBooking.flightItems[1] as FlightItem).selectedFrom.code

        stopOverAdapterViewModel.segmentAvailability = getStopOverIndexAvailability(0, response)
        stopOverAdapterViewModel.flightSegment = segment
        // position mirrors the route index, so the view model at list position 0 reads the first
        // availability value.
        stopOverAdapterViewModel.position=0

        stopOverAdapterViewModel2.segmentAvailability = getStopOverIndexAvailability(1, response)
        stopOverAdapterViewModel2.flightSegment = segment2
        stopOverAdapterViewModel2.position=1

        stopOverAdapterViewModels.add(stopOverAdapterViewModel)
        stopOverAdapterViewModels.add(stopOverAdapterViewModel2)

        return stopOverAdapterViewModels

    }

    /**
     * Index 0 reads first, and every other index reads second. A null resultInfo or a null map
     * makes the !! throw a NullPointerException.
     */
    private fun getStopOverIndexAvailability(index: Int, response: GetStopOverDetailsResponse): Boolean {
        return if (index == 0)
            response.resultInfo?.stopOverRouteAvailabilityMap?.first!!
        else
            response.resultInfo?.stopOverRouteAvailabilityMap?.second!!

    }
}
