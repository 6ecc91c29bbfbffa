/*
 * Builds a request to split a reservation. It takes the reservation identifier, the travelers that
 * move and the travelers on the old PNR, and passes this object to divideReservation.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetDivideReservationResponse
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import java.util.ArrayList
import retrofit2.Call

class GetDivideReservationRequest(
    val reservationIdentifier: THYReservationIdentifier,
    val airTravelerList: ArrayList<THYTravelerPassenger>,
    val oldPnrAirTravelerList: ArrayList<THYTravelerPassenger>,
    val irr: Boolean = false
) : BaseRequest() {

    /**
     * Every field is a val set at construction, so the call sends exactly what the constructor
     * received.
     */
    override fun getCall(): Call<out GetDivideReservationResponse?> =
        ServiceProvider.getProvider().divideReservation(this)

    override fun getServiceMethod(): ServiceMethod =
        ServiceMethod.DIVIDE_RESERVATION

}
