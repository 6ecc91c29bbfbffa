/*
 * Builds card-info requests and takes in payment responses for a credit card picker, storing
 * results in a shared BasePage. setInstallmentsRequest fills a GetCardInfoRequest in a fixed
 * order: card and passenger identity, a reissue PNR override, fare and domestic flags, then a
 * transaction type chosen by priority and a multiple-payment flag.
 * setGetPaymentPreferencesResponse keeps only the credit-card entries of the saved payment list.
 * setGetCardInfoResponse copies the first installment option, tokenization and tax data into the
 * page, and shows a warning dialog when a validated card returns no installments.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.requests.GetCardInfoRequest
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings

class FRPickCreditCardViewModel : ViewModel() {
    /**
     * Credit-card entries from the last preferences response; stays null until
     * setGetPaymentPreferencesResponse finds a payment list.
     */
    var paymentInfoItems: ArrayList<THYPreferencesPaymentInfoItem>? = null
    /**
     * Shared page state that every request builder reads and both response handlers write; because
     * this is a var, a page assigned later does not get the resets done in init.
     */
    var pageData = BasePage()
    var paymentInfoItem: THYPreferencesPaymentInfoItem? = null
    var errorMessage: String = ""

    init {
        // Clears any saved-card choice, so a new picker starts with no pre-saved card selected.
        pageData.setSavedCreditCard(null)
        pageData.setPreSavedCardSelected(false)
    }

    private fun setBasicRequestDetails(getCardInfoRequest: GetCardInfoRequest, cardNumber: String?) {
        getCardInfoRequest.setCardNo(cardNumber)
        // Validation is requested only for a non-empty number; TextUtils.isEmpty treats both null
        // and "" as empty.
        getCardInfoRequest.setValidation(!TextUtils.isEmpty(cardNumber))
        getCardInfoRequest.setPnr(pageData.getPnr())
        getCardInfoRequest.setSurname(pageData.getLastName())
    }

    private fun setPnrDetails(getCardInfoRequest: GetCardInfoRequest) {
        val pageDataReissue = pageData as? PageDataReissue
        // Only a reissue page in the PNR-divide flow overrides the PNR and surname that
        // setBasicRequestDetails wrote.
        if (pageDataReissue != null && pageDataReissue.isPnrDivideFlow) {
            getCardInfoRequest.setPnr(pageDataReissue.newPnrInfo.pnr)
            getCardInfoRequest.setSurname(pageDataReissue.newPnrInfo.surname)
        }
    }

    private fun setPaymentDetails(getCardInfoRequest: GetCardInfoRequest, payableFare: THYFare?) {
        getCardInfoRequest.setDomestic(pageData.isDomesticFlight)
        // The payment type is set only for gift cards; in other flows the request keeps whatever
        // type it already holds.
        if (pageData.isGC) {
            getCardInfoRequest.setPaymentType(PaymentType.GIFT_CARD.type)
        }
        // With a null fare, neither the amount nor the currency is written.
        payableFare?.let {
            getCardInfoRequest.setAmount(it.amount)
            getCardInfoRequest.setCurrency(it.currencyCode)
        }
    }

    fun setInstallmentsRequest(
        getCardInfoRequest: GetCardInfoRequest, cardNumber: String?,
        isPayFly: Boolean, isBup: Boolean, isAncillarySell: Boolean, isReservationOption: Boolean,
        fare: THYFare?, isSeatPaymentSkipped: Boolean, isAncillaryPaymentSkipped: Boolean,
        moduleType: ModuleType
    ) {
        // Order matters: setPnrDetails overwrites the PNR and surname from setBasicRequestDetails,
        // so swapping these two calls would lose the reissue override.
        setBasicRequestDetails(getCardInfoRequest, cardNumber)
        setPnrDetails(getCardInfoRequest)
        setPaymentDetails(getCardInfoRequest, fare)
        setTransactionType(
            getCardInfoRequest, isPayFly, isReservationOption, isBup, isAncillarySell, moduleType,
            isSeatPaymentSkipped, isAncillaryPaymentSkipped
        )
    }

    private fun setTransactionType(
        getCardInfoRequest: GetCardInfoRequest,
        isPayFly: Boolean, isReservationOption: Boolean, isBup: Boolean, isAncillarySell: Boolean,
        type: ModuleType,
        isSeatPaymentSkipped: Boolean, isAncillaryPaymentSkipped: Boolean
    ) {
        // A null result leaves the request's transaction type unchanged.
        getTransactionType(
            isPayFly, isReservationOption, isBup, isAncillarySell, type, isSeatPaymentSkipped
        )?.let {
            getCardInfoRequest.setTransactionType(it)
        }
        getCardInfoRequest.setMultiplePayment(
            when (type) {
                // Booking and seat flows count as multi-payment when ancillaries are paid or their
                // payment was skipped; other modules write back the current value, so it stays as
                // it was.
                ModuleType.BOOKING, ModuleType.SEAT -> pageData.hasPaymentAncillary() || isAncillaryPaymentSkipped
                else -> getCardInfoRequest.isMultiplePayment
            }
        )
    }

    /**
     * Creates an anonymous function and invokes it at once, so the result is the first match in a
     * priority chain: flow flags first, then module type.
     */
    private fun getTransactionType(
        isPayFly: Boolean, isReservationOption: Boolean, isBup: Boolean, isAncillarySell: Boolean,
        type: ModuleType?, isSeatPaymentSkipped: Boolean
    ) = fun(): TransactionType? {
        // Example: isPayFly false, isReservationOption false and isBup true give BUP for any
        // module; a SEAT module with no seat payment and no skip gives TICKETING; a null type or
        // one not listed falls through to null.
        if (isPayFly) return TransactionType.PAY_FLY else if (isReservationOption) return TransactionType.RESERVATION_OPTION else if (isBup) return TransactionType.BUP else if (isAncillarySell) return TransactionType.ANCILLARY_SELL else if (type === ModuleType.BOOKING) return TransactionType.TICKETING else if (type === ModuleType.SEAT) return if (pageData.hasPaymentForSeat() || isSeatPaymentSkipped) TransactionType.SEAT_SELL else TransactionType.TICKETING else if (type === ModuleType.REISSUE) return ReissueUtil.getTransactionTypeByReissueType(
            pageData.reissueType,
            pageData.isTicketed, pageData.isAward
        ) else if (type === ModuleType.MILES) return TransactionType.AWARD_TICKET else if (type === ModuleType.EXTRA_BAGGAGE) return TransactionType.BAGGAGE_SELL else if (type === ModuleType.CHECK_IN) return TransactionType.CHECKIN_SEAT_SELL
        return null
    }.invoke()


    fun setGetCardInfoResponse(
        getCardInfoResponse: GetCardInfoResponse?,
        activity: BaseActivity,
        paymentTypeTHYPreferencesPaymentInfoItem: THYPreferencesPaymentInfoItem?
    ) {
        // Nothing is stored unless the response and its installment info exist; the PSP type is
        // stored even when validation is off.
        if (getCardInfoResponse?.installmentOptionsInfo != null) {
            pageData.setPspTypeInfo(getCardInfoResponse.installmentOptionsInfo.pspTypeInfo)
            if (getCardInfoResponse.installmentOptionsInfo.isValidation) {
                // A validated card with no installments shows a technical-error warning and
                // returns before any tokenization, option or tax data are written.
                if (getCardInfoResponse.installmentOptionsInfo.installmentItemList == null || getCardInfoResponse.installmentOptionsInfo.installmentItemList.isEmpty()) {
                    DGWarning(activity).apply {
                        setTitle(Strings.getString(R.string.Attentions))
                        setContentText(Strings.getString(R.string.TechnicalErrorWarning))
                        setPositiveButtonText(Strings.getString(R.string.Ok))
                    }.show()
                    return
                }
                val tokenizationInfo = getCardInfoResponse.installmentOptionsInfo.tokenizationInfo
                tokenizationInfo?.let {
                    pageData.setTokenizationInfo(tokenizationInfo)
                }
                // Only the first installment item is used, and it may itself be null, which the
                // check below handles.
                val option = getCardInfoResponse.installmentOptionsInfo.installmentItemList[0]
                pageData.setInstallmentOption(option)
                pageData.setPreSavedCardSelected(true)
                pageData.setShowTaxId(getCardInfoResponse.installmentOptionsInfo.isShowTaxId)
                pageData.setTaxCountryCode(getCardInfoResponse.installmentOptionsInfo.cardCountry)
                // The card origin is copied to both the page's card data and the passed
                // preferences item, each only when present.
                if (option != null) {
                    if (pageData.creditCardData != null) {
                        pageData.creditCardData.setCardOrigin(option.cardOrigin)
                    }
                    paymentTypeTHYPreferencesPaymentInfoItem?.let {
                        it.creditCardInfo.setCardOrigin(option.cardOrigin)
                    }
                }
            }
        }
    }

    fun setGetPaymentPreferencesResponse(getPaymentPreferencesResponse: GetPaymentPreferencesResponse?) {
        // A null response throws NullPointerException here.
        getPaymentPreferencesResponse!!
        if (getPaymentPreferencesResponse.resultInfo != null && getPaymentPreferencesResponse.resultInfo.paymentInfoList != null) {
            // The list is rebuilt for each response that carries a payment list; otherwise the
            // previous items remain.
            paymentInfoItems = ArrayList()
            for (paymentTypeTHYPreferencesPaymentInfoItem in getPaymentPreferencesResponse.resultInfo.paymentInfoList) {
                // Codes are parsed as Int, so a non-numeric code throws NumberFormatException.
                val paymentType = paymentTypeTHYPreferencesPaymentInfoItem.code.toInt()
                if (PaymentType.parse(paymentType) === PaymentType.CREDIT_CARD) {
                    // Copies the item's default flag onto its card info so that the card itself
                    // carries it.
                    paymentTypeTHYPreferencesPaymentInfoItem.creditCardInfo.setDefault(paymentTypeTHYPreferencesPaymentInfoItem.isDefault)
                    paymentInfoItems!!.add(paymentTypeTHYPreferencesPaymentInfoItem)
                }
            }
            // The page receives the full, unfiltered list, not only the credit cards.
            pageData.setPaymentInfoList(getPaymentPreferencesResponse.resultInfo.paymentInfoList)
            pageData.setCardListFull(getPaymentPreferencesResponse.resultInfo.isFullSaved)
        }
    }
}
