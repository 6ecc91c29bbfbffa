/*
 * Request with no parameters: getCall asks the service provider for getBenefitProgramList without
 * arguments, so the object carries no fields, and it is tagged GET_BENEFIT_PROGRAM_LIST.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetBenefitProgramListRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getBenefitProgramList();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_BENEFIT_PROGRAM_LIST;
    }
}
