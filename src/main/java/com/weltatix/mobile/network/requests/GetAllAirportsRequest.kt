/*
 * Takes no input: it fetches all airports and types its call as GetAllAirportResponse, so callers
 * receive that type without a cast.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetAllAirportResponse

import retrofit2.Call

class GetAllAirportsRequest : BaseRequest() {
    override fun getCall(): Call<GetAllAirportResponse> {
        return ServiceProvider.getProvider().getAllAirports()
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_ALL_AIRPORT
    }
}
