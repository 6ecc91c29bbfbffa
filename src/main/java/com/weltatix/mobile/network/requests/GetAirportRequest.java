/*
 * Fetches the full airport list via getAirports, reported as GET_ALL_AIRPORT; the call takes no
 * arguments, so this object carries no data.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetAirportRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAirports();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ALL_AIRPORT;
    }
}
