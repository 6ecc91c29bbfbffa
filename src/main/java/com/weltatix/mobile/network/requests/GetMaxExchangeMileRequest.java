/*
 * Holds no fields; getCall asks the service provider for getMaxExchangeMile with no arguments and
 * reports GET_MAX_EXCHANGE_MILE as its method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMaxExchangeMileRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMaxExchangeMile();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MAX_EXCHANGE_MILE;
    }
}
