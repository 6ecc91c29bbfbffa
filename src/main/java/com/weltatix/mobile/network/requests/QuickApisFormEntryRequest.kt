/*
 * Gathers a reservation identifier, passengers, e-ticket info and an agency flag for the
 * provider's getQuickApisFromEntry call, tagged QUICK_APIS_FORM_ENTRY.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.QuickApisFormEntryResponse
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import retrofit2.Call

class QuickApisFormEntryRequest : BaseRequest() {
    /**
     * Every property starts non-null, with empty lists and an identifier built from empty strings,
     * yet all stay nullable. A caller may still assign null, and getCall does not check.
     */
    var reservationIdentifier: THYReservationIdentifier? = THYReservationIdentifier("", "")
    var passengerList: List<THYPassenger>? = mutableListOf()
    var passengerETicketInfoList: List<AirPassengerModel>? = mutableListOf()
    var agency:Boolean? = false

    override fun getCall(): Call<QuickApisFormEntryResponse> {
        return ServiceProvider.getProvider().getQuickApisFromEntry(this)
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.QUICK_APIS_FORM_ENTRY
}
