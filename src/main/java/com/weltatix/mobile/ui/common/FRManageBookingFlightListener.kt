package com.weltatix.mobile.ui.common

import com.weltatix.mobile.util.interfaces.OnManageDetailListener

/**
 * Routes taps on the booking's flight rows: a flight's details open its services (seat, baggage, meal,
 * assistance, lounge, sports equipment, pets), asked for with the seat-sell information of the booking.
 */
class FRManageBookingFlightListener(
    private val booking: FRManageBooking
) : OnManageDetailListener {

    override fun onClickedFlightDetail(flightId: Int) {
        showServices(flightId)
    }

    override fun onClickedFlightDetails(position: Int) {
        showServices(position)
    }

    override fun onClickedFlightStatus(departureCode: String, arrivalCode: String) {
    }

    override fun onClickedFareNotes(semanticCodeId: Int) {
    }

    private fun showServices(position: Int) {
        // The reply (GetSeatSellResponse) opens the flight detail with the selected option's segments.
        booking.viewModel.selectedOption = booking.viewModel.pageData.currentFlights?.getOrNull(position)
        booking.viewModel.pageData.selectedFlightPos = position
        booking.enqueue(booking.viewModel.createSeatSellInfoRequest())
    }
}
