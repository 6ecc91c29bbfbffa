/*
 * Builds the filter-flights request: getCall passes getHashToken() and this request object itself
 * to getFilterFlightsForIrr on ServiceProvider.getProvider(), fetched anew on each call.
 * getServiceMethod labels the call GET_FILTER_FLIGHTS.
 */
package com.weltatix.mobile.network.requests.model

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.responses.model.GetFilterFlightsForIrrResponse
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo

import retrofit2.Call

class GetFilterFlightsForIrrRequest(private var reservationDetailsInfo: THYReservationDetailInfo):BaseRequest() {
    override fun getCall(): Call<GetFilterFlightsForIrrResponse> {
        return ServiceProvider.getProvider().getFilterFlightsForIrr(getHashToken(),this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_FILTER_FLIGHTS
    }
}
