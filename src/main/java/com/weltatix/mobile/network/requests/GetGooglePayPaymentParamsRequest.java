package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * The Google Pay payment parameters (gateway, merchant, networks) for a payment in a currency.
 */
public class GetGooglePayPaymentParamsRequest extends BaseRequest {

    private String currency;

    public GetGooglePayPaymentParamsRequest(String currency) {
        this.currency = currency;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getGooglePayPaymentParams(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_GOOGLE_PAY_PARAMS;
    }
}
