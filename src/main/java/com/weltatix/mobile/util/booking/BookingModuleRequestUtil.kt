/*
 * Builds two booking requests. The first is an availability request whose origin-destination list
 * is shaped by trip type and dates. The second is a passenger-validation request for a single leg,
 * with window values of 2 before and after its date. The availability builder returns null when no
 * leg could be built, so callers must treat null as nothing to send. Neither method keeps state:
 * each reads only its arguments, the page data and the passenger controller.
 */
package com.weltatix.mobile.util.booking

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetValidatePassengerRequest
import com.weltatix.mobile.network.requests.model.GetAvailabilityInfoByOndRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.BookingPassengerController
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.BookingUtil
import java.util.Calendar

class BookingModuleRequestUtil {

    /**
     * Returns null whenever no branch below matches. Examples are ONEWAY with a null
     * departureDate, ROUNDTRIP missing either date, or any other trip type such as MULTICITY.
     */
    fun sendAvailabilityInfoByOndRequest(moduleType: ModuleType, tripType: TripType, pageData: PageDataBooking, selectedTo: THYPort,
                                         selectedFrom: THYPort, departureDate: Calendar?, returnDate: Calendar?): GetAvailabilityInfoByOndRequest? {
        val getAvailabilityInfoByOndRequest = GetAvailabilityInfoByOndRequest()
        val originDestinationInformationList = ArrayList<THYOriginDestinationInformationReq>()

        // The module type is sent as its enum constant name, while the trip type is sent through
        // its own value property.
        getAvailabilityInfoByOndRequest.setModuleType(moduleType.name)
        getAvailabilityInfoByOndRequest.setSourceType(pageData.sourceTypeAsString)
        getAvailabilityInfoByOndRequest.setTripType(tripType.value)

        // This when has no else branch, so an unmatched combination leaves the list empty and
        // triggers the null return further down.
        when {
            tripType === TripType.ONEWAY && departureDate != null -> {
                val itemRequest = THYOriginDestinationInformationReq()

                val departureDateTimeReq = THYDepartureDateTimeReq()
                departureDateTimeReq.departureDate = departureDate.time
                itemRequest.departureDateTime = departureDateTimeReq

                itemRequest.destinationAirportCode = selectedTo.code
                itemRequest.destinationCountryCode = selectedTo.countryCode
                itemRequest.setDestinationMultiport(selectedTo.isMultiple)
                itemRequest.originAirportCode = selectedFrom.code
                itemRequest.originCountryCode = selectedFrom.countryCode
                itemRequest.setOriginMultiport(selectedFrom.isMultiple)
                originDestinationInformationList.add(itemRequest)
            }
            // If departure and return Date values compare equal to the millisecond, the round trip
            // collapses into one outbound leg. Otherwise it gets an outbound leg and a return leg.
            tripType === TripType.ROUNDTRIP && departureDate != null && returnDate != null -> if (departureDate.time.compareTo(returnDate.time) == 0) {
                val itemRequest = THYOriginDestinationInformationReq()

                val departureDateTime = THYDepartureDateTimeReq()
                departureDateTime.departureDate = departureDate.time
                itemRequest.departureDateTime = departureDateTime

                itemRequest.destinationAirportCode = selectedTo.code
                itemRequest.destinationCountryCode = selectedTo.countryCode
                itemRequest.setDestinationMultiport(selectedTo.isMultiple)
                itemRequest.originAirportCode = selectedFrom.code
                itemRequest.originCountryCode = selectedFrom.countryCode
                itemRequest.setOriginMultiport(selectedFrom.isMultiple)
                originDestinationInformationList.add(itemRequest)
            } else {
                // The outbound leg runs from selectedFrom to selectedTo on departureDate, exactly
                // like the one-way leg.
                val firstItemRequest = THYOriginDestinationInformationReq()

                val firstDepartureDateTimeReq = THYDepartureDateTimeReq()
                firstDepartureDateTimeReq.departureDate = departureDate.time
                firstItemRequest.departureDateTime = firstDepartureDateTimeReq

                firstItemRequest.destinationAirportCode = selectedTo.code
                firstItemRequest.destinationCountryCode = selectedTo.countryCode
                firstItemRequest.setDestinationMultiport(selectedTo.isMultiple)
                firstItemRequest.originAirportCode = selectedFrom.code
                firstItemRequest.originCountryCode = selectedFrom.countryCode
                firstItemRequest.setOriginMultiport(selectedFrom.isMultiple)
                originDestinationInformationList.add(firstItemRequest)

                // The return leg swaps the endpoints and is dated with returnDate. Its origin is
                // selectedTo and its destination is selectedFrom.
                val secondItemRequest = THYOriginDestinationInformationReq()

                val secondDepartureDateTimeReq = THYDepartureDateTimeReq()
                secondDepartureDateTimeReq.departureDate = returnDate.time
                secondItemRequest.departureDateTime = secondDepartureDateTimeReq

                secondItemRequest.destinationAirportCode = selectedFrom.code
                secondItemRequest.destinationCountryCode = selectedFrom.countryCode
                secondItemRequest.setDestinationMultiport(selectedFrom.isMultiple)
                secondItemRequest.originAirportCode = selectedTo.code
                secondItemRequest.originCountryCode = selectedTo.countryCode
                secondItemRequest.setOriginMultiport(selectedTo.isMultiple)
                originDestinationInformationList.add(secondItemRequest)
            }
        }
        // The list is attached even when empty, but in that case the whole request object is
        // discarded by the next line.
        getAvailabilityInfoByOndRequest.setOriginDestinationInformationList(originDestinationInformationList)
        if (originDestinationInformationList.isEmpty()) return null
        return getAvailabilityInfoByOndRequest
    }

    /**
     * date and controller are declared nullable but are dereferenced with !!, so passing null for
     * either throws a NullPointerException.
     */
    fun getValidatePassengerRequest(date: Calendar?, controller: BookingPassengerController?,
                                    selectedFrom: THYPort, selectedTo: THYPort, tripType: TripType, extraSeatSelected: Boolean): GetValidatePassengerRequest {
        val validatePassengerRequest = GetValidatePassengerRequest()
        validatePassengerRequest.isTapToCancelEnable = true
        val departureDateTime = THYDepartureDateTimeReq()
        // Both search windows are fixed at 2 around the given departure date.
        departureDateTime.setWindowAfter(2)
        departureDateTime.setWindowBefore(2)
        departureDateTime.departureDate = date!!.time
        validatePassengerRequest.setPassengerTypeList(controller!!.passengerItems)
        // The leg built by BookingUtil from the two ports gets its departure date-time assigned
        // afterwards, on the next line.
        val originDestinationInformation = BookingUtil.getTHYOriginDestinationInformationReq(false, selectedFrom, selectedTo)
        originDestinationInformation.departureDateTime = departureDateTime
        validatePassengerRequest.setOriginDestinationInformation(originDestinationInformation)

        // For MULTICITY the extra-seat flag is always sent as false, whatever extraSeatSelected
        // holds. Every other trip type passes the argument through.
        if (tripType !== TripType.MULTICITY)
            validatePassengerRequest.setExtraSeatSelected(extraSeatSelected)
        else
            validatePassengerRequest.setExtraSeatSelected(false)

        return validatePassengerRequest
    }

}
