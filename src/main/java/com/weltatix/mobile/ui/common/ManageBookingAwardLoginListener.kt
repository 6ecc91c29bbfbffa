/*
 * Dialog listener for the manage booking screen: on the positive button it records a GA4 login
 * category, then opens ACLogin.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.util.CutOverUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory

class ManageBookingAwardLoginListener(private val booking: FRManageBooking) : DGBase.OnDialogListener() {
    override fun onPositiveClicked() {
        // Login only proceeds when showCutOverMessage returns true; otherwise the click does
        // nothing.
        if (CutOverUtil.showCutOverMessage(booking.context)) {
            GA4Util.setLoginEventCategory(LoginEventCategory.MANAGE_BOOKING_AWARD_TICKET)
            booking.startActivity(ACLogin::class.java)
        }
    }
}
