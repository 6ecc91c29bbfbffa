/*
 * Wraps one origin-destination option of a booking with its PNR, surname and a reservation flag,
 * and turns that state into Android visibility values for the trip buttons and an IRR message. A
 * reservation shows only the pay-and-fly button. When check-in is not available, the check-in
 * button depends on getBoardingPassFromCache, which searches the saved boarding passes for this
 * PNR.
 */
package com.weltatix.mobile.ui.reissue.util.model

import android.view.View
import com.weltatix.mobile.adapter.recycler.adapter.MyTripsFlightSegmentAdapter
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.enums.FlightIRRStatus
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

import java.io.Serializable

data class MyTripsItem(
    val pnr : String,
    val surname: String?,
    val option: THYOriginDestinationOption,
    val isReservation : Boolean
) : Serializable {

    val segmentsAdapter = MyTripsFlightSegmentAdapter(option.flightSegments)

    fun getCheckInButtonVisibility() : Int {
        if (isReservation) {
            return View.GONE
        } else if (option.isCheckinAvailable) {
            // With positive time left until the last check-in the button shows at once. At zero or
            // below it shows only if the first segment has a status and no segment has WK or SC
            // status.
            return if (option.remainingTimeToLastCheckin > 0) {
                View.VISIBLE
            } else {
                if (option.flightSegments == null || option.flightSegments.isEmpty()) {
                    View.GONE
                } else if (option.flightSegments[0].status.isNullOrEmpty()) {
                    View.GONE
                } else {
                    // Hidden as soon as any segment has WK or SC status
                    for (segment in option.flightSegments) {
                        if (segment.status.equals(FlightIRRStatus.WK.name) || segment.status.equals(FlightIRRStatus.SC.name)) {
                            return View.GONE
                        }
                    }

                    View.VISIBLE
                }
            }
        } else {
            // Example: with check-in unavailable, remainingTimeToCheckinOpening of 0 and one saved
            // pass for this PNR, the result is VISIBLE.
            return if (getBoardingPassFromCache()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Visible only for a non-reservation whose first segment has a non-empty status.
     */
    fun getManageBookingButtonVisibility() : Int {
        if (isReservation) {
            return View.GONE
        } else if (option.flightSegments.isNullOrEmpty()) {
            return View.GONE
        } else if (option.flightSegments[0].status.isNullOrEmpty()) {
            return View.GONE
        } else {
            return View.VISIBLE
        }
    }

    fun getPayAndFlyButtonVisibility() : Int {
        if (isReservation) {
            return View.VISIBLE
        } else {
            return View.GONE
        }
    }

    /**
     * A null IRR message becomes an empty string, so callers never get null.
     */
    fun getIrrMessage() : String {
        return option.myFlightsIrrMessage ?: ""
    }

    fun getBoardingPassFromCache() : Boolean {
        // A null pass value has a null pnr and never matches, so it is left out of the list.
        val boardingFlightList = BoardingPassUtil.getSavedBoardingPasses().values.filter { it?.pnr == pnr }
        return !option.isCheckinAvailable && option.remainingTimeToCheckinOpening <= 0 && boardingFlightList.isNotNullAndEmpty()
    }

}
