/*
 * Registers for points using the fields of BenefitBaseRequest and adds none of its own. getCall
 * passes the object to registerToPoints, tagged REGISTER_TO_POINTS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.BenefitBaseRequest;

import retrofit2.Call;

public class RegisterToPointsRequest extends BenefitBaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().registerToPoints(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.REGISTER_TO_POINTS;
    }

}
