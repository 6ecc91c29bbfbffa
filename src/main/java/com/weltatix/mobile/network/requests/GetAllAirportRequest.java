/*
 * Parameterless request that supplies the provider's getAllAirports call and the GET_ALL_AIRPORT
 * method that identifies it.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * getAllAirports bilgilerini fetch etmek için kullanıyoruz.
 */

public class GetAllAirportRequest extends BaseRequest {
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAllAirports();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ALL_AIRPORT;
    }
}
