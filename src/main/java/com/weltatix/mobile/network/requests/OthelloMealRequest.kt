/*
 * Builds the getOthelloMeal request from a PNR, a surname and a traveler list, all assigned
 * through mutable properties after construction.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.OthelloMealResponse
import retrofit2.Call

class OthelloMealRequest : BaseRequest() {

    var pnr: String? = ""
    var surname: String? = ""
    /**
     * The PNR and surname default to empty strings, but this list defaults to null, so an
     * unassigned list stays null.
     */
    var airTravelerList: ArrayList<THYTravelerPassenger>? = null

    override fun getCall(): Call<OthelloMealResponse> {
        return ServiceProvider.getProvider().getOthelloMeal(this)
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.OTHELLO_MEAL
}
