/*
 * Holds the state behind one seat-map screen and turns user actions and server replies into
 * Boolean LiveData signals for the UI. The caller must set pageData, and for most actions
 * viewModel, before calling the methods, because both are dereferenced with !! and a missing value
 * throws. The pricing request is built from pageData, and a later response writes the offer, fares
 * and repriced seats back into the same pageData. Each action method first resets its own group of
 * flags to false and then raises at most one of them, so observers can react to a single true
 * value.
 */
package com.weltatix.mobile.ui.seat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.seat.SeatUtil

class FRSeatSelectionViewModel : ViewModel() {
    /**
     * Supplies the current flight and its passengerViewModels. It is dereferenced with !! by the
     * assign, continue and proceed methods, so it must be set before any of them is called.
     */
    var viewModel: SeatFlightViewModel? = null
    /**
     * Each private mutable flag is exposed only through the read-only LiveData that follows it.
     * Flags set through value must be changed on the main thread.
     */
    private val _isUpdateSeatSelection = MutableLiveData<Boolean>()
    val isUpdateSeatSelection: LiveData<Boolean> = _isUpdateSeatSelection
    private val _isNotAccessibilitySeatSelection =
        MutableLiveData<Boolean>()
    val isNotAccessibilitySeatSelection: LiveData<Boolean> = _isNotAccessibilitySeatSelection
    private val _isProceedForPayment = MutableLiveData<Boolean>()
    val isProceedForPayment: LiveData<Boolean> = _isProceedForPayment
    private val _isProceedWithSeatSelection = MutableLiveData<Boolean>()
    val isProceedWithSeatSelection: LiveData<Boolean> = _isProceedWithSeatSelection
    private val _isShowAllPassengerNotSelectedDialog = MutableLiveData<Boolean>()
    val isShowAllPassengerNotSelectedDialog: LiveData<Boolean> =
        _isShowAllPassengerNotSelectedDialog
    private val _isShowAllPassengerNotSelectedDialogExtraSeat = MutableLiveData<Boolean>()
    val isShowAllPassengerNotSelectedDialogExtraSeat: LiveData<Boolean> =
        _isShowAllPassengerNotSelectedDialogExtraSeat
    private val _isExitSeatSelectedPassengerViewModels = MutableLiveData<Boolean>()
    val isExitSeatSelectedPassengerViewModels: LiveData<Boolean> =
        _isExitSeatSelectedPassengerViewModels
    private val _isReturnPage = MutableLiveData<Boolean>()
    val isReturnPage: LiveData<Boolean> = _isReturnPage
    private val _isShowTermsAndConditions = MutableLiveData<Boolean>()
    val isShowTermsAndConditions: LiveData<Boolean> = _isShowTermsAndConditions
    private val _isExtraSeatSelected = MutableLiveData<Boolean>()
    val isExtraSeatSelected: LiveData<Boolean> = _isExtraSeatSelected

    var pageData: PageDataSeat? = null
    /**
     * Becomes true only when a response carrying a non-null alacarteOffer is applied, and nothing
     * in this class resets it.
     */
    var isGetMerchOfferPricingResponse = false
        private set
    private var _getMerchOfferPricingRequest =
        MutableLiveData<GetMerchOfferPricingRequest>()
    fun getGetMerchOfferPricingRequest(): LiveData<GetMerchOfferPricingRequest> {
        return _getMerchOfferPricingRequest
    }

    /**
     * True when the seat map is used in a single-shot flow: manage flight,
     * ancillary hub seat selection or update, menu seat selection or PETC seat update.
     * @return boolean
     */
    private fun isSingleShotSeatMapSelectionFlow(): Boolean {
        // The checks short-circuit in the listed order, and each one reads pageData!!, so a null
        // pageData throws here.
        return isManageFlightSeatSelection() ||
                isAncillaryHubUpdateSeatSelection() ||
                isAncillaryHubSeatSelection() ||
                isMenuSeatSelection() ||
                isPetcUpdateSeatSelection()
    }

    /**
     * True when the source type is MANAGE_FLIGHT or
     * isFromSeatManageBooking is true in SeatFlightViewModel, else false
     * @return boolean
     */
    private fun isManageFlightSeatSelection(): Boolean {
        return pageData!!.sourceType == SourceType.MANAGE_FLIGHT ||
                viewModel?.isFromSeatManageBooking.getOrFalse()
    }

    /**
     * Update seat from ancillary hub, check seat PageData's flowType contains FlowType.UPDATE_SEAT
     * @return boolean
     */
    private fun isAncillaryHubUpdateSeatSelection(): Boolean {
        return pageData!!.flowType == FlowType.UPDATE_SEAT
    }

    /**
     * Public, unlike its sibling checks. It matches only FlowType.UPDATE_SEAT_PETC.
     */
    fun isPetcUpdateSeatSelection(): Boolean {
        return pageData!!.flowType == FlowType.UPDATE_SEAT_PETC
    }

    /**
     * If user only selects a seat from manage flight (accessibility seat selection)
     * is true else is false
     * @return boolean
     */
    private fun isAccessibilitySeatSelection(): Boolean {
        // Both conditions must hold. MENU with SELECT_ONLY_SEAT counts as a menu selection, not as
        // this case.
        return pageData!!.sourceType == SourceType.MANAGE_FLIGHT &&
                pageData!!.flowType == FlowType.SELECT_ONLY_SEAT
    }

    /**
     * Seat selection from ancillary hub, check seat PageData's flowType contains FlowType.BOOKING_WITH_SEAT
     * @return boolean
     */
    private fun isAncillaryHubSeatSelection(): Boolean {
        return pageData!!.flowType == FlowType.BOOKING_WITH_SEAT
    }

    private fun isMenuSeatSelection(): Boolean {
        return pageData!!.sourceType == SourceType.MENU && pageData!!.flowType == FlowType.SELECT_ONLY_SEAT
    }

    fun setGetMerchOfferPricingRequest(getMerchOfferPricingRequest: GetMerchOfferPricingRequest) {
        // Currency, promo code, reservation identifier and source type all come from pageData. A
        // null sourceType is sent as the name of SourceType.IN_FLOW.
        getMerchOfferPricingRequest.currency = pageData!!.currencyCode
        getMerchOfferPricingRequest.promoCode = pageData!!.userPromoCode
        getMerchOfferPricingRequest.moduleType = ModuleType.BOOKING.name
        getMerchOfferPricingRequest.sourceType = pageData!!.sourceType?.name ?: SourceType.IN_FLOW.name
        getMerchOfferPricingRequest.reservationIdentifier = ReservationIdentifier(pageData!!.pnr, pageData!!.lastName)
        // In the accessibility flow, selectedFlightSeats is replaced by a one-element list holding
        // the flight at selectedFlightPos, so only that flight is priced. A position outside
        // exitFlights throws.
        if (isAccessibilitySeatSelection()) {
            val flightOptions = ArrayList<THYOriginDestinationOption>()
            flightOptions.add(pageData!!.exitFlights[pageData!!.selectedFlightPos])
            pageData!!.selectedFlightSeats = flightOptions
        }
        getMerchOfferPricingRequest.promoCode = pageData!!.userPromoCode
        // The request and pageData each receive a list computed from the same three inputs.
        // pageData keeps the services that were sent.
        getMerchOfferPricingRequest.alacartePassengerServiceList =
            SeatUtil.getAlacartePassengerServiceListForSeat(pageData!!.selectedFlightSeats,
                pageData!!.isExtraSeatSelected, pageData!!.selectedSeatPackageOffer)
        pageData!!.alacartePassengerServiceList =
            SeatUtil.getAlacartePassengerServiceListForSeat(pageData!!.selectedFlightSeats,
                pageData!!.isExtraSeatSelected, pageData!!.selectedSeatPackageOffer)

        // postValue hands the request to observers on the main thread, so this method may be
        // called from any thread. If several requests are posted before dispatch, only the last
        // one reaches observers.
        _getMerchOfferPricingRequest.postValue(getMerchOfferPricingRequest)
    }

    fun setGetMerchOfferPricingResponse(response: GetMerchOfferPricingResponse?) {
        // A null response or a missing offer leaves pageData and the response flag unchanged.
        if (response != null && response.resultInfo.alacarteOffer != null) {
            pageData!!.alacarteOffer = response.resultInfo.alacarteOffer
            // The seat fare is the summed base fare of the offer items, and the selected seats are
            // then updated with the prices from the same items.
            val seatFare: THYFare? =
                AncillaryUtil.sumOfBaseSeatFare(response.resultInfo.alacarteOffer.offerItemList)
            pageData!!.seatFare = seatFare
            pageData!!.selectedFlightSeats = SeatUtil.updateFareForSelectedAlaCarteSeats(
                pageData!!.selectedFlightSeats, response.resultInfo.alacarteOffer.offerItemList
            )
            isGetMerchOfferPricingResponse = true
        }
    }

    fun setGetAssignSeatResponse(baseActivity: BaseActivity) {
        // All three outcome flags are cleared before exactly one is raised below.
        _isUpdateSeatSelection.value = false
        _isNotAccessibilitySeatSelection.value = false
        _isProceedForPayment.value = false
        // The seat timeout starts only for manage-flight sources, or when viewModel reports
        // isFromSeatManageBooking, and only if the activity supports timeouts. viewModel!! is
        // evaluated only when sourceType is not MANAGE_FLIGHT.
        if (pageData!!.sourceType != null && (pageData!!.sourceType == SourceType.MANAGE_FLIGHT ||
                    viewModel!!.isFromSeatManageBooking)
        ) {
            if (baseActivity is BaseTimeoutActivity) {
                baseActivity.startSeatTimeOut()
            }
        }
        // Rebuilds the selected seats from exitFlights, so the outcome below works on the latest
        // assignments.
        pageData!!.selectedFlightSeats = PassengerUtil.getPassengerSeats(pageData!!.exitFlights)
        // Update flows take priority, then any non-accessibility flow. For example, MANAGE_FLIGHT
        // with SELECT_ONLY_SEAT skips both branches and signals payment.
        if (isAncillaryHubUpdateSeatSelection() || isPetcUpdateSeatSelection()) {
            _isUpdateSeatSelection.value = true
        } else if (!isAccessibilitySeatSelection()) {
            _isNotAccessibilitySeatSelection.value = true
        } else {
            _isProceedForPayment.value = true
        }
    }

    fun setAssignSeat() {
        // The local copy allows a smart cast; a null pageData makes this method do nothing. The
        // flight must be a THYOriginDestinationOption or the cast throws.
        val pageData = this.pageData
        if (pageData != null) {
            pageData.latestSeatedOption = SeatUtil.getSeatedPassengersOption(
                viewModel!!
                    .flight as THYOriginDestinationOption,
                viewModel!!.passengerViewModels
            )
        }
    }

    fun setOnClickContinueActions(flightCount: Int) {
        _isProceedWithSeatSelection.value = false
        _isShowAllPassengerNotSelectedDialogExtraSeat.value = false
        _isShowAllPassengerNotSelectedDialog.value = false
        // Checks, for the given flightCount, whether every passenger in viewModel has a seat. The
        // extra-seat state is then read from the current flight's travellers.
        val isAllPassengerSeated = SeatUtil.allPassengersSeated(
            viewModel!!.passengerViewModels,
            flightCount
        )
        val isExtraSeatSelected = SeatUtil.isExtraSeatSelected(
            (viewModel!!.flight as THYOriginDestinationOption).airTravellerList
        )
        _isExtraSeatSelected.value = isExtraSeatSelected
        // When pageData requests an extra seat, the travellers must hold one and all passengers
        // must be seated. For example, all seated but no extra seat on the travellers shows the
        // extra-seat dialog instead of proceeding.
        if (pageData!!.isExtraSeatSelected) {
            if (isExtraSeatSelected && isAllPassengerSeated) {
                _isProceedWithSeatSelection.value = true
            } else {
                _isShowAllPassengerNotSelectedDialogExtraSeat.value = true
            }
        } else {
            if (isAllPassengerSeated) {
                _isProceedWithSeatSelection.value = true
            } else {
                _isShowAllPassengerNotSelectedDialog.value = true
            }
        }
    }

    fun setProceedWithSeatSelectionConditions(selectedSeatFare: THYFare?, spiReJustNil: Boolean) {
        _isReturnPage.value = false
        _isExitSeatSelectedPassengerViewModels.value = false
        _isShowTermsAndConditions.value = false
        // The chosen fare is stored on the current flight, that flight is written back into
        // exitFlights at selectedFlightPos, and the total seat fare is then recomputed over all
        // exit flights.
        SeatUtil.setSeatFareToFlight(viewModel!!, selectedSeatFare)
        pageData!!.exitFlights[pageData!!.selectedFlightPos] =
            viewModel!!
                .flight as THYOriginDestinationOption
        pageData!!.seatFare = SeatUtil.getExitSeatTotalFare(pageData!!.exitFlights)
        if (isSingleShotSeatMapSelectionFlow()) {
            // In single-shot flows, if any passenger holds an exit seat, terms are shown and the
            // exit flag is raised. selectedFlightSeats is not refreshed in this case.
            if (SeatUtil.isExitSeatSelectedPassengerViewModels(viewModel!!.passengerViewModels)) {
                _isShowTermsAndConditions.value = true
                _isExitSeatSelectedPassengerViewModels.value = true
            } else {
                // Manage-flight selection with spiReJustNil false, or a PETC update, shows terms
                // and returns early without refreshing seats or signalling a return.
                if ((isManageFlightSeatSelection() && !spiReJustNil) || pageData!!.flowType == FlowType.UPDATE_SEAT_PETC) {
                    _isShowTermsAndConditions.value = true
                    _isExitSeatSelectedPassengerViewModels.value = false
                    return
                }
                _isShowTermsAndConditions.value = false
                pageData!!.selectedFlightSeats =
                    PassengerUtil.getPassengerSeats(pageData!!.exitFlights)
                _isReturnPage.value = true
            }
        } else {
            // Other flows refresh the selected seats from exitFlights and signal a return without
            // showing terms.
            pageData!!.selectedFlightSeats = PassengerUtil.getPassengerSeats(pageData!!.exitFlights)
            _isShowTermsAndConditions.value = false
            _isReturnPage.value = true
        }
    }
}
