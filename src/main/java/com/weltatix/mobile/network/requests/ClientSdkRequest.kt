/*
 * Sends an optional input string to fetch client SDK data. It labels the request GET_CLIENT_SDK
 * and builds a call that returns a ClientSdkResponse.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.ClientSdkResponse
import retrofit2.Call

class ClientSdkRequest : BaseRequest() {

    var input: String? = null

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CLIENT_SDK
    }

    override fun getCall(): Call<ClientSdkResponse> {
        return ServiceProvider.getProvider().getClientSdk(this)
    }
}
