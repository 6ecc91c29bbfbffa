/*
 * Tracks seat selection across a booking's flights on top of a shared PageDataSeat, which most
 * methods read and write; methods that dereference it with !! need it set first.
 * setOnCreateConditions picks the current flight and its travellers.
 * setGetMerchofferPricingRequest fills a pricing request from that state, and
 * setGetMerchOfferPricingResponse stores the offers, fares and seats that come back.
 * setGetSeatSellResponse and setUpdateUIforSeat rebuild the exit flights and push flight view
 * models into a FlightSelectionViewModel, while the boolean helpers decide the next dialog, call
 * or navigation step from PageDataSeat flags and caller arguments.
 */
package com.weltatix.mobile.ui.seat.viewmodel

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.BundleOfferItem
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.model.BundleOffer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.BSPackageOfferDetail
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.seat.SeatUtil

class FRSeatFlightSelectionViewModel : ViewModel() {
    var bsPackageOfferDetail: BSPackageOfferDetail? = null
    var pageDataSeat: PageDataSeat? = null
    var selectedOption: THYOriginDestinationOption? = null
    /**
     * Rebuilt on each setUpdateUIforSeat call from the fares gathered there, so earlier contents
     * do not survive a later call.
     */
    var sumPricesTotal: MutableList<THYFare> = mutableListOf()
    /**
     * Only read, never set, in this class; once a caller sets it true,
     * shouldShowGoToPaymentPageDialog returns false.
     */
    var hasShownMessage = false
    /**
     * Stays null until setCheckCompletedSeatSelectionFlow runs with isCheckIn true.
     */
    var bundleSeatSelectionFlow: Bundle? = null
    /**
     * Assigned only by setUpdateUIforSeat, before the seat-sell call completes and before the view
     * exists.
     */
    var eTicketInfoList: MutableList<AirPassengerModel>? = null
    var termsBoxChecked = false

    /**
     * Both isAgency branches perform the same assignment under the same checks, so the outcome
     * does not depend on the flag.
     */
    fun setOnCreateConditions(isAgency: Boolean) {
        if (pageDataSeat?.exitFlights != null && pageDataSeat?.selectedFlightPos != -1) {
            // getOrNull guards a stale position: with two flights and selectedFlightPos 3, option
            // is null and selectedOption keeps its previous value, which is null on first use.
            val option = pageDataSeat?.exitFlights?.getOrNull(pageDataSeat!!.selectedFlightPos)

            if (option != null) {
                // Domestic flights get a deep copy, so later edits through selectedOption leave
                // the exitFlights entry untouched; other flights share the same object.
                selectedOption = if (pageDataSeat!!.isDomesticFlight) {
                    Utils.deepClone(pageDataSeat!!.exitFlights[pageDataSeat!!.selectedFlightPos]) as THYOriginDestinationOption?
                } else {
                    pageDataSeat!!.exitFlights[pageDataSeat!!.selectedFlightPos]
                }
            }
        }
        // If no option was ever chosen, exitTravelerPassengers keeps whatever it held before.
        if (pageDataSeat != null && selectedOption != null && selectedOption!!.airTravellerList != null) {
            if (isAgency) {
                if (pageDataSeat != null && selectedOption != null && selectedOption!!.airTravellerList != null) {
                    pageDataSeat!!.exitTravelerPassengers = selectedOption!!.airTravellerList
                }
            } else {
                pageDataSeat!!.exitTravelerPassengers = selectedOption!!.airTravellerList
            }
        }
    }

    /**
     * Fills the caller's request in place, so pageDataSeat must already be set. Only the selected
     * seat package offer is turned into a bundle item. That gives one item in exactly one of the
     * two lists, or both lists empty when no package is chosen.
     */
    fun setGetMerchofferPricingRequest(
        getMerchOfferPricingRequest: GetMerchOfferPricingRequest,
        flowStarterModule: FlowStarterModule
    ) {
        val bundleOfferItemList: MutableList<BundleOfferItem> = mutableListOf()
        val bundleOfferList = mutableListOf<BundleOfferItem>()
        val campaignbundleOfferList = mutableListOf<BundleOfferItem>()

        getMerchOfferPricingRequest.currency = pageDataSeat?.defaultCurrencyCode ?: pageDataSeat!!.currencyCode
        getMerchOfferPricingRequest.promoCode = pageDataSeat!!.userPromoCode
        getMerchOfferPricingRequest.moduleType = ModuleType.BOOKING.name
        if (flowStarterModule == FlowStarterModule.MENU) {
            getMerchOfferPricingRequest.sourceType = SourceType.MENU.name
        } else {
            getMerchOfferPricingRequest.sourceType = SourceType.IN_FLOW.name
        }
        getMerchOfferPricingRequest.reservationIdentifier = ReservationIdentifier(pageDataSeat!!.pnr, pageDataSeat!!.lastName)
        getMerchOfferPricingRequest.promoCode = pageDataSeat!!.userPromoCode
        pageDataSeat!!.selectedSeatPackageOffer?.let {
           bundleOfferItemList.add(BundleOfferItem(it))
        }

        for (it in bundleOfferItemList) {
            // Exact, case-sensitive match; any other offerType, including null, goes to the
            // ordinary bundle list.
            if (it.offerType == "CAMPAIGN") {
                campaignbundleOfferList.add(it)
            } else {
                bundleOfferList.add(it)
            }
        }
        getMerchOfferPricingRequest.setCampaignOfferItemlist(campaignbundleOfferList)
        getMerchOfferPricingRequest.bundleOfferItemList = bundleOfferList

        // The à-la-carte services come from the seats, extra-seat flag and package currently held
        // in pageDataSeat, so these must be up to date before the request is sent.
        getMerchOfferPricingRequest.alacartePassengerServiceList =
            SeatUtil.getAlacartePassengerServiceListForSeat(
                pageDataSeat!!.selectedFlightSeats,
                pageDataSeat!!.isExtraSeatSelected,
                pageDataSeat!!.selectedSeatPackageOffer
            )
    }

    /**
     * Does nothing unless isFirst is true, so repeated responses for the same page leave the
     * stored offers and fares as they were.
     */
    fun setGetMerchOfferPricingResponse(
        getMerchOfferPricingResponse: GetMerchOfferPricingResponse,
        isFirst: Boolean
    ) {
        val resultInfo = getMerchOfferPricingResponse.resultInfo
        if (isFirst) {
            val ancillaryOffers = mutableListOf<OfferItem>()
            // Without an à-la-carte offer, seatFare and alacarteOffer keep their earlier values,
            // and ancillaryOffers stays empty.
            if (resultInfo.alacarteOffer != null) {
                pageDataSeat!!.alacarteOffer = resultInfo.alacarteOffer
                val seatFare =
                    AncillaryUtil.sumOfBaseSeatFare(resultInfo.alacarteOffer.offerItemList)
                pageDataSeat!!.seatFare = seatFare
                ancillaryOffers.addAll(resultInfo.alacarteOffer.offerItemList)
                pageDataSeat!!.selectedFlightSeats =
                    SeatUtil.updateFareForSelectedAlaCarteSeats(
                        pageDataSeat!!.selectedFlightSeats,
                        resultInfo.alacarteOffer.offerItemList
                    )
            }
            // Reassigned from the seats on exitFlights, replacing the value set just above; the
            // service list below is built from this later value.
            pageDataSeat!!.selectedFlightSeats = PassengerUtil.getPassengerSeats(
                pageDataSeat!!.exitFlights
            )
            pageDataSeat!!.alacartePassengerServiceList =
                SeatUtil.getAlacartePassengerServiceListForSeat(
                    pageDataSeat!!.selectedFlightSeats,
                    pageDataSeat!!.isExtraSeatSelected,
                    pageDataSeat!!.selectedSeatPackageOffer
                )
            // Bundle and campaign offers are merged into one list, bundle offers first, and the
            // package offer item is refreshed from that merged list.
            if (resultInfo.bundleOfferList.isNotNullAndEmpty() || resultInfo.campaignOfferList.isNotNullAndEmpty()) {
                val bundleOfferList: MutableList<BundleOffer> = mutableListOf()
                resultInfo.bundleOfferList?.let {
                    bundleOfferList.addAll(it)
                }
                resultInfo.campaignOfferList?.let {
                    bundleOfferList.addAll(it)
                }
                AncillaryUtil.getTotalOfferItem(ancillaryOffers, bundleOfferList)
                pageDataSeat!!.bundlePackageOfferList = bundleOfferList
                pageDataSeat!!.updateSeatPackageOfferItem(
                    AncillaryUtil.getUpdatedSeatPackageOfferItem(
                        bundleOfferList
                    )
                )
            }
            // Runs even when no à-la-carte offer arrived, in which case the fare is computed from
            // an empty list.
            pageDataSeat?.ancillaryOfferFare = AncillaryUtil.getAncillaryOfferFare(ancillaryOffers)
        }
    }

    /**
     * getOrFalse turns a null pageDataSeat or flag into false.
     */
    fun shouldShowUpdateContactDialog(): Boolean {
        return pageDataSeat?.isUpdateForm.getOrFalse()
    }

    /**
     * True only for a refund flow while no message has been shown yet.
     */
    fun shouldShowGoToPaymentPageDialog(): Boolean {
        return pageDataSeat?.isRefund.getOrFalse() && !hasShownMessage
    }

    /**
     * On a missing info or empty optionList it shows an error toast and returns before changing
     * any state. Past that check, pageDataSeat and _VMSeatStandingFlight must be non-null.
     */
    fun setGetSeatSellResponse(
        response: GetSeatSellResponse,
        context: Context?,
        _VMSeatStandingFlight: FlightSelectionViewModel?,
        showMessage: Boolean,
        isInfantExistInFlight: Boolean
    ) {
        if (response.info == null || CollectionUtil.isNullOrEmpty(response.info.optionList)) {
            DialogUtils.showToast(context, Strings.getString(R.string.error_something_wrong))
            return
        }
        // The pre-selection snapshot is taken only while it is null or empty, so later responses
        // never overwrite it. It holds one seat number per traveller per option: two options with
        // three travellers each give six entries, in option order.
        if (pageDataSeat!!.selectedFlightSeatsBefore == null || pageDataSeat!!.selectedFlightSeatsBefore.isEmpty()) {
            val selectedFlightSeatsBeforeSelection = ArrayList<String>()
            for (option in response.info.optionList) {
                for (passenger in option.airTravellerList) {
                    selectedFlightSeatsBeforeSelection.add(passenger.identifier.seatNumber)
                }
            }
            pageDataSeat!!.selectedFlightSeatsBefore = selectedFlightSeatsBeforeSelection
        }

        // Once set, shouldCallSeatSellInfo and shouldCallSeatSellConversion both return false.
        pageDataSeat!!.isSeatSellCallCompleted = true
        pageDataSeat!!.exitFlights = FlightUtil.setExitMessagesToExitFlights(response.info!!.optionList)
        // Reapplies the already chosen seats to the freshly replaced exitFlights, so earlier picks
        // carry over to the new flight objects.
        SeatUtil.setExitFlightsWithSelectedSeats(
            pageDataSeat!!.selectedFlightSeats,
            pageDataSeat!!.exitFlights,
            pageDataSeat!!.seatFromDetails
        )
        pageDataSeat!!.seatMerchPackagesOffer = response.info!!.seatMerchPackagesOffer
        _VMSeatStandingFlight!!.packageOffer = response.info!!.seatMerchPackagesOffer
        // Clearing the flag here affects the value passed to the view model builder just below.
        if (!showMessage) pageDataSeat!!.isLeftMenuSeatSellOpened =
            false
        _VMSeatStandingFlight.setFlightViewModels(BookingViewModelCreator.getAncillaryFlightViewModels(
            pageDataSeat!!.exitFlights,
            0,
            isInfantExistInFlight,
            showMessage,
            pageDataSeat!!.allInformation,
            pageDataSeat!!.isLeftMenuSeatSellOpened,
            pageDataSeat?.catalogOfferItem
        ))
    }

    /**
     * In check-in, the seats read off exitFlights, the total fare and the package offer fare are
     * packed into a Bundle, with the source type added under "bundleSourceType". Otherwise only
     * selectedFlightSeats is refreshed from exitFlights.
     */
    fun setCheckCompletedSeatSelectionFlow(
        isCheckIn: Boolean,
        viewCreated: Boolean,
        totalFare: THYFare?
    ) {
        if (isCheckIn) {
            bundleSeatSelectionFlow = SeatUtil.getPassengerSeatBundle(
                PassengerUtil.getPassengerSeats(pageDataSeat!!.exitFlights),
                totalFare,
                pageDataSeat!!.selectedSeatPackageOffer,
                pageDataSeat!!.seatPackageOfferFare
            )
            bundleSeatSelectionFlow!!.putSerializable(
                "bundleSourceType",
                pageDataSeat!!.sourceType
            )
        } else {
            pageDataSeat!!.selectedFlightSeats = PassengerUtil.getPassengerSeats(
                pageDataSeat!!.exitFlights
            )
        }
    }

    /**
     * Requires a strictly positive amount, so a fare of 0 returns false, as does a null fare.
     */
    fun checkExtraFlow(isMenu: Boolean, totalFare: THYFare?): Boolean {
        return isMenu && totalFare != null && totalFare.amount > 0
    }

    /**
     * Both view flags must be false and the fare positive; a fare of 0 or null returns false.
     */
    fun shouldGotoPickPaymentMethod(
        views: Boolean,
        viewCreated: Boolean,
        totalFare: THYFare?
    ): Boolean {
        return !views && !viewCreated && totalFare != null && totalFare.amount > 0
    }

    /**
     * model must be non-null, and the builder's result is forced with !!.
     */
    fun setUpdateUIforSeat(
        viewCreated: Boolean,
        model: FlightSelectionViewModel?,
        showMessage: Boolean,
        totalFare: THYFare?,
        isMenu: Boolean,
        flowStarterModule: FlowStarterModule
    ) {
        if (!viewCreated) pageDataSeat!!.isLeftMenuSeatSellOpened = false
        model!!.setFlightViewModels(BookingViewModelCreator.getAncillaryFlightViewModels(
            pageDataSeat!!.exitFlights,
            0,
            showMessage,
            viewCreated,
            pageDataSeat!!.allInformation,
            pageDataSeat!!.isLeftMenuSeatSellOpened,
            pageDataSeat?.catalogOfferItem
        )!!)

        // With seats chosen but no package offer, any package offer left on the model is cleared.
        if (pageDataSeat!!.selectedFlightSeats != null && pageDataSeat!!.selectedSeatPackageOffer == null) {
            model.packageOffer = null
        }


        // totalFare is always the first entry, even when null.
        val sumPricesList = mutableListOf<THYFare?>()
        sumPricesList.add(totalFare)
        // For the four listed modules or a menu flow, the ancillary fares are appended, and
        // grandTotal only outside the menu. A non-menu BOOKING gives eight entries, a menu flow
        // seven, and any other module just one.
        if (listOf(
                FlowStarterModule.BOOKING,
                FlowStarterModule.PAY_AND_FLY,
                FlowStarterModule.AWARD_TICKET,
                FlowStarterModule.CHECK_IN
            )
                .contains(flowStarterModule)
            || isMenu
        ) {
            if (!isMenu) {
                sumPricesList.add(pageDataSeat!!.grandTotal)
            }

            sumPricesList.add(pageDataSeat!!.baggageFare)
            sumPricesList.add(pageDataSeat!!.paidMealFare)
            sumPricesList.add(pageDataSeat!!.speqFare)
            sumPricesList.add(pageDataSeat!!.packageOfferFare)
            sumPricesList.add(pageDataSeat!!.petcAvihFare)
            sumPricesList.add(pageDataSeat!!.cipFare)
        }

        sumPricesTotal.clear()
        // Missing fares are kept as null entries
        sumPricesTotal = sumPricesList as MutableList<THYFare>

        // Only the menu flow copies totals, package state and the assigned-flight count onto the
        // model, then refreshes selectedFlightSeats from exitFlights.
        if (flowStarterModule == FlowStarterModule.MENU) {
            model.totalFare = totalFare
            model.isShowSelectedOffer = pageDataSeat!!.selectedSeatPackageOffer != null
            model.packageOffer = pageDataSeat!!.seatMerchPackagesOffer
            model.flightCount =
                SeatUtil.getSeatAssignedFlightCountFilteredByPassenger(
                    pageDataSeat!!.optionList,
                    pageDataSeat!!.travelerPassengers,
                    pageDataSeat!!.selectedSeatPackageOffer
                ).toString()
            model.setMenu(true)

            pageDataSeat!!.selectedFlightSeats = PassengerUtil.getPassengerSeats(pageDataSeat!!.exitFlights)
        }

        // Agencies get the passengers' e-ticket list; everyone else gets null.
        if (!pageDataSeat!!.isSeatSellCallCompleted && !viewCreated) {
            eTicketInfoList = if (pageDataSeat!!.isAgency) {
                pageDataSeat?.passengerETicketInfoList
            } else  null

        }
    }

    /**
     * True only once the view exists and the seat-sell call has not completed.
     */
    fun shouldCallSeatSellInfo(viewCreated: Boolean): Boolean {
        return pageDataSeat != null
                && !pageDataSeat!!.isSeatSellCallCompleted
                && viewCreated
    }

    /**
     * Any one of the four flags is enough, as long as the seat-sell call has not completed.
     */
    fun shouldCallSeatSellConversion(
        isFirstMenuSelection: Boolean,
        isMenu: Boolean,
        isExtraSeatSelected: Boolean,
        isAgency: Boolean
    ): Boolean {
        return pageDataSeat != null && !pageDataSeat!!.isSeatSellCallCompleted
                && (isExtraSeatSelected
                || isAgency
                || isFirstMenuSelection
                || isMenu)
    }

    /**
     * Unlike the should* checks, position is not range-checked here, so it must be a valid index
     * into exitFlights.
     */
    fun setOnClickedFlight(position: Int) {
        pageDataSeat!!.selectedFlightPos = position
        val exitTravelerPassengersTemp =
            pageDataSeat!!.exitFlights[position].airTravellerList
        val viewModelsForFlights =
            FlightUtil.getViewModelsForFlights(
                pageDataSeat!!.exitFlights[position],
                exitTravelerPassengersTemp,
                pageDataSeat!!.exitTravelerPassengers
            )

        // selectedFlightPos was just set to position, so this replaces the clicked flight with the
        // one returned from getViewModelsForFlights.
        pageDataSeat!!.exitFlights[pageDataSeat!!.selectedFlightPos] =
            viewModelsForFlights.flight as THYOriginDestinationOption

        val option = pageDataSeat!!.exitFlights[position]
        // Only with a package offer are the traveller list and the passengers' package-selection
        // info updated.
        if (pageDataSeat?.selectedSeatPackageOffer != null) {
            pageDataSeat!!.exitTravelerPassengers = option.airTravellerList
            PassengerUtil.updateSeatPackageSelectedInfoForPassengers(
                option.airTravellerList,
                true
            )
        }
    }

    /**
     * True when the clicked flight exists, a package offer is selected, that offer does not
     * include this flight, and the package selections are not yet complete.
     */
    fun shouldShowSelectPackageFlightSeatWarning(position: Int): Boolean {
        val selectedOption = pageDataSeat?.exitFlights?.getOrNull(position)

        return selectedOption != null
                && pageDataSeat?.selectedSeatPackageOffer != null
                && !SeatUtil.seatOfferIncludesSelectedOption(
            selectedOption,
            pageDataSeat!!.selectedSeatPackageOffer
        )
                && !SeatUtil.packageSelectionsCompleted(
            pageDataSeat!!.exitFlights,
            pageDataSeat!!.selectedSeatPackageOffer
        )
    }

    /**
     * True when the clicked flight exists and is included in the selected package offer; a
     * non-null flight implies pageDataSeat is non-null.
     */
    fun shouldGoToSeatSelectionForAllPassengers(position: Int): Boolean {
        val selectedOption = pageDataSeat?.exitFlights?.getOrNull(position)

        return selectedOption != null
                && pageDataSeat!!.selectedSeatPackageOffer != null
                && SeatUtil.seatOfferIncludesSelectedOption(
            selectedOption,
            pageDataSeat!!.selectedSeatPackageOffer
        )
    }
}
