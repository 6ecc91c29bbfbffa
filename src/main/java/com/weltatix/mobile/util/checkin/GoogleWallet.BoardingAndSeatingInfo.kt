/*
 * Holds a boarding group and seat class; seatNumber alone may be null.
 */
package com.weltatix.mobile.util.checkin

data class BoardingAndSeatingInfo(
    val boardingGroup: String,
    val seatNumber: String?,
    val seatClass: String
)
