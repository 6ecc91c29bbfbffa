/*
 * Mutable Serializable holder for voucher counts, upgraded segments, applicable origin-destination
 * options and a passenger's name and email, all nullable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

class THYVoucherBUPInfo : Serializable {
    /**
     * Starts at 0 rather than null, so an unset count reads as zero.
     */
    var totalVouchers: Int? = 0
    var remainingVouchers: Int? = 0
    var upgradedFlightSegmentList: ArrayList<THYBookingFlightSegment>? = null
    var voucherApplicableOriginDestinationOptionList: ArrayList<THYOriginDestinationOption>? = null
    var name: String? = null
    var surname: String? = null
    var email: String? = null
}
