/*
 * Holds the state of the payment method screen and builds a GetPaymentTypeRequest from pageData.
 * The paymentTypes, banner and selectedPaymentType fields are plain holders with no logic here.
 * pageData should be set before preparePaymentTypeRequest runs, or each request field falls back
 * to null or false.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetPaymentTypeRequest
import com.weltatix.mobile.network.responses.model.THYBanner
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.util.extensions.getOrFalse

class FRPickPaymentMethodViewModel: ViewModel() {
    var paymentTypes: ArrayList<THYPaymentTypeItem>? = null
    var banner: THYBanner? = null
    var selectedPaymentType: PaymentType? = null

    var pageData: BasePage? = null

    fun preparePaymentTypeRequest(): GetPaymentTypeRequest {
        val getPaymentTypeRequest = GetPaymentTypeRequest()

        // The grand total's currency wins; the page's own currencyCode is used only when
        // grandTotal or its code is null.
        val currencyCode = pageData?.grandTotal?.currencyCode ?: pageData?.currencyCode
        getPaymentTypeRequest.currency = currencyCode
        getPaymentTypeRequest.tripType = pageData?.tripType?.value
        getPaymentTypeRequest.ticket = pageData?.isTicketed.getOrFalse()

        pageData?.mileType?.let {
            // TRANSFER is sent as MILE_TRANSFER and any other type goes through unchanged; a null
            // mileType leaves the transaction type unset.
            if (it == MileOperationType.TRANSFER) {
                getPaymentTypeRequest.setTransactionType(MileOperationType.MILE_TRANSFER)
            } else {
                getPaymentTypeRequest.setTransactionType(it)
            }
        }
        getPaymentTypeRequest.optionList = null
        return getPaymentTypeRequest
    }
}
