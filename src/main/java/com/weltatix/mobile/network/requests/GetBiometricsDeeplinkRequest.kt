/*
 * Takes no input: its typed call comes from a provider property, so each instance returns the same
 * deeplink call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetBiometricsDeeplinkResponse

import retrofit2.Call

class GetBiometricsDeeplinkRequest : BaseRequest() {

    override fun getCall(): Call<GetBiometricsDeeplinkResponse> {
        return ServiceProvider.getProvider().biometricsDeeplink
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_BIOMETRICS_DEEPLINK
    }
}
