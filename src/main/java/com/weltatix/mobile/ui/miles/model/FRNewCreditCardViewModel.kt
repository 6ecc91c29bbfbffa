/*
 * Holds the state of the new-card mile payment screen and turns it into network requests. Callers
 * fill pageData, paymentInfo, paymentTrackId, queryParams and startPaymentDetail, which are read
 * when the step 1 and step 2 payment requests are built through MilesAndSmilesUtil. When a card
 * number is entered, prepareGetCardInfoRequest builds the lookup. prepareCheckPriceRequestStep1
 * then stores the first installment option of the response in cardOption and resets the page's
 * payment fields. That option is later read by prepareCheckPriceRequestStep2 and
 * createCreditCardInfoFromInputs, so the response must be handled first; until then their bank and
 * origin values come out null or false.
 */
package com.weltatix.mobile.ui.miles.model

import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.requests.GetCardInfoRequest
import com.weltatix.mobile.network.requests.GetCardLogoOrderRequest
import com.weltatix.mobile.network.requests.GetCheckPriceRequest
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.model.THYInstallmentOption
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus
import com.weltatix.mobile.util.CreditCardFormatter
import com.weltatix.mobile.util.enums.CardOrigin
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil

class FRNewCreditCardViewModel : ViewModel() {
    var pageData: PageDataMiles? = null
    var queryParams: ArrayList<THYThreeDParam>? = null
    var paymentInfo: THYPaymentInfo? = null
    var paymentTrackId: String? = null
    var isTryAgainDisabled: Boolean = false
    var threeDSecureDialog: DGWarning? = null
    var startPaymentDetail: THYStartPaymentDetail? = null
    var cardOption: THYInstallmentOption? = null

    var cardFormatter = CreditCardFormatter()

    /**
     * Unlike step 1, this request also carries the track id, the three-D query parameters and the
     * start payment detail; any of them still null here is passed on as null.
     */
    fun createStep2PaymentRequest(loginUserInfo: THYMemberDetailInfo, clientDetail: THYClientBrowserDetail): GetMilePaymentStep2Request {
        return MilesAndSmilesUtil.getMilePaymentStep2Request(
            loginUserInfo,
            paymentInfo,
            pageData,
            clientDetail,
            paymentTrackId,
            queryParams,
            startPaymentDetail
        )
    }

    fun prepareStartMilePaymentRequest(loginUserInfo: THYMemberDetailInfo, clientDetail: THYClientBrowserDetail): GetMilePaymentStep1Request {
        return MilesAndSmilesUtil.getMilePaymentStep1Request(loginUserInfo, paymentInfo, pageData, clientDetail)
    }

    /**
     * The transaction type is chosen only for the MILES module; other modules get a request with
     * just the currency and a null option list. Example: paymentType MILESANDSMILES gives
     * MS_CREDIT_CARD whatever the mile type is, and any other payment type uses the mile type,
     * falling back to MS_CREDIT_CARD when that is null. A request object is returned in every
     * case.
     */
    fun prepareGetCardLogoOrderRequest(moduleType: ModuleType): GetCardLogoOrderRequest? {
        val request = GetCardLogoOrderRequest()
        request.setCurrency(pageData?.currencyCode)
        request.setOptionList(null)
        if (moduleType == ModuleType.MILES) {
            if (pageData?.paymentType == PaymentType.MILESANDSMILES) {
                request.setTransactionType(TransactionType.MS_CREDIT_CARD)
            } else {
                if (pageData?.getMileType() != null) {
                    request.setTransactionType(
                        pageData?.getMileType())
                } else {
                    request.setTransactionType(TransactionType.MS_CREDIT_CARD)
                }
            }
        }
        return request
    }

    /**
     * The amount includes the seat total. isDomestic becomes false when pageData or its flag is
     * null. The transaction type and currency are left unset when the page has no value for them.
     */
    fun prepareGetCardInfoRequest(cardNo: String): GetCardInfoRequest? {
        var request = GetCardInfoRequest()
        request.setAmount(pageData?.getGrandTotalAmountWithSeatTotal())
        request.setCardNo(cardNo)
        request.isValidation = true
        request.isDomestic = pageData?.isDomesticFlight.getOrFalse()

        if (pageData?.getMileType() != null) {
            request.setTransactionType(pageData?.getMileType())
        }

        if (pageData?.grandTotal != null) {
            request.setCurrency(pageData?.grandTotal?.currencyCode)
        }

        return request
    }

    /**
     * Merges the typed fields with the bank details of cardOption; if no card info response has
     * been handled yet, bank index, name, type and origin stay null.
     */
    fun createCreditCardInfoFromInputs(
        name: String,
        surname: String,
        email: String,
        cardNo: String,
        expireDate: String,
        seriesCode: String,
        usePaymentId: Boolean
    ): THYCreditCardInfo {
        val cardInfo = THYCreditCardInfo()

        cardInfo.name = name
        cardInfo.surname = surname
        cardInfo.email = email
        cardInfo.cardNo = cardNo
        cardInfo.expireDate = expireDate
        cardInfo.seriesCode = seriesCode

        cardInfo.bankIndex = cardOption?.getBankIndex()
        cardInfo.bankName = cardOption?.getBankName()
        cardInfo.cardType = cardOption?.getCardType()
        cardInfo.cardOrigin = cardOption?.getCardOrigin()

        // With usePaymentId the payment id is the raw card number itself.
        if (usePaymentId) cardInfo.setPaymentId(cardInfo.cardNo)

        cardInfo.setCardSaveStatus(CardSaveStatus.UNSAVED.saveType)

        return cardInfo
    }

    /**
     * Each card info response resets the converted fare, the JWT value and the WorldPay session
     * id, so values from an earlier lookup are not carried into the next price check.
     */
    fun prepareCheckPriceRequestStep1(response: GetCardInfoResponse) {
        pageData?.setConvertedFare(null)
        pageData?.setPspTypeInfo(response.installmentOptionsInfo.getPspTypeInfo())
        // Reads index 0 without a check, so an empty installment list throws
        // IndexOutOfBoundsException.
        cardOption = response.installmentOptionsInfo.installmentItemList[0]
        // Tokenization info is only overwritten when the response has one; otherwise the page
        // keeps its previous value.
        if (response.installmentOptionsInfo.tokenizationInfo != null) {
            pageData?.setTokenizationInfo(response.installmentOptionsInfo.tokenizationInfo)
        }
        pageData?.setShowTaxId(response.installmentOptionsInfo.isShowTaxId)
        pageData?.setGetCardInfoJWTValue(null)
        pageData?.setWorldPaySessionId(null)
    }


    fun prepareCheckPriceRequestStep2(): GetCheckPriceRequest {
        val getCheckPriceRequest = GetCheckPriceRequest()
        getCheckPriceRequest.setBaseFare(pageData?.grandTotal)
        // TextUtils.equals is case-sensitive and null-safe: only an origin string exactly equal to
        // "Domestic" counts, and a null cardOption gives false.
        getCheckPriceRequest.isDomestic = TextUtils.equals(cardOption?.getCardOrigin(), CardOrigin.Domestic.name)

        return getCheckPriceRequest
    }
}
