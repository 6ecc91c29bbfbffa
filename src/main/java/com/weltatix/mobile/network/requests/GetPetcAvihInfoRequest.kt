/*
 * Carries a reservation identifier and an optional, possibly null passenger e-ticket list, and
 * builds the info call by handing itself to the shared provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier

import retrofit2.Call

class GetPetcAvihInfoRequest(private val reservationIdentifier: THYReservationIdentifier, private val passengerETicketInfoList:
List<AirPassengerModel>?) : BaseAncillaryRequest(){

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_PETC_AVIH_INFO

    /**
     * The star-projected return type leaves the response type unfixed here.
     */
    override fun getCall(): Call<*> = ServiceProvider.getProvider().getPetcAvihInfo(this)
}
