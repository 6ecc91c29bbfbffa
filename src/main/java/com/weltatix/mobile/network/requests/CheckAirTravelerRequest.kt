/*
 * Holds the same five string fields as the check-in variant, and passes the whole object to
 * checkAirTraveler, whose Call is typed with CheckAirTravelerResponse.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CheckAirTravelerResponse

import retrofit2.Call

class CheckAirTravelerRequest : BaseRequest() {

    /**
     * These are non-null strings that default to empty, so a field a caller never sets holds an
     * empty string.
     */
    var moduleType: String = ""
    var sourceType: String = ""
    var pnr: String = ""
    var lastName: String = ""
    var eTicketNumber: String = ""

    override fun getCall(): Call<CheckAirTravelerResponse> =
        ServiceProvider.getProvider().checkAirTraveler(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.CHECK_AIR_TRAVELER

}
