/*
 * Requests a miles conversion calculation from the provider's getCalculateConvertingMiles; unlike
 * the other requests here, getCall passes only the statusMil string, not the object, so statusMil
 * is null unless setStatusMil ran first.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetCalculateConvertingMilesRequest extends BaseRequest {


    private String statusMil;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getCalculateConvertingMiles(statusMil);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CALCULATE_CONVERTING_MILES;
    }

    public void setStatusMil(String statusMil) {
        this.statusMil = statusMil;
    }

}
