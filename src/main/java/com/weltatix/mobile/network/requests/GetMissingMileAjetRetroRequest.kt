/*
 * Carries one flight's ticket, date, number, ports and passenger name to the provider's
 * missing-mile lookup, which getCall invokes with this object; getServiceMethod tags the call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider

import retrofit2.Call

class GetMissingMileAjetRetroRequest : BaseRequest() {
    /**
     * All seven fields start null until the caller sets them.
     */
    var ticketNumber: String? = null
    var flightDate: String? = null
    var flightNumber: String? = null
    var departurePortCode: String? = null
    var arrivalPortCode: String? = null
    var name: String? = null
    var surname: String? = null

    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getMissingAjetRetro(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MISSING_AJET_RETRO
    }
}
