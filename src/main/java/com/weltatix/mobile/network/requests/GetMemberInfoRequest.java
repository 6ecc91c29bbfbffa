/*
 * Holds no fields. getCall passes the isAsync value inherited from the base request to
 * getMemberInfo, so that flag decides the only argument.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMemberInfoRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMemberInfo(isAsync());
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MEMBER_INFO;
    }
}
