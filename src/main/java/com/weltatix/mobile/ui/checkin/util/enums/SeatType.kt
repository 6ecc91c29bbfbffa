/*
 * Seat kinds, each holding the string resource id of its label in seatType.
 */
package com.weltatix.mobile.ui.checkin.util.enums

import com.weltatix.mobile.R

enum class SeatType(@JvmField val seatType: Int) {
    SEAT_WINDOW(R.string.Window),
    SEAT_MIDDLE(R.string.Middle),
    SEAT_AISLE(R.string.Aisle),
    SEAT_EXIT(R.string.Exit),
    SEAT_LEGROOM(R.string.Legroom)
}
