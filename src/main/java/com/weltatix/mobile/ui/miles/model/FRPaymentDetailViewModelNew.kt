/*
 * Turns a fare quote holding two fare variants (`faresWithMil` and `faresWithMoney`) into display
 * strings and request objects for a miles payment detail screen, and copies the chosen variant
 * into the shared, mutable `pageDataMiles`. One of the two `setPageDataValuesAs…Checked` methods
 * picks the variant and stores the total that `getPromoCodeRequest` later sends, so it should run
 * first. After a promo response, `setPageDataPromoValues` overwrites the displayed totals and
 * marks the promo active. `prepareGetFaresRequest` reads that flag and adds an award-code fare
 * entry. The nested factory passes the page data, the quote and the module type into the
 * constructor.
 */
package com.weltatix.mobile.ui.miles.model

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.CheckCanPurchaseRequest
import com.weltatix.mobile.network.requests.CheckKycStatusRequest
import com.weltatix.mobile.network.requests.GetFareQuoteRequest
import com.weltatix.mobile.network.requests.GetFaresRequest
import com.weltatix.mobile.network.requests.GetFlightDetailRequest
import com.weltatix.mobile.network.requests.GetPromoCodeRequest
import com.weltatix.mobile.network.responses.model.GetFareQuoteResponseData
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYFaresResponse
import com.weltatix.mobile.network.responses.model.THYItinTotalFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.kyc.util.model.KycProfilePageItemStatus
import com.weltatix.mobile.ui.miles.model.enums.PurchasingRoute
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.widget.TTextView

class FRPaymentDetailViewModelNew(
    val pageDataMiles: PageDataMiles,
    private val fareQuoteResponse: GetFareQuoteResponseData?,
    val moduleType: ModuleType
) : ViewModel() {
    private val purchasingRoute = PurchasingRoute.PAYMENT_DETAIL
    /**
     * Stays 0 until a promo response is applied. It is then 2 when the page data says taxes are
     * paid with miles, otherwise 1.
     */
    var promotionCodeValue = 0
    private var currentMileAmount = 0.0
    /**
     * Set only by the two `setPageDataValuesAs…Checked` methods. If neither has run, the promo
     * request sends fare 0 and a null currency.
     */
    private var grandTotalForPromoRequest: THYFare? = null
    /**
     * The money variant's grand total. Together with `awardGrandTaxTotal` it feeds
     * `getTotalPriceWithPlus`.
     */
    var awardGrandTotal: THYFare? = null
    var awardGrandTaxTotal: THYFare? = null
    var grandTotal: THYFare? = null

    /**
     * Reads the initial totals from the constructor quote. `updateValuesWithFareQuote` repeats the
     * same mapping for a newer quote.
     */
    init {
        awardGrandTotal = fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getGrandTotal()
        awardGrandTaxTotal = fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getGrandTaxTotal()
        grandTotal = fareQuoteResponse?.faresWithMil()?.getGetFaresResponse()?.getGrandTotal()
    }

    fun checkIfAwardBusinessPromoClass(): Boolean {
        val isAward = false
        // If the first selected fare class entry is null, the result is false.
        val awardClass: String = pageDataMiles.getAwardSelectedFareClass()[0] ?: return isAward
        // Splits on single spaces and drops trailing empty pieces. For example, "I 2" gives ["I",
        // "2"] and returns true, while "" gives an empty array and returns false.
        val parts = awardClass.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts.isNotEmpty() && (
            parts[0] == "I" ||
                parts[0] == "X"
            )
    }

    fun getCardInfoText(): String {
        // Returns an empty string when there is no login info, no miles data or no card type.
        return if (THYApp.getInstance().loginInfo?.myMiles?.cardType != null) {
            THYApp.getInstance().loginInfo.myMiles.cardType.getName()
        } else {
            ""
        }
    }

    fun getMileInfoText(): String {
        return if (THYApp.getInstance().loginInfo?.myMiles != null) {
            // Formats the member's total miles into the `MilesAndVersion` string. Without miles
            // data it returns an empty string.
            Strings.getString(
                R.string.MilesAndVersion,
                Utils.getDotedString(
                    THYApp.getInstance().loginInfo?.myMiles
                        ?.totalMiles.toString()
                )
            )
        } else {
            ""
        }
    }

    fun flightDetailRequest(option: THYOriginDestinationOption): GetFlightDetailRequest {
        val getFlightDetailRequest = GetFlightDetailRequest()
        getFlightDetailRequest.setFlightSegmentList(option.getFlightSegments())

        return getFlightDetailRequest
    }

    fun checkCanPurchaseRequest(isTaxWithMiles: Boolean): CheckCanPurchaseRequest {
        val request = CheckCanPurchaseRequest()
        // Computing the amount also writes the token and the tax-with-miles flag into
        // `pageDataMiles`. So building this request changes the shared page state.
        request.setAmount(getCurrentMileAmount(isTaxWithMiles))
        request.setPurchaseEmd(false)
        return request
    }

    fun getOriginDestinationOptionList(): ArrayList<THYOriginDestinationOption> {
        val originDestinationOptionList = ArrayList<THYOriginDestinationOption>()
        // Takes the first option of every information entry. Each entry must contain at least one
        // option, or the `[0]` index throws.
        if (pageDataMiles.getAllInformation(true) != null && !pageDataMiles.getAllInformation(true).isEmpty()) {
            val mutableListOfOrigin = pageDataMiles.getAllInformation(true)
            for (origin in mutableListOfOrigin) {
                originDestinationOptionList.add(origin.getOriginDestinationOptions()[0])
            }
        }
        return originDestinationOptionList
    }

    private fun getCurrentMileAmount(isTaxWithMiles: Boolean): Double {
        // When true, this branch uses the money variant's grand tax total and records the page
        // flag as false. The other branch uses the mile variant's grand total and records it as
        // true. In both branches, the matching variant's transaction identifier becomes the page
        // token only if it is present.
        if (isTaxWithMiles) {
            if (fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getTransactionIdentifier() != null) {
                pageDataMiles.setToken(fareQuoteResponse.faresWithMoney()?.getGetFaresResponse()?.getTransactionIdentifier())
            }
            // Requires the money variant to carry a grand tax total. Otherwise the `!!` throws a
            // NullPointerException.
            currentMileAmount = fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getGrandTaxTotal()!!.getAmount()
            pageDataMiles.setTaxWithMiles(false)
        } else {
            if (fareQuoteResponse?.faresWithMil()?.getGetFaresResponse()?.getTransactionIdentifier() != null) {
                pageDataMiles.setToken(fareQuoteResponse.faresWithMil()?.getGetFaresResponse()?.getTransactionIdentifier())
            }
            currentMileAmount = fareQuoteResponse?.faresWithMil()?.getGetFaresResponse()?.getGrandTotal()!!.getAmount()
            pageDataMiles.setTaxWithMiles(true)
        }
        return currentMileAmount
    }

    fun setPageDataPurchaseRoute() {
        pageDataMiles.setPurchasingRoute(purchasingRoute)
    }

    fun setPageDataValuesAsMileChecked() {
        // Copies the mile variant into the page data. The grand mile is cleared, and the promo
        // request will use this variant's grand total.
        pageDataMiles.setTravelerPassengers(fareQuoteResponse?.faresWithMil()?.getGetFaresResponse()?.getAirTraveler())
        pageDataMiles.setPriceInfo(fareQuoteResponse?.faresWithMil()?.getGetFaresResponse()?.getPriceInfo())
        pageDataMiles.setGrandTotal(fareQuoteResponse?.faresWithMil()?.getGetFaresResponse()?.getGrandTotal())
        grandTotalForPromoRequest = fareQuoteResponse?.faresWithMil()?.getGetFaresResponse()?.getGrandTotal()
        pageDataMiles.setGrandMile(null)
        pageDataMiles.setPaymentType(PaymentType.AWARD_WITH_MIL)
    }

    fun setPageDataValuesAsMoneyMileChecked() {
        pageDataMiles.setTravelerPassengers(fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getAirTraveler())
        pageDataMiles.setPriceInfo(fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getPriceInfo())
        // In the money variant, the promo request uses the tax total, while the page grand total
        // is the full grand total. The tax total is also stored as the grand mile.
        grandTotalForPromoRequest = fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getGrandTaxTotal()
        pageDataMiles.setGrandTotal(fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getGrandTotal())

        pageDataMiles.setGrandMile(fareQuoteResponse?.faresWithMoney()?.getGetFaresResponse()?.getGrandTaxTotal())
        pageDataMiles.setPaymentType(PaymentType.NONE)
    }

    fun isPassengerFareOrPassengerEmpty(): Boolean {
        // True when the money variant or its fares response is missing, or when the user count is
        // null or 0.
        return fareQuoteResponse?.faresWithMoney() == null || fareQuoteResponse.faresWithMoney()?.getGetFaresResponse() == null || fareQuoteResponse.totalNumberOfUser.getOrZero() == 0
    }

    fun isPassengerMileFareOrPassengerEmpty(): Boolean {
        return fareQuoteResponse?.faresWithMil() == null || fareQuoteResponse.faresWithMil()?.getGetFaresResponse() == null || fareQuoteResponse.totalNumberOfUser.getOrZero() == 0
    }

    fun setPassengerCounts(tvPassengerCount: TTextView) {
        // The count is hidden only when both the mile variant and the money variant fail their
        // check. Otherwise the total user count is shown. A null count is not treated as zero
        // here, unlike the two check methods above. The response itself must be non-null.
        if (fareQuoteResponse!!.faresWithMil() == null || fareQuoteResponse.faresWithMil()?.getGetFaresResponse() == null || fareQuoteResponse.totalNumberOfUser != null && fareQuoteResponse.totalNumberOfUser == 0) {
            if (fareQuoteResponse.faresWithMoney() == null || fareQuoteResponse.faresWithMoney()?.getGetFaresResponse() == null || fareQuoteResponse.totalNumberOfUser != null && fareQuoteResponse.totalNumberOfUser == 0) {
                tvPassengerCount.setVisibility(View.GONE)
            } else {
                tvPassengerCount.setText(fareQuoteResponse.totalNumberOfUser.toString())
            }
        } else {
            tvPassengerCount.setText(fareQuoteResponse.totalNumberOfUser.toString())
        }
    }

    /**
     * Returns the message of the variant the user has selected, or null.
     */
    fun isResponseIncludesWarning(isMoneyMileChecked: Boolean): String? {
        return if (isMoneyMileChecked)
            fareQuoteResponse?.faresWithMoney()?.getMessage()
        else
            fareQuoteResponse?.faresWithMil()?.getMessage()
    }

    /**
     * Renders as "<awardGrandTaxTotal> + <awardGrandTotal>", using whatever those fields hold at
     * call time.
     */
    fun getTotalPriceWithPlus(): String {
        return PriceUtil.getSpannableAmount(awardGrandTaxTotal)
            .toString() + " + " + PriceUtil.getSpannableAmount(awardGrandTotal)
    }

    fun getTotalMilePrice(): String {
        return PriceUtil.getSpannableAmount(grandTotal).toString()
    }

    /**
     * The payment type is always sent as AWARD_WITH_MIL, whichever variant is selected.
     */
    fun getPromoCodeRequest(promoCode: String): GetPromoCodeRequest {
        val getPromoCodeRequest = GetPromoCodeRequest()
        getPromoCodeRequest.setPaymentType(PaymentType.AWARD_WITH_MIL.type)
        getPromoCodeRequest.setPromoCode(promoCode)
        getPromoCodeRequest.setTripType(pageDataMiles.getTripType().value)
        getPromoCodeRequest.setOriginDestinationInformations(pageDataMiles.getAllInformation())
        if (getPromoCodeRequest.getOriginDestinationInformations().size > 1) {
            getPromoCodeRequest.getOriginDestinationInformations()[0].setArrivalDateTime(getPromoCodeRequest.getOriginDestinationInformations()[1].departureDateTime)
            getPromoCodeRequest.getOriginDestinationInformations()[1].setArrivalDateTime(getPromoCodeRequest.getOriginDestinationInformations()[0].departureDateTime)
        }
        getPromoCodeRequest.setPassengerTypeQuantity(pageDataMiles.getPassengerTypes())
        getPromoCodeRequest.setAwardTicketPromotion(true)
        getPromoCodeRequest.setResStatus(BookingResStatus.Initiate.name)
        // Requires the login info and its identity info to be present for the surname lookup.
        getPromoCodeRequest.setLastName(THYApp.getInstance().loginInfo.getIdentityInfo().getSurname())
        getPromoCodeRequest.setTaxWithMiles(pageDataMiles.isTaxWithMiles())
        setFareAndCurrency(getPromoCodeRequest)
        return getPromoCodeRequest
    }

    fun prepareFareQuoteRequest(): GetFareQuoteRequest {
        val getFareQuoteRequest = GetFareQuoteRequest()
        getFareQuoteRequest.passengerTypeQuantity = pageDataMiles.getPassengerTypes()
        getFareQuoteRequest.originDestinationInformationResponses = pageDataMiles.getAllInformation()
        // Uses the first option's id, so the option list must be non-empty and the id must parse
        // as an integer.
        getFareQuoteRequest.optionId = pageDataMiles.getOptionList()[0].getOptionId().toInt()
        return getFareQuoteRequest
    }

    private fun setFareAndCurrency(getPromoCodeRequest: GetPromoCodeRequest) {
        // A missing total becomes an amount of 0, and the currency stays null.
        getPromoCodeRequest.setGrandTotalFare(grandTotalForPromoRequest?.getAmount().getOrZero())
        getPromoCodeRequest.setCurrency(grandTotalForPromoRequest?.getCurrencyCode())
    }

    /**
     * A null `data` clears all three display totals.
     */
    fun updateValuesWithFareQuote(data: GetFareQuoteResponseData?) {
        awardGrandTotal = data?.faresWithMoney()?.getGetFaresResponse()?.getGrandTotal()
        awardGrandTaxTotal = data?.faresWithMoney()?.getGetFaresResponse()?.getGrandTaxTotal()
        grandTotal = data?.faresWithMil()?.getGetFaresResponse()?.getGrandTotal()
    }

    fun prepareGetFaresRequest(): GetFaresRequest {
        // Falls back to an empty currency string when the page has no grand total yet.
        val currency = pageDataMiles.getGrandTotal()?.getCurrencyCode() ?: ""
        val isExtraSeatSelected = pageDataMiles.isExtraSeatSelected().getOrFalse()
        // Starts from a fresh list on each call, so repeated calls do not pile up award-code
        // entries.
        pageDataMiles.setItinTotalFareList(ArrayList())
        if (pageDataMiles.isPromoCodeActive()) {
            // Only an active promo adds one fare entry. It carries the award account code saved by
            // `setPageDataPromoValues`, or "" if none was saved.
            val thyItinTotalFare = THYItinTotalFare()
            thyItinTotalFare.setInputTicketDesigCode("AWARDCODE")
            thyItinTotalFare.setTicketDesignatorCode(
                pageDataMiles.getAwardAccountCode() ?: ""
            )
            pageDataMiles.getItinTotalFareList().add(thyItinTotalFare)
        }

        // The award-with-mil flag here comes from the payment type set by the
        // `setPageDataValuesAs…Checked` methods.
        return PriceUtil.createFaresRequest(
            pageDataMiles.getPassengerTypes(),
            null,
            null,
            BookingResStatus.Initiate.name,
            BookingUtil.selectTHYInformation(pageDataMiles, false),
            pageDataMiles.getItinTotalFareList(),
            currency,
            pageDataMiles.getStarterCurrency(),
            pageDataMiles.getPaymentType() === PaymentType.AWARD_WITH_MIL,
            pageDataMiles.isAward(),
            null,
            false,
            isExtraSeatSelected,
            false,
            THYApp.getInstance().skyScannerSr
        )
    }

    fun getCheckKycStatusRequest(): CheckKycStatusRequest {
        return CheckKycStatusRequest()
    }

    /**
     * Marks the promo active and records its discount and award account code. From then on,
     * `prepareGetFaresRequest` adds the award-code fare entry.
     */
    fun setPageDataPromoValues(faresResponse: THYFaresResponse) {
        pageDataMiles.setPriceInfo(faresResponse.getPriceInfo())
        pageDataMiles.setDiscount(faresResponse.getDiscount())
        pageDataMiles.setAwardAccountCode(faresResponse.getPriceInfo().getAwardAccountCode())
        pageDataMiles.setPromoCodeActive(true)
        // In this method, `awardGrandTotal` takes the response's grand tax total and
        // `awardGrandTaxTotal` takes its grand total. This is the reverse of the mapping in
        // `init`.
        awardGrandTotal = faresResponse.getGrandTaxTotal()
        awardGrandTaxTotal = faresResponse.getGrandTotal()
        // For non-mile payment, the page also gets the tax total as grand total, the grand total
        // as grand mile, and the response's flights. For mile payment, only the grand total and
        // `grandTotal` change.
        if (pageDataMiles.getPaymentType() !== PaymentType.AWARD_WITH_MIL) {
            pageDataMiles.setGrandTotal(faresResponse.getGrandTaxTotal())
            pageDataMiles.setGrandMile(faresResponse.getGrandTotal())
            pageDataMiles.setCurrentFlights(faresResponse.getOriginDestinationOptionList())
        } else {
            pageDataMiles.setGrandTotal(faresResponse.getGrandTotal())
            grandTotal = faresResponse.getGrandTotal()
        }
        promotionCodeValue = if (pageDataMiles.isTaxWithMiles()) 2 else 1
    }

    fun checkKycStatus(): Boolean {
        // True only when the login info marks the KYC profile item as VISIBLE.
        return THYApp.getInstance().loginInfo.isKycProfilePageItemStatus === KycProfilePageItemStatus.VISIBLE
    }

    class FRPaymentDetailViewModelNewFactory(
        private val pageDataMiles: PageDataMiles,
        private val response: GetFareQuoteResponseData?,
        val moduleType: ModuleType
    ) : ViewModelProvider.Factory {
        /**
         * Ignores `modelClass` and casts a new instance of this view model to `T`.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRPaymentDetailViewModelNew(pageDataMiles, response, moduleType) as T
        }
    }
}
