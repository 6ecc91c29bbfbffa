/*
 * Looks up address info for a country; getCall sends only countryCode, not the object.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetAddressInfoRequest extends BaseRequest {
    /**
     * Passed straight into getAddressInfo, so it is null there if setCountryCode was never called.
     */
    private String countryCode;


    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAddressInfo(countryCode);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ADDRESS_INFO;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
