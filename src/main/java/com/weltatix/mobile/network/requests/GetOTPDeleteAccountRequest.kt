/*
 * Requests a one-time password for account deletion: callers set flyerID and otpReason, getCall
 * passes this object to the provider, and getServiceMethod reports GET_ONE_TIME_AWARD_PASSWORD.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetOTPResponseDeleteAccount

import retrofit2.Call

class GetOTPDeleteAccountRequest : BaseRequest() {
    var flyerID: String? = null
    var otpReason: String? = null

    override fun getCall(): Call<GetOTPResponseDeleteAccount> {
        return ServiceProvider.getProvider().getOTPResponseDeleteAccount(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_ONE_TIME_AWARD_PASSWORD
    }
}
