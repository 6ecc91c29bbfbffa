/*
 * Takes a reservation identifier and a traveler list through its only constructor, exposes them
 * read-only, and hands itself to the shared provider for the call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier

import java.util.ArrayList

import retrofit2.Call

class GetSaveSSRRequest : BaseRequest {
    val reservationIdentifier: THYReservationIdentifier
    val airTravelerList: ArrayList<THYTravelerPassenger>

    /**
     * With no primary constructor, this one delegates implicitly to BaseRequest's no-argument
     * constructor and assigns each val exactly once.
     */
    constructor(reservationIdentifier: THYReservationIdentifier, airTravelerList: ArrayList<THYTravelerPassenger>) {
        this.reservationIdentifier = reservationIdentifier
        this.airTravelerList = airTravelerList
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.VALIDATE_MERNIS_INFO
    }

    override fun getCall(): Call<*>? {
        return ServiceProvider.getProvider().saveSSR(this)
    }
}
