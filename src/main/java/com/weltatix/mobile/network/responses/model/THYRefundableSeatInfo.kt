/*
 * Serializable seat-refund data for a flight. Outside code can read the two var fields but cannot
 * assign them.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYRefundableSeatInfo : Serializable {

    var hasRefundableSeatForFlight: Boolean = false
        private set

    val flightRph: String = "-1"



    var passengerSeatList: ArrayList<THYSeatEmd>? = null
        private set



}
