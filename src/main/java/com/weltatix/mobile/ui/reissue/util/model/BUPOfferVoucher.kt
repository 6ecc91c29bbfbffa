/*
 * Presents one optional flight segment as a BupAdapterHeaderItem that reports itself as a voucher.
 * It returns the segment it was built with, no option, and false for both title and chosen.
 * Removing a choice leaves it unchanged, so code that treats items alike can call it without a
 * voucher check.
 */
package com.weltatix.mobile.ui.reissue.util.model

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.reissue.viewholder.BupAdapterHeaderItem

class BUPOfferVoucher(private val segment: THYBookingFlightSegment?) : BupAdapterHeaderItem {

    override fun getSegment(): THYBookingFlightSegment? {
        return segment
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun getOption(): THYOriginDestinationOption? {
        return null
    }

    override fun isChosen(): Boolean {
        return false
    }

    override fun removeChoice() {
        // A voucher has no choice to remove
    }


    override fun isVoucher(): Boolean {
        return true
    }


}
