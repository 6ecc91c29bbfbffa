/*
 * Fetches past flights: getCall passes this object, which adds no fields of its own, to the
 * provider, and getServiceMethod reports GET_PAST_FLIGHTS.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider

import retrofit2.Call

class GetPastFlightRequest : BaseRequest() {
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getPastFlights(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_PAST_FLIGHTS
    }
}
