/*
 * Holds the state and decisions for an extra-baggage flight-selection screen: the host sets
 * pageData, currencyCode, paymentTransactionType and flowStarterModule, and the methods read and
 * update them. Selections come from three sources: a per-passenger extra-baggage map, an
 * overweight map and one chosen bundle or campaign offer. These selections are turned into fare
 * lists, a pricing request and result Intents. The pricing response is written back into pageData.
 * createPricingRequest reads passengerBaggageList, which setInfoBeforePricing assigns, so that
 * call normally comes first.
 */
package com.weltatix.mobile.ui.baggage.viewmodel

import android.content.Intent

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.model.BundleOfferItem
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.model.BundleOffer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo
import com.weltatix.mobile.ui.baggage.PageDataExtraBaggage
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.SingleLiveEvent
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.getOrFalse

class FRBaggageFlightSelectionViewModel : ViewModel() {

    /**
     * Posted without a payload after onApplySelection stores an offer, so observers recompute the
     * shown price.
     */
    val updatePrice = SingleLiveEvent<Unit>()

    var pageData: PageDataExtraBaggage = PageDataExtraBaggage()
    var currencyCode: String? = null
    var paymentTransactionType: PaymentTransactionType? = null
    /**
     * A null module matches none of the module lists below, so every module-based check treats it
     * as not in any flow.
     */
    var flowStarterModule: FlowStarterModule? = null


    // Flight selection can be passed for a single-flight booking with no package offer and no prior baggage selection
    fun checkPassFlightSelection(): Boolean {
        // Example: BOOKING with one flight, no package offer, no or null selection map, a PNR and
        // a last name, not already in flow and the page not yet seen gives true. A second flight
        // or any prior selection gives false.
        return listOf(FlowStarterModule.BOOKING, FlowStarterModule.AWARD_TICKET)
            .contains(flowStarterModule) && pageData.extraBaggagePackageOffer == null &&
                pageData.currentFlights.size == 1 &&
                pageData.selectedExtraBaggageMap.isNullOrEmpty() &&
                !pageData.isAlreadyInFlow &&
                pageData.pnr != null &&
                pageData.lastName != null &&
                !pageData.isHasSeenBaggagePage

    }

    /**
     * offerPosition indexes extraBaggageBundleOffer, not extraBaggagePackageOffer, and throws if
     * out of range. The offer and its base fare are stored whatever isSelected is; isSelected only
     * sets the matching flight's flag.
     */
    fun onApplySelection(offerPosition: Int, isSelected: Boolean) {
        val packageOffer = pageData.extraBaggageBundleOffer?.offerItemList?.get(offerPosition)
        pageData.apply {
            selectedExtraBaggageOffer = packageOffer
            selectedExtraBaggagePackageOfferFare = packageOffer?.totalFare?.baseFare
            baggageFare = packageOffer?.totalFare?.baseFare
        }
        updatePrice.postValue(Unit)
        // The flight is found through the first passenger's first service's first segment RPH. If
        // no flight matches, no flag is set.
        getOption(packageOffer?.passengerServiceList?.get(0)?.service?.get(0)?.segmentRphList?.get(0))?.setSelectionMade(
            isSelected)
    }

    fun getBundleOffers(): ArrayList<OfferItem>? {
        // Returns null when there is no package offer or it has no item list. Otherwise returns a
        // new list holding only the XBAG catalog items.
        val offer = pageData.extraBaggagePackageOffer ?: return null
        return offer.offerItemList?.filter { it.catalogType == CatalogType.XBAG.catalogType }
            ?.let { ArrayList(it) }
    }

    fun checkOverWeightAvailable(option: THYOriginDestinationOption): Boolean {
        // Overweight baggage is offered only when the flow started from MENU and the option itself
        // allows it.
        return flowStarterModule == FlowStarterModule.MENU && option.isOverWeightBaggageAvailable
    }


    private fun optionHasBaggagePackage(option: THYOriginDestinationOption): Boolean {
        // Compares the first segment RPH of the selected offer with the option's first segment
        // RPH. With no offer selected the left side is null, so the result is false unless that
        // RPH is null too. An option with no segments throws.
        return pageData.selectedExtraBaggageOffer?.passengerServiceList?.get(0)?.service?.get(0)
            ?.segmentRphList?.get(0)?.orEmpty() == option.segments.get(0).rph
    }

    /**
     * An option counts as selected if it has an extra-baggage entry, an overweight entry, or
     * matches the chosen offer.
     */
    private fun optionHasSelection(option: THYOriginDestinationOption): Boolean {
        return ExtraBaggageUtil.isOptionHasBaggageSelection(
            pageData.selectedExtraBaggageMap,
            option.optionId
        ) || ExtraBaggageUtil.isOptionHasBaggageSelection(
            pageData.selectedOverWeightBaggageMap,
            option.optionId
        ) || optionHasBaggagePackage(option)
    }

    fun isAnySelectionExist(): Boolean =
        pageData.selectedExtraBaggageMap?.isNotEmpty()
            .getOrFalse() || pageData.selectedOverWeightBaggageMap?.isNotEmpty()
            .getOrFalse() || pageData.selectedExtraBaggageOffer != null


    fun getTotalXBagPrice(): THYFare? {
        return ExtraBaggageUtil.getTotalFareForSelectedBaggage(
            pageData.selectedExtraBaggageMap,
            pageData.selectedOverWeightBaggageMap,
            pageData.selectedExtraBaggageOffer
        )
    }

    fun isShowSelectedOffer() = pageData.selectedExtraBaggageOffer != null

    fun isRhsShow(): Boolean = flowStarterModule == FlowStarterModule.BOOKING

    /**
     * Recomputes every option's selection flag from the current maps and offer, so the flags match
     * the stored selections.
     */
    fun setPreviousOptionsBySelections() {
        pageData.optionList.forEach { option ->
            option.setSelectionMade(optionHasSelection(option))
        }
    }

    fun getOptionByIndex(index: Int): THYOriginDestinationOption? {
        // Throws when index is outside currentFlights.
        return pageData.currentFlights?.get(index)
    }

    fun getOption(optionRph: String?): THYOriginDestinationOption? {
        // Returns the first flight whose first segment RPH matches, or null if none does.
        return pageData.currentFlights?.firstOrNull { it.segments?.get(0)?.rph.orEmpty() == optionRph }
    }

    /**
     * Returns up to three fares in fixed order: the per-passenger extra-baggage total, the offer's
     * base fare, then the overweight total. With nothing selected the list is empty.
     */
    fun continueToFlightSelection(): List<THYFare> {
        val listOfXBaggageFares = ArrayList<THYFare>()

        if (!pageData.selectedExtraBaggageMap.isNullOrEmpty()) {
            // Runs before the total is taken from passengerBaggageList, which this step is given
            // together with the selection map.
            ExtraBaggageUtil.prepareBaggagesForRequest(
                pageData.selectedExtraBaggageMap,
                pageData.passengerBaggageList
            )
            ExtraBaggageUtil.getTotalForBaggageList(pageData.passengerBaggageList)?.let {
                listOfXBaggageFares.add(it)
            }
        }

        pageData.selectedExtraBaggageOffer?.let {
            listOfXBaggageFares.add(it.totalFare.baseFare)
        }

        if (!pageData.selectedOverWeightBaggageMap.isNullOrEmpty()) {
            listOfXBaggageFares.add(
                ExtraBaggageUtil.getTotalForSelectedBaggage(
                    pageData.selectedOverWeightBaggageMap
                )
            )
        }
        return listOfXBaggageFares
    }

    /**
     * Rebuilds both selection maps from the stored passengerBaggageList when coming back to the
     * screen. It then totals them with any offer still selected.
     */
    fun setInfoForBackFlow(): THYFare? {
        pageData.selectedExtraBaggageMap =
            ExtraBaggageUtil.createBaggageSelectionMapForByPreviousSelections(pageData.passengerBaggageList)
        pageData.selectedOverWeightBaggageMap =
            ExtraBaggageUtil.createOwSelectionMapForByPreviousSelections(pageData.passengerBaggageList)
        return ExtraBaggageUtil.getTotalFareForSelectedBaggage(
            pageData.selectedExtraBaggageMap,
            pageData.selectedOverWeightBaggageMap,
            pageData.selectedExtraBaggageOffer
        )
    }

    /**
     * Builds the detail view models from the flights, a copy of the passengers, the given list and
     * the selected offer. It also stores the list and fare that createPricingRequest and later
     * steps read.
     */
    fun setInfoBeforePricing(
        strBaggage: String,
        baggageList: ArrayList<THYPassengerExtraBaggageInfo>,
        baggageFare: THYFare?
    ) {
        val passengerList = ArrayList(pageData.passengersByPnrType)
        pageData.apply {
            baggageDetailViewModels = AncillaryUtil.getBaggageDetailViewModel(
                pageData.currentFlights,
                passengerList,
                baggageList,
                pageData.selectedExtraBaggageOffer,
                strBaggage
            )
            passengerBaggageList = baggageList
            this.baggageFare = baggageFare
        }
    }

    /**
     * Computes the same detail view models as setInfoBeforePricing but leaves pageData unchanged.
     * The results are packed into the returned Intent's extras together with the fare map from
     * updateExtraBaggageFareMap.
     */
    fun getReturnIntent(
        strBaggage: String,
        baggageList: ArrayList<THYPassengerExtraBaggageInfo>,
        baggageFare: THYFare?
    ): Intent {
        val passengerList = ArrayList(pageData.passengersByPnrType)
        val detailViewModels = AncillaryUtil.getBaggageDetailViewModel(
            pageData.currentFlights,
            passengerList,
            baggageList,
            pageData.selectedExtraBaggageOffer,
            strBaggage
        )

        val priceArray =
            ExtraBaggageUtil.updateExtraBaggageFareMap(baggageList, pageData.extraBaggageFareMap)

        val intent = Intent()
        intent.putExtras(
            ExtraBaggageUtil.getPassengerBaggageBundle(
                baggageList,
                baggageFare,
                detailViewModels,
                priceArray,
                pageData.selectedExtraBaggageOffer,
                pageData.selectedExtraBaggageMap
            )
        )
        return intent
    }

    fun createPricingRequest(): GetMerchOfferPricingRequest {
        val pricingRequest = GetMerchOfferPricingRequest()

        pricingRequest.currency = currencyCode
        pricingRequest.promoCode = pageData.userPromoCode
        // The module type is always BOOKING here. The source type falls back to MANAGE_FLIGHT when
        // pageData has none.
        pricingRequest.moduleType = ModuleType.BOOKING.name
        pricingRequest.sourceType = pageData.sourceType?.name ?: SourceType.MANAGE_FLIGHT.name
        pricingRequest.reservationIdentifier = ReservationIdentifier(pageData.pnr, pageData.lastName)
        val alacartePassengerServiceList = AncillaryUtil.getAlacartePassengerServiceForBaggage(pageData.passengerBaggageList)
        pricingRequest.alacartePassengerServiceList = alacartePassengerServiceList
        // The à la carte list is kept in pageData as well as sent in the request.
        pageData.alacartePassengerServiceList = alacartePassengerServiceList

        pageData.selectedExtraBaggageOffer?.let {
            // An offer whose type equals CAMPAIGN goes only into the campaign list. Any other type
            // goes only into the bundle list, so at most one of the two lists is set.
            if (it.offerType.equals("CAMPAIGN")) {
                pricingRequest.campaignOfferItemlist = arrayListOf(BundleOfferItem(it))
            } else {
                pricingRequest.bundleOfferItemList = arrayListOf(BundleOfferItem(it))
            }
        }
        return pricingRequest
    }

    fun setPricingResponse(pricingResponse: GetMerchOfferPricingResponse) {
        // Nothing changes when resultInfo is null.
        pricingResponse.resultInfo?.let { resultInfo ->
            val offerItemList = ArrayList<OfferItem>()

            resultInfo.alacarteOffer?.let {
                pageData.alacarteOffer = it
                // baggageFare first becomes the à la carte sum. It is overwritten below when
                // bundle or campaign offers exist.
                pageData.baggageFare = AncillaryUtil.sumOfBaseBaggageFare(it.offerItemList)
                offerItemList.addAll(it.offerItemList)
            }

            // True when at least one list is non-empty. Example: an empty bundle list and a
            // campaign list with one offer enters this branch.
            if ((resultInfo.bundleOfferList.isNullOrEmpty() && resultInfo.campaignOfferList.isNullOrEmpty())
                    .not()
            ) {
                val packageOfferList = ArrayList<BundleOffer>()
                resultInfo.bundleOfferList?.let { packageOfferList.addAll(it) }
                resultInfo.campaignOfferList?.let { packageOfferList.addAll(it) }
                AncillaryUtil.getTotalOfferItem(offerItemList, packageOfferList)
                pageData.bundlePackageOfferList = packageOfferList
                // The combined fare counts only XBAG and OBAG catalog items from the à la carte
                // offer and the merged offers.
                pageData.baggageFare = AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
                    resultInfo.alacarteOffer, packageOfferList, arrayListOf(CatalogType.XBAG,CatalogType.OBAG)
                )
            }
            // Computed from offerItemList after getTotalOfferItem has been given it together with
            // the merged offers.
            pageData.ancillaryOfferFare = AncillaryUtil.getAncillaryOfferFare(offerItemList)
        }

    }

    fun isSkipPricing(): Boolean {
        // Returns true for BOOKING, PAY_AND_FLY and AWARD_TICKET. CHECK_IN returns true only
        // outside the summary hub, and that result wins even if the payment type is
        // MY_TRIPS_ANCILLARY. Any other module returns true only for MY_TRIPS_ANCILLARY, so MENU
        // with no payment type returns false.
        if (listOf(
                FlowStarterModule.BOOKING,
                FlowStarterModule.PAY_AND_FLY,
                FlowStarterModule.AWARD_TICKET,
                FlowStarterModule.CHECK_IN
            ).contains(flowStarterModule)
        ) {
            if (flowStarterModule == FlowStarterModule.CHECK_IN) {
                return !pageData.isCheckInSummaryHub
            }
            return true
        } else if (paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY) {
            return true
        }
        return false
    }

    fun clearAndGetBackIntent(): Intent {
        // Clearing this lets checkPassFlightSelection pass again on a later visit. The bundle
        // carries only the baggage list and the selection map; the other four fields are null.
        pageData.isAlreadyInFlow = false
        val intent = Intent()
        intent.putExtras(
            ExtraBaggageUtil.getPassengerBaggageBundle(
                pageData.passengerBaggageList,
                null,
                null,
                null,
                null,
                pageData.selectedExtraBaggageMap
            )
        )
        return intent
    }

    fun getSumPrices(baggageFare: THYFare?): List<THYFare?> {
        val priceList = ArrayList<THYFare?>()

        // baggageFare is always the first entry. Other entries are added only for the listed
        // modules or for MY_TRIPS_ANCILLARY, and null fares are kept.
        priceList.add(baggageFare)

        if (listOf(
                FlowStarterModule.BOOKING,
                FlowStarterModule.PAY_AND_FLY,
                FlowStarterModule.AWARD_TICKET,
                FlowStarterModule.CHECK_IN
            ).contains(flowStarterModule) || paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY
        ) {

            if (paymentTransactionType != PaymentTransactionType.MY_TRIPS_ANCILLARY) {
                priceList.add(pageData.grandTotal)
            }

            // Example: BOOKING yields 9 entries (baggage, grand total and these seven),
            // MY_TRIPS_ANCILLARY yields 8 with no grand total, and MENU yields 1.
            priceList.addAll(
                listOf(
                    pageData.seatFare, pageData.paidMealFare,
                    pageData.speqFare, pageData.packageOfferFare, pageData.seatPackageOfferFare,
                    pageData.cipFare, pageData.petcAvihFare
                )
            )
        }
        return priceList
    }

    fun getClonedPageDataForPriceUpdate(baggageFare: THYFare?): PageDataExtraBaggage? {
        // Works on a deep copy so the live pageData keeps its values. The result is null if
        // cloning returns null.
        val pageDataCloned = Utils.deepClone(pageData)
        pageDataCloned?.let {
            it.baggageFare = baggageFare
            // This list also holds MANAGE_FLIGHT, unlike the other module checks. Outside these
            // modules, and unless the payment type is MY_TRIPS_ANCILLARY, the other ancillary
            // fares and the paid meal list are cleared on the copy, leaving the baggage fare set.
            if (!listOf(
                    FlowStarterModule.BOOKING,
                    FlowStarterModule.PAY_AND_FLY,
                    FlowStarterModule.MANAGE_FLIGHT,
                    FlowStarterModule.AWARD_TICKET,
                    FlowStarterModule.CHECK_IN
                ).contains(flowStarterModule) && paymentTransactionType != PaymentTransactionType.MY_TRIPS_ANCILLARY
            ) {
                it.seatFare = null
                it.paidMealFare = null
                it.speqFare = null
                it.cipFare = null
                it.passengerPaidMealList = null
                it.packageOfferFare = null
                it.seatPackageOfferFare = null
                it.petcAvihFare = null
            }
        }
        return pageDataCloned
    }

}
