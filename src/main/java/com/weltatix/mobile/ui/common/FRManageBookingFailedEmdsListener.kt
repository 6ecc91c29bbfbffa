/*
 * When the dialog's positive button is pressed, this starts the failed-Emds reissue flow using the
 * booking's PNR, last name and reservation details, then closes the current screen.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.ui.reissue.ACReissue

class FRManageBookingFailedEmdsListener(
    private val booking: FRManageBooking
) : DGBase.OnDialogListener() {
    override fun onPositiveClicked() {
        booking.startActivity(
            ACReissue.newIntentForFailedEmds(
                booking.context,
                booking.viewModel.pageData.pnr,
                booking.viewModel.pageData.lastName,
                booking.viewModel.reservationDetailInfo
            )
        )
        // Finishing after startActivity takes the current activity off the back stack, so pressing
        // back from the reissue screen does not return to it.
        booking.baseActivity.finish()
    }
}
