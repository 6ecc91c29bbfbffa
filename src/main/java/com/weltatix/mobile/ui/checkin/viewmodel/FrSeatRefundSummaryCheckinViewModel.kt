/*
 * Builds the summary for a check-in seat refund. initialize stores the page data and passengers,
 * reads the segment and selected seats from the bundle, builds a passenger ID map and totals the
 * refundable seat fares into a formatted price. filterFlightPassenger and getRefundSeatRequest
 * read that stored state, so initialize must run before them.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.os.Build
import android.os.Bundle
import android.text.SpannableString

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.GetCheckinRefundSeatReqeust
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.seat.SeatUtil

class FrSeatRefundSummaryCheckinViewModel : ViewModel() {

    /**
     * Starts as an empty PageDataCheckIn so members can be read before initialize replaces it.
     */
    private var pageDataCheckIn = PageDataCheckIn()
    /**
     * Selected seats keyed by Int, filled from "bundleSegmentSeats"; stays empty when the bundle
     * lacks that key.
     */
    private var selectedSeats = HashMap<Int, SeatViewModel>()
    private var passengerIdMap = HashMap<String, THYPassenger>()
    private var passengerList: ArrayList<THYPassenger> = ArrayList()
    /**
     * Stays -1 when the bundle carries no "bundleSegmentRph".
     */
    private var segmentRph: Int = -1
    var totalPrice = SpannableString("")

    private fun readDataBundle(bundle: Bundle?) {
        bundle?.let {
            // Each key is read only if present, so a missing key keeps its default, and a null
            // bundle changes nothing.
            if (it.containsKey("bundleSegmentRph")) {
                segmentRph = it.getInt("bundleSegmentRph")
            }
            if (it.containsKey("bundleSegmentSeats"))
                // API 33 and above use the typed getSerializable overload; older versions use the
                // untyped call.
                selectedSeats =
                    if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                        "bundleSegmentSeats",
                        HashMap::class.java
                    ) as HashMap<Int, SeatViewModel> else (it.getSerializable("bundleSegmentSeats") as? HashMap<Int, SeatViewModel>)!!
        }
    }

    fun initialize(pageData: PageDataCheckIn, bundle: Bundle?) {
        pageDataCheckIn = pageData
        passengerList = pageData.checkInInfo.passengerList as ArrayList<THYPassenger>
        readDataBundle(bundle)
        // The map is built before sumPrices runs, because sumPrices uses it to choose which fares
        // count.
        passengerIdMap = PassengerUtil.getPassengerIDMap(pageData.checkInInfo.passengerList as ArrayList<THYPassenger>)
        sumPrices()
    }

    fun filterFlightPassenger(): ArrayList<FlightDetailSeatItem>? {
        // Passes the stored map, passengers, flights, refundable seat info and selected seats with
        // the fixed flags true, false, false.
        return SeatUtil.getRefundSeatDetailForCheckin(
            passengerIdMap,
            true,
            false,
            false,
            pageDataCheckIn.checkInInfo.originDestinationFlightList,
            passengerList,
            pageDataCheckIn.seatMapResponseInfo.refundableSeatInfo,
            selectedSeats as HashMap<Int, SeatViewModel?>
        )
    }

    fun sumPrices() {
        val fareList = ArrayList<THYFare>()
        // Only seats whose travelerRph is a key in passengerIdMap are summed; a null
        // passengerSeatList leaves fareList empty, so totalPrice shows the formatted sum of no
        // fares.
        pageDataCheckIn.seatMapResponseInfo.refundableSeatInfo.passengerSeatList?.filter {
            passengerIdMap.containsKey(it.travelerRph)
        }?.forEach {
            fareList.add(it.seatFare!!)
        }
        totalPrice = PriceUtil.getSpannableAmount(PriceUtil.sumPrices(fareList))
    }

    fun getRefundSeatRequest(): GetCheckinRefundSeatReqeust {
        // The request carries the refundable seat info from the seat map response plus the PNR and
        // last name of the page data.
        val refundSeatRequest = GetCheckinRefundSeatReqeust()
        refundSeatRequest.refundableSeatInfo =
            pageDataCheckIn.seatMapResponseInfo.refundableSeatInfo
        refundSeatRequest.pnr = pageDataCheckIn.checkInInfo.pnrCode
        refundSeatRequest.surname = pageDataCheckIn.lastName
        return refundSeatRequest
    }
}
