/*
 * Carries a ticket number and surname, and passes the whole request object to the provider, which
 * builds the Call for an e-ticket portal access token.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.AccessTokenFromETicketPortalResponse

import retrofit2.Call

class AccessTokenFromETicketPortalRequest : BaseRequest() {

    /**
     * Both fields start as empty strings but are nullable.
     */
    var ticketNumber: String? = ""
    var surname: String? = ""

    override fun getCall(): Call<AccessTokenFromETicketPortalResponse> =
        ServiceProvider.getProvider().getAccessTokenFromETicketPortal(this)

    override fun getServiceMethod(): ServiceMethod =
        ServiceMethod.GET_ACCESS_TOKEN_FROM_ETICKET_PORTAL
}
