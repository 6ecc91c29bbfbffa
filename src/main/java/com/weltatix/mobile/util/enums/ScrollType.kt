package com.weltatix.mobile.util.enums

/**
 * scrollRate grows as the named fraction shrinks: FULL 1, HALF 2, QUARTER 4.
 */
enum class ScrollType(val scrollRate: Int) {
    FULL(1), HALF(2), QUARTER(4)
}
