/*
 * Holds the currency, source type, reservation and à la carte passenger services for a
 * sports-equipment offer request, and sends the object whole through getSpeqMerchOfferResponse
 * under GET_SPEQ_MERCH_OFFER.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AlacartePassengerService
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.GetSpeqMerchOfferResponse
import retrofit2.Call

/**
 * Every property has a default, so an instance can be created empty and filled by assignment; as a
 * data class, equality compares these five constructor properties.
 */
data class GetSpeqMerchOfferRequest(
    var currency: String = "",
    var sourceType: String = "",
    var reservationIdentifier: ReservationIdentifier? = null,
    var alacartePassengerServiceList: List<AlacartePassengerService>? = null,
    var moduleType: String = ""
) : BaseRequest() {

    override fun getCall(): Call<GetSpeqMerchOfferResponse> {
        return ServiceProvider.getProvider().getSpeqMerchOfferResponse(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_SPEQ_MERCH_OFFER
    }
}
