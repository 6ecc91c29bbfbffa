/*
 * Takes no input: its call is read from a provider property, so every instance yields the same
 * call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider

import retrofit2.Call

class GetAkamaiListRequest: BaseRequest() {
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().akamaiProdList
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_AKAMAI_LIST
    }
}
