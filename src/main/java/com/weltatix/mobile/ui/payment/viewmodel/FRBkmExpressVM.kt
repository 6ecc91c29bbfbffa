/*
 * Builds the 3D action-log request for an external payment page and publishes it through
 * threeDLogParamsRequest. The order id and payment type come from the page data given at
 * construction, and the remaining fields come from the caller.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.model.ThreeDActionLogRequest
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.enums.ThreeDActionLogType

class FRBkmExpressVM(private val pageData: BasePage) : ViewModel() {

    private var _threeDLogParamsRequest = MutableLiveData<ThreeDActionLogRequest>()
    val threeDLogParamsRequest: LiveData<ThreeDActionLogRequest> get() = _threeDLogParamsRequest

    /**
     * A null actionType is replaced by a default chosen from the payment type: MILESANDSMILES or
     * CREDIT_CARD give THREED_PAGE_OPEN, and every other type gives ALTERNATIVE_PAYMENT_PAGE_OPEN.
     */
    fun setThreeDLogParamsRequest(
        content: String,
        actionType: String?,
        isCustomTabs: Boolean,
        moduleType: ModuleType,
        flowStarterModule: FlowStarterModule
    ) {
        val request = ThreeDActionLogRequest()
        // The request is posted before its fields are set, so observers receive this same
        // instance, which the setters below then fill in.
        _threeDLogParamsRequest.postValue(request)

        request.setContent(content)

        if (actionType == null) {
            if (pageData.paymentType == PaymentType.MILESANDSMILES || pageData.paymentType == PaymentType.CREDIT_CARD)
                request.setActionType(ThreeDActionLogType.THREED_PAGE_OPEN.name)
            else {
                request.setActionType(ThreeDActionLogType.ALTERNATIVE_PAYMENT_PAGE_OPEN.name)
            }
        } else request.setActionType(actionType)

        request.setOrderId(pageData.orderId)
        request.setModuleType(moduleType.name)
        request.setCustomTabs(isCustomTabs)
        // This method sets the external-payment and async flags to true on every call.
        request.setExternalPayment(true)
        request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))
        request.setPaymentType(pageData.paymentType.type)
        request.setAsync(true)
    }
}
