/*
 * Performs a payment using the fields of the new-payment base request. It names DO_PAYMENT as its
 * method and obtains a DoPaymentResponse call from the provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.DoPaymentResponse
import retrofit2.Call

class DoPaymentRequest : BaseNewPaymentRequest() {

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.DO_PAYMENT
    }

    override fun getCall(): Call<DoPaymentResponse> {
        return ServiceProvider.getProvider().doPayment(this)
    }
}
