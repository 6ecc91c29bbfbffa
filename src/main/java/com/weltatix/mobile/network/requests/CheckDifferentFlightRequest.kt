/*
 * Holds the current list of origin-destination options, one added option and two flags, and gives
 * the whole object to the provider to build the different-flight check Call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CheckDifferentFlightResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

import retrofit2.Call

class CheckDifferentFlightRequest : BaseRequest() {

    var currentOptionList: List<THYOriginDestinationOption>? = null
    var addedOption: THYOriginDestinationOption? = null
    /**
     * Nullable Booleans, so each flag can be true, false or unset.
     */
    var isAward: Boolean? = null
    var irr: Boolean? = null

    override fun getCall(): Call<CheckDifferentFlightResponse> =
        ServiceProvider.getProvider().checkDifferentFlight(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.CHECK_DIFFERENT_FLIGHT

}
