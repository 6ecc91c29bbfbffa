/*
 * Pairs each reason with its fixed code string; for example, CONTACT_UPDATE maps to CONTACTUPD.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class ReasonType(var value: String) {
    CONTACT_UPDATE("CONTACTUPD"),
    CANCEL("CANCEL"),
    MS_UPDATE("MSUPDATE"),
    PASSENGER_NAME_CHANGE("NAMECHANGE")
}
