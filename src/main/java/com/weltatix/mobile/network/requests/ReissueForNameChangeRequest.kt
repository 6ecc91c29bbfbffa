/*
 * Describes a name-change reissue for one traveler within a reservation. It hands itself to
 * reissueForNameChange and reports REISSUE_FOR_NAME_CHANGE. It has the same fields as
 * SimulateReissueForNameChangeRequest, plus an approval code.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.ReissueForNameChangeResponse

import retrofit2.Call

class ReissueForNameChangeRequest : BaseRequest() {
    var offload: Boolean = false
    var airTraveler: THYTravelerPassenger? = null
    var reservationIdentifier: ReservationIdentifier? =null
    /**
     * Starts as an empty string rather than null, although the type still allows null.
     */
    var approvalCode: String? = ""

    override fun getCall(): Call<ReissueForNameChangeResponse> {
        return ServiceProvider.getProvider().reissueForNameChange(this)}

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.REISSUE_FOR_NAME_CHANGE
    }
}
