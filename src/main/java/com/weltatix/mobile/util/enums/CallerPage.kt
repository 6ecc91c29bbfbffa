package com.weltatix.mobile.util.enums

/**
 * Seven caller flows, from manage booking to award booking, carrying no data.
 */
enum class CallerPage {
    MANAGE_BOOKING,
    MANAGE_BOOKING_TY,
    RESERVATION_TY,
    ADDITIONAL_SERVICE_TY,
    CHECKIN_TY,
    BOOKING_TY,
    AWARD_BOOKING_TY
}
