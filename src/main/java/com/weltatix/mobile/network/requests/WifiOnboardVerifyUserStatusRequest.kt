/*
 * Requests the onboard user-status check. It carries only a wifi request header, set through
 * setHeaderData, and getCall passes this object to the service provider to get a call typed to
 * WifiOnboardVerifyUserStatusResponse.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.WifiRequestHeader
import com.weltatix.mobile.network.responses.WifiOnboardVerifyUserStatusResponse
import retrofit2.Call

class WifiOnboardVerifyUserStatusRequest : BaseRequest() {

    /**
     * This field is lateinit, so Kotlin code that reads it before setHeaderData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestHeader: WifiRequestHeader

    fun setHeaderData(requestHeader: WifiRequestHeader) {
        this.requestHeader = requestHeader
    }

    override fun getCall(): Call<WifiOnboardVerifyUserStatusResponse> {
        //get provider and call method
        return ServiceProvider.getProvider().onboardVerifyUserStatus(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WIFI_ONBOARD_VERIFY_USER_STATUS
    }
}
