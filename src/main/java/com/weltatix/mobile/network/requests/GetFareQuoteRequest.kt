/*
 * Requests fare quotes for an option id, a set of origin-destination legs and passenger type
 * quantities. The caller fills the fields and then calls getCall, which passes the whole object to
 * getFareQuotes.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.model.GetFareQuoteResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import java.util.ArrayList
import retrofit2.Call

class GetFareQuoteRequest : BaseRequest() {
    /**
     * All three fields start as null, and nothing here stops an unfilled request from being sent.
     */
    var optionId: Int? = null

    var originDestinationInformationResponses: ArrayList<THYOriginDestinationInformation>? = null

    var passengerTypeQuantity: ArrayList<THYPassengerTypeReq>? = null

    override fun getCall(): Call<out GetFareQuoteResponse?>? {
        return ServiceProvider.getProvider().getFareQuotes(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_FARE_QUOTE
    }

}
