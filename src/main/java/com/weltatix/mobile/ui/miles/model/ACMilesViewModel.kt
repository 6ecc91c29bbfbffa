/*
 * Keeps the page data for a miles screen and turns it into a token request and an app-wide process
 * setting. Assigning bundleData replaces the page's flight item with one built from the app's home
 * airport. The nested factory lets a ViewModelProvider build this model around a given
 * PageDataMiles.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ProcessType
import com.weltatix.mobile.network.requests.GetClearTokenRequest
import com.weltatix.mobile.ui.booking.util.model.BookingBundle
import com.weltatix.mobile.ui.booking.util.model.FlightItem

class ACMilesViewModel(val pageData: PageDataMiles) : ViewModel() {

    var bundleData: BookingBundle? = null
        set(value) {
            field = value
            // Runs on every assignment, null included, so each new bundle resets the page data's
            // flight item.
            setDefaultFromPort()
        }

    private fun setDefaultFromPort() {
        pageData.setFlightItem(FlightItem(THYApp.getInstance().getHomeAirPort()))
    }

    fun prepareGetClearTokenRequest() = GetClearTokenRequest().apply {
        setPnr(pageData.pnr)
        setToken(pageData.token)
        async = true
    }

    fun setupProcess() {
        THYApp.getInstance().setProcessTypeWithControl(ProcessType.AWARD_TICKET)
        THYApp.getInstance().setProcessTypeChange(true)
    }

    /**
     * Ignores modelClass and always returns an ACMilesViewModel cast to T.
     */
    class ACMilesViewModelFactory(private val pageData: PageDataMiles) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ACMilesViewModel(pageData) as T
        }
    }
}
