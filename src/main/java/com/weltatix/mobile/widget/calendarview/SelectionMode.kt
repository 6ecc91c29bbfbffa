package com.weltatix.mobile.widget.calendarview

/**
 * Decides which day binder and which preselected value initialize uses.
 */
enum class SelectionMode {
    // Single date select.
    SINGLE,

    // Multiple date select.
    MULTIPLE,

    // Range date select.
    RANGE
}
