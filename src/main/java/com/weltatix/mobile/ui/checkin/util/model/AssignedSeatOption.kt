/*
 * Mutable pair of a seat number and a passenger index, both nullable.
 */
package com.weltatix.mobile.ui.checkin.util.model

class AssignedSeatOption(
    var seatNumber: String? = null,
    var passengerIndexId: Int? = null
)
