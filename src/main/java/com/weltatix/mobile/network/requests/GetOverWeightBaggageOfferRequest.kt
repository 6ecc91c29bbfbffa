/*
 * Asks for an overweight baggage offer: all five values are required, read-only constructor
 * properties, so a request is complete once built, and getCall passes it to the provider under the
 * GET_OVERWEIGHT_BAGGAGE_OFFER tag.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.GetOverWightBaggageOfferResponse

import retrofit2.Call

class GetOverWeightBaggageOfferRequest(
    val currency: String,
    val sourceType: String,
    val reservationIdentifier: ReservationIdentifier,
    val moduleType: String,
    val selectedOriginDestinationOptionId: String
) :
    BaseRequest() {

    override fun getCall(): Call<GetOverWightBaggageOfferResponse> {
        return ServiceProvider.getProvider().getOverWeightBaggageOffer(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_OVERWEIGHT_BAGGAGE_OFFER
    }
}
