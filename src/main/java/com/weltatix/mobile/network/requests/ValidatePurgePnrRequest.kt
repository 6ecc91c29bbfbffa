/*
 * Checks whether a reservation can be purged, sending its identifier with three boolean flags and
 * an action string to validatePurgePnr.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.ValidatePurgePnrResponse

import retrofit2.Call

class ValidatePurgePnrRequest : BaseRequest() {
    var reservationIdentifier: ReservationIdentifier? = null
    /**
     * The purge, irr and noitin flags all start false, so only the flags the caller sets are sent
     * as true.
     */
    var purge: Boolean = false
    var irr: Boolean = false
    var noitin: Boolean = false
    /**
     * Every request carries action "CHANGE" unless a caller replaces it.
     */
    var action: String = "CHANGE"

    override fun getCall(): Call<ValidatePurgePnrResponse> {
        return ServiceProvider.getProvider().validatePurgePnr(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.VALIDATE_PURGE_PNR
    }

}
