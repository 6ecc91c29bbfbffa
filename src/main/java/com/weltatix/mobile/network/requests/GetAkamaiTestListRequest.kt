/*
 * Takes no input and reports GET_AKAMAI_LIST as its service method, the same value the production
 * list request reports.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider

import retrofit2.Call

class GetAkamaiTestListRequest : BaseRequest() {
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getAkamaiTestList()
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_AKAMAI_LIST
    }
}
