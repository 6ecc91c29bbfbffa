/*
 * Three check-in states: not checked in, checked in, or offloaded.
 */
package com.weltatix.mobile.ui.checkin.util.enums

enum class CheckinStateInfo {
    NOT_CHECKEDIN,
    CHECKEDIN,
    OFFLOADED
}
