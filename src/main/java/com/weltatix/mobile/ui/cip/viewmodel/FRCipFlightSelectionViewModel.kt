/*
 * Holds the CIP lounge selection state for a flight selection screen in a PageDataCip, and
 * switches its behaviour on the flow that started it (flowStarterModule) and on
 * paymentTransactionType. Selection calls change the chosen lounge package offer and the selection
 * flag on flight options, and getSelectionIntent packs the current selection into Intent extras
 * through CipUtil. For pricing, createMerchOfferPricingRequest must run before
 * setMerchOfferPricingResponse, because the request step stores the a-la-carte service list that
 * the response step copies into the page data. getSumPrices and getClonedPageDataForPriceUpdate
 * decide which other ancillary fares go into a price update, based on the flow.
 */
package com.weltatix.mobile.ui.cip.viewmodel

import android.content.Intent

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.model.AlacartePassengerService
import com.weltatix.mobile.network.requests.model.BundleOfferItem
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.model.BundleOffer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.cip.PageDataCip
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.SourceType

class FRCipFlightSelectionViewModel : ViewModel() {

	var pageDataCip = PageDataCip()
	var flowStarterModule: FlowStarterModule? = null
	/**
	 * Stays null until createAncillariesForMerchOfferPricing fills it, and
	 * setMerchOfferPricingResponse then copies it into pageDataCip.
	 */
	private var alaCartePassengerServiceList: List<AlacartePassengerService>? = null
	var paymentTransactionType = PaymentTransactionType.NONE

    /**
     * True in booking, pay-and-fly and award-ticket flows and for my-trips ancillary payments, and
     * also in check-in when the page is not the check-in summary hub.
     */
    fun isCipSelectionReturn(): Boolean {
        return Utils.checkFlow(
            flowStarterModule, FlowStarterModule.BOOKING) || paymentTransactionType== PaymentTransactionType.MY_TRIPS_ANCILLARY || Utils.checkFlow(
			flowStarterModule, FlowStarterModule.PAY_AND_FLY)
			|| Utils.checkFlow(flowStarterModule, FlowStarterModule.AWARD_TICKET)
			|| (Utils.checkFlow(flowStarterModule, FlowStarterModule.CHECK_IN) && !pageDataCip.isCheckInSummaryHub)
    }

    /**
     * Keeps only package offers whose catalog type is LNG and returns them in a new list, which is
     * empty when none match.
     */
    fun getCipOfferItems(): ArrayList<OfferItem> {
        val offerItemList = arrayListOf<OfferItem>()
        pageDataCip.cipLoungeMerchPackagesOffer.offerItemList.forEach {
            if (it.catalogType == CatalogType.LNG.catalogType) {
                offerItemList.add(it)
            }
        }
        return offerItemList
    }

	private fun getCipDetailViewModels(): ArrayList<BaseAncillaryViewModel> {
		// Uses passengersByPnrType when it has entries; otherwise it falls back to
		// travelerPassengers, or to an empty list when that is null.
		val passengers = if (pageDataCip.passengersByPnrType.isNullOrEmpty()) {
			ArrayList(pageDataCip.travelerPassengers ?: listOf())
		} else {
			ArrayList(pageDataCip.passengersByPnrType)
		}
		return AncillaryUtil.getCipDetailViewModel(
			pageDataCip.currentFlights,
			passengers,
			pageDataCip.selectedCipMap,
			pageDataCip.selectedCipOffer
		)
	}

	/**
	 * Only the MENU and MANAGE_FLIGHT flows fill in these derived values, and every other flow
	 * leaves pageDataCip as it is.
	 */
	fun setStandalonePageData() {
		if (Utils.checkFlow(flowStarterModule, FlowStarterModule.MENU)
			|| Utils.checkFlow(flowStarterModule, FlowStarterModule.MANAGE_FLIGHT)
		) {
			pageDataCip.selectedCipList = CipUtil.getSelectedCip(pageDataCip.selectedCipMap)
			pageDataCip.cipFare =
				CipUtil.getTotalForSelectedCip(pageDataCip.selectedCipMap, pageDataCip.selectedCipOffer)
			pageDataCip.cipDetailViewModels = getCipDetailViewModels()
			if (pageDataCip.selectedCipOffer != null) {
				pageDataCip.selectedCipPackageOfferFare =
					pageDataCip.selectedCipOffer.totalFare.baseFare
			}
		}
	}

	/**
	 * The total is worked out again from the selection map and the offer, rather than read from
	 * pageDataCip.cipFare.
	 */
	fun getSelectionIntent(): Intent {
		val intent = Intent()
		val finalCipFare =
			CipUtil.getTotalForSelectedCip(pageDataCip.selectedCipMap, pageDataCip.selectedCipOffer)
		intent.putExtras(
			CipUtil.getPassengerCipBundle(
				pageDataCip.selectedCipMap,
				CipUtil.getSelectedCip(pageDataCip.selectedCipMap),
				finalCipFare,
				getCipDetailViewModels(),
				pageDataCip.selectedCipOffer
			)
		)
		return intent
	}

	/**
	 * Selecting takes the package offer at position, which must be a valid index. Deselecting sets
	 * the offer, the package fare and cipFare to null.
	 */
	fun setSelection(position: Int, isSelect: Boolean) {
		pageDataCip.selectedCipOffer =
			if (isSelect) pageDataCip.cipLoungeMerchPackagesOffer.offerItemList[position] else null
		pageDataCip.selectedCipPackageOfferFare =
			if (isSelect) pageDataCip.cipLoungeMerchPackagesOffer.offerItemList[position].totalFare.baseFare else null
		pageDataCip.cipFare =
			if (isSelect) pageDataCip.cipLoungeMerchPackagesOffer.offerItemList[position].totalFare.baseFare else null

		pageDataCip.selectedCipOffer =
			if (isSelect) pageDataCip.cipLoungeMerchPackagesOffer.offerItemList[position] else null
		pageDataCip.selectedCipPackageOfferFare =
			if (isSelect) pageDataCip.cipLoungeMerchPackagesOffer.offerItemList[position].totalFare.baseFare else null
	}

	/**
	 * Returns null when there are no current flights, and an index outside the list throws.
	 */
	fun getOptionByIndex(index: Int): THYOriginDestinationOption? {
		return if (pageDataCip.currentFlights != null) {
			pageDataCip.currentFlights[index]
		} else null
	}

	fun setSelectionToOption(position: Int, isSelect: Boolean) {
		// The RPH is read from the first service of the first passenger service, so any empty list
		// on that path throws.
		var segmentRPH: String = pageDataCip.cipLoungeMerchPackagesOffer.offerItemList[position].passengerServiceList[0]
			.service[0].segmentRphList[0]
		if (pageDataCip.currentFlights != null && !CollectionUtil.isNullOrEmpty(pageDataCip.currentFlights)) {
			// Every option whose first segment has that RPH gets the flag, not only the first
			// match.
			for (option in pageDataCip.currentFlights) {
				if (option.segments[0].rph == segmentRPH) {
					option.setSelectionMade(isSelect)
				}
			}
		}
	}

	/**
	 * Each option's flag is worked out again, and is set when either a per-segment CIP selection
	 * or the package offer covers its segments.
	 */
	fun setOldSelectedOptionsByCipSelections() {
		if (pageDataCip.optionList != null) {
			for (option in pageDataCip.optionList!!) {
				option.setSelectionMade(CipUtil
					.optionHasCipSelection(pageDataCip.selectedCipMap, option.segments) || CipUtil
					.optionHasCipOfferSelection(pageDataCip.selectedCipOffer, option.segments))
			}
		}
	}

	fun isActionButtonEnabled(): Boolean {
		return CipUtil.hasCipSelection(pageDataCip.selectedCipMap) || pageDataCip.selectedCipOffer != null
	}


	/**
	 * The passed fare is always the first entry, and null fares are kept. In a booking flow the
	 * list has nine entries: the fare, grandTotal and seven ancillary fares. A my-trips ancillary
	 * payment drops grandTotal and gives eight entries, and any other flow gives one.
	 */
	fun getSumPrices(fare: THYFare?): List<THYFare?> {
		val prices: MutableList<THYFare?> = ArrayList()
		prices.add(fare)
		if (listOf<FlowStarterModule?>(
				FlowStarterModule.BOOKING,
				FlowStarterModule.PAY_AND_FLY,
				FlowStarterModule.AWARD_TICKET,
				FlowStarterModule.CHECK_IN
			)
				.contains(flowStarterModule) || paymentTransactionType== PaymentTransactionType.MY_TRIPS_ANCILLARY
			) {
			if(paymentTransactionType!= PaymentTransactionType.MY_TRIPS_ANCILLARY)
				prices.add(pageDataCip.grandTotal)
			prices.add(pageDataCip.seatFare)
			prices.add(pageDataCip.paidMealFare)
			prices.add(pageDataCip.speqFare)
			prices.add(pageDataCip.baggageFare)
			prices.add(pageDataCip.packageOfferFare)
			prices.add(pageDataCip.seatPackageOfferFare)
			prices.add(pageDataCip.petcAvihFare)
		}
		return prices
	}

	fun getClonedPageDataForPriceUpdate(sumOfPrices: THYFare?): PageDataCip {
		// The deep clone keeps the changes below away from the live pageDataCip.
		val pageData: PageDataCip = Utils.deepClone<PageDataCip>(pageDataCip)
		pageData.cipFare = sumOfPrices
		// Unlike getSumPrices, this list includes MANAGE_FLIGHT. In flows outside the list the
		// cipFare set just above is cleared again, so for example a MENU flow returns a clone with
		// cipFare null.
		if (!listOf<FlowStarterModule?>(
				FlowStarterModule.BOOKING,
				FlowStarterModule.PAY_AND_FLY,
				FlowStarterModule.MANAGE_FLIGHT,
				FlowStarterModule.AWARD_TICKET,
				FlowStarterModule.CHECK_IN
			).contains(flowStarterModule)
            && paymentTransactionType!= PaymentTransactionType.MY_TRIPS_ANCILLARY  ) {
			pageData.seatFare = null
			pageData.paidMealFare = null
			pageData.passengerPaidMealList = null
			pageData.cipFare = null
			pageData.speqFare = null
			pageData.packageOfferFare = null
			pageData.seatPackageOfferFare = null
			pageData.petcAvihFare = null
		}
		return pageData
	}

	fun checkPassFlightSelection(): Boolean {
		// True only for booking or award ticket with no lounge package offer, exactly one flight,
		// no per-segment selections and the page not already in the flow.
		return (Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING)
			|| Utils.checkFlow(flowStarterModule, FlowStarterModule.AWARD_TICKET)
		) && pageDataCip.cipLoungeMerchPackagesOffer == null && pageDataCip.currentFlights.size == 1 && CollectionUtil
			.isNullOrEmpty(pageDataCip.selectedCipMap) && !pageDataCip.isAlreadyInFlow
	}

	fun setAlreadyInFlow(alreadyInFlow: Boolean) {
		pageDataCip.isAlreadyInFlow = alreadyInFlow
	}

	fun createMerchOfferPricingRequest(source: String?): GetMerchOfferPricingRequest {
		// The module is always BOOKING and the source type always MANAGE_FLIGHT, whatever
		// flowStarterModule is.
		val request: GetMerchOfferPricingRequest = AncillaryUtil.createMerchOfferPricingRequest(
			pageDataCip.pnr,
			pageDataCip.lastName, pageDataCip.userPromoCode, source, ModuleType.BOOKING.name,
			SourceType.MANAGE_FLIGHT.name
		)
		return createAncillariesForMerchOfferPricing(request)
	}

	private fun createAncillariesForMerchOfferPricing(request: GetMerchOfferPricingRequest): GetMerchOfferPricingRequest {
		val offerItems = ArrayList<BundleOfferItem>()
		val bundleItems = ArrayList<BundleOfferItem>()
		val campaignItems = ArrayList<BundleOfferItem>()

		//addAncillaryServices
		alaCartePassengerServiceList = AncillaryUtil.getAlacartePassengerServiceListForCip(CipUtil.getSelectedCip(pageDataCip.selectedCipMap))
		request.alacartePassengerServiceList = alaCartePassengerServiceList
		// offerItems can hold at most one item, the selected package offer, so each of the lists
		// below ends up with zero or one entry.
		pageDataCip.selectedCipOffer?.let {
			offerItems.add(BundleOfferItem(it))
		}

		for (offerItem in offerItems) {
			// Only offer type "CAMPAIGN" goes to the campaign list, and every other type is
			// treated as a bundle. Both lists are set on the request even when they are empty.
			if (offerItem.offerType == "CAMPAIGN") {
				campaignItems.add(offerItem)
			} else {
				bundleItems.add(offerItem)
			}
		}
		request.campaignOfferItemlist = campaignItems
		request.bundleOfferItemList = bundleItems
		return request
	}

	fun setMerchOfferPricingResponse(pricingResponse: GetMerchOfferPricingResponse) {
		val result = pricingResponse.resultInfo
		val offerItem = ArrayList<OfferItem>()
		// The !! throws when the response has no resultInfo. When an a-la-carte offer is present,
		// cipFare is first set from its items alone.
		if (result!!.alacarteOffer != null) {
			pageDataCip.alacarteOffer = result.alacarteOffer
			pageDataCip.alacartePassengerServiceList = alaCartePassengerServiceList
			pageDataCip.cipFare = AncillaryUtil.sumOfBaseCipFare(result.alacarteOffer.offerItemList)
			val offerItems = result.alacarteOffer.offerItemList
			offerItem.addAll(offerItems)
		}

		// && binds tighter than ||, so a non-empty bundle list or a non-empty campaign list is
		// enough on its own.
		if(result.bundleOfferList != null && result.bundleOfferList.size > 0
			|| result.campaignOfferList != null && result.campaignOfferList.size > 0) {
			val bundlePackageOffers =
				ArrayList<BundleOffer>()
			result.bundleOfferList?.let { bundlePackageOffers.addAll(it) }
			result.campaignOfferList?.let { bundlePackageOffers.addAll(it) }

			AncillaryUtil.getTotalOfferItem(offerItem, bundlePackageOffers)
			pageDataCip.bundlePackageOfferList = bundlePackageOffers
			// This overwrites the a-la-carte-only cipFare with a sum over the a-la-carte offer and
			// the merged packages, limited to the LNG catalog.
			pageDataCip.cipFare = AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
				result.alacarteOffer,
				bundlePackageOffers,
				CatalogType.LNG
			)
		}
		// Computed from offerItem, which holds the a-la-carte items after getTotalOfferItem has
		// been given it together with any package offers.
		pageDataCip.ancillaryOfferFare = AncillaryUtil.getAncillaryOfferFare(offerItem)
	}
}
