/*
 * Serializable meal record with a QR code, a THYName and a flight number, all nullable.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYName

import java.io.Serializable

data class OthelloMeal(
        var qrCode: String? = "",
        var name: THYName? = null,
        var flightNumber: String? = ""
): Serializable
