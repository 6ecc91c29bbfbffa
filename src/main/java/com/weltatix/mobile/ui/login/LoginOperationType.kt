/*
 * Plain enum of fifteen login operation types, NONE included. Declaration order sets each ordinal.
 */
package com.weltatix.mobile.ui.login

enum class LoginOperationType {
    HOME,
    AVAILABILITY_PASSENGER,
    MYTRIPS_SAVED_PAYMENT,
    MYTRIPS_WALLET,
    BOOKING_CM,
    HOME_WALLET,
    YOUTH_CLUB,
    BOOKING_WALLET,
    BOOKING_SAVED_PAYMENT,
    BUSINESS_UPGRADE,
    CHECKIN_SAVED_PAYMENT,
    CHECKIN_WALLET,
    OTHER_WALLET,
    OTHER_SAVED_PAYMENT,
    NONE
}
