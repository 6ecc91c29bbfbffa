/*
 * Adds a seat fare to THYEMDInfo. Its setter is private to this class.
 */
package com.weltatix.mobile.network.responses.model

class THYSeatEmd : THYEMDInfo() {
    var seatFare: THYFare? = null
        private set
}
