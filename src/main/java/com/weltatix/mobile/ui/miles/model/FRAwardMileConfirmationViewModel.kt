/*
 * Builds the request objects for confirming an award ticket bought with miles. Every value is read
 * from the PageDataMiles passed in at construction, and setPageDataPromoValues writes promo
 * results back into it. getPromoCodeRequest sends the current page data with a promo code; the
 * fares that come back are then copied into the page data by setPageDataPromoValues.
 * getPnrInfoForRequest combines the PNR, passengers, contact info, an EMD list filtered by the
 * caller's ancillary flags and the sale items derived from selectedAncillaries.
 * getPaymentInfoForRequest wraps the amount as an award-with-miles payment. The text getters read
 * the logged-in member from the app instance.
 */
package com.weltatix.mobile.ui.miles.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetPromoCodeRequest
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.model.THYContactInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYFaresResponse
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PnrInfo
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.SaleItemType
import com.weltatix.mobile.util.payment.PaymentRequestInfo

import java.util.ArrayList
import java.util.HashSet

/**
 * pageDataMiles is shared state, read by every builder and changed by setPageDataPromoValues.
 * selectedAncillaries is read only by createSaleItemList.
 */
class FRAwardMileConfirmationViewModel(val pageDataMiles: PageDataMiles, val selectedAncillaries: HashSet<AncillaryType>) :
    ViewModel() {

    /**
     * Holds the code last passed to getPromoCodeRequest. It starts as an empty string and becomes
     * null if a caller passes null.
     */
    var promoCodeString: String? = ""
    /**
     * Each field is copied from pageDataMiles at call time, so a request built after
     * setPageDataPromoValues carries the updated values. Remembering the code in promoCodeString
     * is a side effect of building the request.
     */
    fun getPromoCodeRequest(promoCodeString: String?, loggedInUserEmail : String): GetPromoCodeRequest {
        val request = GetPromoCodeRequest()
        request.currency = pageDataMiles.getCurrencyCode()
        request.referenceNo = pageDataMiles.pnr
        request.promoCode = promoCodeString
        request.setTripType(pageDataMiles.tripType.value)
        request.originDestinationInformations = pageDataMiles.allInformation
        request.passengerTypeQuantity = pageDataMiles.passengerTypes
        request.isAwardTicketPromotion = pageDataMiles.isAward
        request.setEmail(loggedInUserEmail)
        request.setTaxWithMiles(pageDataMiles.isTaxWithMiles)
        request.setLastName(pageDataMiles.lastName)
        request.grandTotalFare = pageDataMiles.grandTotal.amount
        request.setGoogleAirTravelerList(PassengerUtil.getGoogleTravelerPassengers(pageDataMiles.travelerPassengers))
        this.promoCodeString = promoCodeString
        return request
    }

    /**
     * Return required paymentRequestInfo object
     */
    fun getPaymentInfoForRequest(
        context: Context,
        totalPriceForPayment: THYFare,
        type: TransactionType?
    ): PaymentRequestInfo {

        val paymentRequestInfo = PaymentRequestInfo()

        val paymentInfo = THYPaymentInfo().apply {
            // The amount is sent as the string form of the fare amount, and the currency is taken
            // from the same fare.
            this.amount = totalPriceForPayment.amount.toString()
            this.currency = totalPriceForPayment.currencyCode
            // The payment type is always AWARD_WITH_MIL, whatever transaction type is passed.
            this.paymentType = PaymentType.AWARD_WITH_MIL.type
        }

        // The setters are chained on paymentRequestInfo. The browser detail is built from the
        // browser and WorldPay session IDs held in the page data, and a null type is passed
        // through unchanged.
        paymentRequestInfo.setPaymentInfo(paymentInfo).setBrowserDetail(
            PaymentUtil.getClientBrowserDetail(
                context,
                pageDataMiles.browserSessionId,
                pageDataMiles.worldPaySessionId
            )
        )
            .setOrderId(pageDataMiles.orderId)
            .setTransactionType(type)

        return paymentRequestInfo
    }

    /**
     * Return the EMD list according to user selected optional additions
     */
    private fun getEmdListByUserSelection(
        withBaggage: Boolean,
        withSeat: Boolean,
        withPaidMeal: Boolean,
        withBup: Boolean,
        withSpeq: Boolean,
    ): List<EmdFareItemInfoInterface>? {
        // Baggage, seat, paid meal, BUP and SPEQ EMDs are added only when their flag is true. CIP
        // depends on the page data, and bundle offers are always added, in that fixed order.
        val emdFareItemInfoList = ArrayList<EmdFareItemInfoInterface>()
        val travelerPassengers = pageDataMiles.travelerPassengers

        if (withBaggage) {
            val baggageEmdList = AncillaryUtil.createEmdInfoForBaggage(
                pageDataMiles.passengerBaggageList,
                travelerPassengers, pageDataMiles.alacarteOffer
            )
            emdFareItemInfoList.addAll(baggageEmdList)
        }
        // No parameter controls CIP: it is included whenever the page data reports a CIP payment.
        if (pageDataMiles.hasPaymentForCip()) {
            val cipEmdList = AncillaryUtil.createEmdInfoForCip(
                pageDataMiles.selectedCipList,
                travelerPassengers, pageDataMiles.alacarteOffer
            )
            emdFareItemInfoList.addAll(cipEmdList)
        }

        if (withSeat) {
            val seatEmdList = AncillaryUtil.createEmdInfoForSeat(
                pageDataMiles.selectedFlightSeats,
                pageDataMiles.alacarteOffer,
                pageDataMiles.selectedSeatPackageOffer
            )
            emdFareItemInfoList.addAll(seatEmdList)
        }

        if (withPaidMeal) {
            val paidMealEmdList =
                AncillaryUtil.createEmdInfoForPaidMeal(pageDataMiles.selectedPaidMealMap)
            emdFareItemInfoList.addAll(paidMealEmdList)
        }
        if (withBup) {
            val bupEmdList = AncillaryUtil.createEmdInfoForBup(
                travelerPassengers,
                pageDataMiles.passengerBupInfo,
                pageDataMiles.alacarteOffer
            )
            emdFareItemInfoList.addAll(bupEmdList)
        }
        if (withSpeq) {
            // SPEQ EMDs need the selected map turned into a per-passenger info list first.
            val infoList = AncillaryUtil.getPassengerSpeqInfoListForSpeq(pageDataMiles.selectedSpeqMap)
            val speqEmdList = AncillaryUtil.createEmdInfoForSpeq(
                infoList,
                travelerPassengers,
                pageDataMiles.alacarteOffer
            )
            emdFareItemInfoList.addAll(speqEmdList)
        }

        // Bundle package offer EMDs are added whatever the flags are.
        val bundlePackageOfferEmdList = AncillaryUtil.getEmdFareItemByBundleOffer(
            pageDataMiles.bundlePackageOfferList, travelerPassengers
        )
        emdFareItemInfoList.addAll(bundlePackageOfferEmdList)

        // An empty list becomes null, so PnrInfo gets null rather than an empty list. For example,
        // all flags false, no CIP payment and no bundle offers give null.
        return if (CollectionUtil.isNullOrEmpty(emdFareItemInfoList)) {
            null
        } else {
            emdFareItemInfoList
        }
    }

    /**
     * Return required PNRInfo object
     */
    fun getPnrInfoForRequest(
        withBaggage: Boolean,
        withSeat: Boolean,
        withPaidMeal: Boolean,
        withBup: Boolean,
        withSpeq: Boolean,
    ): PnrInfo {

        // The five flags affect only the EMD list. The sale item types come from
        // selectedAncillaries through createSaleItemList and do not depend on these flags.
        val pnrInfo = PnrInfo()

        pnrInfo.setPnr(pageDataMiles.pnr)
            .setPassengers(pageDataMiles.passengersByPnrType)
            .setContactInfo(getContactInfo()).setEmdInfoList(
                getEmdListByUserSelection(
                    withBaggage,
                    withSeat,
                    withPaidMeal,
                    withBup,
                    withSpeq
                )
            ).setSaleItemTypes(createSaleItemList())

        return pnrInfo
    }
    /**
     * Return contactInfo object
     */
    fun getContactInfo(): THYContactInfo {
        // The contact details come from the page data's contact passenger, not from the logged-in
        // member.
        return PaymentUtil.getContactInfo(pageDataMiles.contactPassenger)
    }
    /**
     * Return the card info text
     */
    fun getCardInfoText(): String {
        val memberDetailInfo = THYApp.getInstance().loginInfo

        // Returns the card type's enum name. It returns an empty string when there is no login, no
        // miles data or no card type.
        return if(memberDetailInfo != null && memberDetailInfo.myMiles!=null && memberDetailInfo.myMiles.cardType !=null){
            memberDetailInfo.myMiles.cardType.name
        }else ""
    }
    /**
     * Return the mile info text
     */
    fun getMileInfoText(): String? {
        val memberDetailInfo = THYApp.getInstance().loginInfo

        // The total miles are passed through Utils.getDotedString and put into the MilesAndVersion
        // string resource. An empty string is returned when there is no member or miles info, so
        // the shown code never returns null despite the nullable type.
        return if(memberDetailInfo !=null && memberDetailInfo.myMiles!=null){

            Strings.getString(
                R.string.MilesAndVersion,
                Utils.getDotedString(memberDetailInfo.myMiles.totalMiles.toString())
            )

        }else ""

    }

    /**
     * Return created SaleItemType list
     */
    fun createSaleItemList(): List<SaleItemType> {
        // The set is walked in HashSet order, and repeated items are kept. If SPEQ and BUP are
        // both selected, SPEQ is added twice and the package offer items are added once for each
        // of them.
        val itemList = mutableListOf<SaleItemType>()
        selectedAncillaries.forEach {
            when (it) {
                AncillaryType.BAGGAGE -> itemList.add(SaleItemType.BAGGAGE)
                AncillaryType.LOUNGE -> itemList.add(SaleItemType.LOUNGE)
                AncillaryType.PAID_MEAL -> itemList.add(SaleItemType.PAID_MEAL)
                // A selected seat adds SEAT only when there is a payment for seats or for a seat
                // package offer. Otherwise the seat selection adds nothing.
                AncillaryType.SEAT -> if(pageDataMiles.hasPaymentForSeat() || pageDataMiles.hasPaymentForSeatPackageOffer()) itemList.add(SaleItemType.SEAT)
                AncillaryType.INSURANCE -> itemList.add(SaleItemType.INSURANCE)
                AncillaryType.RESERVATION_OPTION -> itemList.add(SaleItemType.OPTION)
                AncillaryType.SEAT_PACKAGE_OFFER -> itemList.addAll(AncillaryUtil.getSaleItemListForSeatPackageOffers(pageDataMiles.bundlePackageOfferList))
                AncillaryType.SPEQ -> {
                    itemList.add(SaleItemType.SPEQ)
                    itemList.addAll(AncillaryUtil.getSaleItemListForPackageOffers(pageDataMiles.bundlePackageOfferList))
                    itemList.addAll(AncillaryUtil.getSaleItemListForSeatPackageOffers(pageDataMiles.bundlePackageOfferList))
                }
                AncillaryType.BUP -> {
                    itemList.add(SaleItemType.BUP)
                    // BUP also adds SPEQ, along with both kinds of package offer items.
                    itemList.add(SaleItemType.SPEQ)
                    itemList.addAll(AncillaryUtil.getSaleItemListForPackageOffers(pageDataMiles.bundlePackageOfferList))
                    itemList.addAll(AncillaryUtil.getSaleItemListForSeatPackageOffers(pageDataMiles.bundlePackageOfferList))
                }
                AncillaryType.PACKAGE_OFFER -> {
                    itemList.addAll(AncillaryUtil.getSaleItemListForPackageOffers(pageDataMiles.bundlePackageOfferList))
                    itemList.addAll(AncillaryUtil.getSaleItemListForSeatPackageOffers(pageDataMiles.bundlePackageOfferList))
                }
                else -> {}
            }
        }
        // AWARD_TICKET is always appended last, so the list is never empty. For example, an empty
        // selection gives just [AWARD_TICKET].
        itemList.add(SaleItemType.AWARD_TICKET)
        return itemList
    }
    /**
     * Return the sum of both fare amounts, missing fares counting as zero
     */
    fun getGrandTotal(
        totalMileTaxRate: THYFare?,
        totalTaxInCurrency: THYFare?
    ): Double {
        // For example, a mile tax of 10.5 with a null currency tax gives 10.5, and two nulls give
        // 0.0.
        var result = 0.0
        if (totalMileTaxRate!=null) {
            result += totalMileTaxRate.amount
        }
        if (totalTaxInCurrency!=null) {
            result += totalTaxInCurrency.amount
        }
        return result
    }
    /**
     * Updates the page data with the fare values of the promo code response
     */
    fun setPageDataPromoValues(thyFaresResponse: THYFaresResponse) {
        // priceInfo is dereferenced to read the passenger fares, so a response without priceInfo
        // throws a NullPointerException before the promo is marked active.
        pageDataMiles.setGrandTotal(thyFaresResponse.grandTotal)
        pageDataMiles.priceInfo = thyFaresResponse.priceInfo
        pageDataMiles.setPassengerFares(thyFaresResponse.priceInfo.passengerFares)
        pageDataMiles.discount =thyFaresResponse.discount
        pageDataMiles.setPromoCodeActive(true)
    }

    /**
     * create ignores modelClass and uses an unchecked cast. It works only when this ViewModel
     * class is requested; any other class fails with a ClassCastException where the result is
     * used.
     */
    class FRAwardMileConfirmationViewModelFactory(private val pageDataMiles: PageDataMiles,private val selectedAncillaries: HashSet<AncillaryType>) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRAwardMileConfirmationViewModel(pageDataMiles,selectedAncillaries) as T
        }
    }
}
