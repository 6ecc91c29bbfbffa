/*
 * Timeout kinds, with UNKNOWN as the catch-all for unrecognised values.
 */
package com.weltatix.mobile.application

enum class TimeoutType {
    UNKNOWN,
    TIMEOUT_NORMAL,
    TIMEOUT_POPUP,
    TIMEOUT_SEAT,
    TIMEOUT_AVAILABILITY
}
