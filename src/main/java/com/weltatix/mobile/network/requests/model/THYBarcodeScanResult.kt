/*
 * Holds five read-only strings, any of which may be null, so each needs a null check.
 */
package com.weltatix.mobile.network.requests.model

data class THYBarcodeScanResult(
        val userName: String?,
        val realName: String?,
        val flightNumber: String?,
        val seatNumber: String?,
        val ticketNumber: String?
)
