/*
 * Submits a list of past origin-destination options for deletion under DELETE_PAST_FLIGHTS. The
 * list is supplied at construction and the call is built by the provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import retrofit2.Call

class DeletePastFlightsRequest(var deletedFlightList: ArrayList<THYOriginDestinationOption>) :
    BaseRequest() {

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.DELETE_PAST_FLIGHTS
    }

    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().deletePastFlights(this)
    }
}
