/*
 * Callers fill in the option and traveler lists and the lookup strings, then the object is passed
 * whole to the shared provider to build the typed mini-rules call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetReservationMiniRulesResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

import java.util.ArrayList

import retrofit2.Call

class GetReservationMiniRulesRequest : BaseRequest() {
    /**
     * The lists start null, the strings start empty and are non-null, and optionId stays -1 until
     * set.
     */
    var originDestinationOptionList: ArrayList<THYOriginDestinationOption>? = null
    var airTravelerList: ArrayList<THYTravelerPassenger>? = null
    var pnr = ""
    var lastName = ""
    var optionId: Int = -1
    var tripType = ""

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_RESERVATION_MINI_RULES

    override fun getCall(): Call<GetReservationMiniRulesResponse> = ServiceProvider.getProvider().getReservationMiniRules(this)
}
