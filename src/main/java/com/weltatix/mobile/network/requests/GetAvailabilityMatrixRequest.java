/*
 * Availability-matrix request: it reuses every search field of GetAvailabilityBaseRequest and
 * passes both the inherited hash token and itself to getAvailabilityMatrix.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetAvailabilityMatrixRequest extends GetAvailabilityBaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAvailabilityMatrix(getHashToken(), this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_AVAILABILITY_MATRIX;
    }

}
