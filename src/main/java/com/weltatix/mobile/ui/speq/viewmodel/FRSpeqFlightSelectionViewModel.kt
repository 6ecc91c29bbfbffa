/*
 * Holds the SPEQ page state for a flight-selection screen and moves it between the UI, the pricing
 * request and the result handed back to the caller. A `PageDataSpeq` is handed in first. Selection
 * methods then mark options and flights and store the chosen offer in it.
 * `createMerchOfferPricingRequest` turns those selections into a pricing request and keeps the à
 * la carte list in a field that `setMerchOfferPricingResponse` later copies into the page data, so
 * the request must be built before its response is applied. `flowStarterModule` and
 * `paymentTransactionType` decide which flows set data, sum extra fares or clear them.
 */
package com.weltatix.mobile.ui.speq.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.model.AlacartePassengerService
import com.weltatix.mobile.network.requests.model.BundleOfferItem
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.model.BundleOffer
import com.weltatix.mobile.network.responses.model.GetMerchOfferPricingInfo
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.speq.PageDataSpeq
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.speq.SpeqUtil

class FRSpeqFlightSelectionViewModel : ViewModel() {
    // region Fields
    var pageDataSpeq = PageDataSpeq()
        /**
         * Only `setPageData` can replace the page data from outside; its fields are still mutated
         * freely by the methods below.
         */
        private set

    /**
     * Set by the caller before use; it gates `setStandalonePageData`, `isSpeqSelectionReturn`,
     * `getSumPrices` and `getClonedPageDataForPriceUpdate`.
     */
    var flowStarterModule: FlowStarterModule? = null
    var paymentTransactionType: PaymentTransactionType? = null

    /**
     * Stays null until a pricing request is built, then carries the à la carte services from that
     * request over to the response handling.
     */
    private var alaCartePassengerServiceList: List<AlacartePassengerService>? = null
    // endregion

    // region Init Helpers
    fun setPageData(pageData: PageDataSpeq) {
        // Stores the caller's reference, so every later mutation here is visible to whoever still
        // holds that object.
        this.pageDataSpeq = pageData
    }

    /**
     * The index is not checked here and must be valid for `currentFlights`.
     */
    fun getOptionByIndex(index: Int): THYOriginDestinationOption =
        pageDataSpeq.currentFlights[index]

    /**
     * The offer clause does not depend on the option, so once a SPEQ offer is selected every
     * option is marked as selected, whatever the map holds.
     */
    fun setOldSelectedOptionsBySpeqSelections() {
        pageDataSpeq.optionList.forEach { option ->
            option.setSelectionMade(SpeqUtil.optionHasSpeqSelection(
                pageDataSpeq.selectedSpeqMap,
                option.optionId
            ) || SpeqUtil.optionHasOfferSelection(pageDataSpeq.selectedSpeqOffer))
        }
    }

    /**
     * Convert API models to ancillary SPEQ detail models for the UI
     */
    private fun createSpeqDetailViewModels(): ArrayList<BaseAncillaryViewModel> {
        // Builds a new detail list on every call from the flights, a copy of the passenger list,
        // per-passenger info taken from the selection map, and the selected offer.
        return AncillaryUtil.getSpeqDetailViewModel(
            pageDataSpeq.currentFlights,
            ArrayList(pageDataSpeq.passengersByPnrType),
            AncillaryUtil.getPassengerSpeqInfoListForSpeq(pageDataSpeq.selectedSpeqMap),
            pageDataSpeq.selectedSpeqOffer
        )
    }
    // endregion

    // region Flow Decision Logic
    /**
     * Initialize page data for standalone flows (Menu and Manage Flight)
     */
    fun setStandalonePageData(fare: THYFare?) {
        // Only MENU and MANAGE_FLIGHT set data; any other flow, or a null module, leaves the page
        // data untouched.
        val shouldSetData = Utils.checkFlow(flowStarterModule, FlowStarterModule.MENU) ||
                (Utils.checkFlow(flowStarterModule, FlowStarterModule.MANAGE_FLIGHT))

        if (!shouldSetData) return

        pageDataSpeq.apply {
            speqFare = fare
            speqDetailViewModels = createSpeqDetailViewModels()
            // The package fare is the base fare of the offer's total, and it is only set when an
            // offer is selected.
            selectedSpeqOffer?.let { offer -> selectedSpeqPackageOfferFare = offer.totalFare.baseFare }
        }
    }

    /**
     * Reads `speqPackageOffer`, while `setSelection` indexes `speqBundleOffer`.
     */
    fun getSpeqOfferItems(): ArrayList<OfferItem> = ArrayList(
        pageDataSpeq.speqPackageOffer.offerItemList
            .filter { item -> item.catalogType == CatalogType.SPEQ.catalogType }
    )
    // endregion

    // region Content Display
    fun setSelection(index: Int, selected: Boolean) {
        // Clear previous selection and set new one if selected
        pageDataSpeq.apply {
            // Selecting replaces any earlier offer, so at most one offer is held; deselecting
            // nulls all three fields whatever the index.
            selectedSpeqOffer = if (selected) speqBundleOffer.offerItemList[index] else null
            selectedSpeqPackageOfferFare = if (selected) {
                speqBundleOffer.offerItemList[index].totalFare.baseFare
            } else {
                null
            }
            // When selected, `speqFare` gets the same base fare as the package fare. For example,
            // picking an offer with base fare 40 sets both fields to 40.
            speqFare = if (selected) {
                speqBundleOffer.offerItemList[index].totalFare.baseFare
            } else {
                null
            }
        }
    }

    fun setSelectionToOption(index: Int, selected: Boolean) {
        // Takes the RPH from the first segment of the first service of the first passenger
        // service; every one of those lists must be non-empty.
        val rph = pageDataSpeq.speqBundleOffer.offerItemList[index].passengerServiceList[0].service[0].segmentRphList[0]
        pageDataSpeq.currentFlights?.takeIf { !CollectionUtil.isNullOrEmpty(it) }?.forEach { currentFlight ->
            if ((currentFlight.segments[0] as THYBookingFlightSegment).rph == rph) {
                currentFlight.setSelectionMade(selected)
            }
        }
    }

    /**
     * Enabled by either a per-passenger map selection or a selected bundle offer.
     */
    fun isActionButtonEnabled(): Boolean =
        SpeqUtil.hasSpeqSelection(pageDataSpeq.selectedSpeqMap) ||
                pageDataSpeq.selectedSpeqOffer != null

    /**
     * `&&` binds tighter than `||`, so `isCheckInSummaryHub` only affects CHECK_IN. BOOKING
     * returns true even on a summary hub, while CHECK_IN with the hub flag set returns false.
     */
    fun isSpeqSelectionReturn(): Boolean =
        Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING) ||
                paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY ||
                Utils.checkFlow(flowStarterModule, FlowStarterModule.PAY_AND_FLY) ||
                Utils.checkFlow(flowStarterModule, FlowStarterModule.AWARD_TICKET) ||
                Utils.checkFlow(flowStarterModule, FlowStarterModule.CHECK_IN) && !pageDataSpeq.isCheckInSummaryHub


    /**
     * Always sends the given fare and freshly built detail models along with the current map and
     * offer.
     */
    fun getSelectionIntent(fare: THYFare?): Intent =
        Intent().apply {
            putExtras(
                SpeqUtil.getPassengerSpeqBundle(
                    null,
                    fare,
                    createSpeqDetailViewModels(),
                    pageDataSpeq.selectedSpeqMap,
                    pageDataSpeq.selectedSpeqOffer
                )
            )
        }

    fun getEditSelectionIntent(fare: THYFare?): Intent =
        Intent().apply {
            // With nothing selected, the bundle carries a null fare and null detail models but
            // still passes the map and the null offer.
            if (!SpeqUtil.hasSpeqSelection(pageDataSpeq.selectedSpeqMap) &&
                pageDataSpeq.selectedSpeqOffer == null
            ) {
                putExtras(
                    SpeqUtil.getPassengerSpeqBundle(
                        null,
                        null,
                        null,
                        pageDataSpeq.selectedSpeqMap,
                        pageDataSpeq.selectedSpeqOffer
                    )
                )
            } else {
                putExtras(
                    SpeqUtil.getPassengerSpeqBundle(
                        null,
                        fare,
                        createSpeqDetailViewModels(),
                        pageDataSpeq.selectedSpeqMap,
                        pageDataSpeq.selectedSpeqOffer
                    )
                )
            }
        }
    // endregion

    // region Ancillaries
    fun checkPassFlightSelection(): Boolean =
        listOf(FlowStarterModule.BOOKING, FlowStarterModule.AWARD_TICKET).contains(flowStarterModule) &&
                pageDataSpeq.speqPackageOffer == null &&
                pageDataSpeq.currentFlights.isNotNullAndEmpty() &&
                pageDataSpeq.currentFlights.size == 1 &&
                CollectionUtil.isNullOrEmpty(pageDataSpeq.selectedSpeqMap) &&
                !pageDataSpeq.isAlreadyInFlow

    fun createMerchOfferPricingRequest(channel: String?): GetMerchOfferPricingRequest {
        // Module type is always BOOKING; the source type falls back to MANAGE_FLIGHT when the page
        // data has none.
        val request = AncillaryUtil.createMerchOfferPricingRequest(
            pageDataSpeq.pnr,
            pageDataSpeq.lastName,
            pageDataSpeq.userPromoCode,
            channel,
            ModuleType.BOOKING.name,
            pageDataSpeq.sourceType?.name ?: SourceType.MANAGE_FLIGHT.name
        )

        // The request returned is the same object, filled in with the ancillary lists.
        return createAncillariesForMerchOfferPricing(request)
    }

    /**
     * Mutates the given request in place and also refreshes `alaCartePassengerServiceList` as a
     * side effect.
     */
    private fun createAncillariesForMerchOfferPricing(request: GetMerchOfferPricingRequest): GetMerchOfferPricingRequest {
        val bundleItemList: ArrayList<BundleOfferItem> = ArrayList()
        val bundleList: ArrayList<BundleOfferItem> = ArrayList()
        val campaignList: ArrayList<BundleOfferItem> = ArrayList()

        alaCartePassengerServiceList = AncillaryUtil.getAlacartePassengerServiceForSpeq(
            pageDataSpeq.selectedSpeqMap
        )

        // The field keeps this same list, so `setMerchOfferPricingResponse` can store it next to
        // the returned à la carte offer.
        request.alacartePassengerServiceList = alaCartePassengerServiceList

        // Add selected SPEQ offer to bundle item list
        pageDataSpeq.selectedSpeqOffer?.let { selectedOffer ->
            bundleItemList.add(BundleOfferItem(selectedOffer))
        }

        // Separate campaign offers from regular bundles
        for (bundleItem in bundleItemList) {
            // The split goes by the offer type string. Only the selected offer is added above, so
            // each list ends up with zero or one item.
            if (bundleItem.offerType == "CAMPAIGN") {
                campaignList.add(bundleItem)
            } else {
                bundleList.add(bundleItem)
            }
        }

        // Both lists are always assigned, possibly empty, never null.
        request.campaignOfferItemlist = campaignList
        request.bundleOfferItemList = bundleList

        return request
    }

    fun setMerchOfferPricingResponse(pricingResponse: GetMerchOfferPricingResponse) {
        // Read without a null check, so the response must carry result info.
        val resultInfo: GetMerchOfferPricingInfo = pricingResponse.resultInfo
        val offerItemList = ArrayList<OfferItem>()

        // Process alacarte offer
        resultInfo.alacarteOffer?.let {
            // The stored passenger services are whatever the last request build produced; they are
            // null if no request was built.
            pageDataSpeq.alacarteOffer = it
            pageDataSpeq.alacartePassengerServiceList = alaCartePassengerServiceList
            // This fare counts only the à la carte items and may be overwritten below when bundles
            // or campaigns exist.
            pageDataSpeq.speqFare = AncillaryUtil.sumOfBaseSpeqFare(it.offerItemList)
            offerItemList.addAll(resultInfo.alacarteOffer.offerItemList)
        }

        // Process bundle and campaign offers
        val hasBundleOffers = resultInfo.bundleOfferList?.size?.let { it > 0 } == true
        val hasCampaignOffers = resultInfo.campaignOfferList?.size?.let { it > 0 } == true

        if (hasBundleOffers || hasCampaignOffers) {
            val bundleOfferList = ArrayList<BundleOffer?>()
            // Bundle offers come first, then campaign offers; a null list adds nothing.
            bundleOfferList.addAll(resultInfo.bundleOfferList ?: emptyList())
            bundleOfferList.addAll(resultInfo.campaignOfferList ?: emptyList())

            // Receives the same `offerItemList` that later feeds `getAncillaryOfferFare`.
            AncillaryUtil.getTotalOfferItem(offerItemList, bundleOfferList)

            pageDataSpeq.apply {
                bundlePackageOfferList = bundleOfferList
                // Replaces the à la carte-only sum with one covering à la carte plus SPEQ bundle
                // and campaign fares.
                speqFare = AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
                    resultInfo.alacarteOffer,
                    bundleOfferList,
                    CatalogType.SPEQ
                )
            }
        }

        // Set the ancillary offer fare
        pageDataSpeq.ancillaryOfferFare = AncillaryUtil.getAncillaryOfferFare(offerItemList)
    }

    /**
     * Get all prices that need to be summed for total calculation
     */
    fun getSumPrices(fare: THYFare?): List<THYFare?> {
        // The list keeps null entries and a fixed order, with the given fare always first.
        val priceList = mutableListOf<THYFare?>()
        val ancillaryFlows = listOf(
            FlowStarterModule.BOOKING,
            FlowStarterModule.PAY_AND_FLY,
            FlowStarterModule.AWARD_TICKET,
            FlowStarterModule.CHECK_IN
        )

        priceList.add(fare)

        // Outside these flows and MY_TRIPS_ANCILLARY, the result is just `[fare]`.
        if (ancillaryFlows.contains(flowStarterModule) ||
            paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY
        ) {

            // MY_TRIPS_ANCILLARY skips the grand total. BOOKING yields 10 entries (fare, grand
            // total and eight ancillary fares), while MY_TRIPS_ANCILLARY yields 9.
            if (paymentTransactionType != PaymentTransactionType.MY_TRIPS_ANCILLARY) {
                priceList.add(pageDataSpeq.grandTotal)
            }

            priceList.add(pageDataSpeq.seatFare)
            priceList.add(pageDataSpeq.paidMealFare)
            priceList.add(pageDataSpeq.cipFare)
            priceList.add(pageDataSpeq.baggageFare)
            priceList.add(pageDataSpeq.selectedExtraBaggagePackageOfferFare)
            priceList.add(pageDataSpeq.packageOfferFare)
            priceList.add(pageDataSpeq.seatPackageOfferFare)
            priceList.add(pageDataSpeq.petcAvihFare)
        }

        return priceList
    }

    /**
     * Get cloned pageData with updated fare and cleared ancillary fares if needed
     */
    fun getClonedPageDataForPriceUpdate(fare: THYFare?): PageDataSpeq {
        // The deep clone keeps the fare and clearing changes off the live page data; `!!` throws
        // if cloning returns null.
        val clonedPageData = Utils.deepClone(pageDataSpeq)!!
        clonedPageData.speqFare = fare

        // Fares are cleared only outside the listed flows and outside MY_TRIPS_ANCILLARY, e.g.
        // MENU. MANAGE_FLIGHT keeps its fares here even though `getSumPrices` does not add them
        // for that flow.
        val shouldClearFares = !listOf(
            FlowStarterModule.BOOKING,
            FlowStarterModule.PAY_AND_FLY,
            FlowStarterModule.MANAGE_FLIGHT,
            FlowStarterModule.AWARD_TICKET,
            FlowStarterModule.CHECK_IN
        ).contains(flowStarterModule) && paymentTransactionType != PaymentTransactionType.MY_TRIPS_ANCILLARY

        if (shouldClearFares) {
            // Only the clone is changed here; `speqFare` was set above and stays.
            clonedPageData.apply {
                seatFare = null
                baggageFare = null
                passengerBaggageList = null
                paidMealFare = null
                passengerPaidMealList = null
                packageOfferFare = null
                cipFare = null
                packageOfferFare = null
                seatPackageOfferFare = null
                petcAvihFare = null
            }
        }

        return clonedPageData
    }
    // endregion
}
