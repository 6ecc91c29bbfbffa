/*
 * Prepares the data and requests for a two-step miles payment by credit card, and builds the
 * billing address from form fields. The calls need an order. preparePaymentInfo fills paymentInfo
 * first, and the step-1, step-2 and tokenization requests read it. After the step-1 response
 * arrives, preparePayment1ResponseData stores the track id and start detail that the step-2
 * request needs, together with queryParams, which callers set. setAddressRequired copies per-field
 * required flags that the screen reads.
 */
package com.weltatix.mobile.ui.miles.model

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request
import com.weltatix.mobile.network.requests.TokenRequest
import com.weltatix.mobile.network.requests.TokenizeCreditCardRequest
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response
import com.weltatix.mobile.network.responses.model.THYAddress
import com.weltatix.mobile.network.responses.model.THYAddressLineInfo
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.CountryUtil
import com.weltatix.mobile.util.LocationManager
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil

import java.util.ArrayList

class FRAddAddressDetailsViewModel(val pageData: PageDataMiles) : ViewModel() {

    /**
     * Stays null until preparePaymentInfo runs, and is passed to the helper functions in whatever
     * state it has.
     */
    var paymentInfo: THYPaymentInfo? = null
    /**
     * Written only by preparePayment1ResponseData, and read only when the step-2 request is built.
     */
    private var startPaymentDetail: THYStartPaymentDetail? = null
    var paymentTrackId: String? = null
    var queryParams: ArrayList<THYThreeDParam>? = null
    /**
     * These flags are nullable but start as false, and their setters write only non-null values.
     */
    var isTryAgainDisabled: Boolean? = false
        private set
    var zipCodeRequired: Boolean? = false
        private set
    var cityRequired: Boolean? = false
        private set
    var line1Required: Boolean? = false
        private set
    var line2Required: Boolean? = false
        private set
    var stateRequired: Boolean? = false
        private set

    var locationManager: LocationManager? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    fun setIsTryAgainDisabled(isDisabled: Boolean) {
        isTryAgainDisabled = isDisabled
    }

    fun prepareGetMilePaymentStep1Request(loginUserInfo: THYMemberDetailInfo, clientBrowserDetail: THYClientBrowserDetail): GetMilePaymentStep1Request {
        return MilesAndSmilesUtil.getMilePaymentStep1Request(loginUserInfo, paymentInfo, pageData, clientBrowserDetail)
    }

    fun prepareGetMilePaymentStep2Request(loginUserInfo: THYMemberDetailInfo, clientBrowserDetail: THYClientBrowserDetail): GetMilePaymentStep2Request {
        // Before this call, paymentTrackId and startPaymentDetail must come from
        // preparePayment1ResponseData and queryParams must be set, or null is passed for them.
        return MilesAndSmilesUtil.getMilePaymentStep2Request(loginUserInfo, paymentInfo, pageData, clientBrowserDetail, paymentTrackId, queryParams, startPaymentDetail)
    }

    fun setAddressRequired(thyAddressLineInfo: THYAddressLineInfo) {
        // Each key must be present and map to a Boolean. A missing key or a value of another type
        // makes the cast throw, so flags after the failing key keep their earlier values.
        zipCodeRequired = thyAddressLineInfo.addressLineMap["ZIP_CODE_REQUIRED"] as Boolean
        cityRequired = thyAddressLineInfo.addressLineMap["CITY_REQUIRED"] as Boolean
        line1Required = thyAddressLineInfo.addressLineMap["LINE1_REQUIRED"] as Boolean
        line2Required = thyAddressLineInfo.addressLineMap["LINE2_REQUIRED"] as Boolean
        stateRequired = thyAddressLineInfo.addressLineMap["STATE_REQUIRED"] as Boolean

    }

    fun preparePayment1ResponseData(milePaymentStep1Response: GetMilePaymentStep1Response) {
        // Copies values from the step-1 response's processPaymentInfo. Track id and start detail
        // stay on this model, and browser session and order id go to the shared page data.
        this.paymentTrackId = milePaymentStep1Response.processPaymentInfo.paymentTrackId
        this.startPaymentDetail = milePaymentStep1Response.processPaymentInfo.startPaymentDetail
        pageData.browserSessionId = milePaymentStep1Response.processPaymentInfo.browserSessionId
        pageData.orderId = milePaymentStep1Response.processPaymentInfo.orderId
    }

    fun prepareTokenizeCreditCardRequest(tokenizationInfo: THYTokenizationInfo): TokenizeCreditCardRequest {
        // Null when preparePaymentInfo has not run or no card is entered, and it is passed to
        // TokenRequest as it is.
        val pan = paymentInfo?.creditCardInfo?.cardNo
        val tokenRequest = TokenRequest(pan)
        val url = tokenizationInfo.url
        val apiKey = tokenizationInfo.apiKey
        val apiSecret = tokenizationInfo.apiSecret
        return TokenizeCreditCardRequest(tokenRequest, url, apiKey, apiSecret)

    }

    fun preparePaymentInfo() {
        paymentInfo = THYPaymentInfo().apply {
            // String concatenation turns the amount into its toString text, so an amount of 250
            // becomes "250".
            amount = "" + pageData.grandTotal.amount
            currency = pageData.grandTotal.currencyCode
            paymentType = PaymentType.CREDIT_CARD.type
            creditCardInfo = pageData.enteredCardInfo.creditCardInfo
        }
    }

    fun prepareAddress(frAddAddressDetailsEtAddressOne: String,
                       frAddAddressDetailsEtAddressTwo: String,
                       frAddAddressDetailsEtPostCode: String,
                       selectedCountry: THYKeyValue?,
                       frAddAddressDetailsEtCity: String,
                       state: THYKeyValue?,
                       frAddAddressDetailsEtState: String): THYAddress =
            THYAddress().apply {
                address1 = frAddAddressDetailsEtAddressOne
                address2 = frAddAddressDetailsEtAddressTwo
                zipCode = frAddAddressDetailsEtPostCode
                // With no selected country, country keeps the default value of THYAddress.
                if (selectedCountry != null) {
                    country = THYKeyValueCountry().apply {
                        code = selectedCountry.code
                        name = selectedCountry.name
                    }
                }

                // Only checks for empty text, so a city made only of spaces is still stored,
                // unlike the state text below.
                if (!TextUtils.isEmpty(frAddAddressDetailsEtCity))
                    city = THYKeyValue().apply {
                        name = frAddAddressDetailsEtCity
                    }
                // US and Canadian addresses take the state from the picked value, others from the free text
                if (selectedCountry is THYKeyValueCountry && CountryUtil.isCanadaOrAmerica(selectedCountry)) {
                    // A null picked state leaves state unset even for these countries.
                    if (state != null) {
                        this.state = state
                    }
                } else {
                    // Reached for other countries, and also when the selection is a plain
                    // THYKeyValue or null. Whitespace-only text leaves state unset, and non-blank
                    // text is stored untrimmed.
                    if (!TextUtils.isEmpty(frAddAddressDetailsEtState.trim())) {
                        this.state = THYKeyValue().apply {
                            name = frAddAddressDetailsEtState
                        }
                    }
                }
            }

    /**
     * Ignores modelClass and always returns an FRAddAddressDetailsViewModel cast to T, sharing the
     * given page data.
     */
    class FRAddAddressDetailsViewModelFactory(private val pageData: PageDataMiles) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRAddAddressDetailsViewModel(pageData) as T
        }
    }
}
