/*
 * Builds award-ticket availability requests for a miles flight search: first a matrix request
 * whose legs carry a date window, then a plain availability request for the date pair picked from
 * the matrix. Both take their legs from getAvailableRequestInformationList, which reads airports,
 * countries and dates from pageData. getMatrixRequest and getAvailableRequest write dates into
 * pageData's first flight item before building those legs. The init block restores flex-search
 * state, the date lists, the matrix list and an earlier response from the arguments Bundle.
 */
package com.weltatix.mobile.ui.miles.model

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetAvailabilityMatrixRequest
import com.weltatix.mobile.network.requests.GetAvailabilityRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.model.THYMatrix
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Utils

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class FRFlightMatrixViewModel(
    var pageData: PageDataMiles,
    var moduleType: ModuleType,
    var arguments: Bundle?
) : ViewModel() {
    var isFlexSearch: Boolean = false
    /**
     * These four stay null unless the arguments Bundle carries them under departureList,
     * arrivalList, matrixList and response.
     */
    var departureDates: List<Date>? = null
    var arrivalDates: List<Date>? = null
    var matrixList: List<THYMatrix>? = null
    var response: GetAvailabilityResponse? = null

    /**
     * True only when availability info exists, Utils.isShowErrorForAvailabilityResponse reports an
     * error for index 0 of its origin-destination list, and a flight-not-found message is present;
     * a null response gives false.
     */
    fun isShowError(response: GetAvailabilityResponse?): Boolean {
        return response?.availabilityInfo != null && Utils.isShowErrorForAvailabilityResponse(0, response.availabilityInfo.originDestinationInformations) && response.availabilityInfo.flightNotFoundMessage != null
    }

    // With a date window the search also covers days around each leg's date
    fun getAvailableRequestInformationList(withDateWindow: Boolean): ArrayList<THYOriginDestinationInformationReq> {
        val outboundInfo = THYOriginDestinationInformationReq()
        val outboundDateTime = THYDepartureDateTimeReq(pageData.departureDate)
        // The outbound leg gets 2 either side of departureDate, wider than the return leg's 1.
        if (withDateWindow) {
            outboundDateTime.setWindowAfter(2)
            outboundDateTime.setWindowBefore(2)
        }
        outboundInfo.departureDateTime = outboundDateTime
        outboundInfo.originAirportCode = pageData.departurePort.code
        outboundInfo.destinationAirportCode = pageData.arrivalPort.code
        outboundInfo.originCountryCode = pageData.departurePort.city.country.code
        outboundInfo.destinationCountryCode =
            (pageData.arrivalPort.city.country.code)
        outboundInfo.isOriginMultiport = pageData.departurePort.isMultiple
        outboundInfo.isDestinationMultiport = pageData.arrivalPort.isMultiple
        var returnInfo: THYOriginDestinationInformationReq? = null
        // Only round trips get a return leg, with airports, countries and multiport flags swapped
        // relative to the outbound leg; other trip types yield a one-element list.
        if (pageData.tripType === TripType.ROUNDTRIP) {
            returnInfo = THYOriginDestinationInformationReq()
            val returnDateTime =
                THYDepartureDateTimeReq(pageData.returnDate)
            if (withDateWindow) {
                returnDateTime.setWindowAfter(1)
                returnDateTime.setWindowBefore(1)
            }
            returnInfo.departureDateTime = returnDateTime
            returnInfo.originAirportCode = pageData.arrivalPort.code
            returnInfo.destinationAirportCode = pageData.departurePort.code
            returnInfo.originCountryCode =
                (pageData.arrivalPort.city.country.code)
            returnInfo.destinationCountryCode =
                (pageData.departurePort.city.country.code)
            returnInfo.isOriginMultiport = pageData.arrivalPort.isMultiple
            returnInfo.isDestinationMultiport =
                pageData.departurePort.isMultiple
        }
        // Outbound is added first, so index 0 is always the outbound leg and index 1, when
        // present, the return leg.
        val informationList = ArrayList<THYOriginDestinationInformationReq>()
        informationList.add(outboundInfo)
        if (returnInfo != null) {
            informationList.add(returnInfo)
        }
        return informationList
    }

    fun getMatrixRequest(): GetAvailabilityMatrixRequest {
        val departureCalendar = DateUtil.getCalendarFromDate(pageData.departureDate)
        val returnCalendar = DateUtil.getCalendarFromDate(pageData.returnDate)
        // The comparisons use the calendars read above; a date at or before the current moment is
        // overwritten with the current time in the first flight item, checked separately for
        // departure and return.
        if (departureCalendar.compareTo(Calendar.getInstance()) <= 0) {
            (pageData.flightItems[0] as FlightItem).departureDate = Calendar.getInstance().time
        }
        if (returnCalendar.compareTo(Calendar.getInstance()) <= 0) {
            (pageData.flightItems[0] as FlightItem).returnDate = Calendar.getInstance().time
        }
        // The matrix request always has spa on and the award-ticket type, and uses the windowed
        // legs.
        val request = GetAvailabilityMatrixRequest()
        request.tapToCancelEnable = true
        request.setSpa(true)
        request.setTransactionType(TransactionType.AWARD_TICKET)
        request.setPassengerTypeList(pageData.passengerTypes)
        request.originDestinationInformationList = getAvailableRequestInformationList(true)
        request.setTripType(pageData.tripType.value)
        request.isDomestic = pageData.isDomesticFlight
        return request
    }

    /**
     * Copies the chosen matrix cell's departureDate and arrivalDate into the first flight item as
     * its departure and return dates, then builds exact-date legs with no window.
     */
    fun getAvailableRequest(matrix: THYMatrix): GetAvailabilityRequest {
        (pageData.flightItems[0] as FlightItem).departureDate = matrix.departureDate
        (pageData.flightItems[0] as FlightItem).returnDate = matrix.arrivalDate
        val request = GetAvailabilityRequest()
        // spa is off only in the REISSUE module, whereas the matrix request sets it on regardless.
        request.setSpa(moduleType != ModuleType.REISSUE)
        request.tapToCancelEnable = true
        request.setPassengerTypeList(pageData.passengerTypes)
        request.originDestinationInformationList = getAvailableRequestInformationList(false)
        request.setTripType(pageData.tripType.value)
        request.setTransactionType(TransactionType.AWARD_TICKET)
        request.isDomestic = pageData.isDomesticFlight
        return request
    }

    class FRFlightMatrixVMFactory(
        var pageData: PageDataMiles,
        var moduleType: ModuleType,
        var arguments: Bundle?
    ) :
        ViewModelProvider.Factory {
        /**
         * modelClass is not checked; every call builds an FRFlightMatrixViewModel from the stored
         * values.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRFlightMatrixViewModel(pageData, moduleType, arguments) as T
        }
    }

    /**
     * Declared last, so it runs after the property initializers and its values replace their
     * defaults; without arguments isFlexSearch stays false and the lists and response stay null.
     */
    init {
        if (arguments != null) {
            isFlexSearch = arguments!!.getBoolean("isFlexSearch", false)
            departureDates = arguments!!.getSerializable("departureList") as List<Date>?
            arrivalDates = arguments!!.getSerializable("arrivalList") as List<Date>?
            matrixList = arguments!!.getSerializable("matrixList") as List<THYMatrix>?
            response = arguments!!.getSerializable("response") as GetAvailabilityResponse?
        }
    }

}
