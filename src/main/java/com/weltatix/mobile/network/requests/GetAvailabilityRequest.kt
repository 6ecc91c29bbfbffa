/*
 * Availability search request: it adds a login-free flag and passes the base class's hash token
 * alongside itself to the provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetAvailabilityResponse

import retrofit2.Call

class GetAvailabilityRequest : GetAvailabilityBaseRequest() {
    var runWithoutLogin: Boolean = false

    override fun getCall(): Call<GetAvailabilityResponse> =
        ServiceProvider.getProvider().getAvailability(getHashToken(), this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_AVAILABILITY

    /**
     * Returns a fixed 5 in place of the base duration.
     */
    override fun successFulRequestDuration(): Float = 5F
}
