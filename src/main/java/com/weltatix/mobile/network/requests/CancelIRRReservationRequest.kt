/*
 * Holds a surname and reservation code, and builds the IRR cancellation Call through the provider;
 * its response is typed as a reservation detail response, not a cancellation-specific type.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetReservationDetailResponse

import retrofit2.Call

class CancelIRRReservationRequest : BaseRequest() {

    var lastName: String = ""
    var pnr: String = ""

    override fun getCall(): Call<GetReservationDetailResponse> =
        ServiceProvider.getProvider().cancelIRRReservation(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.CANCEL_IRR_RESERVATION

}
