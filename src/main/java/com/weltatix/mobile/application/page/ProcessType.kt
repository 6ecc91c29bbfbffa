/*
 * Booking flow kinds, each carrying a process string identical to its constant name.
 */
package com.weltatix.mobile.application.page

enum class ProcessType(val process: String) {
    BOOKING("BOOKING"),
    MANAGE_BOOKING("MANAGE_BOOKING"),
    DEEPLINK("DEEPLINK"),
    CHECKIN("CHECKIN"),
    AWARD_TICKET("AWARD_TICKET"),
    STANDALONE("STANDALONE"),
    RETRO("RETRO"),


}
