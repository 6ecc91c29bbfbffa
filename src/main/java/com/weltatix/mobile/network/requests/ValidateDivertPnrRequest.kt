/*
 * Checks whether a reservation can be diverted, sending its identifier, optional EMD details, an
 * action string and a divert flag to validateDivertPnr.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.ValidateDivertPnrResponse
import com.weltatix.mobile.network.responses.model.THYEMDInfo

import java.util.ArrayList

import retrofit2.Call

class ValidateDivertPnrRequest : BaseRequest() {
    var reservationIdentifier: ReservationIdentifier? = null
    /**
     * Stays null unless the caller attaches EMD records.
     */
    var emdInfos: ArrayList<THYEMDInfo>? = null
    /**
     * Unless a caller overrides it, every request is sent with action "CHANGE".
     */
    var action: String = "CHANGE"
    /**
     * Defaults to false, so a caller must set it explicitly to ask about a divert.
     */
    var divert : Boolean = false

    override fun getCall(): Call<ValidateDivertPnrResponse> {
        return ServiceProvider.getProvider().validateDivertPnr(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.VALIDATE_DIVERT_PNR
    }


}
