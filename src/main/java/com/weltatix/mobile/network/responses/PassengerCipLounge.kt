/*
 * Serializable lounge record for one passenger and segment; every field is nullable, and only fare
 * defaults to null.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.Fare
import java.io.Serializable

data class PassengerCipLounge(
    var passengerRph: String? = "",
    var segmentRph: String? = "",
    var ssrCode: String? = "",
    var loungeName: String? = "",
    var emdNumber: String? = "",
    var fare: Fare? = null
) : Serializable
