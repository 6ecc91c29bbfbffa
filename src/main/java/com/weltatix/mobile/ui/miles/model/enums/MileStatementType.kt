/*
 * Two-value enum, SPENDING or EARNING, with no fields or behavior.
 */
package com.weltatix.mobile.ui.miles.model.enums

enum class MileStatementType {
    SPENDING,
    EARNING
}
