/*
 * Holds a hotel reservation link and banner, both defaulting to empty strings.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class HotelReservationInfo(
    var hotelReservationLink: String? = "",
    var hotelReservationBanner: String? = ""
): Serializable
