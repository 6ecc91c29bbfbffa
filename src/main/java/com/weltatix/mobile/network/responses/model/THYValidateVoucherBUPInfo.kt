/*
 * Carries the outcome of a voucher check as a Serializable data class, so equals, hashCode and
 * copy() work over all six fields, each of which is nullable and mutable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

data class THYValidateVoucherBUPInfo (
        var requiredCouponCount: Int? = 0,
        var rejectedFlightSegmentList: ArrayList<String>? = null,
        var queueableFlightSegmentList: ArrayList<String>? = null,
        var failedFlightSegmentList: ArrayList<THYBookingFlightSegment>? = null,
        var connectedSegmentsWarningMessage: String? = null,
        var pnr: String? = null
) : Serializable
