/*
 * When called as a plain function, this opens the name-change passenger selection fragment on the
 * booking.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.ui.reissue.FRNameChangePassengerSelection

class FRManageBookingNameChangeAction(
    private val booking: FRManageBooking
) : () -> Unit {
    override fun invoke() {
        booking.showFragment(FRNameChangePassengerSelection.newInstance())
    }
}
