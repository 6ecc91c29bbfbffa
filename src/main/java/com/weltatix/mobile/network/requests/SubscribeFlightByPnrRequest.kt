/*
 * Holds a pnr and a last name, both null until a caller sets them, and passes the object to
 * subscribeFlightByPnr under SUBSCRIBE_FLIGHT_BY_PNR.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.SubscribeFlightByPnrResponse

import retrofit2.Call

class SubscribeFlightByPnrRequest : BaseRequest() {
    var pnr: String? = null
    var lastName: String? = null

    override fun getCall(): Call<SubscribeFlightByPnrResponse> {
        return ServiceProvider.getProvider().subscribeFlightByPnr(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.SUBSCRIBE_FLIGHT_BY_PNR
    }
}
