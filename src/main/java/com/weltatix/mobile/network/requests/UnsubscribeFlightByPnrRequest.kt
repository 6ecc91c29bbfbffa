/*
 * Sends a PNR and last name to the provider's unsubscribeFlightByPnr endpoint, with getCall
 * building the Retrofit call from this object and getServiceMethod tagging it.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.SubscribeFlightByPnrResponse

import retrofit2.Call

class UnsubscribeFlightByPnrRequest : BaseRequest() {
    var pnr: String? = null
    var lastName: String? = null

    override fun getCall(): Call<SubscribeFlightByPnrResponse> {
        // The call is typed with SubscribeFlightByPnrResponse, so the unsubscribe reply is parsed
        // with the same model as the subscribe one.
        return ServiceProvider.getProvider().unsubscribeFlightByPnr(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.UNSUBSCRIBE_FLIGHT_BY_PNR
    }
}
