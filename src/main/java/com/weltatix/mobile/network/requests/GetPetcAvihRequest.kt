/*
 * Keeps a reservation identifier and an optional e-ticket list private, and hands itself to the
 * shared provider to build the call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier

import retrofit2.Call

class GetPetcAvihRequest(
        private val reservationIdentifier: THYReservationIdentifier,
        private val passengerETicketInfoList: List<AirPassengerModel>?
) : BaseAncillaryRequest() {

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_PETC_AVIH

    /**
     * Returns the provider's call for this object, star-projected so no response type is fixed.
     */
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getPetcAvih(this)
    }
}
