package com.weltatix.mobile.util.checkin

/**
 * One passenger's Google Wallet boarding pass (a "flight object" of the Wallet API).
 */
data class FlightObject(
    val id: String,
    val classId: String,
    val state: String,
    val passengerName: String,
    val boardingAndSeatingInfo: BoardingAndSeatingInfo,
    val reservationInfo: ReservationInfo,
    val barcode: Barcode,
    val hexBackgroundColor: String
)
