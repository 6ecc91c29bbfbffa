/*
 * Holds the URL, client id and secret for a 3-D access token request; getCall passes them with
 * grantType as separate arguments instead of sending this object.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.AccessTokenThreeDResponse

import retrofit2.Call

class AccessTokenThreeDRequest(
    var accessTokenUrl: String = "",
    var clientId: String = "",
    var clientSecret: String = ""
) : BaseRequest() {

    /**
     * The OAuth 2.0 client credentials grant, kept in a var so a caller can replace it before
     * getCall.
     */
    var grantType = "client_credentials"
    override fun getServiceMethod(): ServiceMethod = ServiceMethod.ACCESS_TOKEN_THREE_D

    override fun getCall(): Call<AccessTokenThreeDResponse> =
        ServiceProvider.getProvider()
            .accessTokenThreeD(accessTokenUrl, clientId, clientSecret, grantType)
}
