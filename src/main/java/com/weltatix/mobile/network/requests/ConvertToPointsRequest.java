/*
 * Adds no fields of its own: whatever BenefitBaseRequest carries is sent to convertToPoints, and
 * the call is tagged CONVERT_TO_POINTS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.BenefitBaseRequest;

import retrofit2.Call;

public class ConvertToPointsRequest extends BenefitBaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().convertToPoints(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CONVERT_TO_POINTS;
    }
}
