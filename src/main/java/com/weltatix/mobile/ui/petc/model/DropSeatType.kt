/*
 * Declares five plain DropSeatType constants with no fields, constructors or methods.
 */
package com.weltatix.mobile.ui.petc.model

enum class DropSeatType {
    DROP_SEAT,
    DROP_SEAT_PASSENGER,
    DROP_SEAT_PACKAGE,
    DROP_SEAT_FLIGHT_SELECTION,
    DROP_SEAT_PROMO_CODE
}
