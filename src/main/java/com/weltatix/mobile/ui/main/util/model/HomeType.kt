/*
 * Home screen item kinds, each with an integer code. parse does a linear search by code, so
 * parse(98) returns EXPLORE and an unlisted code such as 10 returns null.
 */
package com.weltatix.mobile.ui.main.util.model

enum class HomeType(val value: Int) {
    PREVIOUS_SEARCH(0),
    BUP(1),
    CHECK_AVAILABLE(2),
    CHECK_NOT_AVAILABLE(3),
    NO_RESULT(4),
    RESERVATION(5),
    IRR_WKSC(6),
    BAGGAGE_TRACKING(7),
    CREATE_BOARDING_PASS(8),
    SHOW_BOARDING_PASS(9),
    EXPLORE(98),
    SIGN_UP(99);

    companion object {
        fun parse(status: Int): HomeType? {
            return HomeType.entries.find { it.value == status }
        }
    }
}
