/*
 * Two-value enum, CALCULATE or CONVERT, with no fields or behavior.
 */
package com.weltatix.mobile.ui.miles.model.enums

enum class ButtonState {
    CALCULATE,
    CONVERT
}
