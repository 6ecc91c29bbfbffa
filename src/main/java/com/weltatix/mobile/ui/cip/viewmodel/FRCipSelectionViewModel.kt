/*
 * Keeps a working copy of CIP lounge choices for one flight option and folds them into the page's
 * prices. setSelectionForOption copies the committed map from pageData into selectedCip, and
 * updateSelectedCip toggles entries in that copy. updateSelectedOption writes the copy back to
 * pageData, and cancelCipSelections drops it. setSumPricesAndGetClonedData builds the price list
 * from the current choices and returns a deep clone of pageData carrying the new CIP fare.
 * pageData is lateinit and must be set before any method that reads it.
 */
package com.weltatix.mobile.ui.cip.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetFlightDetailRequest
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.cip.PageDataCip
import com.weltatix.mobile.ui.cip.model.CipSelectionEvent
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.cip.viewmodel.FlightCipSelectionVm

class FRCipSelectionViewModel: ViewModel() {
    /**
     * Flight option whose segments scope every selection check and total; the methods that use !!
     * throw if it is still null.
     */
    var option: THYOriginDestinationOption?= null
    // Keyed by the id built from segment and passenger
    var selectedCip: HashMap<String, CipLoungeCatalogFare>?= null
    lateinit var pageData: PageDataCip
    var flowStarterModule: FlowStarterModule? = null
    var paymentTransactionType: PaymentTransactionType = PaymentTransactionType.NONE
    /**
     * Filled by setSumPricesAndGetClonedData; always begins with the total of the working
     * selection.
     */
    var sumPrices: MutableList<THYFare?>?= null

    fun createViewModelForOption(): ArrayList<FlightCipSelectionVm> {
        return CipUtil.getViewModelForOption(option, pageData.travelerPassengers, pageData.cipLoungeCatalogFareList,
            selectedCip, pageData.selectedCipOffer, pageData.selectedSeatPackageOffer, pageData.selectedPackageOffer)
    }

    /**
     * Must run before updateSelectedCip, which does nothing while selectedCip is null; the fresh
     * map keeps edits out of pageData until they are committed.
     */
    fun setSelectionForOption() {
        selectedCip = HashMap()
        pageData.selectedCipMap?.apply {
            selectedCip?.putAll(this)
        }
    }

    /**
     * Toggles one passenger-segment entry. It returns early if any event field is null, and a
     * second event for the same pair removes the entry rather than replacing its fare.
     */
    fun updateSelectedCip(selectionEvent: CipSelectionEvent) {
        selectedCip?.apply {
            val passengerId = selectionEvent.passengerId ?: return
            val segmentId = selectionEvent.segmentId ?: return
            val cipLoungeCatalogFare = selectionEvent.cipLoungeCatalogFare ?: return
            val id = CipUtil.formatIdByPassengerAndSegment(
                segmentId,
                passengerId)

            if (containsKey(id)) {
                remove(id)
            } else {
                put(id, cipLoungeCatalogFare)
            }
        }
    }

    /**
     * In booking, pay-and-fly, award, check-in or my-trips ancillary flows, the list also gets the
     * grand total (except for my-trips), the other ancillary fares and the committed CIP total.
     * Other flows get only the new CIP total.
     */
    fun setSumPricesAndGetClonedData(): BasePage? {
        sumPrices = ArrayList()
        val segmentIdList = option?.flightSegments?.map { it.rph }
        sumPrices?.add(CipUtil.getTotalForSelectedCip(selectedCip, segmentIdList, true))

        val modules = mutableListOf(FlowStarterModule.BOOKING, FlowStarterModule.PAY_AND_FLY, FlowStarterModule.AWARD_TICKET, FlowStarterModule.CHECK_IN)
        val myTripBooking = paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY

        if (modules.contains(flowStarterModule) || myTripBooking) {
            if(!myTripBooking) {
                sumPrices?.add(pageData.grandTotal)
            }
            sumPrices?.addAll(listOf(
                pageData.seatFare,
                pageData.paidMealFare,
                pageData.baggageFare,
                pageData.speqFare,
                pageData.selectedCipPackageOfferFare,
                pageData.packageOfferFare,
                pageData.seatPackageOfferFare,
                pageData.petcAvihFare
            ))

            // Committed CIP total; it is added only when CipUtil returns a non-null value.
            CipUtil.getTotalForSelectedCip(pageData.selectedCipMap, segmentIdList, false)?.let {
                sumPrices?.add(it)
            }
        }

        //exclude the data that need to be recalculated with the changed status
        val clonedPage = Utils.deepClone(pageData) as PageDataCip?
        val tempList = ArrayList<THYFare?>()
        tempList.add(CipUtil.getTotalForSelectedCip(selectedCip, pageData.selectedCipOffer))

        // MANAGE_FLIGHT is added only after the price list is built, so it keeps the clone's fares
        // but adds nothing to sumPrices.
        modules.add(FlowStarterModule.MANAGE_FLIGHT)
        if (!modules.contains(flowStarterModule) && !myTripBooking) {
            clonedPage?.apply {
                // Example: a flow outside these modules keeps only cipFare, set below, and loses
                // the other ancillary fares in the clone.
                seatFare = null
                paidMealFare = null
                passengerPaidMealList = null
                speqFare = null
                packageOfferFare = null
                seatPackageOfferFare = null
                petcAvihFare = null
            }
        }
        clonedPage?.cipFare = PriceUtil.sumPrices(tempList)
        return clonedPage
    }


    fun getFlightDetailRequest(): GetFlightDetailRequest {
        val getFlightDetailRequest = GetFlightDetailRequest()
        getFlightDetailRequest.setFlightSegmentList(option!!.flightSegments)
        return getFlightDetailRequest
    }

    fun updateSelectedOption() {
        option!!.setSelectionMade(checkHasCipSelection())
        // Commits the working map itself, not a copy, as the page's CIP selection.
        pageData.selectedCipMap = selectedCip
    }

    fun cancelCipSelections() {
        option!!.setSelectionMade(false)
        selectedCip?.clear()
        pageData.selectedCipMap = null
    }

    fun checkHasCipSelection(): Boolean {
        val segmentIdList = option?.flightSegments?.map { it.rph }
        return CipUtil.hasCipSelection(selectedCip, segmentIdList)
    }
}
