/*
 * Builds the miles (award ticket) flight search requests for one leg and writes the chosen flight
 * back into the shared PageDataMiles. isReturnFlight picks the leg: the return leg swaps the
 * departure and arrival ports and uses returnDate instead of departureDate. availableRequest asks
 * for availability, setSelectedInformation stores the picked option in pageDataMiles, faresRequest
 * and fareQuoteRequest send pageDataMiles.allInformation, and setPageDataValuesBeforePayment
 * copies fare results back. Several values are lateinit, so setToolbarValues, setFlightItem and a
 * selectedFlight assignment must each run before the matching getter is read, or it throws.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetAvailabilityRequest
import com.weltatix.mobile.network.requests.GetFareQuoteRequest
import com.weltatix.mobile.network.requests.GetFaresMilesRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq
import com.weltatix.mobile.network.responses.GetFaresMilesResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import java.util.Date

class FRFlightSearchViewModel(
    val pageDataMiles: PageDataMiles,
    var isReturnFlight: Boolean,
    val moduleType: ModuleType
) : ViewModel() {
    /**
     * Reading selectedFlight before its first assignment throws
     * UninitializedPropertyAccessException, so checkIfSelectedFlightInitialized lets callers test
     * it first.
     */
    private lateinit var _selectedFlight: BookingSelectedFlightEvent
    var selectedFlight: BookingSelectedFlightEvent
        get() = _selectedFlight
        set(value) {
            _selectedFlight = value
        }
    /**
     * Stays null until a caller assigns it.
     */
    private var _availableClassesForReturnFlight: ArrayList<String>? = null

    var availableClassesForReturnFlight: ArrayList<String>?
        get() = _availableClassesForReturnFlight
        set(value) {
            _availableClassesForReturnFlight = value
        }

    /**
     * Assigned only by setFlightItem, and only when pageDataMiles.flightItems has at least one
     * entry; otherwise reading flightItem throws.
     */
    private lateinit var _flightItem: FlightItem
    val flightItem: FlightItem
        get() = _flightItem

    /**
     * Both ports are filled by setToolbarValues and follow the leg's direction, so for the return
     * leg they are the swapped search ports.
     */
    private lateinit var _departurePort: THYPort
    val departurePort: THYPort
        get() = _departurePort

    private lateinit var _arrivalPort: THYPort
    val arrivalPort: THYPort
        get() = _arrivalPort

    var reLoginWithFareQuote: Boolean = false

    /**
     * Builds the origin-destination record for the current leg and stores it as returnInformation
     * or departureInformation. For a search from A to B, the return leg is recorded as B to A on
     * returnDate. A null item still stores a record, with a null option and null fare basis codes.
     */
    fun setSelectedInformation(item: BookingSelectedFlightEvent?) {
        val information = THYOriginDestinationInformation()
        val flightOption = item?.originDestinationOption
        flightOption?.isReturnFlight = isReturnFlight

        // This is overwritten on every selection, so it holds the fare basis codes of the most
        // recently selected leg.
        pageDataMiles.awardSelectedFareClass = item?.fareBasisCodeList

        if (isReturnFlight) {
            information.departureDateTime = pageDataMiles.returnDate
            information.originLocation = pageDataMiles.arrivalPort.code
            information.destinationLocation = pageDataMiles.departurePort.code
            information.addOriginDestinationOption(item?.originDestinationOption)
            pageDataMiles.returnInformation = information
        } else {
            information.departureDateTime = pageDataMiles.departureDate
            information.originLocation = pageDataMiles.departurePort.code
            information.destinationLocation = pageDataMiles.arrivalPort.code
            information.addOriginDestinationOption(item?.originDestinationOption)
            pageDataMiles.departureInformation = information
        }
    }

    /**
     * Must run before departurePort or arrivalPort is read. For a search from A to B, the outbound
     * leg shows A to B and the return leg shows B to A.
     */
    fun setToolbarValues() {
        if (!isReturnFlight) {
            _departurePort = pageDataMiles.departurePort
            _arrivalPort = pageDataMiles.arrivalPort
        } else {
            _departurePort = pageDataMiles.arrivalPort
            _arrivalPort = pageDataMiles.departurePort
        }
    }

    /**
     * Checks the backing field by reflection, because reading the lateinit getter itself would
     * throw.
     */
    fun checkIfSelectedFlightInitialized(): Boolean = this::_selectedFlight.isInitialized

    class FRFlightSearchViewModelFactory(
        private val pageDataMiles: PageDataMiles,
        val isReturnFlight: Boolean,
        val moduleType: ModuleType
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, so the factory only works when it is asked for
         * FRFlightSearchViewModel; it ignores modelClass.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FRFlightSearchViewModel(pageDataMiles, isReturnFlight, moduleType) as T
    }

    /**
     * Sends every stored leg at once, with the reservation status set to Initiate.
     */
    fun faresRequest(): GetFaresMilesRequest {
        val req = GetFaresMilesRequest()
        req.setPassengerTypeList(pageDataMiles.passengerTypes)
        req.setResStatus(BookingResStatus.Initiate.name)
        req.addOriginDestinationInformation(pageDataMiles.allInformation)
        return req
    }

    fun fareQuoteRequest(): GetFareQuoteRequest {
        val req = GetFareQuoteRequest()
        req.passengerTypeQuantity = pageDataMiles.passengerTypes
        req.originDestinationInformationResponses = pageDataMiles.allInformation
        // Takes the first option's id. A missing or empty option list, a null id or non-numeric
        // text all give 0, so "12" becomes 12 and "x1" becomes 0.
        req.optionId = pageDataMiles.optionList?.getOrNull(0)?.optionId?.toIntOrNull() ?: 0
        return req
    }

    /**
     * Uses the first flight item. A null or empty list leaves _flightItem unset.
     */
    fun setFlightItem() {
        if (pageDataMiles.flightItems != null) {
            if (pageDataMiles.flightItems.isNotEmpty()) {
                val intFlightAdapter = pageDataMiles.flightItems[0]
                _flightItem = intFlightAdapter
            }
        }
    }

    /**
     * The outbound leg is always built from departureDate and the search ports. A return leg is
     * built only for ROUNDTRIP trips, and a non-null date replaces pageDataMiles.returnDate for
     * it.
     */
    fun availableRequest(date: Date?): GetAvailabilityRequest {
        val originMileList = ArrayList<THYOriginDestinationInformationReq?>()
        val originMileInfo = THYOriginDestinationInformationReq()
        originMileInfo.departureDateTime =
            THYDepartureDateTimeReq(pageDataMiles.departureDate)
        originMileInfo.setDeparturePortInfo(pageDataMiles.departurePort)
        originMileInfo.setArrivalPortInfo(pageDataMiles.arrivalPort)
        var originMileInfoReturn: THYOriginDestinationInformationReq? = null
        if (pageDataMiles.tripType == TripType.ROUNDTRIP) {
            originMileInfoReturn = THYOriginDestinationInformationReq()
            if (date != null) {
                originMileInfoReturn.departureDateTime = THYDepartureDateTimeReq(date)
            } else {
                originMileInfoReturn.departureDateTime =
                    THYDepartureDateTimeReq(pageDataMiles.returnDate)
            }
            // The return leg reverses the airport codes, country codes and multiport flags of the
            // search ports.
            originMileInfoReturn.originAirportCode = pageDataMiles.arrivalPort.code
            originMileInfoReturn.destinationAirportCode = pageDataMiles.departurePort.code
            originMileInfoReturn.originCountryCode =
                pageDataMiles.arrivalPort.city.country.code
            originMileInfoReturn.destinationCountryCode =
                pageDataMiles.departurePort.city.country.code
            originMileInfoReturn.isOriginMultiport =
                pageDataMiles.arrivalPort.isMultiple
            originMileInfoReturn.isDestinationMultiport =
                pageDataMiles.departurePort.isMultiple
        }

        // The return search only asks for the return leg
        if (isReturnFlight) {
            originMileList.add(originMileInfoReturn)
        } else {
            // The outbound search of a round trip asks for both legs in one request, while a
            // one-way search sends only the outbound leg.
            originMileList.add(originMileInfo)
            if (originMileInfoReturn != null) {
                originMileList.add(originMileInfoReturn)
            }
        }

        val mileRequest = GetAvailabilityRequest()
        // With no login info, the request is flagged to run without a session.
        if (THYApp.getInstance().loginInfo == null) {
            mileRequest.runWithoutLogin = true
        }
        // isSpa is true for every module type except REISSUE.
        mileRequest.isSpa = moduleType != ModuleType.REISSUE
        mileRequest.setPassengerTypeList(pageDataMiles.passengerTypes)
        mileRequest.originDestinationInformationList = originMileList
        mileRequest.setTripType(pageDataMiles.tripType.value)
        mileRequest.setTransactionType(TransactionType.AWARD_TICKET)
        mileRequest.setDomestic(pageDataMiles.isDomesticFlight)
        return mileRequest
    }

    /**
     * Copies the HES code flags, the award account code and the fares call time from the fares
     * response into pageDataMiles, then stores allInformation as additional information.
     */
    fun setPageDataValuesBeforePayment(
        response: GetFaresMilesResponse,
        allInformation: ArrayList<THYOriginDestinationInformation>
    ) {
        val faresWithMoney = response.faresWithMoney
        if (faresWithMoney != null) {
            pageDataMiles.setHesCodeAvailable(faresWithMoney.isHesCodeAvailable)
            pageDataMiles.setHesCodePassportMandatory(faresWithMoney.isHesCodePassportMandatory)
            if (faresWithMoney.getFaresResponse != null &&
                faresWithMoney.getFaresResponse.priceInfo != null
            ) {
                pageDataMiles.awardAccountCode =
                    faresWithMoney.getFaresResponse.priceInfo.awardAccountCode
            }
        } else {
            // With no money fares in the response, the HES flag is turned off and any earlier
            // award account code is cleared. The passport-mandatory flag keeps its old value.
            pageDataMiles.setHesCodeAvailable(false)
            pageDataMiles.awardAccountCode = null
        }
        // Copied whether or not money fares were returned.
        pageDataMiles.timeCalledFares = response.timeCalledFares
        pageDataMiles.setAdditionalInformation(allInformation)
    }

    /**
     * Returns an empty string when there is no login, no miles data or no card type.
     */
    fun getCardInfoText(): String {
        val login = THYApp.getInstance().loginInfo
        return if (login?.myMiles?.cardType != null) login.myMiles.cardType.name else ""
    }

    /**
     * Passes the member's total miles through Utils.getDotedString and into the MilesAndVersion
     * string. Without a login or miles data it returns an empty string.
     */
    fun getMileInfoText(): String {
        val login = THYApp.getInstance().loginInfo
        val myMiles = login?.myMiles
        return myMiles?.let {
            Strings.getString(
                R.string.MilesAndVersion,
                Utils.getDotedString("${it.totalMiles}")
            )
        } ?: ""
    }
}
