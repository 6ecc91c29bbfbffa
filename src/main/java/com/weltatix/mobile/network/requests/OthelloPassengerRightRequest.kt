/*
 * Has the same shape as the meal request: a PNR, a surname and a traveler list, handed to
 * getOthelloPassengerRight and tagged OTHELLO_PASSENGER_RIGHT.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.OthelloPassengerRightResponse
import retrofit2.Call

class OthelloPassengerRightRequest : BaseRequest() {

    var pnr: String? = ""
    var surname: String? = ""

    /**
     * Unlike pnr and surname, which start as empty strings, this list starts as null and stays
     * null unless a caller assigns it.
     */
    var airTravelerList: ArrayList<THYTravelerPassenger>? = null

    override fun getCall(): Call<OthelloPassengerRightResponse> {
        return ServiceProvider.getProvider().getOthelloPassengerRight(this)
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.OTHELLO_PASSENGER_RIGHT
}
