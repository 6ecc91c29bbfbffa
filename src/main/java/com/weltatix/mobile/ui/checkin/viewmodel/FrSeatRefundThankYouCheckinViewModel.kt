/*
 * Prepares the thank-you screen shown after a check-in seat refund. initialize saves the page
 * data, reads the successful seat EMDs and the refunded total fare from the bundle, builds a
 * passenger ID map and publishes the refunded passenger rows as LiveData. It also writes into the
 * shared page data whether the success list has entries. The getters and
 * createSearchPassengerRequest read the same page data for the PNR, surname, flights and
 * passengers.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.GetSearchPassengerRequest
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.network.responses.model.THYSeatEmd
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.seat.SeatUtil

class FrSeatRefundThankYouCheckinViewModel : ViewModel() {

    // Live Data

    private val _passengerItems = MutableLiveData<ArrayList<FlightDetailSeatItem>>()
    /**
     * Read-only view of the refunded passenger rows; only filterFlightPassenger sets the mutable
     * source.
     */
    val passengerItems: LiveData<ArrayList<FlightDetailSeatItem>> get() = _passengerItems

    private val _refundedTotalSeatFare = MutableLiveData<THYFare>()
    /**
     * Set only from the bundle; it holds no value when "bundleRefundedTotalSeatFare" is missing,
     * and null when the stored value is not a THYFare.
     */
    val refundedTotalSeatFare: LiveData<THYFare> get() = _refundedTotalSeatFare


    private var passengerIdMap = HashMap<String, THYPassenger>()
    /**
     * Seat EMD entries for successful refunds; empty unless the bundle holds
     * "bundleSuccessSeatEmdInfoList".
     */
    private var successSeatEmdInfoList = ArrayList<THYSeatEmd>()
    private var pageData = PageDataCheckIn()


    fun readDataBundle(bundle: Bundle?) {
        bundle!!.let {
            if (it.containsKey("bundleSuccessSeatEmdInfoList")) {
                successSeatEmdInfoList =
                    it.getSerializable("bundleSuccessSeatEmdInfoList") as ArrayList<THYSeatEmd>
            }
            if (it.containsKey("bundleRefundedTotalSeatFare")) {
                // API 33 and above use the typed getSerializable overload; older versions use the
                // untyped call, and both apply a safe cast.
                _refundedTotalSeatFare.value =
                    if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                        "bundleRefundedTotalSeatFare",
                        THYFare::class.java
                    ) as? THYFare
                    else it.getSerializable("bundleRefundedTotalSeatFare") as? THYFare
            }
        }
    }

    fun initialize(pageData: PageDataCheckIn, bundle: Bundle?) {
        this.pageData = pageData
        // The bundle is read first so the EMD list is in place when filterFlightPassenger builds
        // the rows.
        readDataBundle(bundle)
        this.passengerIdMap =
            PassengerUtil.getPassengerIDMap(pageData.checkInInfo.passengerList as ArrayList<THYPassenger>)

        filterFlightPassenger()
    }


    fun getCurrentFlights(): ArrayList<THYOriginDestinationOption> {
        return pageData.currentFlights
    }

    fun getPnr(): String {
        return pageData.flightViewModel.pnr
    }

    fun getSurname(): String {
        return pageData.flightViewModel.surname
    }


    fun getPassengerList(): List<THYPassenger> {
        return pageData.checkInInfo.passengerList
    }


    fun createSearchPassengerRequest(): GetSearchPassengerRequest {
        // Combines the flightViewModel surname and PNR with the page's e-ticket info to build the
        // request.
        return CheckInUtil.getSearchPassengerRequest(getSurname(), getPnr(), pageData.passengerETicketInfoList)
    }

    private fun filterFlightPassenger() {
        _passengerItems.value =
            SeatUtil.getRefundedPassengersViewModelForCheckin(
                passengerIdMap, successSeatEmdInfoList
            )

        // Writes into the shared PageDataCheckIn, so the flag outlives this view model and
        // reflects isNotNullAndEmpty on the success list.
        pageData.isSeatRefundCompleted = successSeatEmdInfoList.isNotNullAndEmpty()
    }

    /**
     * Reads the flag set during initialize; before initialize it holds whatever the default page
     * data carries.
     */
    fun isSeatRefundCompleted(): Boolean {
        return pageData.isSeatRefundCompleted
    }

}
