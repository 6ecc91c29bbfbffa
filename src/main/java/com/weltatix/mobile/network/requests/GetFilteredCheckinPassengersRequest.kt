/*
 * Asks for check-in passengers filtered by PNR and by the surname and ticket entries in the list.
 * The whole object goes to getFilteredCheckinPassengers.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import java.util.ArrayList
import retrofit2.Call

class GetFilteredCheckinPassengersRequest : BaseRequest() {
    var pnr: String = ""
    /**
     * Each instance gets its own empty list, so callers add entries directly without creating one.
     */
    var surnameTicketNoList = ArrayList<AirPassengerModel>()

    override fun getCall(): Call<*>? {
        return ServiceProvider.getProvider().getFilteredCheckinPassengers(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_FILTERED_PASSENGERS
    }
}
