/*
 * Loads all lookup data with a provider call that takes no parameters, and returns a fixed 5 from
 * successFulRequestDuration in place of the inherited value.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetLookupRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAllLookup();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ALL_LOOKUP;
    }

    @Override
    public float successFulRequestDuration() {
        return 5f;
    }
}
