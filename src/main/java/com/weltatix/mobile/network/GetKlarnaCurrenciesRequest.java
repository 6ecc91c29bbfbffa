/*
 * A request with no fields of its own: getCall asks the provider's getKlarnaCurrencies, and
 * getServiceMethod tags it GET_KLARNA_CURRENCIES.
 */
package com.weltatix.mobile.network;

import com.weltatix.mobile.network.requests.BaseRequest;

import retrofit2.Call;

public class GetKlarnaCurrenciesRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getKlarnaCurrencies();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_KLARNA_CURRENCIES;
    }
}
