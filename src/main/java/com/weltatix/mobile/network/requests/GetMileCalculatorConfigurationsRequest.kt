/*
 * Fetches the mile calculator configurations through a parameterless provider call; getCall
 * returns it with a star-projected type, so the response type is not fixed here.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider

import retrofit2.Call

class GetMileCalculatorConfigurationsRequest : BaseRequest() {
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().mileCalculatorConfigurations
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MILE_CONFIGURATIONS
    }
}
