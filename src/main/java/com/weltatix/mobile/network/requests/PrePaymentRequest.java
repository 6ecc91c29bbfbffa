/*
 * Pre-payment step built on the inherited new-payment fields. getCall sends the whole object to
 * prePayment, tagged PRE_PAYMENT_REQUEST.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class PrePaymentRequest extends BaseNewPaymentRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().prePayment(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.PRE_PAYMENT_REQUEST;
    }
}
