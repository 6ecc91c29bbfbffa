/*
 * Holds no fields; getCall calls getMCFlightLimit on the service provider with no arguments, and
 * the method is reported as GET_MCFLIGHT_LIMIT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMCFlightLimitRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMCFlightLimit();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MCFLIGHT_LIMIT;
    }
}
