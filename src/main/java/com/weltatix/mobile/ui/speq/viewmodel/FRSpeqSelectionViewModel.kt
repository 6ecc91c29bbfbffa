/*
 * Keeps the state for choosing speq items on one flight option, with the chosen items held in
 * working maps until they are written back to the shared page data. `readBundleData` must run
 * first, because most methods use `option` and some force it non-null. `setSelectionForOption`
 * must run before `getViewModelForOption` or `onFlightClickedEvent`, since both force
 * `selectedSpeqs` non-null. `onContinueClicked` and `clearSelections` replace
 * `pageData.selectedSpeqMap` with the working map. `setSumPricesAndGetClonedData` collects fare
 * totals and returns a deep copy of the page data carrying the combined speq fare.
 */
package com.weltatix.mobile.ui.speq.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetFlightDetailRequest
import com.weltatix.mobile.network.requests.GetSpeqMerchOfferRequest
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.GetSpeqMerchOfferResponse
import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.viewmodel.PortViewModel
import com.weltatix.mobile.ui.speq.PageDataSpeq
import com.weltatix.mobile.ui.speq.model.SelectedSpeq
import com.weltatix.mobile.ui.speq.model.SpeqSelectionEvent
import com.weltatix.mobile.util.ModuleTypeUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.speq.SpeqUtil

class FRSpeqSelectionViewModel : ViewModel() {
    /**
     * Shared page state; its `selectedSpeqMap` holds selections for every option, with keys whose
     * flight id `SpeqUtil.parseIds` can extract.
     */
    var pageData: PageDataSpeq = PageDataSpeq()
    /**
     * Offer selections for this option only, filtered by `optionId` in `setSelectionForOption`;
     * the two maps below come from the package offer and the seat package offer.
     */
    var selectedOffer: HashMap<Int, List<Specification>>? = null
    var selectedOfferFromMix: HashMap<Int, List<Specification>>? = null
    var selectedOfferFromSeat: HashMap<Int, List<Specification>>? = null
    /**
     * Working selections keyed by `SpeqUtil.getSelectedSpeqKey`; stays null until
     * `setSelectionForOption` runs.
     */
    var selectedSpeqs: HashMap<String, SelectedSpeq>? = null
    var sumPrices: List<THYFare>? = null
    var paymentTransactionType = PaymentTransactionType.NONE
    var option: THYOriginDestinationOption? = null
    var flowStarterModule: FlowStarterModule? = null
    var moduleType: ModuleType = ModuleType.BOOKING

    fun readBundleData(data: Bundle) {
        // On API 33 and above the typed overload is used; below it, the safe cast turns a value of
        // the wrong type into null instead of throwing.
        option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable("bundleTagOption", THYOriginDestinationOption::class.java)
        } else {
            data.getSerializable("bundleTagOption") as? THYOriginDestinationOption
        }
        // -1 marks a missing entry; any other value is used as the enum ordinal, so an
        // out-of-range index throws.
        val starterModuleIndex = data.getInt("bundleTagStarterModule", -1)
        if (starterModuleIndex != -1) {
            flowStarterModule = FlowStarterModule.values()[starterModuleIndex]
        }
    }

    /**
     * Missing airports or fields become empty strings, so the port view model never gets null
     * codes or names.
     */
    fun createPortViewModel(): PortViewModel {
        val departureAirport = FlightUtil.getDeparturePort(option)
        val departureCode = departureAirport?.code.orEmpty()
        val departureName = departureAirport?.name.orEmpty()
        val arrivalAirport = FlightUtil.getArrivalPort(option)
        val arrivalCode = arrivalAirport?.code.orEmpty()
        val arrivalName = arrivalAirport?.name.orEmpty()
        return PortViewModel(
            departureCode,
            departureName,
            arrivalCode,
            arrivalName
        )
    }

    fun createGetFlightDetailRequest(): GetFlightDetailRequest {
        val request = GetFlightDetailRequest()
        // Throws if no option was read from the bundle.
        request.setFlightSegmentList(option!!.flightSegments)
        return request
    }

    /**
     * Requires `setSelectionForOption` to have filled `selectedSpeqs`.
     */
    fun getViewModelForOption(): ArrayList<FlightSpeqSelectionVM> {
        return SpeqUtil.getViewModelForOption(option, pageData.travelerPassengers, pageData.speqFareMap,
            selectedSpeqs!!, selectedOfferFromMix, selectedOfferFromSeat, selectedOffer)
    }

    fun setSelectionForOption() {
        selectedSpeqs = HashMap()
        selectedOffer = HashMap()
        selectedOfferFromMix = HashMap()
        selectedOfferFromSeat = HashMap()
        selectedSpeqs = SpeqUtil.getSelectionForFlight(pageData.selectedSpeqMap, option!!.optionId)
        // When a source offer is null, its map is left as the empty map created above, not null.
        if (pageData.selectedSpeqOffer != null) {
            selectedOffer = SpeqUtil.getOfferSelectionForFlight(
                pageData.selectedSpeqOffer.passengerServiceList,
                option!!.optionId)
        }
        if (pageData.selectedPackageOffer != null) {
            selectedOfferFromMix = SpeqUtil.getOfferSelectionForFlight(
                pageData.selectedPackageOffer.packageOfferItem.passengerServiceList,
                option!!.optionId)
        }
        if (pageData.selectedSeatPackageOffer != null) {
            selectedOfferFromSeat = SpeqUtil.getOfferSelectionForFlight(
                pageData.selectedSeatPackageOffer.passengerServiceList,
                option!!.optionId)
        }
    }

    fun onFlightClickedEvent(selectionEvent: SpeqSelectionEvent) {
        // The key combines the passenger-and-option id with the speq line, so a second click on
        // the same line for the same passenger overwrites the earlier entry.
        val id = SpeqUtil.getSelectedSpeqKey(selectionEvent.passengerAndOptionId,
            selectionEvent.speqLine)
        selectedSpeqs!![id] = SelectedSpeq(selectionEvent)
    }

    /**
     * Marks the option as selected if any item is chosen, drops this option's old entries from the
     * shared map, then makes the working map the shared map.
     */
    fun onContinueClicked() {
        option?.isSelectionMade = SpeqUtil.hasSpeqSelection(selectedSpeqs)
        option?.optionId?.let {
            removePreviousSelected(it, pageData.selectedSpeqMap)
        }
        pageData.selectedSpeqMap = selectedSpeqs
    }

    /**
     * Removes every entry whose key parses to a flight id equal to `optionId`; a null map returns
     * at once.
     */
    private fun removePreviousSelected(optionId: String, map: HashMap<String, SelectedSpeq>?) {
        val iterator: MutableIterator<Map.Entry<String, SelectedSpeq>> =
            map?.entries?.iterator() ?: return
        // Entries are removed through the iterator so the map can change during the loop.
        while (iterator.hasNext()) {
            val flightPassengerId = SpeqUtil.parseIds(iterator.next().key)
            if (StringsUtil.equals(flightPassengerId.flightId, optionId)) {
                iterator.remove()
            }
        }
    }

    /**
     * For example, with the MANAGE_FLIGHT flow outside edit mode, `sumPrices` holds only the
     * working total and `optionSpeqFare` stays null. MANAGE_FLIGHT is in the second list, so the
     * clone keeps its other fares. In the BOOKING flow, `sumPrices` also gets the grand total, the
     * eight ancillary fares and this option's previously saved speq total.
     */
    fun setSumPricesAndGetClonedData(): BasePage? {
        val prices = ArrayList<THYFare>()
        sumPrices = prices
        // Edit mode here means a MY_TRIPS_ANCILLARY transaction; it adds the ancillary fares but
        // leaves out the grand total.
        val fromEditSelection = paymentTransactionType === PaymentTransactionType.MY_TRIPS_ANCILLARY
        prices.add(SpeqUtil.getTotalForSelectedSpeq(selectedSpeqs, pageData.selectedSpeqOffer))
        var optionSpeqFare: THYFare? = null
        // A null `flowStarterModule` matches none of the listed flows.
        if (listOf(FlowStarterModule.BOOKING, FlowStarterModule.PAY_AND_FLY, FlowStarterModule.AWARD_TICKET,
                FlowStarterModule.CHECK_IN).contains(flowStarterModule) || fromEditSelection) {
            if (fromEditSelection.not()) {
                prices.add(pageData.grandTotal)
            }
            prices.addAll(listOf(
                pageData.seatFare, pageData.paidMealFare, pageData.baggageFare,
                pageData.packageOfferFare, pageData.seatPackageOfferFare, pageData.cipFare,
                pageData.selectedExtraBaggagePackageOfferFare, pageData.petcAvihFare
            ))
            optionSpeqFare = SpeqUtil.getTotalForSelectedSpeq(
                pageData.selectedSpeqMap, option!!.optionId)
            if (optionSpeqFare != null) {
                prices.add(optionSpeqFare)
            }
        }
        val fares = ArrayList<THYFare?>()
        // Fares are changed on the copy, so `pageData` keeps its values; a null copy skips the
        // clearing and the `speqFare` assignment.
        val clonedData = Utils.deepClone(pageData)
        fares.add(SpeqUtil.getTotalForSelectedSpeq(selectedSpeqs, pageData.selectedSpeqOffer))
        fares.add(optionSpeqFare)
        // For flows outside this list, and outside edit mode, the other ancillary fares are
        // cleared so the copy carries only speq prices.
        if (listOf(
                FlowStarterModule.BOOKING, FlowStarterModule.PAY_AND_FLY, FlowStarterModule.MANAGE_FLIGHT,
                FlowStarterModule.AWARD_TICKET, FlowStarterModule.CHECK_IN
            ).any { it === flowStarterModule }.not() && fromEditSelection.not() && clonedData != null) {
            clonedData.seatFare = null
            clonedData.baggageFare = null
            clonedData.passengerBaggageList = null
            clonedData.packageOfferFare = null
            clonedData.seatPackageOfferFare = null
            clonedData.selectedExtraBaggageOffer = null
            clonedData.petcAvihFare = null
            clonedData.paidMealFare = null
        }

        // The working total and the saved option total, which may be null, are summed into the
        // copy's speq fare.
        clonedData?.speqFare = PriceUtil.sumPrices(fares)
        return clonedData
    }

    fun updateSpeqMerchOfferResponse(response: GetSpeqMerchOfferResponse) {
        // Nothing changes when the response has no offer or no item list.
        response.resultInfo.offer?.offerItemList?.let {
            selectedSpeqs = SpeqUtil.updateSelectedSpeqMapByOfferItem(selectedSpeqs, it)
        }
    }

    fun createSpeqMerchOfferRequest(): GetSpeqMerchOfferRequest {
        val request = GetSpeqMerchOfferRequest()
        // The page currency falls back to the default one, and a missing source type falls back to
        // MANAGE_FLIGHT.
        val currencyCode = pageData.currencyCode ?: pageData.defaultCurrencyCode
        request.currency = currencyCode
        val sourceTypeName = pageData.sourceType?.name ?: SourceType.MANAGE_FLIGHT.name
        request.sourceType = sourceTypeName
        request.reservationIdentifier = ReservationIdentifier(pageData.pnr, pageData.lastName)
        request.alacartePassengerServiceList = AncillaryUtil.getAlacartePassengerServiceForSpeq(selectedSpeqs)
        val moduleTypeByFlow = ModuleTypeUtil.getModuleTypeByFlow(moduleType)
        request.moduleType = moduleTypeByFlow
        return request
    }

    /**
     * Acts only in edit mode, writing the working map back the same way `onContinueClicked` does,
     * but without setting `isSelectionMade`.
     */
    fun clearSelections() {
        if (pageData.isFromEditSelection) {
            option?.optionId?.let { removePreviousSelected(it, pageData.selectedSpeqMap) }
            pageData.selectedSpeqMap = selectedSpeqs
        }
    }
}
