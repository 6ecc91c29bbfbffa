/*
 * Validates a passenger for a frequent flyer addition through validateAddFQTVPassenger. It sends
 * name, document details, an optional AirTraveler, a reason and a PNR. Every field starts null
 * except reason, and the caller fills the rest before calling getCall.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirTraveler
import com.weltatix.mobile.network.responses.ValidateFQTVPassengerResponse
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType

import retrofit2.Call

class ValidateFQTVPassengerRequest : BaseRequest() {

    var name: String? = null
    var lastName: String? = null
    var docNumber: String? = null
    var docType: String? = null
    var docIssueDate: String? = null
    var airTraveler: AirTraveler? = null

    /**
     * Starts with the MS_UPDATE reason value, so a request sent without setting it still carries a
     * reason.
     */
    var reason: String? = ReasonType.MS_UPDATE.value;
    /**
     * Stays null unless the caller supplies a code next to the reason text.
     */
    var reasonCode: String? = null
    var pnr: String? = null
    override fun getCall(): Call<ValidateFQTVPassengerResponse> {
        return ServiceProvider.getProvider().validateAddFQTVPassenger(this);
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.VALIDATE_FQTV;
    }

}
