/*
 * Holds the hotel search form state: selected ports, adult and child counts for each room, child
 * ages, check-in and check-out dates, and whether a second room is used.
 * initDepartureDateAndReturnDate fills in and clamps the dates. prepareHotelRequest then formats
 * them into a HotelReservationRequest, whose destination comes from selectedTo while the origin
 * code is fixed. changePort swaps the two ports using deep clones. setChildAgeInterval reads
 * childAgeList, so that list must be filled before it is called, and it keeps the computed
 * birth-date bounds in firstDate and lastDate.
 */
package com.weltatix.mobile.ui.hotelreservation.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.GetAirportRequest
import com.weltatix.mobile.network.requests.HotelReservationRequest
import com.weltatix.mobile.network.requests.model.HotelReservationPassengerQuantity
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.orEmpty
import java.util.ArrayList
import java.util.Calendar

class FRHotelDashboardViewModel : ViewModel() {
    var isFromClicked: Boolean = false
    var selectedFrom: THYPort? = null
        set(value) {
            field = value
        }
    var selectedTo: THYPort? = null
        set(value) {
            field = value
        }
    var room1AdultCount = 1
    var room2AdultCount = 1
    var room1child1: Int? = null

    var room1child2: Int? = null

    var room1child3: Int? = null

    var room1child4: Int? = null

    var room2child1: Int? = null

    var room2child2: Int? = null

    var room2child3: Int? = null

    var room2child4: Int? = null

    var room1ChildCount = 0
    var room2ChildCount = 0

    /**
     * Age label that setChildAgeInterval compares against childAgeList entries to pick the
     * two-year range.
     */
    var childMinAge: String = "0-2"
    var minChildQuantity: String = "0"
    var minAdultQuantity: String = "1"
    var childAgeList: ArrayList<String> = arrayListOf()

    var departureDate: Calendar? = null
    var returnDate: Calendar? = null

    // Bounds of the allowed birth date range for the selected child age
    private var firstDate: Calendar? = null
    private var lastDate: Calendar? = null

    /**
     * Decides whether prepareHotelRequest appends the second room.
     */
    var secondRoomSelected = false

    /**
     * Child ages come only from the two list arguments, and the room child fields are not read
     * here; ageList2 is sent only when secondRoomSelected is true.
     */
    fun prepareHotelRequest(ageList1: ArrayList<Int>, ageList2: ArrayList<Int>): HotelReservationRequest {
        val rqHotel = HotelReservationRequest()
        rqHotel.originAirportCode = "IST"
        rqHotel.destinationAirportCode = selectedTo?.code.orEmpty()
        rqHotel.checkinDate = DateUtil.getFormatedDateTime(departureDate)
        rqHotel.checkoutDate = DateUtil.getFormatedDateTime(returnDate)
        val room1 = HotelReservationPassengerQuantity(room1AdultCount, ageList1)
        val room2 = HotelReservationPassengerQuantity(room2AdultCount, ageList2)
        val roomList: ArrayList<HotelReservationPassengerQuantity> = arrayListOf(room1)

        if (secondRoomSelected) {
            roomList.add(room2)
        }
        rqHotel.roomList = roomList

        return rqHotel
    }

    /**
     * selectedFrom is cloned before it is overwritten so that its value survives the swap; if it
     * was null, selectedTo becomes null.
     */
    fun changePort() {
        val cloneFrom = Utils.deepClone(selectedFrom)
        selectedFrom = Utils.deepClone(selectedTo)
        selectedTo = if (cloneFrom != null) {
            Utils.deepClone(cloneFrom)
        } else {
            null
        }
    }

    val isFromPortSelected get() = selectedFrom != null
    val isToPortSelected get() = selectedTo != null
    /**
     * Missing dates default to tomorrow for departure and three days later for return, so calling
     * this on the 10th gives the 11th and the 14th; dates already set are kept, subject to
     * clamping.
     */
    fun initDepartureDateAndReturnDate() {
        if (departureDate == null) {
            departureDate = Calendar.getInstance()
            departureDate?.add(Calendar.DATE, 1)
        }
        if (returnDate == null) {
            returnDate = Calendar.getInstance()
            // departureDate was assigned above if it was null, so the assertion holds here.
            returnDate?.time = departureDate?.time!!
            returnDate?.add(Calendar.DATE, 3)
        }

        checkInitialDatesIfValid()

        // Midnight is applied after clamping because clamping copies the current time of day.
        DateUtil.setToMidnight(departureDate)
        DateUtil.setToMidnight(returnDate)
    }

    /**
     * Departure and return are checked on their own: departure outside the range from now to 354
     * days ahead resets to today, and return outside it resets to today plus three days.
     */
    private fun checkInitialDatesIfValid() {
        val today = Calendar.getInstance()
        val tomorrow = Calendar.getInstance().apply {
            // Upper bound of the allowed window, 354 days after now.
            add(Calendar.DAY_OF_YEAR, 354)
        }

        departureDate?.let {
            if (departureDate?.before(today) == true) {
                departureDate?.time = today.time
            } else if (departureDate?.after(tomorrow) == true) {
                departureDate?.time = today.time
            }
        }

        returnDate?.let {
            if (returnDate?.after(tomorrow) == true || returnDate?.before(today) == true) {
                returnDate?.time = today.time
                returnDate?.add(Calendar.DATE, 3)
            }
        }
    }

    fun prepareAirPortRequest(): GetAirportRequest = GetAirportRequest().apply {
        this.isAsync = true
    }

    /**
     * Turns the age at index into a birth-date range before date: the childMinAge label spans two
     * years, and any other entry is parsed as a whole number of years and spans one. For example,
     * "5" gives birth dates from five years before date up to one day short of four years before
     * it. A non-numeric entry makes parseInt throw, and a bad index throws too.
     */
    fun setChildAgeInterval(index : Int, date: Calendar?): String {
        if (childAgeList[index] == childMinAge) {
            firstDate = DateUtil.getYearBefore(date, 2)
            lastDate = DateUtil.getDayBefore(DateUtil.getYearAfter(firstDate, 2), 1)
        } else {
            firstDate = DateUtil.getYearBefore(date, Integer.parseInt((childAgeList[index])))
            lastDate = DateUtil.getDayBefore(DateUtil.getYearAfter(firstDate, 1), 1)
        }

        // An empty string is returned when DateUtil yields null for either bound.
        return if (firstDate != null && lastDate != null) {
            Strings.getString(R.string.ChildAgeRuleAnd, DateUtil.getFormatedDate(firstDate, "dd.MM.yyyy"), DateUtil.getFormatedDate(lastDate, "dd.MM.yyyy"))
        } else {
            ""
        }
    }
}
