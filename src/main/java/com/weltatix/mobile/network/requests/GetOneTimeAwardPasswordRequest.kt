/*
 * Requests a one-time award password: the caller sets flyerID and otpReason, getCall passes this
 * object to the provider's getOneTimeAwardPassword, and getServiceMethod returns
 * GET_ONE_TIME_AWARD_PASSWORD.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse

import retrofit2.Call

class GetOneTimeAwardPasswordRequest : BaseRequest() {
    var flyerID: String? = null
    var otpReason: String? = null

    override fun getCall(): Call<GetOneTimeAwardPasswordResponse> {
        return ServiceProvider.getProvider().getOneTimeAwardPassword(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_ONE_TIME_AWARD_PASSWORD
    }
}
