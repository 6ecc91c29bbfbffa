/*
 * Declares a single flow constant, MANAGED_BOOKING, with no attached data.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class BUPFlowType {
    MANAGED_BOOKING
}
