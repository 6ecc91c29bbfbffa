/*
 * Manages one flight option's extra-baggage selection screen. It reads the option, an optional
 * flow starter module and an optional overweight result from a Bundle, then takes the shared page
 * data from the flow. It builds the per-flight selection view models and tracks per-passenger
 * choices in working maps, which it writes back into the page data. Calls must come in order:
 * setBundleArguments, then setFlowData, then setSelectionForOption. The selection maps stay null
 * until that last call, and the add and remove handlers do nothing before it. A non-null
 * overweight result switches the screen into overweight mode, which changes the view model builder
 * used and the map that clearSelections clears.
 */
package com.weltatix.mobile.ui.baggage.viewmodel

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.network.requests.GetExtraBaggageFareRequest
import com.weltatix.mobile.network.requests.GetFlightDetailRequest
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.OverWeightResultInfo
import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo
import com.weltatix.mobile.ui.baggage.PageDataExtraBaggage
import com.weltatix.mobile.ui.baggage.model.BaggagePackSelectionEvent
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.extensions.getOrFalse

class ExtraBaggageSelectionViewModel : ViewModel() {

    /**
     * Read from the Bundle and used as the source of the option id that scopes every selection
     * written back into pageData.
     */
    var option: THYOriginDestinationOption? = null
    var pageData: PageDataExtraBaggage? = null
    /**
     * Filled by setSelectionForOption: one entry in overweight mode, otherwise whatever the
     * non-overweight builder returns; updateBaggageList mutates its passenger entries in place.
     */
    var baggageVMList: ArrayList<FlightExtraBaggageSelectionVM>? = null

    private var overWeightResultInfo: OverWeightResultInfo? = null
    /**
     * Working copy of the page's passenger baggage list; updateBaggageList replaces entries here
     * and fare requests read from it.
     */
    private var passengerBaggageList = ArrayList<THYPassengerExtraBaggageInfo>()
    /**
     * Keyed by passenger id, as the add and remove handlers show; null until setSelectionForOption
     * finds both pageData and option.
     */
    private var selectedBaggageMap: HashMap<String, SelectedExtraBaggage>? = null
    private var selectedOverWeightMap: HashMap<String, SelectedExtraBaggage>? = null
    /**
     * Offer selections for this flight, keyed by Int; each of the three comes from a different
     * offer source in pageData (baggage offer, package offer, seat package offer).
     */
    private var selectedOffer: HashMap<Int, List<Specification?>?>? = null
    private var selectedOfferFromSeat: HashMap<Int, List<Specification?>?>? = null
    private var selectedOfferFromMix: HashMap<Int, List<Specification?>?>? = null

    private var paymentTransactionType: PaymentTransactionType? = null
    private var flowStarterModule: FlowStarterModule? = null

    /**
     * Recorded by onBaggagePackSelected together with the clicked position.
     */
    private var isBaggagePackClick = false
    private var passengerBaggagePosition = 0
    /**
     * Snapshot taken in setFlowData and put back into pageData by clearSelections.
     */
    private var initialPassengerBaggageList = ArrayList<THYPassengerExtraBaggageInfo>()
    /**
     * Total selected quantity at the moment setSelectionForOption ran, before any add or remove in
     * this screen.
     */
    private var initialBaggageQuantity = 0

    fun setBundleArguments(bundle: Bundle) {
        val sdkVersion = Build.VERSION.SDK_INT
        // From API 33 the typed getSerializable is used; older versions cast with as?, so a value
        // of the wrong type becomes null instead of throwing.
        option = if (sdkVersion >= 33) {
            bundle.getSerializable("bundleTagOption", THYOriginDestinationOption::class.java)
        } else {
            bundle.getSerializable("bundleTagOption") as? THYOriginDestinationOption
        }
        // -1 is the "not supplied" default; any other value is used directly as an index into the
        // enum values, so it must be a valid ordinal.
        val starterModuleIndex = bundle.getInt("bundleTagStarterModule", -1)
        if (starterModuleIndex != -1) {
            flowStarterModule = FlowStarterModule.values()[starterModuleIndex]
        }
        // Its presence alone turns on overweight mode (see isOverWeightFlow).
        overWeightResultInfo = if (sdkVersion >= 33) {
            bundle.getSerializable("bundleOverWeightResultInfo", OverWeightResultInfo::class.java)
        } else {
            bundle.getSerializable("bundleOverWeightResultInfo") as? OverWeightResultInfo
        }
    }

    fun setFlowData(
        baggagePageData: PageDataExtraBaggage,
        transactionType: PaymentTransactionType
    ) {
        pageData = baggagePageData
        paymentTransactionType = transactionType
        pageData?.setHasSeenBaggagePage(true)
        // A null list in pageData yields an empty working list rather than null.
        passengerBaggageList = pageData?.passengerBaggageList?.toMutableList().orEmpty().toCollection(ArrayList())
        // Separate copy so that later updates to the working list do not alter the initial state
        initialPassengerBaggageList = ArrayList(passengerBaggageList)
    }

    /**
     * Uses only the first segment's rph of the option; returns an empty map when there is no offer
     * item or no option.
     */
    private fun getOfferSelection(offerItem: OfferItem?): HashMap<Int, List<Specification?>?> {
        val selectedOption = option
        return if (offerItem != null && selectedOption != null) {
            ExtraBaggageUtil.getOfferSelectionForFlight(
                offerItem.passengerServiceList,
                selectedOption.segments.firstOrNull()?.rph
            )
        } else hashMapOf()
    }

    /**
     * If pageData or option is null, the maps keep their previous values, and the view models are
     * still built with empty maps in place of null selection maps.
     */
    fun setSelectionForOption() {
        pageData?.let { data ->
            option?.let { opt ->
                selectedBaggageMap = ExtraBaggageUtil.getSelectionForFlight(data.selectedExtraBaggageMap, opt.optionId)
                selectedOverWeightMap = ExtraBaggageUtil.getSelectionForFlight(data.selectedOverWeightBaggageMap, opt.optionId)
                selectedOffer = getOfferSelection(offerItem = data.selectedExtraBaggageOffer)
                selectedOfferFromMix = getOfferSelection(offerItem = data.selectedPackageOffer?.packageOfferItem)
                selectedOfferFromSeat = getOfferSelection(offerItem = data.selectedSeatPackageOffer)
            }
        }
        initialBaggageQuantity = ExtraBaggageUtil.getTotalSelectedBaggageQuantity(
            selectedBaggageMap
        )

        if (overWeightResultInfo != null) {
            // Overweight mode wraps a single view model built with the overweight result, the rph
            // of every flight segment and SELECTION layout; it receives only the baggage offer
            // selection, not the mix or seat ones.
            baggageVMList = arrayListOf(
                ExtraBaggageUtil.getViewModelForOption(
                    option,
                    pageData?.travelerPassengers,
                    passengerBaggageList,
                    selectedBaggageMap ?: HashMap(),
                    selectedOverWeightMap ?: HashMap(),
                    selectedOffer,
                    overWeightResultInfo,
                    option?.flightSegments?.map { it.rph },
                    BaggageLayoutMode.SELECTION
                )
            )
        } else {
            // Normal mode also passes the page's fare map and all three offer selections.
            baggageVMList = ExtraBaggageUtil.getViewModelForOption(
                option,
                pageData?.travelerPassengers,
                passengerBaggageList,
                pageData?.extraBaggageFareMap,
                selectedBaggageMap ?: HashMap(),
                selectedOverWeightMap ?: HashMap(),
                selectedOfferFromMix,
                selectedOfferFromSeat,
                selectedOffer
            )
        }
    }

    fun onBaggageSelectionAdd(selectionEvent: BaggageSelectionEvent) {
        // A second add for the same passenger overwrites the first; nothing is stored if the map
        // is still null.
        selectedBaggageMap?.put(selectionEvent.passengerId, SelectedExtraBaggage(selectionEvent))
    }

    fun onBaggageSelectionRemoved(passengerId: String) {
        selectedBaggageMap?.remove(passengerId)
    }

    fun onOverWeightBaggageAdd(selectionEvent: BaggageSelectionEvent) {
        selectedOverWeightMap?.put(selectionEvent.passengerId, SelectedExtraBaggage(selectionEvent))
    }

    fun onOverWeightBaggageRemove(passengerId: String) {
        selectedOverWeightMap?.remove(passengerId)
    }

    /**
     * Clears only the working map of the current mode, then stores an option-scoped map built from
     * it. option must be set, because option!! throws otherwise. The selected baggage type is then
     * reset and the initial passenger list is restored.
     */
    fun clearSelections() {
        if (isOverWeightFlow()) {
            selectedOverWeightMap?.clear()
            pageData?.selectedOverWeightBaggageMap = ExtraBaggageUtil.createBaggageSelectionMapForOption(
                option!!.optionId,
                selectedOverWeightMap
            )
        } else {
            selectedBaggageMap?.clear()
            pageData?.selectedExtraBaggageMap = ExtraBaggageUtil.createBaggageSelectionMapForOption(
                option!!.optionId,
                selectedBaggageMap
            )
        }

        pageData?.setSelectedBaggageType(null)
        pageData?.passengerBaggageList = initialPassengerBaggageList
    }

    /**
     * Writes the current baggage selection into pageData as soon as a pack is clicked, so the page
     * data reflects it without waiting for returnPreviousPage.
     */
    fun onBaggagePackSelected(event: BaggagePackSelectionEvent) {
        passengerBaggagePosition = event.position
        isBaggagePackClick = true

        pageData?.selectedExtraBaggageMap = ExtraBaggageUtil.createBaggageSelectionMapForOption(
            option!!.optionId,
            selectedBaggageMap
        )
    }

    /**
     * Nothing happens without an option. isSelectionMade is computed from both working maps before
     * they are written back.
     */
    fun returnPreviousPage() {
        option?.let {
            it.isSelectionMade = ExtraBaggageUtil.hasBaggageSelection(
                selectedBaggageMap,
                selectedOverWeightMap
            )

            // For each map, entries belonging to this option are purged first, then the field is
            // replaced with a map built from the working selection.
            pageData?.let { data ->
                removePreviousSelectionsForOption(
                    optId = it.optionId,
                    selectionMap = data.selectedExtraBaggageMap
                )

                data.selectedExtraBaggageMap = ExtraBaggageUtil.createBaggageSelectionMapForOption(
                    it.optionId,
                    selectedBaggageMap
                )

                removePreviousSelectionsForOption(
                    optId = it.optionId,
                    selectionMap = data.selectedOverWeightBaggageMap
                )

                data.selectedOverWeightBaggageMap = ExtraBaggageUtil.createBaggageSelectionMapForOption(
                    it.optionId,
                    selectedOverWeightMap
                )
            }
        }
    }

    /**
     * Deletes entries whose key starts with the option id. The match is by prefix, so option "1"
     * also removes keys beginning "12".
     */
    private fun removePreviousSelectionsForOption(
        optId: String,
        selectionMap: HashMap<String, SelectedExtraBaggage>?
    ) {
        val iterator = selectionMap?.iterator()

        // Removal goes through the same iterator being walked, which avoids a
        // ConcurrentModificationException.
        iterator?.forEach { entry ->
            if (entry.key.startsWith(optId)) {
                iterator.remove()
            }
        }
    }

    /**
     * Returns null when the selected quantity is zero or less, or when no request item can be
     * prepared from the passenger list.
     */
    fun createBaggageFareRequest(selectionEvent: BaggageSelectionEvent): GetExtraBaggageFareRequest? {
        return if (selectionEvent.selectedQuantity.toInt() > 0) {
            val baggageItem = ExtraBaggageUtil.prepareBaggageItemForRequest(
                SelectedExtraBaggage(selectionEvent),
                passengerBaggageList
            ) ?: return null

            val baggageItems = arrayListOf(baggageItem)

            // The passenger e-ticket list is sent only when pageData.isAgency is true; otherwise
            // null is passed. The currency code is chosen by AncillaryUtil from the page and
            // default currencies and the transaction type.
            ExtraBaggageUtil.createExtraBaggageFareRequest(
                baggageItems,
                pageData?.lastName,
                pageData?.pnr,
                flowStarterModule,
                AncillaryUtil.getMyTripsAncillaryCurrencyCode(
                    pageData?.currencyCode,
                    pageData?.defaultCurrencyCode,
                    paymentTransactionType
                ),
                pageData?.userPromoCode,
                if (pageData?.isAgency.getOrFalse()) {
                    pageData
                } else {
                    null
                }?.passengerETicketInfoList
            )
        } else {
            null
        }
    }

    // Returns the position of the updated passenger, or -1 if none was updated
    fun updateBaggageList(baggageList: ArrayList<THYPassengerExtraBaggageInfo>?, showOfferFare: Boolean): Int {
        // Matches on option id plus passenger rph. Updates with no matching entry are ignored, and
        // a matched entry is replaced, not merged.
        baggageList?.forEach { updateInfo ->
            val index = passengerBaggageList.indexOfFirst { rawData ->
                rawData.originDestinationOptionId == updateInfo.originDestinationOptionId && rawData
                    .passengerRph == updateInfo.passengerRph
            }
            if (index != -1) {
                passengerBaggageList[index] = updateInfo
            }
        }

        // Returns on the first passenger that has baggage data, so at most one view model changes
        // per call. With two updated passengers, only the first found is refreshed and its index
        // within its own flight's list is returned.
        baggageVMList?.forEach { flightVM ->
            flightVM.passengerExtraBaggage.forEachIndexed { indexOfPax, vm ->
                val passengerBaggageInfo =
                    baggageList?.firstOrNull { it.passengerRph == vm.passengerId && it.originDestinationOptionId == flightVM.optionId }

                if (passengerBaggageInfo != null && passengerBaggageInfo.baggage != null) {
                    vm.thyExtraBaggage?.calculatedExtraBaggagePrice =
                        passengerBaggageInfo.baggage?.requestedExtraBaggagePrice
                    vm.thyExtraBaggage?.calculatedExtraBaggageQuantity =
                        passengerBaggageInfo.baggage!!.requestedExtraBaggageQuantity
                    // Marks the price as calculated only when the response carries a requested
                    // price; a quantity alone does not count.
                    vm.isPriceCalculated = passengerBaggageInfo.baggage?.requestedExtraBaggagePrice != null
                    vm.thyExtraBaggage?.specificationList = passengerBaggageInfo.baggage?.specificationList
                    vm.thyExtraBaggage?.offerFare = passengerBaggageInfo.baggage?.offerFare
                    vm.showSpecialOffer = showOfferFare
                    return indexOfPax
                }
            }
        }

        return -1
    }

    fun hasBaggageSelection(): Boolean {
        return ExtraBaggageUtil.hasBaggageSelection(
            selectedBaggageMap,
            selectedOverWeightMap
        )
    }

    /**
     * A null option passes a null segment list into the request.
     */
    fun getFlightDetailRequest(): GetFlightDetailRequest {
        return GetFlightDetailRequest().apply {
            setFlightSegmentList(option?.flightSegments)
        }
    }

    /**
     * Null when the "XbagTermsAndConditions" entry yields no web URL object.
     */
    fun getBaggageTermsLink(): String? {
        return THYAppData.getInstance().getWebUrl("XbagTermsAndConditions")?.url
    }

    /**
     * Starts from the fare of the current working selections. For booking, pay-and-fly, award,
     * check-in or my-trips flows it adds the other ancillary fares and the page's stored baggage
     * total for this option. The grand total is added too, except in my-trips.
     */
    fun getTotalSumPrice(): THYFare? {
        val isMyTripsAncillaryFlow =
            paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY

        val sumList = ArrayList<THYFare>()

        ExtraBaggageUtil.getTotalFareForSelectedBaggage(
            selectedBaggageMap,
            selectedOverWeightMap,
            pageData?.selectedExtraBaggageOffer
        )?.let(sumList::add)

        val starterModule = flowStarterModule
        val pageData = pageData

        if (pageData != null) {

            if (starterModule in listOf(
                    FlowStarterModule.BOOKING, FlowStarterModule.PAY_AND_FLY,
                    FlowStarterModule.AWARD_TICKET, FlowStarterModule.CHECK_IN
                ) || isMyTripsAncillaryFlow
            ) {
                if (!isMyTripsAncillaryFlow) {
                    pageData.getGrandTotal()?.let(sumList::add)
                }

                listOf(
                    pageData.getSeatFare(), pageData.paidMealFare, pageData.speqFare,
                    pageData.packageOfferFare, pageData.seatPackageOfferFare, pageData.cipFare,
                    pageData.petcAvihFare
                ).also(sumList::addAll)

                ExtraBaggageUtil.getTotalForSelectedBaggage(
                    pageData.selectedExtraBaggageMap,
                    option?.optionId
                )?.let(sumList::add)
            }

            if (isMyTripsAncillaryFlow && pageData.flowStarterModule == FlowStarterModule.MANAGE_FLIGHT) {
                listOf(pageData.getSeatFare(), pageData.paidMealFare).also(sumList::addAll)
            }
        }

        return PriceUtil.sumPrices(sumList)
    }

    /**
     * The stored baggage total is read from the original pageData before cloning, so the clone's
     * later changes cannot affect it.
     */
    fun getClonedPageData(): PageDataExtraBaggage? {
        val selectedBaggages = ExtraBaggageUtil.getTotalForSelectedBaggage(
            pageData?.selectedExtraBaggageMap,
            option?.optionId
        )

        val clonedPageData = Utils.deepClone(pageData)

        val sumList = ArrayList<THYFare>()

        ExtraBaggageUtil.getTotalFareForSelectedBaggage(
            selectedBaggageMap,
            selectedOverWeightMap,
            pageData?.selectedExtraBaggageOffer
        )?.let(sumList::add)

        // This list includes MANAGE_FLIGHT and not PAY_AND_FLY, unlike the list in
        // getTotalSumPrice.
        val moduleList = listOf(
            FlowStarterModule.BOOKING,
            FlowStarterModule.MANAGE_FLIGHT,
            FlowStarterModule.AWARD_TICKET,
            FlowStarterModule.CHECK_IN
        )

        val isMyTripsAncillary =
            paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY

        // Outside these modules and my-trips, the clone drops every other ancillary fare and the
        // paid meal list, so it carries only baggage.
        if (flowStarterModule !in moduleList && !isMyTripsAncillary && clonedPageData != null) {
            clonedPageData.setSeatFare(null)
            clonedPageData.paidMealFare = null
            clonedPageData.setPassengerPaidMealList(null)
            clonedPageData.speqFare = null
            clonedPageData.cipFare = null
            clonedPageData.packageOfferFare = null
            clonedPageData.seatPackageOfferFare = null
            clonedPageData.petcAvihFare = null
        }

        selectedBaggages?.let(sumList::add)

        // The baggage fare becomes the current selection fare plus the stored total for this
        // option.
        clonedPageData?.setBaggageFare(PriceUtil.sumPrices(sumList))

        return clonedPageData
    }

    fun isOverWeightFlow(): Boolean = overWeightResultInfo != null

    /**
     * Returns false without consulting AncillaryUtil when there is no catalog offer item or no
     * option.
     */
    fun isFlightHasMLOffer(): Boolean {
        if (pageData?.catalogOfferItem != null && option != null) {
            return AncillaryUtil.checkFlightHasMLOffer(option, pageData?.catalogOfferItem)
        }
        return false
    }
}
