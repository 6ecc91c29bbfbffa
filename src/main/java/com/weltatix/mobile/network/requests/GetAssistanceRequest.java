/*
 * Fetches the assistance list through getAssistanceList, which takes no arguments, so nothing in
 * this object is sent.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetAssistanceRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAssistanceList();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ASSISTANCE_LIST;
    }
}
