/*
 * Has the same traveler, reservation and offload fields as ReissueForNameChangeRequest, but no
 * approval code. The object goes to simulateReissueForNameChange and is tagged
 * SIMULATE_REISSUE_FOR_NAME_CHANGE.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.SimulateReissueForNameChangeResponse

import retrofit2.Call

class SimulateReissueForNameChangeRequest : BaseRequest() {
    /**
     * Defaults to false, so offload stays off unless a caller switches it on.
     */
    var offload: Boolean = false
    var airTraveler: THYTravelerPassenger? = null
    var reservationIdentifier: ReservationIdentifier? =null

    override fun getCall(): Call<SimulateReissueForNameChangeResponse> {
        return ServiceProvider.getProvider().simulateReissueForNameChange(this)}

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.SIMULATE_REISSUE_FOR_NAME_CHANGE
    }
}
