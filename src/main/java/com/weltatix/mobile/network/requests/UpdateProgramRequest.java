package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.BenefitBaseRequest;

import retrofit2.Call;

/**
 * Request that is sent to update a program,
 * For example a benefit program
 */

public class UpdateProgramRequest extends BenefitBaseRequest {
    /**
     * All fields come from BenefitBaseRequest. This class only selects the updateProgram call and
     * the UPDATE_PROGRAM method.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().updateProgram(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.UPDATE_PROGRAM;
    }
}
