/*
 * Backs the domestic flight search screen. It turns the search held in the shared BasePage into
 * availability, matrix and fare request inputs, and it writes server answers and the user's chosen
 * legs back into that BasePage. It also exposes the continue state and the fare message as
 * LiveData. pageData is the only shared state: most methods read it, while
 * onGetAvailabilityResponse and setSelectedInformation write to it. setSelectedInformation must
 * therefore run for a leg before getOptionsValidateFlights can return that leg's option. When
 * pageData is null, the request builders return null or an empty list.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest
import com.weltatix.mobile.network.requests.GetFaresOfAvailabilityRequest
import com.weltatix.mobile.network.requests.GetFaresRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.model.MiniRulesInfo
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.BookingPriceInfoUtil
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import java.util.ArrayList
import java.util.Date

class FRDomesticFlightSearchViewModel(private var pageData: BasePage?) : ViewModel() {

    /**
     * Starts as false from init. clearContinueState sets it to null, so observers must handle a
     * null value as well as true and false.
     */
    private val _continueState = MutableLiveData<Boolean>()
    val continueState: LiveData<Boolean> get() = _continueState
    var flightItem: FlightItem? = null
    /**
     * Set from outside only through setIsClearBackStack, or from the fragment arguments in
     * handleArguments.
     */
    var isClearBackStack = false
        private set
    var selectedCurrency: String? = null
    var brandNewSelected: BrandSelectedChange? = null

    private val _passengerTypeFareMessage = MutableLiveData<String>()
    val passengerTypeFareMessage: LiveData<String> get() = _passengerTypeFareMessage

    init {
        setContinueState(false)
    }

    fun setContinueState(state: Boolean) {
        // Uses setValue, so it must run on the main thread; LiveData throws when setValue is
        // called from another thread.
        _continueState.value = state
    }

    fun clearContinueState() {
        _continueState.value = null
    }
    fun setPassengerTypeFareMessage(message: String?) {
        _passengerTypeFareMessage.value = message
    }

    fun setIsClearBackStack(isClear: Boolean) {
        isClearBackStack = isClear
    }

    /**
     * Takes passenger types, trip type and the domestic flag from pageData, and always asks
     * getAvailableRequest for the widened date windows. A null returnDate falls back to the page's
     * own return date. The string resource id is passed along unchanged to BookingUtil. Returns
     * null when there is no pageData.
     */
    fun getAvailabilityMatrixRequest(fareFamily: String,withCancelInfo: Boolean, returnDate: Date?): GetAvailabilityBaseRequest? {
        if (null != pageData) {
            return BookingUtil.getAvailabilityMatrixRequest(fareFamily,pageData!!.getPassengerTypes(),
                getAvailableRequest(true,returnDate),pageData?.getTripType()!!.value,withCancelInfo,R.string.FlightMatrixCancelInformation,
                pageData!!.isDomesticFlight())
        } else {
            return null
        }
    }

    /**
     * Returns one leg for every trip type except ROUNDTRIP, and two legs for ROUNDTRIP: the
     * outbound leg first, then the mirrored return leg. Returns an empty list when pageData is
     * null.
     */
    fun getAvailableRequest(withReferenceFlightNumber: Boolean, retDate: Date?): ArrayList<THYOriginDestinationInformationReq> {
        val originDestinationInformationList = ArrayList<THYOriginDestinationInformationReq>()
        if (null != pageData) {
            var originDestinationInformationReq = THYOriginDestinationInformationReq()

            val departureDateTimeDepart = THYDepartureDateTimeReq(pageData!!.getDepartureDate())
            // With the flag set, the outbound window is widened by 2 on each side of the departure
            // date. Without it, the date is sent with no window set.
            if (withReferenceFlightNumber) {
                departureDateTimeDepart.setWindowAfter(2)
                departureDateTimeDepart.setWindowBefore(2)
            }
            originDestinationInformationReq.setDepartureDateTime(departureDateTimeDepart)

            originDestinationInformationReq.setDeparturePortInfo(pageData!!.getDeparturePort())
            originDestinationInformationReq.setArrivalPortInfo(pageData!!.getArrivalPort())

            var originDestinationInformationRetReq: THYOriginDestinationInformationReq? = null
            if (pageData!!.getTripType() == TripType.ROUNDTRIP) {
                originDestinationInformationRetReq = THYOriginDestinationInformationReq()
                val departureDateTimeArrival : THYDepartureDateTimeReq
                // An explicit retDate takes priority over the return date stored in pageData.
                if (retDate != null) {
                     departureDateTimeArrival = THYDepartureDateTimeReq(retDate)
                } else {
                    departureDateTimeArrival = THYDepartureDateTimeReq(pageData!!.getReturnDate())
                }
                // The return leg gets a narrower window, 1 on each side instead of the outbound 2.
                if (withReferenceFlightNumber) {
                    departureDateTimeArrival.setWindowAfter(1)
                    departureDateTimeArrival.setWindowBefore(1)
                }
                originDestinationInformationRetReq.setDepartureDateTime(departureDateTimeArrival)

                // Ports are swapped: the return leg leaves from the outbound arrival port and
                // lands at the outbound departure port.
                originDestinationInformationRetReq.setDeparturePortInfo(pageData!!.getArrivalPort())
                originDestinationInformationRetReq.setArrivalPortInfo(pageData!!.getDeparturePort())
            }
            // The outbound leg is always index 0, and the return leg, when present, is index 1.
            originDestinationInformationList.add(originDestinationInformationReq)
            if (null != originDestinationInformationRetReq) {
                originDestinationInformationList.add(originDestinationInformationRetReq)
            }
        }
        return originDestinationInformationList
    }

    /**
     * Picks the screen name constant from the trip type. ONEWAY ignores isReturn. ROUNDTRIP gives
     * the arrival name when isReturn is true and the departure name when it is false. Any other
     * trip type, or a null pageData, gives null.
     */
    fun getGAScreenName(isReturn: Boolean): String? {
        return when (pageData?.getTripType()) {
            TripType.ONEWAY -> GA_AVAILABILITY_OW
            TripType.ROUNDTRIP -> {
                if (isReturn) {
                    GA_AVAILABILITY_RT_ARRIVAL
                } else {
                    GA_AVAILABILITY_RT_DEPARTURE
                }
            }
            else -> null
        }
    }

    /**
     * Copies the domestic flag, session id and page ticket into pageData; the domestic flag later
     * feeds getAvailabilityMatrixRequest. A null response or null availabilityInfo changes
     * nothing. The fare message is published even when pageData is null.
     */
    fun onGetAvailabilityResponse(response: GetAvailabilityResponse?) {
        if (response != null  && response.availabilityInfo != null) {
            pageData?.setDomesticFlight(response.availabilityInfo.isDomestic)
            pageData?.setJsessionId(response.availabilityInfo.getjSessionId())
            pageData?.setPageTicket(response.availabilityInfo.pageTicket)
            setPassengerTypeFareMessage(response.availabilityInfo?.passengerTypeFareMessage)
        }
    }

    /**
     * Delegates to PriceUtil with the Book reservation status, the page's PNR, all collected
     * information, the starter currency and the chosen fare family. The extra-seat flag is passed
     * twice and defaults to false. Returns null without pageData.
     */
    fun createFaresRequest(selectedFareFamily: String?): GetFaresRequest? {
        return if (null != pageData) {
            PriceUtil.createFaresRequest(pageData!!.getPassengerTypes(),
                pageData?.getPnr(),
                null,
                BookingResStatus.Book.name,
                pageData?.getAllInformation(),
                null,
                selectedFareFamily,
                pageData?.getStarterCurrency(),
                null,
                null,
                null,
                true,
                pageData?.isExtraSeatSelected() ?: false,
                pageData?.isExtraSeatSelected() ?: false)
        } else {
            null
        }
    }

    fun createFaresOfAvailabilityRequest(flightItemList: ArrayList<THYBookingFlightSegment>, isReturnRequest: Boolean): GetFaresOfAvailabilityRequest? {
        // isMulti is true only for the outbound request of a round trip. ROUNDTRIP with
        // isReturnRequest false gives true, and ROUNDTRIP with true gives false. One-way, or a
        // null pageData, gives false.
        var isMulti = pageData?.getTripType() == TripType.ROUNDTRIP

        if (isMulti) {
            isMulti = !isReturnRequest
        }

        return if (null != pageData) {
            PriceUtil.createFaresOfAvailabilityRequest(flightItemList,
                pageData!!.getPassengerTypes(),
                isMulti,
                true,
                true,
                pageData?.isExtraSeatSelected() ?: false)
    } else {
            null
        }
    }

    /**
     * Wraps the chosen option in a new THYOriginDestinationInformation carrying the leg's date and
     * port codes. It stores the result as the page's return or departure information. For the
     * return leg the ports are swapped, mirroring getAvailableRequest.
     */
    fun setSelectedInformation(isReturnRequest: Boolean, selectedFlight: BookingSelectedFlightEvent) {
        val temp = THYOriginDestinationInformation()
        if (isReturnRequest) {
            temp.departureDateTime = pageData?.getReturnDate()
            temp.originLocation = pageData?.getArrivalPort()?.code
            temp.destinationLocation = pageData?.getDeparturePort()?.code
            temp.addOriginDestinationOption(selectedFlight.getOriginDestinationOption())
            pageData?.setReturnInformation(temp)
        } else {
            temp.departureDateTime = pageData?.getDepartureDate()
            temp.originLocation = pageData?.getDeparturePort()?.code
            temp.destinationLocation = pageData?.getArrivalPort()?.code
            temp.addOriginDestinationOption(selectedFlight.getOriginDestinationOption())
            pageData?.setDepartureInformation(temp)
        }
    }

    /**
     * Takes the first stored option of the departure leg, then of the return leg. The result holds
     * zero, one or two options in that order, depending on which legs setSelectedInformation has
     * filled.
     */
    fun getOptionsValidateFlights(): ArrayList<THYOriginDestinationOption> {
        val originDestinationOptions = ArrayList<THYOriginDestinationOption>()

        if (pageData?.departureInformation?.originDestinationOptions != null) {
            pageData?.departureInformation?.originDestinationOptions?.get(0)?.let { originDestinationOptions.add(it) }
        }
        if (pageData?.returnInformation?.originDestinationOptions != null) {
            pageData?.returnInformation?.originDestinationOptions?.get(0)?.let { originDestinationOptions.add(it) }
        }

        return originDestinationOptions
    }

    /**
     * Returns the first brand whose first brand code matches bookingPriceType, ignoring case.
     * Before returning, it attaches to that brand the mini rules stored under the type's name,
     * which is null if the map lacks that key. Brands without price info are skipped. Null inputs
     * or no match give null.
     */
    fun getBrandViewModelToBeUpgraded(bookingPriceType: BookingPriceType?, availableLiftViewModel: FlightSearchViewModel?): BrandViewModel? {
        if (null == bookingPriceType) return null
        if (null == availableLiftViewModel) return null

        for (item in availableLiftViewModel.getBrandViewModels()) {
            if (item.getBookingPriceInfo() != null) {
                val tempBrandCodeList: ArrayList<String> = item.getBookingPriceInfo().getBrandCodeList()
                if (tempBrandCodeList.first().equals(bookingPriceType.toString(), true)) {
                    item.setInfo(availableLiftViewModel.getOption().getMiniRulesInfoMap()[bookingPriceType.name] as MiniRulesInfo?)
                    return item
                }
            }
        }

        return null
    }

    fun getForFirstFlightUpgradeDifference(baseBrandViewModel: BrandViewModel?, availableLiftViewModel: FlightSearchViewModel?, firstSelectedFlight: BookingSelectedFlightEvent) {
        // Maps the first flight's brand code to its upgrade target, ignoring case: EF gives PF and
        // JR gives JS. Any other code gives null, so no brand is found and pageData stays
        // untouched.
        val bookingPriceType = if (firstSelectedFlight.getBrandCode().equals(BookingPriceType.EF.toString(), true)) {
            BookingPriceType.PF
        } else if (firstSelectedFlight.getBrandCode().equals(BookingPriceType.JR.toString(), true)) {
            BookingPriceType.JS
        } else {
            null
        }

        val upgradedBrandViewModel = getBrandViewModelToBeUpgraded(bookingPriceType,  availableLiftViewModel)

        if (null != upgradedBrandViewModel && null != baseBrandViewModel) {
            if (baseBrandViewModel.fare != null && upgradedBrandViewModel.fare != null) {

                val firstFare = baseBrandViewModel.fare!!.amount
                val upgradedFare = upgradedBrandViewModel.fare!!.amount

                // Stores the upgraded fare minus the base fare. For example, a base amount of 100
                // and an upgraded amount of 140 store 40. Nothing is stored if either brand or
                // either fare is missing.
                pageData?.setFirstFlightUpgradePriceForDifference((upgradedFare - firstFare))
            }
        }
    }

    /**
     * Returns true only if every segment, across the page's selected flights plus selectedOption,
     * has an operating airline code and all those codes match ignoring case. selectedOption is
     * added only if the list does not already contain it by equals. With no segments at all, the
     * result stays true.
     */
    fun isSameAirlineCodeAllFlights(selectedOption: THYOriginDestinationOption): Boolean {
        var isSameAirline = true

        val optionList = arrayListOf<THYOriginDestinationOption>()

        if (!pageData?.getSelectedFlights().isNullOrEmpty()) {
            optionList.addAll(pageData?.getSelectedFlights()!!)
        }

        if (!optionList.contains(selectedOption)) {
            optionList.add(selectedOption)
        }

        // tempCode holds the first code seen, and every later code is compared against it.
        var tempCode = ""

        for (flight in optionList) {
            for (item in flight.flightSegments) {
                if (item?.operatingAirlineCode != null) {
                    if (tempCode.isEmpty()) {
                        tempCode = item.operatingAirlineCode
                    } else {
                        if (!tempCode.equals(item.operatingAirlineCode, true)) {
                            isSameAirline = false
                            break
                        }
                    }
                } else {
                    // A segment with no operating airline code counts as a mismatch.
                    isSameAirline = false
                    break
                }
            }

            // The inner break only leaves the segment loop, so this check is what stops the outer
            // loop too.
            if (!isSameAirline) {
                break
            }
        }

        return isSameAirline
    }

    /**
     * Returns nothing. When the price info carries a currency, it stores the currency code and
     * sets the continue state to false. Otherwise it sets the continue state to true and leaves
     * selectedCurrency unchanged.
     */
    fun getSelectedCurrency(selectedFlightEvent: BookingSelectedFlightEvent) {
        if (BookingPriceInfoUtil.hasCurrencyInfo(selectedFlightEvent.getBookingPriceInfo())) {
            selectedCurrency = BookingPriceInfoUtil.getCurrencyCode(selectedFlightEvent.getBookingPriceInfo())
            setContinueState(false)
        } else {
            setContinueState(true)
        }
    }

    /**
     * A missing message key gives null, and a missing flag key gives false. A null bundle leaves
     * both values as they were.
     */
    fun handleArguments(bundle: Bundle?) {
        if (bundle != null) {
            val passengerTypeFareMessage = bundle.getString(PASSENGER_TYPE_FARE_MESSAGE)
            setPassengerTypeFareMessage(passengerTypeFareMessage)
            isClearBackStack = bundle.getBoolean(IS_CLEAR_BACK_STACK)
        }
    }

    /**
     * Bundle keys read in handleArguments; the fragment arguments must be written with the same
     * strings.
     */
    private companion object {
        const val GA_AVAILABILITY_OW = "OB-Availability_OW"
        const val GA_AVAILABILITY_RT_ARRIVAL = "OB-Availability_RT_Arrival"
        const val GA_AVAILABILITY_RT_DEPARTURE = "OB-Availability_RT_Departure"
        const val PASSENGER_TYPE_FARE_MESSAGE = "passengerTypeFareMessage"
        const val IS_CLEAR_BACK_STACK = "isClearBackStack"
    }
}
