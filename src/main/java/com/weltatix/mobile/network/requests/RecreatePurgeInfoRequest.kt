/*
 * Carries a reservation identifier plus ticket options, last names and traveler lists. getCall
 * hands the whole object to the provider's recreatePurgePnr, which returns a retrofit2 Call typed
 * for GetRecreatePurgeInfoResponse; the Call does nothing until it is executed or enqueued.
 * getServiceMethod tags the request as RECREATE_PURGE_INFO.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetRecreatePurgeInfoResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

import retrofit2.Call

class RecreatePurgeInfoRequest : BaseRequest() {
    var reservationIdentifier: ReservationIdentifier? = null

    /**
     * Non-null and starts empty, unlike the nullable lists below, so readers need no null check
     * here.
     */
    var ticketOptionList: List<THYOriginDestinationOption> = ArrayList()
    var lastNameList: List<String>? = ArrayList()

    var airTravelerList: List<THYTravelerPassenger>? = ArrayList()


    override fun getCall(): Call<GetRecreatePurgeInfoResponse> {
        return ServiceProvider.getProvider().recreatePurgePnr(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.RECREATE_PURGE_INFO
    }
}
