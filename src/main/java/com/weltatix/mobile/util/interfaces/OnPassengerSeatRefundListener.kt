/*
 * Callback that receives the flight id and seat number when a seat refund is clicked.
 */
package com.weltatix.mobile.util.interfaces

interface OnPassengerSeatRefundListener {
    fun onRefundClicked(flightId: String, seatNumber: String)
}
