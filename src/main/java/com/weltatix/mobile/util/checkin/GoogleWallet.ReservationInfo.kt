package com.weltatix.mobile.util.checkin

/**
 * The booking a Google Wallet boarding pass belongs to.
 */
data class ReservationInfo(
    val confirmationCode: String,
    val eticketNumber: String?
)
