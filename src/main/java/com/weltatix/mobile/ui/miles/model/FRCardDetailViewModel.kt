/*
 * Carries the card entry and payment steps of a miles payment flow and writes the results into the
 * shared pageData. prepareAndGetCardInfo builds paymentInfo, which the step 1 and step 2 request
 * builders, prepareNewCard and setDataWithPaymentToken all read, so it has to run first. The step
 * 1 response goes to prepareProcessPaymentInfo, which keeps the track id and start detail that the
 * step 2 request needs, along with queryParams set by the caller. Tokenization builds its request
 * from the card number and stores the returned token on both pageData and paymentInfo.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request
import com.weltatix.mobile.network.requests.TokenRequest
import com.weltatix.mobile.network.requests.TokenizeCreditCardRequest
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response
import com.weltatix.mobile.network.responses.GetMilePaymentStep2Response
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.network.responses.model.THYProcessPaymentInfo
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil

class FRCardDetailViewModel(val pageData: PageDataMiles) : ViewModel() {
    /**
     * Captured from the step 1 response and read only when the step 2 request is built.
     */
    private var startPaymentDetail: THYStartPaymentDetail? = null
    var cardInfo: THYCreditCardInfo? = null
    var selectedMonth: String? = null
    var selectedYear: String? = null
    var cvvDigitCount: Int? = 3 //Default CVV Digit Count
    var paymentTrackId: String? = null
    var queryParams: ArrayList<THYThreeDParam>? = null
    var isTryAgainDisabled: Boolean? = false
    var paymentInfo: THYPaymentInfo? = null

    fun prepareExpireDate(month: String, year: String): String {
        selectedMonth = month

        // A four-digit year such as 2027 becomes 27, so month 05 and year 2027 give 05/27. A year
        // of two characters or fewer leaves selectedYear at its earlier value.
        if (year.length > 2) {
                selectedYear = year.substring(2, year.length)
        }

        return "$selectedMonth/$selectedYear"
    }

    fun prepareAndGetCardInfo(): THYCreditCardInfo {
        paymentInfo = THYPaymentInfo().also {
            // getOrZero is applied to the amount and again to the whole expression, so both a
            // missing amount and a missing grandTotal are covered before the number becomes text.
            it.amount = pageData.grandTotal?.let { grandTotal -> grandTotal.amount.getOrZero() }.getOrZero().toString()
            // A missing currency becomes an empty string rather than null.
            it.currency = pageData.grandTotal?.currencyCode ?: ""
            it.paymentType = PaymentType.CREDIT_CARD.type
        }
        val creditCardInfo = MilesAndSmilesUtil.getCreditCardInfo(pageData, cardInfo)
        // paymentInfo was assigned just above, so this safe call reaches it; the same card info
        // also goes into pageData.
        paymentInfo?.creditCardInfo = creditCardInfo
        pageData.creditCardData = creditCardInfo

        return creditCardInfo
    }

    fun prepareStartPayment(
        loginUserInfo: THYMemberDetailInfo,
        clientBrowserDetail: THYClientBrowserDetail
    ): GetMilePaymentStep1Request {
        return MilesAndSmilesUtil.getMilePaymentStep1Request(
            loginUserInfo, paymentInfo, pageData, clientBrowserDetail
        )
    }

    fun createStep2PaymentRequest(
        loginUserInfo: THYMemberDetailInfo,
        clientBrowserDetail: THYClientBrowserDetail
    ): GetMilePaymentStep2Request {
        // paymentTrackId and startPaymentDetail are filled only by prepareProcessPaymentInfo, so
        // this call follows step 1.
        return MilesAndSmilesUtil.getMilePaymentStep2Request(loginUserInfo, paymentInfo, pageData, clientBrowserDetail,
            paymentTrackId, queryParams, startPaymentDetail)
    }

    fun prepareCardNumber() {
        // When getMonthYear returns a value, month and year come from its first two items;
        // otherwise the previous selection stays.
        DateUtil.getMonthYear(cardInfo?.expireDate)?.let { date ->
            selectedMonth = date[0]
            selectedYear = date[1]
        }

        // A card that reports 0 digits keeps the current count, which starts at 3; any other card
        // value replaces it.
        cvvDigitCount =
            if (cardInfo?.cvvDigitCount != 0) {
                    cardInfo?.cvvDigitCount
                } else {
                    cvvDigitCount
                }

        pageData.maskedCardNo = cardInfo?.maskedCardNo
    }

    fun prepareNewCard() {
        // Reads paymentInfo, so the entered card reflects the last prepareAndGetCardInfo call.
        pageData.enteredCardInfo = THYPreferencesPaymentInfoItem().also {
            it.creditCardInfo = paymentInfo?.creditCardInfo
        }
    }

    fun prepareTokenizeCreditCardRequest(tokenizationInfo: THYTokenizationInfo):TokenizeCreditCardRequest{
        // Combines the card number from cardInfo with the endpoint and credentials carried in
        // tokenizationInfo.
        val tokenizeRequest = TokenizeCreditCardRequest(
            TokenRequest(cardInfo?.cardNo),
            tokenizationInfo.url,
            tokenizationInfo.apiKey,
            tokenizationInfo.apiSecret
        )

        return tokenizeRequest
    }

    fun prepareProcessPaymentInfo(response: GetMilePaymentStep1Response): THYProcessPaymentInfo {
        val processPaymentInfo = response.processPaymentInfo

        paymentTrackId = processPaymentInfo.paymentTrackId
        startPaymentDetail = processPaymentInfo.startPaymentDetail
        pageData.browserSessionId = processPaymentInfo.browserSessionId
        pageData.orderId = processPaymentInfo.orderId

        return processPaymentInfo
    }

    fun setPageDataWithStep2Response(response: GetMilePaymentStep2Response) {
        pageData.transactionTime = response.transactionDate
        pageData.emdId = response.emdId
    }

    fun setDataWithPaymentToken(response: TokenizeCreditCardResponse) {
        val paymentToken = response.resultInfo.paymentToken

        pageData.creditCardPaymentToken = paymentToken
        // If paymentInfo or its card info is absent, the token is kept only in pageData.
        paymentInfo?.creditCardInfo?.setPaymentToken(paymentToken)
    }

    class FRCardDetailViewModelFactory(private val pageData: PageDataMiles) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and casts unconditionally, so this factory should only be asked for
         * FRCardDetailViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRCardDetailViewModel(pageData) as T
        }
    }
}
