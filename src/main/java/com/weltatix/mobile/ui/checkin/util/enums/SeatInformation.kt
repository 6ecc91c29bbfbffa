/*
 * Seat status values; value() returns the constant's name, so EXIT_SEAT gives "EXIT_SEAT".
 */
package com.weltatix.mobile.ui.checkin.util.enums

enum class SeatInformation {
    LEAST_PREFERABLE,
    UNUSABLE,
    USABLE,
    BLOCKED,
    BR_BLOCKED,
    HARD_BLOCKED,
    BLOCKED_FOR_TRANSIT,
    BLOCKED_FOR_TECHNITION,
    EXIT_SEAT,
    SELECTED_RESERVATION,
    CHECKED_IN;

    fun value(): String {
        return name
    }
}
