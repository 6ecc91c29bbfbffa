/*
 * Holds the state of the second step of a domestic flight change and builds the requests that step
 * sends. Most methods read or change the one PageDataReissue object handed to initialize, so
 * changes made here are visible to anything else holding that object. Page index, flight index and
 * the selection flag sit in LiveData fields that are read with !!, so initialize must run before
 * any getter that uses them. setFlightIndex must then run before getAvailabilityRequest or
 * getFareFamily, because the flight index starts at -1 and indexing a list with -1 throws.
 * getCalculateRequest sends the shared state out, and onGetCalculateResponse writes the priced
 * result back into it.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetAvailabilityRequest
import com.weltatix.mobile.network.requests.GetCalculateAddFlightRequest
import com.weltatix.mobile.network.requests.ValidateFlightRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.AvailabilityReissueDetails
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.enums.FlightListType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.flight.FlightUtil

import java.util.ArrayList
import java.util.Date

class FRDomesticChangeFlightStep2ViewModel : ViewModel() {
    private val _showCheapestPrice = MutableLiveData<Boolean>()
    val showCheapestPrice: LiveData<Boolean> get() = _showCheapestPrice

    private val _showReshopWarning = MutableLiveData<Boolean>()
    val showReshopWarning: LiveData<Boolean> get() = _showReshopWarning

    private val _hideContinue = MutableLiveData<Boolean>()
    val hideContinue: LiveData<Boolean> get() = _hideContinue

    /**
     * These three LiveData fields are only used as value holders inside this class and are never
     * observed from outside; their initial null values make the !! reads below throw until
     * initialize has run.
     */
    private val pageIndex = MutableLiveData<Int>()
    private val flightIndex = MutableLiveData<Int>()
    private val flightSelected = MutableLiveData<Boolean>()

    private var pageDataReissue: PageDataReissue = PageDataReissue()

    fun initialize(
        pageDataReissue: PageDataReissue,
        bundle: Bundle?
    ) {
        this.pageDataReissue = pageDataReissue
        // A missing key gives the default -1, and a null bundle makes the whole expression null
        // before getOrZero is applied.
        this.pageIndex.value = (bundle?.getInt("tagPageIndex", -1)).getOrZero()
        // -1 marks that no flight is chosen yet; setFlightIndex replaces it with a real index.
        this.flightIndex.value = -1
        this.flightSelected.value = false
    }

    fun getPageIndex(): Int {
        return pageIndex.value!!
    }

    /**
     * Builds a two-leg validation request. For example, with pageIndex 1 and updated indexes [0,
     * 3], the first leg is updatedFlights[0] and the second is the newly picked option.
     */
    fun getValidateRequest(selectedFlight: BookingSelectedFlightEvent): ValidateFlightRequest {
        val thyOriginDestinationOptionList = arrayListOf<THYOriginDestinationOption>()
        // The flight chosen on the previous page goes first and the newly selected flight second.
        // This needs pageIndex >= 1.
        thyOriginDestinationOptionList.add(getUpdatedFlight(getUpdatedFlightIndexes()[getPageIndex() - 1]))
        thyOriginDestinationOptionList.add(selectedFlight.originDestinationOption)

        val validate = ValidateFlightRequest()
        validate.setOriginDestinationInformations(thyOriginDestinationOptionList)
        return validate
    }

    fun getAvailabilityRequest(
        fareFamily: String,
        reissueActionType: ReissueActionType,
        s: String?,
        module: ModuleType
    ): GetAvailabilityRequest {
        // Declared as var because each branch below assigns its own list.
        var selectedPassengerTypes = arrayListOf<THYPassengerTypeReq>()
        val originDestinationList = arrayListOf<THYOriginDestinationInformationReq>()
        val availabilityRequest = GetAvailabilityRequest()

        val originPort: THYPort? = pageDataReissue.departurePort
        val destinationPort: THYPort? = pageDataReissue.arrivalPort

        val originDestinationInformation = BookingUtil.getTHYOriginDestinationInformationReq(
            false,
            originPort,
            destinationPort
        )

        originDestinationInformation.departureDateTime =
            THYDepartureDateTimeReq(pageDataReissue.departureDate)
        originDestinationList.add(originDestinationInformation)

        // In the PNR divide flow, passenger counts are rebuilt from the chosen passengers only.
        // For example, with types ADT and CHD and two ADT passengers chosen, ADT gets 2, CHD gets
        // 0, and only ADT is sent.
        if (pageDataReissue.isPnrDivideFlow) {
            if (pageDataReissue.selectedPassengers.size != 0) {
                // The counts are reset first so that quantities left over from earlier calls don't
                // add to the new count; this changes the shared passenger type objects in place.
                for (ptReq in pageDataReissue.passengerTypes) {
                    ptReq.quantity = 0
                }

                for (ptReq in pageDataReissue.passengerTypes) {
                    for (selectedPassenger in pageDataReissue.selectedPassengers) {
                        if (ptReq.typeCode == selectedPassenger.passengerTypeCode) {
                            ptReq.quantity = ptReq.quantity + 1
                        }
                    }
                }

                selectedPassengerTypes = arrayListOf()

                for (x in pageDataReissue.passengerTypes) {
                    if (x.quantity != 0) {
                        selectedPassengerTypes.add(x)
                    }
                }
            } else {
                // With no passengers chosen, the full stored list is sent as it is, with its
                // existing quantities.
                selectedPassengerTypes = pageDataReissue.passengerTypes
            }
        } else {
            selectedPassengerTypes = pageDataReissue.passengerTypes
        }

        val request = BookingUtil.getAvailabilityRequest(
            originDestinationList,
            module,
            pageDataReissue.tripType,
            pageDataReissue.isDomesticFlight,
            pageDataReissue.isBusinessSelected,
            selectedPassengerTypes,
            fareFamily,
            pageDataReissue.isExtraSeatSelected,
            reissueActionType,
            s,
            pageDataReissue.isDomesticBeforeReissue,
            pageDataReissue.fareBasisCodeIrrAwardTicket,
            pageDataReissue.isAward
        )

        // The two branches differ only in the first flag, which is true when an IRR type is set;
        // in both the flight is taken from currentFlights at flightIndex.
        if (getIRRType() != null) {
            request.availabilityReissueDetails = AvailabilityReissueDetails(
                true,
                getPnr(),
                getLastName(),
                getCurrentFlights()[getFlightIndex()],
                getIRRType()?.name
            )
        } else {
            request.availabilityReissueDetails = AvailabilityReissueDetails(
                false,
                getPnr(),
                getLastName(),
                getCurrentFlights()[getFlightIndex()],
                getIRRType()?.name
            )
        }

        request.setTicketDesignatorCode(pageDataReissue.ticketDesignatorCode)

        // When ReissueUtil finds a business upgrade in the IRR EMD warning labels, the economy
        // fare type is set on the finished request, replacing whatever fareFamily value
        // BookingUtil put into it.
        val hasBusiness = ReissueUtil.hasBusinessUpgrade(
            pageDataReissue.getIrrEmdWarningLabelList()
        )
        if (hasBusiness)
            request.setFareFamily(FareFamilyType.ECONOMY.fareType)

        return request
    }

    /**
     * Returns true as soon as any brand of any model has a price info with a non-null
     * passengerFare.totalFee; returns false otherwise, including for an empty list.
     */
    fun hasPassengerFee(flightSearchViewModels: List<FlightSearchViewModel>): Boolean {
        var hasFee = false

        for (model in flightSearchViewModels) {
            for (brandModel in model.brandViewModels) {
                val bookingPriceInfo = brandModel.bookingPriceInfo

                bookingPriceInfo?.let {
                    if (it.passengerFare != null) {
                        if (it.passengerFare.totalFee != null) {
                            return true
                        }
                    }
                }
            }
        }

        return hasFee
    }

    fun isIRR(): Boolean {
        return pageDataReissue.irrType != null
    }

    fun getFlightType(): FlightListType {
        return BookingUtil.getFlightListType(pageDataReissue)
    }

    fun getTripType(): TripType {
        return pageDataReissue.tripType
    }

    fun getOldCabinType(): String? {
        return pageDataReissue.oldCabinType
    }

    /**
     * Copies the flight index for this page from updatedFlightIndexs, using pageIndex itself as
     * the position (getValidateRequest uses pageIndex - 1). For example, pageIndex 1 with [0, 2]
     * gives flightIndex 2. If the list or the entry is null, the old value stays, which is -1
     * after initialize.
     */
    fun setFlightIndex() {
        if (pageDataReissue.updatedFlightIndexs != null && pageDataReissue.updatedFlightIndexs[pageIndex.value!!] != null) {
            flightIndex.value = pageDataReissue.updatedFlightIndexs[pageIndex.value!!]
        }
    }

    fun getFlightIndex(): Int {
        return flightIndex.value!!
    }

    fun isAward(): Boolean {
        return pageDataReissue.isAward
    }

    /**
     * Dates are limited for every IRR type except OHAL and DELAY.
     */
    fun shouldLimitDatesForIRR(): Boolean {
        return (getIRRType() != null && getIRRType() != IRRType.OHAL && getIRRType() != IRRType.DELAY)
    }

    /**
     * For award tickets the fare basis code of the first segment of the current flight is
     * returned, and the economy override below is not applied to it.
     */
    fun getFareFamily(): String {
        if (isAward()) {
            if (getCurrentFlights()[getFlightIndex()] != null) {
                return (getCurrentFlights()[getFlightIndex()].flightSegments[0] as THYBookingFlightSegment).fareBasisCode
            }
        }

        var familyCode = ""
        // The family code is looked up only when flightIndex is a valid position in updatedFlights
        // and the family map has entries.
        if (CollectionUtil.listContainsIndex(getUpdatedFlights(), flightIndex.value!!) && !CollectionUtil.isNullOrEmpty(
                pageDataReissue.optionsFlightFamilyMap
            )
        ) {
            familyCode =
                pageDataReissue.optionsFlightFamilyMap[flightIndex.value]!!
        }

        val hasBusiness = ReissueUtil.hasBusinessUpgrade(
            pageDataReissue.getIrrEmdWarningLabelList()
        )
        // A business upgrade found in the IRR EMD warning labels replaces the looked-up family
        // code with the economy fare type.
        if (hasBusiness)
            familyCode = FareFamilyType.ECONOMY.fareType

        return familyCode
    }

    /**
     * Forwards the shared state to ReissueRequestUtil with the action fixed to CHANGE. In the PNR
     * divide flow only the chosen passengers are sent, and the cast requires them to be held in an
     * ArrayList at run time.
     */
    fun getCalculateRequest(): GetCalculateAddFlightRequest {
        val request = ReissueRequestUtil.getCalculateRequest(
            pageDataReissue.isWalletAndOtherPaymentExist,
            pageDataReissue.offload, pageDataReissue.pnr, pageDataReissue.lastName,
            pageDataReissue.isTicketed,
            ReissueActionType.CHANGE,
            pageDataReissue.itinTotalFareList,
            if (pageDataReissue.isPnrDivideFlow) pageDataReissue.selectedPassengers as ArrayList<THYTravelerPassenger> else pageDataReissue.travelerPassengers,
            pageDataReissue.surnameListForCheckSurname,
            pageDataReissue.currentFlights,
            pageDataReissue.irrType,
            pageDataReissue.updatedFlights,
            pageDataReissue.updatedFlightIndexs,
            pageDataReissue.isLiftedOrFlown,
            pageDataReissue.removedOptionListForIrr,
            pageDataReissue.allFlightsWithSuggested, pageDataReissue.isAward,
            pageDataReissue.isPnrDivideFlow, pageDataReissue.isPurge,
            pageDataReissue.isNoitin, pageDataReissue.isSegmentInequality,
            pageDataReissue.ticketOptionList, pageDataReissue.liftedListForRemove,
            pageDataReissue.irrType, pageDataReissue.issueDate,
            pageDataReissue.grandTotalFare, pageDataReissue.isDivert,
            pageDataReissue.divertedRphList, pageDataReissue.defaultCurrencyCode,
            pageDataReissue.isTaxWithMiles
        )

        return request
    }

    fun setSelectedFlight(value: Boolean) {
        flightSelected.value = value
    }

    fun isSelectedFlight(): Boolean {
        return flightSelected.value!!
    }

    /**
     * The response must not be null, because the !! throws. The payment message and change type
     * are always copied, but the price fields are written only while no flight is marked as
     * selected.
     */
    fun onGetCalculateResponse(response: GetCalculateAddFlightResponse?) {
        this.pageDataReissue.setMessageExistPaymentType(response!!.info.messageExistPaymentType)
        this.pageDataReissue.changeType = response.info.changeType
        val info = response.info

        if (!isSelectedFlight()) {

            this.pageDataReissue.isRefund = info.isRefund

            this.pageDataReissue.priceModels =
                PriceUtil.parseInnerPriceModels(info.priceSummaryComponentList)

            this.pageDataReissue.setCancelPrices(info.priceSummaryComponentList)

            this.pageDataReissue.grandTotal = info.grandTotal

            this.pageDataReissue.reissuePassengerStatusList = response.reissuePassengerStatusList

            this.pageDataReissue.tax = info.fareSummary.getTax()

            // Passenger fares are cleared so that no values from an earlier pricing stay beside
            // the new price models.
            this.pageDataReissue.setPassengerFares(null)

            pageDataReissue.isGoToPayment = info.isGrandTotalPayment
        }
    }

    /**
     * Pairs each updated flight index with the option at that index in both lists. For example,
     * with indexes [1], addedOptions becomes [updatedFlights[1]] and removedOptions becomes
     * [currentFlights[1]]. The selected flight is passed to FlightUtil together with the updated
     * options and is not added itself.
     */
    fun setOptions(selectedFlight: BookingSelectedFlightEvent) {
        val updatedOptions = arrayListOf<THYOriginDestinationOption>()
        val removedOptions = arrayListOf<THYOriginDestinationOption>()

        for (index in pageDataReissue.updatedFlightIndexs) {
            updatedOptions.add(pageDataReissue.updatedFlights[index])
            removedOptions.add(pageDataReissue.currentFlights[index])
        }

        FlightUtil.setCabinTypeToSegment(
            updatedOptions,
            selectedFlight
        )

        pageDataReissue.addedOptions = updatedOptions
        pageDataReissue.removedOptions = removedOptions
    }

    fun getUpdatedFlights(): ArrayList<THYOriginDestinationOption> {
        return pageDataReissue.updatedFlights
    }

    fun getUpdatedFlight(x: Int): THYOriginDestinationOption {
        return pageDataReissue.updatedFlights[x]
    }

    fun getUpdatedFlightIndexes(): ArrayList<Int> {
        return pageDataReissue.getUpdatedFlightIndexs()
    }

    fun getDepartureDate(): Date {
        return pageDataReissue.departureDate
    }

    fun getCurrentFlights(): ArrayList<THYOriginDestinationOption> {
        return pageDataReissue.currentFlights
    }

    fun getArrivalPort(): THYPort {
        return pageDataReissue.arrivalPort
    }

    fun getDeparturePort(): THYPort {
        return pageDataReissue.departurePort
    }

    fun getIRRDepartureDate(): Date {
        return pageDataReissue.irrDepartureDate
    }

    fun getRangeUp(): Int {
        return pageDataReissue.irrDateRangeUp
    }

    fun getRangeDown(): Int {
        return pageDataReissue.irrDateRangeDown
    }

    fun getBrandCode(): String? {
        return pageDataReissue.brandCode
    }

    fun getIRRType(): IRRType? {
        return pageDataReissue.irrType
    }

    fun getLastName(): String {
        return pageDataReissue.lastName
    }

    fun getPnr(): String {
        return pageDataReissue.pnr
    }

    fun setDepartureDate(date: Date?) {
        pageDataReissue.setDepartureDate(date)
    }

    /**
     * Replaces the option's price infos with a new list that keeps only entries whose
     * passengerFare and baseFare are both non-null. For example, of three entries where one lacks
     * passengerFare and one lacks baseFare, one remains. The option passed in is changed in place.
     */
    fun clearUnavailableBookingPriceInfos(option: THYOriginDestinationOption) {
        val bookingPriceInfos = ArrayList<THYBookingPriceInfo>()

        for (priceInfo in option.bookingPriceInfos) {
            if (priceInfo.passengerFare != null) {
                if (priceInfo.passengerFare.baseFare != null) {
                    bookingPriceInfos.add(priceInfo)
                }
            }
        }

        option.bookingPriceInfos = bookingPriceInfos
    }
}
