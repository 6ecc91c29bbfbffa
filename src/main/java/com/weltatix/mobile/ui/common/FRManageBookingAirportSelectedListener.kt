/*
 * Reacts to an airport being picked on the manage-booking screen by opening a web page for that
 * airport's map.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.R
import com.weltatix.mobile.ui.reissue.model.AirportMapModel
import com.weltatix.mobile.util.Strings

class FRManageBookingAirportSelectedListener(
    private val booking: FRManageBooking
) : FRManageBooking.AirportSelectedListener {
    override fun onAirportSelected(model: AirportMapModel) {
        // The page title is the TerminalMaps string resource, and the URL is built by the view
        // model from the picked model.
        booking.baseActivity.showFragment(
            FRWebPage.newInstance(
                Strings.getString(R.string.TerminalMaps),
                booking.viewModel.getAirportMapUrl(model),
                true
            )
        )
    }
}
