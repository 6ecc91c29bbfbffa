package com.weltatix.mobile.ui.payment

import com.squareup.otto.Subscribe
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBinding
import com.weltatix.mobile.network.GetAncillaryAskResponse
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse
import com.weltatix.mobile.network.responses.model.BundleOffer
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.paidmeal.PaidMealUtil
import com.weltatix.mobile.util.speq.SpeqUtil

class FRPickPaymentMethod : FRBaseBottomPrice() {

    private lateinit var binding: FrBookingPickPaymentMethodBinding

    private fun updatePricesWithNewCurrencyValues(getAncillaryAskResponse: GetAncillaryAskResponse) {
        val totalOfferItemList: ArrayList<OfferItem?> = ArrayList()
        // Campaign offers are added before bundle offers, so the combined list keeps that order.
        var bundleOfferList: ArrayList<BundleOffer> = ArrayList()

        // Split offer items and campaign list
        if (getAncillaryAskResponse.resultInfo.alacarteOffer?.offerItemList != null
            && getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList.size > 0
        ) {
            totalOfferItemList.addAll(getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList)
            viewModel.pageData?.alacarteOffer = getAncillaryAskResponse.resultInfo.alacarteOffer

            // Update seat offer fare if already have a selected seat
            if (hasSelectedSeat() && viewModel.pageData?.seatFare != null) {
                // In the check-in seat-sell flow this reads the stored response, which onResponse
                // sets to the same object before calling here. The `!!` throws if the summed seat
                // fare comes back null.
                viewModel.pageData?.seatFare =
                    if (isCheckInSeatSellFlow()) AncillaryUtil.sumOfBaseSeatFare(
                        viewModel.getAncillaryAskResponse!!.resultInfo.alacarteOffer.offerItemList
                    )!!
                    else AncillaryUtil.updateSeatOffersWithNewCurrencyList(
                        viewModel.pageData?.getSelectedFlightSeats(),
                        getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList
                    )!!
            }
            // Update baggage offer fare if already have a selected baggage
            if (hasSelectedBaggage()) {
                viewModel.pageData?.baggageFare =
                    AncillaryUtil.updateBaggageOffersWithNewCurrencyList(
                        viewModel.pageData?.passengerBaggageList,
                        getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList
                    )
                // Recomputed from the baggage list only, so it must run after baggageFare has been
                // updated for the same passengers.
                viewModel.pageData?.extraBaggageFareMap = ExtraBaggageUtil.updateExtraBaggageFareMap(
                    viewModel.pageData?.passengerBaggageList,
                    viewModel.pageData?.extraBaggageFareMap
                )
            }
        }

        // This runs after the à la carte block, so with a campaign offer present the first
        // campaign's items decide baggageFare. Any à la carte baggage fare set above is
        // overwritten.
        if (getAncillaryAskResponse.resultInfo.campaignOfferList.isNotNullAndEmpty()
            && hasSelectedBaggage()
        ) {
            viewModel.pageData?.baggageFare =
                AncillaryUtil.updateBaggageOffersWithNewCurrencyList(
                    viewModel.pageData?.passengerBaggageList,
                    getAncillaryAskResponse.resultInfo.campaignOfferList[0].offerItemList
                )
            viewModel.pageData?.extraBaggageFareMap = ExtraBaggageUtil.updateExtraBaggageFareMap(
                viewModel.pageData?.passengerBaggageList,
                viewModel.pageData?.extraBaggageFareMap
            )
        }

        // Create campaign offer and bundle offer list
        if (getAncillaryAskResponse.resultInfo.campaignOfferList != null
            && getAncillaryAskResponse.resultInfo.campaignOfferList.size > 0
        ) {
            bundleOfferList.addAll(getAncillaryAskResponse.resultInfo.campaignOfferList)
        }
        if (getAncillaryAskResponse.resultInfo.bundleOfferList != null
            && getAncillaryAskResponse.resultInfo.bundleOfferList.size > 0
        ) {
            bundleOfferList.addAll(getAncillaryAskResponse.resultInfo.bundleOfferList)
        }
        // When neither list has entries, pageData keeps its previous bundle list rather than
        // getting an empty one.
        if (bundleOfferList.size > 0) {
            // Set bundle offer list to pageData
            viewModel.pageData?.bundleOfferList = bundleOfferList
        }
        // Total ancillary fare covers à la carte items plus every campaign and bundle offer,
        // whether or not the passenger selected them.
        viewModel.pageData?.ancillaryOfferFare =
            AncillaryUtil.getAncillaryOfferFare(
                AncillaryUtil.getTotalOfferItem(
                    totalOfferItemList,
                    bundleOfferList
                )
            )

        // The fare sums à la carte and bundle offers, but the selected map is refreshed from à la
        // carte items only.
        if (hasSelectedSpeq()) {
            viewModel.pageData?.speqFare =
                AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
                    getAncillaryAskResponse.resultInfo.alacarteOffer,
                    bundleOfferList,
                    CatalogType.SPEQ
                )

            viewModel.pageData?.selectedSpeqMap =
                SpeqUtil.updateSelectedSpeqMapByOfferItem(
                    viewModel.pageData?.selectedSpeqMap,
                    getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList
                )
        }

        // Each call registers another observer that captures this call's response and
        // bundleOfferList. cipFare is then recomputed whenever hasPaymentCip emits true.
        viewModel.hasPaymentCip.observe(this@FRPickPaymentMethod) {
            if (it == true) {
                viewModel.pageData?.cipFare =
                    AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
                        getAncillaryAskResponse.resultInfo.alacarteOffer,
                        bundleOfferList,
                        CatalogType.LNG
                    )
            }
        }

        // Update selected cip map with the new offer items
        if (hasSelectedCip())
            viewModel.pageData?.selectedCipMap =
                CipUtil.updateSelectedCipMapByOfferItem(
                    viewModel.pageData?.selectedCipMap,
                    getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList
                )

        if (hasSelectedPaidMeal()) {
            // Taken straight from the response total instead of being summed from the selected
            // map.
            viewModel.pageData?.paidMealFare = getAncillaryAskResponse.resultInfo.paidMealTotalFare
            viewModel.pageData?.selectedPaidMealMap =
                PaidMealUtil.getSelectedPaidMealMapFromPaidMealInfosWithFare(getAncillaryAskResponse.resultInfo.passengerPaidMealList)
        }

        // `it!!` throws if the LiveData emits null. Only a true value refreshes the package offer
        // item, and it uses the raw bundle list without campaign offers.
        viewModel.hasPaymentForPackageOffer.observe(this@FRPickPaymentMethod) {
            if (it!!)
                viewModel.pageData?.updatePackageOfferItem(
                    AncillaryUtil.getUpdatedPackageOfferItem(
                        getAncillaryAskResponse.resultInfo.bundleOfferList
                    )
                )
        }

        viewModel.hasPaymentForSeatPackageOffer.observe(this@FRPickPaymentMethod) {
            if (it!!) viewModel.pageData?.seatPackageOfferFare =
                AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
                    getAncillaryAskResponse.resultInfo.alacarteOffer,
                    bundleOfferList,
                    CatalogType.SEAT_MIX_PACKAGE
                )
        }

        if (hasSelectedInsurance() &&
            (getAncillaryAskResponse.resultInfo.xCoverInsuranceInfo != null
                    || getAncillaryAskResponse.resultInfo.missingXCoverInsuranceInfo != null)
        ) {
            // The main insurance info is used only when it carries a price; otherwise the
            // missing-insurance info is used. Whichever is picked must have insurancePrice, or the
            // `!!` below throws.
            val xCoverInsuranceInfo =
                if (getAncillaryAskResponse.resultInfo.xCoverInsuranceInfo?.insurancePrice != null) getAncillaryAskResponse.resultInfo.xCoverInsuranceInfo
                else getAncillaryAskResponse.resultInfo.missingXCoverInsuranceInfo

            viewModel.pageData?.apply {
                xCoverInsuranceDetailInfo?.totalPrice = xCoverInsuranceInfo.insurancePrice!!.amount
                xCoverInsuranceDetailInfo?.currency = xCoverInsuranceInfo.insurancePrice!!.currencyCode
            }
        }

        if (hasSelectedPetcAvih()) {
            viewModel.pageData?.petcAvihFare = PetcAvihUtil.updateAndSumPetcAvihInfo(
                getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList,
                viewModel.pageData?.selectedPetcAvihMap
            )
        }

        // Update displayed price
        if (getOrFalse(viewModel.pageData?.isReservationPaymentMile)) {
            // Update price
            if (binding.frPickPaymentMethodSwitchMile.isChecked) setPrice(
                viewModel.pageData?.selectedReservationOption?.totalFare?.baseFare
            )
            else setFares()
        } else setFares()

        // After setting new prices send the request for payment method
        if (!viewModel.isPayOnlyWithMile) sendPaymentTypeRequest(getCurrencyByFlow())
        else sendPaymentRequestForPurchaseBasket(1)
    }

    @Subscribe
    @Suppress("unused")
    fun onResponse(currencyRate: GetCurrencyRateListResponse?) {
        // A null or empty rate list leaves all three consumers with the rates they already had.
        // Null entries are dropped, and each consumer gets its own list.
        if (!currencyRate?.currencyConversion?.currencyConversionRateList.isNullOrEmpty()) {
            GA4Util.currencyConversionRateList = ArrayList<CurrencyConversionRate>().apply {
                currencyRate?.currencyConversion?.currencyConversionRateList?.forEach {
                    if (it != null)
                        add(it)
                }
            }

            CApiUtil.Factory.setCurrencyConversionRateList(ArrayList<CurrencyConversionRate>().apply {
                currencyRate?.currencyConversion?.currencyConversionRateList?.forEach {
                    if (it != null)
                        add(it)
                }
            })

            AdjustUtil.setCurrencyConversionRateList(ArrayList<CurrencyConversionRate>().apply {
                currencyRate?.currencyConversion?.currencyConversionRateList?.forEach {
                    if (it != null)
                        add(it)
                }
            })
        }
    }

    @Subscribe
    @Suppress("unused")
    fun onResponse(result: GetAncillaryAskResponse?) {
        // A response without resultInfo is ignored entirely, so no flag, stored response or price
        // changes.
        if (result?.resultInfo != null) {
            // This flag later chooses between the payment-type request and the mile-only basket
            // request.
            viewModel.isPayOnlyWithMile = result.statusCode == StatusCode.PAY_ONLY_WITH_MILE.code
            viewModel.getAncillaryAskResponse = result

            // Only overwritten when present, so an earlier value survives a response without it.
            if (result.resultInfo.requestTYSCurrencyForMile != null) {
                viewModel.pageData?.requestTYSCurrencyForMile =
                    result.resultInfo.requestTYSCurrencyForMile
            }

            // With the mile switch on, currency repricing is skipped and purchasability is checked
            // in miles instead.
            if (!binding.frPickPaymentMethodSwitchMile.isChecked) updatePricesWithNewCurrencyValues(
                viewModel.getAncillaryAskResponse!!
            )
            else {
                if (isAwardTicketFlow()) {
                    // Award tickets add the ticket's grand mile amount to the ancillary miles.
                    // grandMile must be non-null here.
                    sendCheckCanPurchase(
                        viewModel.pageData?.grandMile?.amount!!
                                + AncillaryUtil.sumMilePricesForAncillaries(result.resultInfo)
                    )
                } else {
                    sendCheckCanPurchase(AncillaryUtil.sumMilePricesForAncillaries(result.resultInfo))
                }
            }
        }
    }
}
