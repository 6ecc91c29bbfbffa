/*
 * Serializable grouping of flight segments under one voucher group id, both nullable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

class THYVoucherOfferFlightSegment : Serializable {
    var voucherGroupId: Int? = null
    var flightSegmentList: ArrayList<THYBookingFlightSegment>? = null
}
