/*
 * Serializable payload with one hotel-right flag, false unless set.
 */
package com.weltatix.mobile.network.responses

import java.io.Serializable

data class OthelloPassengerRightResponseObject(
    var hasHotelRight: Boolean = false
) : Serializable
