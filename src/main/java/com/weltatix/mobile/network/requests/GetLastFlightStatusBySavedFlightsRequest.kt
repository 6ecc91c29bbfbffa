/*
 * Asks for the latest flight status of saved flights. Callers fill savedFlightList, and getCall
 * passes this object to getLastFlightStatusBySavedFlights.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetLastFlightStatusBySavedFlightsResponse
import retrofit2.Call

class GetLastFlightStatusBySavedFlightsRequest : BaseRequest() {

    /**
     * Starts as a new empty mutable list, so entries are added in place or the list is replaced.
     */
    var savedFlightList = mutableListOf<THYLastFlightStatusBySavedFlightsRequest>()

    override fun getCall(): Call<out GetLastFlightStatusBySavedFlightsResponse?> {
        return ServiceProvider.getProvider().getLastFlightStatusBySavedFlights(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_SAVED_FLIGHTS
    }
}
