/*
 * Check-in info request: it passes itself plus requestFrom to the provider; pnr and surname start
 * null.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider

import retrofit2.Call

class GetCheckinInfoRequest : BaseRequest() {

    var pnr: String? = null
    var surname: String? = null
    var requestFrom: String = "SMARTMOBILE"

    init {
        // Set in init, so every instance is async before any caller configures it.
        isAsync = true
    }

    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getCheckinInfo(this, requestFrom)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CHECKIN_INFO
    }
}
