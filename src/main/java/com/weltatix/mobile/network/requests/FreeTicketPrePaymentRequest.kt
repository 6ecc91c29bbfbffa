/*
 * Free-ticket prepayment request: it inherits the shared payment fields of BaseNewPaymentRequest
 * and adds only cash payment details.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYCashPaymentInfo
import com.weltatix.mobile.network.responses.FreeTicketPrePaymentResponse

import retrofit2.Call

/**
 * Open, so subclasses keep the cash field and can override the call or service method.
 */
open class FreeTicketPrePaymentRequest : BaseNewPaymentRequest() {

    var cashPaymentInfo: THYCashPaymentInfo? = null

    override fun getCall(): Call<*> = ServiceProvider.getProvider().freeTicketPrePayment(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.FREE_TICKET_PRE_PAYMENT
}
