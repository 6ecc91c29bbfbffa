/*
 * Holds the state of a flight schedule-change screen in a reissue flow, around a shared
 * PageDataReissue that most getters and setters read or write directly. initialize must run first.
 * It binds the page data, copies selected fields into plain properties through setData, and seeds
 * the LiveData flags and lists that later calls read with !!. The parsers split booking segments
 * by IRR status into old and new flight lists, the builders turn page data into calculate,
 * validate, surname, divert and Othello requests, and the handlers store responses back into page
 * data. sendValidateRequest records the action that handleValidateReissueResponse later branches
 * on to publish IRR, route-selection or confirm info.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.CheckSurnameRequest
import com.weltatix.mobile.network.requests.GetCalculateAddFlightRequest
import com.weltatix.mobile.network.requests.GetValidateReissueRequest
import com.weltatix.mobile.network.requests.IRREventLogRequest
import com.weltatix.mobile.network.requests.OthelloMealRequest
import com.weltatix.mobile.network.requests.OthelloPassengerRightRequest
import com.weltatix.mobile.network.requests.ValidateDivertPnrRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse
import com.weltatix.mobile.network.responses.GetValidateReissueResponse
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.enums.SelectedReissueType
import com.weltatix.mobile.ui.reissue.util.model.FlightChangeItem
import com.weltatix.mobile.ui.reissue.util.model.PriceModel
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.FlightIRRStatus
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.asArrayList
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.irr.IRREventLogUtil
import com.weltatix.mobile.util.othello.OthelloRequestUtil
import java.util.Locale

class FRScheduleChangeViewModel : ViewModel() {

    private val _sendOthelloRequest = MutableLiveData<Boolean>()
    val sendOthelloRequest: LiveData<Boolean> get() = _sendOthelloRequest

    private val _sendOthelloPassengerRightRequest = MutableLiveData<Boolean>()
    val sendOthelloPassengerRightRequest: LiveData<Boolean> get() = _sendOthelloPassengerRightRequest

    /**
     * Read with !! by updateIrrOrRouteSelectionInfo, so initialize must have set it first; when it
     * is false the validate info goes to irrRequestInfo, otherwise to routeSelectionInfo.
     */
    private val _hasOnlyReaccFlightList = MutableLiveData<Boolean>()
    val hasOnlyReaccFlightList: LiveData<Boolean> get() = _hasOnlyReaccFlightList

    private val _selectedReissueType = MutableLiveData<SelectedReissueType>()
    val selectedReissueType: LiveData<SelectedReissueType> get() = _selectedReissueType

    /**
     * Set by sendValidateRequest before the validate call; handleValidateReissueResponse branches
     * on it, and requireSelectedAction throws if it was never set.
     */
    private val _selectedAction = MutableLiveData<ReissueType>()
    val selectedAction: LiveData<ReissueType> get() = _selectedAction

    private val _hasOfferingFlights = MutableLiveData<Boolean>()
    val hasOfferingFlights: LiveData<Boolean> get() = _hasOfferingFlights

    /**
     * Hold the segments before and after the change; the parse methods assign a fresh list and
     * then fill that same instance in place, which does not trigger a further LiveData dispatch.
     */
    private val _oldFlights = MutableLiveData<ArrayList<FlightChangeItem>>()
    val oldFlights: LiveData<ArrayList<FlightChangeItem>> get() = _oldFlights

    private val _newFlights = MutableLiveData<ArrayList<FlightChangeItem>>()
    val newFlights: LiveData<ArrayList<FlightChangeItem>> get() = _newFlights

    private val _calculateReqeust = MutableLiveData<GetCalculateAddFlightRequest>()
    val calculateReqeust: LiveData<GetCalculateAddFlightRequest> get() = _calculateReqeust

    private val _validateRequest = MutableLiveData<GetValidateReissueRequest>()
    val validateRequest: LiveData<GetValidateReissueRequest> get() = _validateRequest

    private val _routeSelectionInfo = MutableLiveData<THYReservationDetailInfo>()
    val routeSelectionInfo: LiveData<THYReservationDetailInfo> get() = _routeSelectionInfo

    private val _irrRequestInfo = MutableLiveData<THYReservationDetailInfo>()
    val irrRequestInfo: LiveData<THYReservationDetailInfo> get() = _irrRequestInfo

    private val _handleReissueConfirmInfo = MutableLiveData<GetValidateReissueResponse>()
    val handleReissueConfirmInfo: LiveData<GetValidateReissueResponse> get() = _handleReissueConfirmInfo

    private val _reissueConfirmInfo = MutableLiveData<GetValidateReissueResponse>()
    val reissueConfirmInfo: LiveData<GetValidateReissueResponse> get() = _reissueConfirmInfo

    private val _confirmEnabled = MutableLiveData<Boolean>()
    val confirmEnabled: LiveData<Boolean> get() = _confirmEnabled

    /**
     * Integer state that initialize sets to 0 and that is otherwise changed only through
     * setChangeEnabled.
     */
    private val _changeEnabled = MutableLiveData<Int>()
    val changeEnabled: LiveData<Int> get() = _changeEnabled

    var isLoadedOthelloMeal: Boolean = false
    var isLoadedOthelloPassengerRight: Boolean = false

    /**
     * These plain properties are snapshots taken by setData; later writes to pageDataReissue do
     * not reach them unless a method updates both, as setType and setPurgedPnr do.
     */
    var isSendIRREventLog: Boolean = false

    var irrType: IRRType? = null

    var isPurge: Boolean = false

    var isNoitin: Boolean = false

    var isSegmentInequality: Boolean = false

    var pnr: String? = ""

    var oldPnr: String? = ""

    var lastName: String? = ""

    var isDivert: Boolean = false

    var isIrr: Boolean = false

    var reissueType: ReissueType? = null

    var airTravelerList: List<THYTravelerPassenger>? = null

    var surnameListForCheckSurname: ArrayList<String>? = null

    var ticketOptionList: ArrayList<THYOriginDestinationOption>? = null

    var currentFlights: ArrayList<THYOriginDestinationOption>? = null

    /**
     * Shared page state replaced in initialize; most methods below read or write it directly
     * rather than the copied properties above.
     */
    private var pageDataReissue = PageDataReissue()

    fun initialize(pageDataReissue: PageDataReissue, bundle: Bundle?) {
        this.pageDataReissue = pageDataReissue
        setData()
        // A missing bundle or key yields false through the default and getOrFalse.
        _hasOfferingFlights.value =
            bundle?.getBoolean("hasOfferedFlightsBundleTag", false).getOrFalse()
        // Starts updatedFlights from the current flights; sendGetCalculateRequest later replaces
        // it with the parsed suggested flights.
        pageDataReissue.updatedFlights = pageDataReissue.currentFlights
        _hasOnlyReaccFlightList.value = false
        _changeEnabled.value = 0
        // The lists are created only when absent, so calling initialize again on the retained
        // ViewModel keeps lists that were parsed earlier.
        if (oldFlights.value == null) {
            _oldFlights.value = arrayListOf()
        }
        if (newFlights.value == null) {
            _newFlights.value = arrayListOf()
        }
        // Runs after setData, so the lastName property keeps its original casing, while
        // pageDataReissue.lastName, used by getSurname and by the calculate and validate builders,
        // is uppercased with locale-independent ROOT rules.
        pageDataReissue.lastName = pageDataReissue.lastName.uppercase(Locale.ROOT)
    }

    fun setData() {
        isSendIRREventLog = pageDataReissue.isSendIRREventLog
        irrType = pageDataReissue.irrType
        isPurge = pageDataReissue.isPurge
        isNoitin = pageDataReissue.isNoitin
        isSegmentInequality = pageDataReissue.isSegmentInequality
        pnr = pageDataReissue.pnr
        lastName = pageDataReissue.lastName
        isDivert = pageDataReissue.isDivert
        isIrr = pageDataReissue.irrType != null
        reissueType = pageDataReissue.reissueType
        airTravelerList = pageDataReissue.airTravelerList
        surnameListForCheckSurname = pageDataReissue.surnameListForCheckSurname
        ticketOptionList = pageDataReissue.ticketOptionList
        currentFlights = pageDataReissue.currentFlights
    }

    /**
     * Rebuilds both lists from the options by segment status: HK goes to both lists, SC and KK
     * only to new, WK and NO only to old, and any other status is dropped. Options without
     * segments and historical segments are skipped. Example: segments HK, WK, SC give old [HK, WK]
     * and new [HK, SC].
     */
    fun parseChangedSegments(options: java.util.ArrayList<THYOriginDestinationOption>) {
        // Fresh lists are assigned before filling, so results of an earlier parse never mix in.
        _oldFlights.value = arrayListOf()
        _newFlights.value = arrayListOf()
        for (option in options) {
            if (option.flightSegments.isNullOrEmpty()) {
                continue
            }
            for (segment in option.flightSegments) {
                val status = FlightIRRStatus.parse(segment.status)
                if (segment.isHistoricalData) {
                    continue
                }
                when (status) {
                    FlightIRRStatus.HK -> {
                        _oldFlights.value?.add(FlightChangeItem(segment))
                        _newFlights.value?.add(FlightChangeItem(segment))
                    }

                    FlightIRRStatus.SC -> {
                        _newFlights.value?.add(FlightChangeItem(segment))
                        _hasOnlyReaccFlightList.value = false
                    }

                    FlightIRRStatus.KK -> {
                        _newFlights.value?.add(FlightChangeItem(segment))
                        _hasOnlyReaccFlightList.value = false
                    }

                    FlightIRRStatus.WK -> {
                        _oldFlights.value?.add(FlightChangeItem(segment))
                        _hasOnlyReaccFlightList.value = false
                    }

                    FlightIRRStatus.NO -> {
                        _oldFlights.value?.add(FlightChangeItem(segment))
                        _hasOnlyReaccFlightList.value = false
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Purge variant: every non-historical segment is treated as an old flight regardless of
     * status, and newFlights stays empty.
     */
    fun parseChangedSegmentsForPurge(options: java.util.ArrayList<THYOriginDestinationOption>) {
        _oldFlights.value = arrayListOf()
        _newFlights.value = arrayListOf()
        for (option in options) {
            if (option.flightSegments.isNullOrEmpty()) {
                continue
            }
            for (segment in option.flightSegments) {
                if (segment.isHistoricalData) {
                    continue
                }
                // The !! holds because the list was assigned just above.
                _oldFlights.value!!.add(FlightChangeItem(segment))
            }
        }
    }

    /**
     * Sorts the caller's list in place by departureDate, ascending through its compareTo, then
     * classifies each segment. The reacc flags take precedence: a reacc new flight goes to
     * newFlights and a reacc old flight to oldFlights, whatever its status or historical flag.
     * Only the remaining segments go on to the historical check and the same status mapping as
     * parseChangedSegments.
     */
    fun parseChangedSegmentsWithReacc(segments: java.util.ArrayList<THYBookingFlightSegment>) {
        _oldFlights.value = arrayListOf()
        _newFlights.value = arrayListOf()
        segments.sortWith { first, second -> first.departureDate.compareTo(second.departureDate) }
        for (segment in segments) {
            val status = FlightIRRStatus.parse(segment.status)
            if (segment.isReaccNewFlight) {
                _newFlights.value!!.add(FlightChangeItem(segment))
            } else if (segment.isReaccOldFlight) {
                _oldFlights.value!!.add(FlightChangeItem(segment))
            } else {
                // The historical skip is reached only after both reacc checks have failed.
                if (segment.isHistoricalData) {
                    continue
                }
                when (status) {
                    FlightIRRStatus.HK -> {
                        _oldFlights.value?.add(FlightChangeItem(segment))
                        _newFlights.value?.add(FlightChangeItem(segment))
                    }

                    FlightIRRStatus.SC -> {
                        _newFlights.value?.add(FlightChangeItem(segment))
                        _hasOnlyReaccFlightList.value = false
                    }

                    FlightIRRStatus.KK -> {
                        _newFlights.value?.add(FlightChangeItem(segment))
                        _hasOnlyReaccFlightList.value = false
                    }

                    FlightIRRStatus.WK -> {
                        _oldFlights.value?.add(FlightChangeItem(segment))
                        _hasOnlyReaccFlightList.value = false
                    }

                    FlightIRRStatus.NO -> {
                        _oldFlights.value?.add(FlightChangeItem(segment))
                        _hasOnlyReaccFlightList.value = false
                    }

                    else -> {}
                }
            }
        }
    }

    fun setSelectedReissueType(type: SelectedReissueType) {
        _selectedReissueType.value = type
    }

    fun setSelectedAction(type: ReissueType) {
        _selectedAction.value = type
    }

    /**
     * Throws NullPointerException when no action has been selected yet, for example before
     * sendValidateRequest or setSelectedAction.
     */
    fun requireSelectedAction(): ReissueType = selectedAction.value!!

    /**
     * Builds the IRR change-flight calculate request from the suggested flights. As side effects,
     * it marks the page data as an accepted change: isAcceptedFlights becomes true, reissueType
     * CHANGE_FLIGHT, and updatedFlights the parsed list.
     */
    fun sendGetCalculateRequest(): GetCalculateAddFlightRequest {
        val updatedFlights = ReissueUtil.parseSCFlights(pageDataReissue.allFlightsWithSuggested)
        // Flags each parsed option as changed before the same list is stored as updatedFlights and
        // sent as addedFlights.
        updatedFlights.forEach { it.isChangedFlight = true }

        pageDataReissue.apply {
            isAcceptedFlights = true
            reissueType = ReissueType.CHANGE_FLIGHT
            this.updatedFlights = updatedFlights
        }
        return ReissueRequestUtil.getCalculateRequest(
            pnr = pageDataReissue.pnr,
            surname = pageDataReissue.lastName,
            action = ReissueActionType.CHANGE,
            offload = pageDataReissue.offload,
            ticketed = pageDataReissue.isTicketed,
            acceptFlights = true,
            iRR = true,
            award = pageDataReissue.isAward,
            walletAndOtherPaymentExist = pageDataReissue.isWalletAndOtherPaymentExist,
            itinTotalFareList = pageDataReissue.itinTotalFareList,
            airTravelerList = if (pageDataReissue.isPnrDivideFlow) {
                // In the PNR divide flow only the selected passengers are sent; the cast requires
                // that list to be an ArrayList at runtime, or it throws ClassCastException.
                pageDataReissue.selectedPassengers as ArrayList<THYTravelerPassenger>
            } else {
                pageDataReissue.travelerPassengers
            },
            currentOptionList = pageDataReissue.allFlightsWithSuggested,
            lastNameList = pageDataReissue.surnameListForCheckSurname,
            addedFlights = updatedFlights,
            divideReservation = pageDataReissue.isPnrDivideFlow,
            purge = pageDataReissue.isPurge,
            noitin = pageDataReissue.isNoitin,
            segmentInequality = pageDataReissue.isSegmentInequality,
            purgeOptionList = pageDataReissue.ticketOptionList,
            extraRemovedOptionList = null,
            irrStatus = pageDataReissue.irrType,
            issueDate = pageDataReissue.issueDate,
            grandTotal = pageDataReissue.grandTotalFare,
            divert = pageDataReissue.isDivert,
            divertedRphList = pageDataReissue.divertedRphList,
            defaultEmdCurrencyCode = pageDataReissue.defaultCurrencyCode,
            taxWithMiles = pageDataReissue.isTaxWithMiles
        )
    }

    /**
     * Records reissueType both in the selected-action LiveData and in page data, maps it to an
     * action string, and clears isAcceptedFlights, which is the reverse of
     * sendGetCalculateRequest. The reissueType property itself is set later, in
     * handleValidateReissueResponse.
     */
    fun sendValidateRequest(reissueType: ReissueType): GetValidateReissueRequest {
        setSelectedAction(reissueType)
        pageDataReissue.reissueType = reissueType
        // CHANGE_FLIGHT and CONFIRM_FLIGHT both use the CHANGE action, CANCEL_FLIGHT uses REMOVE,
        // and any other type sends an empty action string.
        val actionType = when (reissueType) {
            ReissueType.CHANGE_FLIGHT -> ReissueActionType.CHANGE.action
            ReissueType.CANCEL_FLIGHT -> ReissueActionType.REMOVE.action
            ReissueType.CONFIRM_FLIGHT -> ReissueActionType.CHANGE.action
            else -> {
                ""
            }
        }
        pageDataReissue.isAcceptedFlights = false
        return ReissueRequestUtil.getValidateReissueRequest(
            pageDataReissue.pnr,
            pageDataReissue.lastName,
            pageDataReissue.currencyCode,
            actionType,
            true
        )
    }

    /**
     * Returns true when the reacc segment list has at least one element, and false when it is null
     * or empty.
     */
    fun isReaccFlightSegmentListNullOrEmpty() = !pageDataReissue.reaccFlightSegmentList.isNullOrEmpty()

    fun isAllPassengersControlled() = pageDataReissue.isAllPassengerControlled

    fun isAgency() = pageDataReissue.isAgency

    fun isIrrChangeEnable() = pageDataReissue.isIrrChangeEnable

    fun isHideConfirmFlightButton() = pageDataReissue.isHideConfirmFlightButton

    fun isTicketed() = pageDataReissue.isTicketed

    fun isOffload(): Boolean = pageDataReissue.offload

    fun setReservationDetailInfo(info: THYReservationDetailInfo?) {
        pageDataReissue.reservationDetailInfo = info
    }

    fun setOffload(offload: Boolean?) {
        pageDataReissue.offload = offload
    }

    fun setRefund(isRefund: Boolean) {
        pageDataReissue.isRefund = isRefund
    }

    fun setGrandTotal(total: THYFare) {
        pageDataReissue.grandTotal = total
    }

    fun setPriceModels(models: ArrayList<PriceModel>) {
        pageDataReissue.priceModels = models
    }

    fun setReissuePassengerStatusList(statusList: ArrayList<THYReissuePassengerStatus>) {
        pageDataReissue.reissuePassengerStatusList = statusList
    }

    fun setTax(tax: THYTax?) {
        pageDataReissue.tax = tax
    }

    fun setPassengerFares(passengerFares: ArrayList<THYPassengerFare>?) {
        pageDataReissue.passengerFares = passengerFares
    }

    fun setEmdWarningList(emdWarningList: ArrayList<IrrEmdInfoModel>?) {
        pageDataReissue.irrEmdWarningLabelList = emdWarningList
    }

    fun setFareBasisCodeIrrAwardTicket(fareBasisCode: String?) {
        pageDataReissue.fareBasisCodeIrrAwardTicket = fareBasisCode
    }

    fun setGoToPayment(goToPayment: Boolean) {
        pageDataReissue.isGoToPayment = goToPayment
    }

    fun setAddedOptions(addedOptions: ArrayList<THYOriginDestinationOption>) {
        pageDataReissue.addedOptions = addedOptions
    }

    fun setRemovedOptions(removedOptions: ArrayList<THYOriginDestinationOption>) {
        pageDataReissue.removedOptions = removedOptions
    }

    fun getReaccFlightSegments(): ArrayList<THYBookingFlightSegment> {
        // Throws if the page data has no reacc segment list; isReaccFlightSegmentListNullOrEmpty
        // returns true exactly when this call succeeds.
        return pageDataReissue.reaccFlightSegmentList!!
    }

    fun getAllFlightsWithSuggested() = pageDataReissue.allFlightsWithSuggested

    /**
     * Throws when reservationDetailInfo has not been stored; getDivertRequest depends on it.
     */
    fun getReservationDetailInfo(): THYReservationDetailInfo = pageDataReissue.reservationDetailInfo!!

    fun setDomesticBeforeReissue(domestic: Boolean) {
        pageDataReissue.isDomesticBeforeReissue = domestic
    }

    fun setHideConfirmButton(hide: Boolean) {
        pageDataReissue.isHideConfirmFlightButton = hide
    }

    fun isAward() = pageDataReissue.isAward

    fun setTaxWithMiles(z: Boolean) {
        pageDataReissue.isTaxWithMiles = z
    }

    fun setFqtrProgramNumber(fqtrProgramNumber: String?) {
        pageDataReissue.fqtrProgramNumber = fqtrProgramNumber
    }

    fun setChangeType(type: String) {
        pageDataReissue.changeType = type
    }

    fun setWalletAndOtherPaymentExist(z: Boolean) {
        pageDataReissue.isWalletAndOtherPaymentExist = z
    }

    fun getSurnameList() = pageDataReissue.surnameListForCheckSurname

    /**
     * Assigns the one list as added, agency and traveler passengers; travelerPassengers is what
     * sendGetCalculateRequest sends outside the divide flow.
     */
    fun setPassengers(list: ArrayList<THYTravelerPassenger>) {
        pageDataReissue.addedPassengers = list
        pageDataReissue.agencyPassengers = list
        pageDataReissue.travelerPassengers = list
    }

    /**
     * Uses the pnr property, which setPurgedPnr keeps current, together with the booking module
     * and manage-flight source names.
     */
    fun getCheckSurnameRequest(surnameList: ArrayList<String>): CheckSurnameRequest {
        return ReissueRequestUtil.sendCheckSurname(
            surnameList,
            pnr, ModuleType.BOOKING.name,
            SourceType.MANAGE_FLIGHT.name
        )
    }

    /**
     * Returns false at the first non-domestic segment in any suggested option; a null or empty
     * option list and options without segments count as domestic. Example: segments [domestic,
     * international] return false, and no options at all return true.
     */
    fun isDomesticPNR(): Boolean {
        val options = getAllFlightsWithSuggested()
        if (options.isNullOrEmpty().not()) {
            for (option in options!!) {
                option.flightSegments?.forEach {
                    if (!it.isDomestic) return false
                }
            }
        }
        return true
    }

    /**
     * Returns the fare basis code of the last flight segment for IRR award tickets,
     * or an empty string otherwise.
     * **/
    fun getReissueIrrAwardTicketFareBasisCode(info: GetValidateReissueResponse?): String {
        // Each segment overwrites the value, so the result is the code of the last segment in the
        // last option that has segments; it stays empty when no option has segments.
        var fareBasisCode = ""
        if (isAward() && irrType != null && info != null) {
            info.info?.originDestinationOptionList?.forEach {
                it.flightSegments?.forEach { segment ->
                    fareBasisCode = segment.fareBasisCode
                }
            }
        }
        return fareBasisCode
    }

    /**
     * Stores the change type, price models, grand total, passenger statuses,
     * tax and added/removed options of the calculate response in the page data.
     */
    fun handleCalculateResponse(data: GetCalculateAddFlightResponse?) {
        // Nothing is stored when the response or its info is null, so earlier page data stays in
        // place.
        if (data != null && data.info != null) {
            val list = PriceUtil.parseInnerPriceModels(data.info?.priceSummaryComponentList)
            val changeType: String = data.info.changeType
            setChangeType(changeType)
            setRefund(data.info!!.isRefund)
            // This cast and the status-list cast below require runtime ArrayList instances;
            // otherwise they throw ClassCastException.
            setPriceModels(list as ArrayList<PriceModel>)
            // Prefers info.grandTotal and falls back to the grand total inside fareSummary when it
            // is null.
            if (data.info!!.grandTotal != null) {
                setGrandTotal(data.info!!.grandTotal)
            } else {
                setGrandTotal(data.info!!.fareSummary.grandTotal)
            }
            setReissuePassengerStatusList(data.reissuePassengerStatusList as ArrayList<THYReissuePassengerStatus>)
            setTax(data.info!!.fareSummary.tax)
            // Clears passenger fares so that values from a previous response are not carried over.
            setPassengerFares(null)
            // Added and removed options come from the locally held suggested flights through the
            // SC and WK helpers, not from the response.
            setAddedOptions(ReissueUtil.parseSCFlights(getAllFlightsWithSuggested()))
            setRemovedOptions(ReissueUtil.parseWKFlights(getAllFlightsWithSuggested()))
            setGoToPayment(data.info!!.isGrandTotalPayment)
        }
    }

    fun getSurname() = pageDataReissue.lastName!!

    fun setRouteSelectionInfo(info: THYReservationDetailInfo?) {
        _routeSelectionInfo.value = info
    }

    /**
     * This function makes change, remove and confirm operations
     * according to the selectedAction from the network response.
     * **/
    fun handleValidateReissueResponse(response: GetValidateReissueResponse) {
        // Branches on the action stored by sendValidateRequest; when no action is set, the
        // response is ignored.
        when (selectedAction.value) {
            ReissueType.CHANGE_FLIGHT, ReissueType.CANCEL_FLIGHT -> {
                commonReissueOperations(response)
                // The !! holds because this branch matched a non-null action.
                reissueType = selectedAction.value!!
                if (selectedAction.value == ReissueType.CHANGE_FLIGHT) {
                    setFareBasisCodeIrrAwardTicket(getReissueIrrAwardTicketFareBasisCode(response))
                } else if (selectedAction.value == ReissueType.CANCEL_FLIGHT) {
                    setDomesticBeforeReissue(response.info!!.isDomestic)
                }
                // Requires response.info; the target LiveData depends on hasOnlyReaccFlightList,
                // which initialize must have set.
                updateIrrOrRouteSelectionInfo(response.info!!)
            }

            ReissueType.CONFIRM_FLIGHT -> {
                reissueType = ReissueType.CONFIRM_FLIGHT
                // A business cabin fall is published through reissueConfirmInfo, and any other
                // confirm response through handleReissueConfirmInfo.
                if (response.info!!.isBusinessCabinFall) {
                    _reissueConfirmInfo.value = response
                } else {
                    _handleReissueConfirmInfo.value = response
                }
            }

            else -> {}
        }
    }

    /**
     * Stores the EMD warning list and the offload flag for both change and cancel; throws if the
     * response has no info.
     */
    private fun commonReissueOperations(data: GetValidateReissueResponse) {
        setEmdWarningList(data.info!!.irrEmdWarningInfoList)
        setOffload(data.info!!.offload)
    }

    private fun updateIrrOrRouteSelectionInfo(info: THYReservationDetailInfo) {
        if (!_hasOnlyReaccFlightList.value!!) {
            _irrRequestInfo.value = info
        } else {
            _routeSelectionInfo.value = info
        }
    }

    fun setConfirmEnabled(isEnabled: Boolean) {
        _confirmEnabled.value = isEnabled
    }

    fun setChangeEnabled(res: Int) {
        _changeEnabled.value = res
    }

    fun setIrrRequestInfo(info: THYReservationDetailInfo?) {
        _irrRequestInfo.value = info
    }

    fun setReissueConfirmInfo(info: GetValidateReissueResponse?) {
        _reissueConfirmInfo.value = info
    }

    /**
     * Both branches publish the argument unchanged, so null reaches observers as a clearing value.
     */
    fun setOrClearHandleReissueConfirmInfo(info: GetValidateReissueResponse?) {
        info?.let {
            _handleReissueConfirmInfo.value = it
        } ?: run {
            _handleReissueConfirmInfo.value = null
        }
    }

    /**
     * Builds a tariff-change-page event log request with no operation type; the nullable return
     * type passes on whatever the helper gives.
     */
    fun sendIRREventLogRequest(): IRREventLogRequest? {
        return IRREventLogUtil.createIRREventLogRequestWithActionType(
            IRROperationLogType.NONE,
            IRREventLogType.IRR_TARIFF_CHANGE_PAGE
        )
    }

    fun isSendIrrEventLog() = pageDataReissue.isSendIRREventLog

    fun setIsSendIrrEvent(isSendIrrEvent: Boolean) {
        pageDataReissue.isSendIRREventLog = isSendIrrEvent
    }

    /**
     * Unlike setSelectedAction, this keeps the reissueType property and the page data reissueType
     * in step.
     */
    fun setType(type: ReissueType) {
        this.reissueType = type
        pageDataReissue.reissueType = type
    }

    /**
     * Captures the page-data PNR into oldPnr; setPurgedPnr replaces both PNR fields, so this must
     * run first for the earlier value to be kept.
     */
    fun setOldPnr() {
        oldPnr = Utils.deepClone(pageDataReissue.pnr)
    }

    /**
     * Updates the property and the page data together, because getCheckSurnameRequest and
     * getDivertRequest read the property while the calculate and validate builders read the page
     * data.
     */
    fun setPurgedPnr(pnr: String?) {
        this.pnr = pnr
        pageDataReissue.pnr = pnr
    }

    /**
     * Uses the pnr and lastName properties, so the surname keeps the casing copied by setData;
     * throws if no reservation detail info is stored.
     */
    fun getDivertRequest(): ValidateDivertPnrRequest {
        return ReissueRequestUtil.getValidateDivertRequest(
            pnr,
            lastName,
            true,
            getReservationDetailInfo().emdInfos
        )
    }

    /**
     * Builds the Othello meal request from the reservation PNR, surname and passengers.
     */
    fun createOthelloMealRequest(): OthelloMealRequest {
        // Without reservation info, both PNR and surname are empty strings; with it, a missing
        // surname falls back to the page-data last name. Passengers are null when
        // passengersByPnrType is null.
        val reservationDetailInfo = pageDataReissue.reservationDetailInfo
        val pnr: String = if (reservationDetailInfo != null) reservationDetailInfo.pnr else ""
        val surname: String =
            if (reservationDetailInfo != null) reservationDetailInfo.surname ?: pageDataReissue.lastName else ""
        val passengers = pageDataReissue.passengersByPnrType?.asArrayList()
        return OthelloRequestUtil.createOthelloMealRequest(pnr, surname, passengers)
    }

    /**
     * Builds the Othello passenger right request from the reservation PNR, surname and passengers.
     */
    fun createOthelloPassengerRightRequest(): OthelloPassengerRightRequest {
        // Resolves PNR, surname and passengers the same way as createOthelloMealRequest.
        val reservationDetailInfo = pageDataReissue.reservationDetailInfo
        val pnr: String = if (reservationDetailInfo != null) reservationDetailInfo.pnr else ""
        val surname: String =
            if (reservationDetailInfo != null) reservationDetailInfo.surname ?: pageDataReissue.lastName else ""
        val passengers = pageDataReissue.passengersByPnrType?.asArrayList()
        return OthelloRequestUtil.createOthelloPassengerRightRequest(pnr, surname, passengers)
    }

}
