/*
 * When called as a function, this shows the reissue passenger selection fragment on the booking.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.ui.reissue.FRReissuePassengerSelection

class FRManageBookingReissueAction(
    private val booking: FRManageBooking
) : () -> Unit {
    override fun invoke() {
        booking.showFragment(FRReissuePassengerSelection())
    }
}
