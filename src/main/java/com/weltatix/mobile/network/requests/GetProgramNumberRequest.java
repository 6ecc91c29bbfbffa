/*
 * Sends a program number lookup. getCall passes this object, with the fields inherited from
 * BenefitBaseRequest, to the provider's getProgramNumber, and getServiceMethod tags it as
 * GET_PROGRAM_NUMBER.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.BenefitBaseRequest;

import retrofit2.Call;

public class GetProgramNumberRequest extends BenefitBaseRequest
{
    @Override
    public Call getCall()
    {
        return ServiceProvider.getProvider().getProgramNumber(this);
    }

    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.GET_PROGRAM_NUMBER;
    }
}
