/*
 * Checks whether Google Pay can be used and builds its payment task from a BasePage, publishing
 * results as LiveData. Construction starts the readiness check, which sets canUseGooglePay from
 * the PaymentsClient result. It is set to false when the request cannot be built or the call
 * fails. setCurrencyForRequest must run before getLoadPaymentDataTask, because it fills the
 * lateinit currency read there. setPurchaseRequestByFlow tags the purchase request with call,
 * module and source types, or only flags a new payment type for ancillary sales.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.util.PaymentUtil

class GooglePayViewModel(
    val pageData: BasePage?,
    private val paymentsClient: PaymentsClient,
) : ViewModel() {

    private val _canUseGooglePay = MutableLiveData<Boolean>()
    /**
     * Filled only by setCurrencyForRequest; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currency: String
    val canUseGooglePay: LiveData<Boolean> = _canUseGooglePay

    private val _isNewTypeofPayment = MutableLiveData<Boolean>()
    val isNewTypeofPayment: LiveData<Boolean> = _isNewTypeofPayment

    init {
        // Runs at construction, so observers of canUseGooglePay receive a value once the
        // asynchronous check completes.
        fetchCanUseGooglePay()
    }

    private fun fetchCanUseGooglePay() {
        PaymentUtil.getIsReadyToPayRequestOfGooglePay(
            pageData?.getGooglePayAllowedCardAuthNetworkList(),
            pageData?.googlePaySupportedCardNetworkList
        )?.also {
            val request = IsReadyToPayRequest.fromJson(it.toString())
            paymentsClient.isReadyToPay(request)
                .addOnCompleteListener { completedTask ->
                    if (completedTask.isSuccessful) {
                        // setValue needs the main thread; a Task completion listener added without
                        // an executor is called there.
                        _canUseGooglePay.value = completedTask.getResult()
                    } else {
                        Log.w("isReadyToPay failed", completedTask.exception)
                        _canUseGooglePay.value = false
                    }
                }
        } ?: run {
            // When no readiness request JSON can be built, Google Pay is reported as unavailable
            // without calling the client.
            _canUseGooglePay.value = false
        }
    }


    fun setCurrencyForRequest() {
        pageData?.let {
            // Falls back to the ancillary fares when either the grand total or the page currency is missing
            val currency = when {
                !pageData.grandTotal?.currencyCode.isNullOrEmpty() && !pageData.currencyCode.isNullOrEmpty() ->
                    pageData.grandTotal?.currencyCode ?: pageData.currencyCode ?: pageData.defaultCurrencyCode
                else -> pageData.seatFare?.currencyCode
                    ?: pageData.baggageFare?.currencyCode
                    ?: pageData.speqFare?.currencyCode
                    ?: pageData.cipFare?.currencyCode
                    ?: pageData.petcAvihFare?.currencyCode
                    ?: pageData.defaultCurrencyCode
            }
            // Throws if every fallback is null; with a null pageData, currency is left unset.
            this.currency = currency!!
        }
    }


    fun setPurchaseRequestByFlow(
        isAncillarySell: Boolean,
        purchaseRequest: GetPaymentBaseRequest,
        moduleType: ModuleType,
        flowStarterModule: FlowStarterModule
    ) {
        // Ancillary sales only flag the new payment type and leave purchaseRequest untouched.
        if (isAncillarySell) {
            _isNewTypeofPayment.value = true
        } else {
            _isNewTypeofPayment.value = false
            purchaseRequest.paymentCallType = PaymentUtil.getPaymentCall(moduleType)
            purchaseRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
            purchaseRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))
        }
    }

    fun getLoadPaymentDataTask(): Task<PaymentData?>? {
        // A missing page or fare gives the text "null", since Kotlin's toString on a null receiver
        // returns that.
        val totalPrice = pageData?.totalFare?.amount.toString()
        return PaymentUtil.getPaymentDataRequestOfGooglePay(
            totalPrice,
            currency,
            pageData?.googlePayGatewayName,
            pageData?.googlePayMerchantId,
            pageData?.googlePayMerchantName,
            pageData?.googlePayCountryCode,
            pageData?.googlePayAllowedCardAuthNetworkList,
            pageData?.googlePaySupportedCardNetworkList
        )?.let {
            // Returns null when the request JSON cannot be built; otherwise the Task resolves to
            // the payment data the user picks.
            val request = PaymentDataRequest.fromJson(it.toString())
            paymentsClient.loadPaymentData(request)
        } ?: run {
            null
        }
    }
}
