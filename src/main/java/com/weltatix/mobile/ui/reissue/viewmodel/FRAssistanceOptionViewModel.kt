/*
 * Holds a BasePage and derives, for the flight at its selectedFlightPos, that flight's assistance
 * list and whether SSR selection is enabled.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerAssistance

class FRAssistanceOptionViewModel : ViewModel() {
    private var isSsrEnable = false
    private var pageData: BasePage = BasePage()

    fun isSsrEnable() = isSsrEnable

    fun setSsrEnable(isEnable: Boolean) {
        isSsrEnable = isEnable
    }

    fun getPageData() = pageData

    fun setPageData(p: BasePage) {
        pageData = p
    }

    val currentAssistance: ArrayList<THYTravelerPassengerAssistance>?
        get() {
            // getOrNull gives null when the position is outside the list, so an out-of-range
            // selection yields null rather than throwing.
            return pageData.passengerAssistances?.getOrNull(pageData.selectedFlightPos)?.assistanceList
        }

    private fun getSelectedFlightItem(): THYOriginDestinationOption? {
        return pageData.currentFlights?.getOrNull(pageData.selectedFlightPos)
    }

    /**
     * Only turns the flag on when any segment of the selected flight allows SSR selection; it
     * never turns it off, so an earlier true stays.
     */
    fun setSsrEnable() {
        getSelectedFlightItem()?.flightSegments?.find {
            it.isSsrSelectionAvailable
        }?.let {
            isSsrEnable = true
        }
    }
}
