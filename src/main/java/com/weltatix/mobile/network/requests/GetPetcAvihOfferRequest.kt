/*
 * Bundles the chosen passenger services, currency, module and source types, reservation identifier
 * and optional e-ticket list, then hands itself to the shared provider to get a typed offer call.
 * The fields are private and fixed at construction.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.AlacartePassengerService
import com.weltatix.mobile.network.responses.GetPetcAvihOfferResponse
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier

import java.util.ArrayList

import retrofit2.Call

/**
 * The service list is typed as a concrete ArrayList, so callers must pass that type rather than
 * any List.
 */
class GetPetcAvihOfferRequest(private val alacartePassengerServiceList: ArrayList<AlacartePassengerService>,
                              private val currency: String,
                              private val moduleType: String,
                              private val sourceType: String,
                              private val reservationIdentifier: THYReservationIdentifier,
                              private val passengerETicketInfoList: List<AirPassengerModel>?)
    : BaseRequest() {
    override fun getCall(): Call<GetPetcAvihOfferResponse>? = ServiceProvider.getProvider().getPetcAvihOffer(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_PETC_AVIH_OFFER
}
