/*
 * Holds a module type, source type, reservation code, surname and e-ticket number, and passes the
 * whole object to the provider's checkAirTravelerForCheckin to build the Call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.CheckAirTravelerForCheckinResponse

import retrofit2.Call

class CheckAirTravelerForCheckinRequest : BaseRequest() {

    /**
     * All five fields are non-null and default to empty strings.
     */
    var moduleType: String = ""
    var sourceType: String = ""
    var pnr: String = ""
    var lastName: String = ""
    var eTicketNumber: String = ""

    override fun getCall(): Call<CheckAirTravelerForCheckinResponse> =
        ServiceProvider.getProvider().checkAirTravelerForCheckin(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.CHECK_AIR_TRAVELER

}
