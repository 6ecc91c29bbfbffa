/*
 * Mutable holder for an exit-seat flag, false by default, and a nullable SeatType.
 */
package com.weltatix.mobile.ui.checkin.util.model

import com.weltatix.mobile.ui.checkin.util.enums.SeatType

class SeatTypeAndExitStatus(
    var isExitSeat: Boolean = false,
    var seatType: SeatType? = null
)
