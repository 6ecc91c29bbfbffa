/*
 * Holds no fields; getCall calls getMemberDetail on the service provider with no arguments, and
 * getServiceMethod reports GET_MEMBER_DETAIL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMemberDetailRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMemberDetail();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MEMBER_DETAIL;
    }
}
