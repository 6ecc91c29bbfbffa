/*
 * Asks validateForNameChange whether a traveller in the identified reservation can be renamed. The
 * reservation and traveller must be set before getCall, and an offload flag goes with them.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.ValidateForNameChangeResponse

import retrofit2.Call

class ValidateForNameChangeRequest : BaseRequest() {
    var reservationIdentifier: ReservationIdentifier? = null
    var airTraveler: THYTravelerPassenger? = null
    /**
     * Defaults to false, so requests are sent without offload unless the caller enables it.
     */
    var offload: Boolean = false

    override fun getCall(): Call<ValidateForNameChangeResponse> {
        return ServiceProvider.getProvider().validateForNameChange(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.VALIDATE_FOR_NAME_CHANGE
    }

}
