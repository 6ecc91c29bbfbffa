/*
 * Requests reservation options using only the inputs inherited from BaseReservationOptionRequest,
 * since it adds no fields; getCall passes the object itself to getReservationOptions under
 * GET_RESERVATION_OPTIONS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetReservationOptionsRequest extends BaseReservationOptionRequest {

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_RESERVATION_OPTIONS;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getReservationOptions(this);
    }
}
