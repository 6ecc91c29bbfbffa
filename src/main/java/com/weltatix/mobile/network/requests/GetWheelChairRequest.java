/*
 * Requests the wheelchair list. getCall passes no arguments, so no field of this object is sent.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetWheelChairRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getWheelChairList();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_WHEEL_CHAIR_LIST;
    }

}
