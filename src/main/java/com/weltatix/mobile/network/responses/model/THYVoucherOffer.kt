/*
 * Serializable voucher offer with a count, a display flag and per-group segment lists, all
 * defaulting to null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

class THYVoucherOffer : Serializable {
    var availableVouchers: Int? = null
    var showVoucherUpgradeOffers: Boolean? = null
    var voucherApplicableFlightSegmentInfoList: ArrayList<THYVoucherOfferFlightSegment>? = null
}
