/*
 * Holds the token URL, client id and secret for a credit card access token request, and turns them
 * into a retrofit2 Call through the shared service provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse

import retrofit2.Call

class AccessTokenCreditCardRequest(
    var accessTokenUrl: String = "",
    var clientId: String = "",
    var clientSecret: String = ""
) : BaseRequest() {

    /**
     * Passed as the fourth argument; client_credentials is the OAuth 2.0 grant where the app
     * authenticates as itself.
     */
    var grantType = "client_credentials"
    override fun getServiceMethod(): ServiceMethod = ServiceMethod.ACCESS_TOKEN_CREDIT_CARD

    override fun getCall(): Call<AccessTokenCreditCardResponse> =
        ServiceProvider.getProvider()
            .accessTokenCreditCard(accessTokenUrl, clientId, clientSecret, grantType)
}
