/*
 * Confirms an IRR reservation identified by PNR and last name. The call is typed to
 * GetReservationDetailResponse rather than to a response type of its own.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import retrofit2.Call

class ConfirmIRRReservationRequest : BaseRequest() {
    var pnr: String = ""
    var lastName: String = ""

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CONFIRM_IRR_RESERVATION
    }

    override fun getCall(): Call<GetReservationDetailResponse> {
        return ServiceProvider.getProvider().confirmIRRReservation(this)
    }

}
