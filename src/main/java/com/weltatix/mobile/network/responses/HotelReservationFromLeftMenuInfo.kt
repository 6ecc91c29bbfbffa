/*
 * Serializable holder for a hotel reservation link, which falls back to its default when no value
 * is supplied.
 */
package com.weltatix.mobile.network.responses

import java.io.Serializable

data class HotelReservationFromLeftMenuInfo(
    var hotelReservationLink: String = ""
) : Serializable
