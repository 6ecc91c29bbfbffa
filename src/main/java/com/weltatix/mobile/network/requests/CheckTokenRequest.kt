/*
 * Asks the token-check service about a given flow type, reporting CHECK_TOKEN as its method and
 * handing itself to the provider's checkToken call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CheckTokenResponse
import retrofit2.Call

class CheckTokenRequest : BaseRequest() {

    var flowType: String = ""

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CHECK_TOKEN
    }

    override fun getCall(): Call<CheckTokenResponse> {
        return ServiceProvider.getProvider().checkToken(this)
    }
}
