/*
 * Two states recording whether a boarding pass has been printed.
 */
package com.weltatix.mobile.ui.checkin.util.enums

enum class BoardingPassState {
    NOT_PRINTED,
    PRINTED
}
