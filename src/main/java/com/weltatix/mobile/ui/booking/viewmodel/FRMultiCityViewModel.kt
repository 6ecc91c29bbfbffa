/*
 * Holds the state of a multi-city booking form as LiveData for the screen: a list of flight legs,
 * one shared departure-date Calendar and a list of route restrictions. Legs are restored from a
 * Bundle as JSON or copied from pageData.flightItems. Port and date choices are then written
 * straight into those FlightItem objects, and setFlightItemsAndTripType hands the list back to
 * pageData. The departure Calendar is reused across legs: it is changed in place first, then
 * setDepartureDate copies its time into the leg at a given position. setupCalendar derives each
 * leg's selectable window and default date from the leg before it.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.reflect.TypeToken
import com.squareup.timessquare.CalendarPickerView
import com.weltatix.mobile.adapter.pager.BookingMultiCityPagerAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.requests.GetPassengerTypeRequest
import com.weltatix.mobile.network.requests.GetStopOverDetailsRequest
import com.weltatix.mobile.network.requests.model.GetAvailabilityInfoByOndRequest
import com.weltatix.mobile.network.responses.GetMCFlightLimitResponse
import com.weltatix.mobile.network.responses.model.GetAvailabilityInfoByOndResponse
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.MultiCityPortSelectedEvent
import com.weltatix.mobile.ui.common.util.FlightRestrictionUtils
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.stopover.StopOverUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FRMultiCityViewModel(private var pageData: PageDataBooking) : ViewModel() {
    private var thyRoomDatabase: THYRoomDatabase? = null

    var adapter: BookingMultiCityPagerAdapter? = null
    val compositeDisposable = CompositeDisposable()
    var isBackPopStack: Boolean = false
    /**
     * Stays 0 until setMultiCityLimit receives a response that carries resultInfo.
     */
    private var multiCityLimit: Int = 0

    private val _departureDate = MutableLiveData<Calendar>()
    val departureDate: LiveData<Calendar> = _departureDate

    private val _selectedItems = MutableLiveData<ArrayList<FlightItem>>()
    val selectedItems: LiveData<ArrayList<FlightItem>> = _selectedItems

    private val _restrictions = MutableLiveData<ArrayList<RouteRestriction>>()
    val restrictions: LiveData<ArrayList<RouteRestriction>> = _restrictions

    /**
     * Start and end of the selectable date range; both stay null until setupCalendar builds them
     * for a leg.
     */
    private val _startCall = MutableLiveData<Calendar>()
    private val startCall: LiveData<Calendar> = _startCall

    private val _endCall = MutableLiveData<Calendar>()
    private val endCall: LiveData<Calendar> = _endCall

    /**
     * Exposed as the mutable LiveData itself, so callers can write to it, and setupCalendar
     * changes the Date it holds in place.
     */
    private val _selectedDate = MutableLiveData<Date>()
    val selectedDate: MutableLiveData<Date> = _selectedDate

    /**
     * Gives restrictions and departureDate non-null values up front, so getRestrictionInfo's !!
     * and the in-place Calendar edits work before anything else runs.
     */
    init {
        _restrictions.value = arrayListOf()
        _departureDate.value = Calendar.getInstance()
    }

    fun getTHYRoomRestriction(
        from: THYPort?, to: THYPort?
    ): Single<RouteRestriction>? {
        // Returns null while no database is set. Both ports must be non-null, because their codes
        // are read with !!. The query runs on the io scheduler and delivers on the main thread.
        return thyRoomDatabase?.routeRestrictionDao()?.getRestriction(from!!.code, to!!.code)?.subscribeOn(
            Schedulers.io()
        )?.observeOn(AndroidSchedulers.mainThread())
    }

    fun setRestrictionInfo(
        thyRouteRestriction: RouteRestriction, position: Int
    ) {
        // Acts only when the current departure date is not selectable under this restriction. For
        // example, a restriction ending on the 10th moves the date to the 11th, keeping endDate's
        // time of day.
        if (!FlightRestrictionUtils.isDateSelectableForRestriction(
                getDepartureDateValue()?.time, thyRouteRestriction
            )
        ) {
            // Adds to the list held by restrictions in place, so observers get no new emission.
            getRestrictionsValue().add(thyRouteRestriction)

            // Move the departure date to the day after the restriction ends
            getDepartureDateValue()?.time = thyRouteRestriction.endDate
            getDepartureDateValue()?.add(Calendar.DAY_OF_MONTH, 1)
            // This writes into both pageData.flightItems and selectedItems.
            setDepartureDate(position)
        }
    }

    fun dateSelectableForRestriction(date: Date, thyRouteRestriction: RouteRestriction) =
        FlightRestrictionUtils.isDateSelectableForRestriction(date, thyRouteRestriction)

    fun getAvailabilityInfoByOndRequest(moduleType: ModuleType): GetAvailabilityInfoByOndRequest {
        return Utils.getAvailabilityInfoByOndRequest(
            getSelectedItemsValue(), moduleType.name, getSourceType(), getTripType()
        )
    }

    fun createStopOverDetailsRequest(): GetStopOverDetailsRequest? {
        return StopOverUtil.createStopOverDetailsRequest(
            pageData.flightItems
        )
    }

    fun clearStopOverData() = pageData.clearStopOverData()

    fun getPassengerTypeRequest(): GetPassengerTypeRequest {
        return Utils.getPassengerTypeRequest(getSelectedItemsValue(), getTripType())
    }

    /**
     * With a Bundle, the list is parsed from JSON under "selectedItems". Without one, a new list
     * is filled with either one blank leg or the same FlightItem references as
     * pageData.flightItems, so later edits reach both.
     */
    fun initializeSelectedItems(selectedItems: Bundle?) {
        if (selectedItems != null) {
            val listType: Type = object : TypeToken<ArrayList<FlightItem>>() {}.type
            _selectedItems.value = THYApp.getInstance().gson.fromJson(
                selectedItems.getString("selectedItems"), listType
            )
        } else {
            _selectedItems.value = arrayListOf()
            if (pageData.flightItems == null) {
                _selectedItems.value!!.add(FlightItem())
            } else {
                _selectedItems.value!!.addAll(pageData.flightItems)
            }
        }
    }

    fun getSelectedItemsValue() = selectedItems.value

    fun removeFlightItems() {
        pageData.flightItems = null
    }

    fun clearAdapter() {
        adapter = null
    }

    /**
     * Null events and positions past the end are ignored. The port is set on the existing
     * FlightItem without re-emitting selectedItems.
     */
    fun setSelectedItem(multiCityPortSelectedEvent: MultiCityPortSelectedEvent?) {
        if (multiCityPortSelectedEvent != null) {
            if (selectedItems.value != null && selectedItems.value!!.size > multiCityPortSelectedEvent.position) {
                val selectedItem = selectedItems.value!![multiCityPortSelectedEvent.position]
                if (multiCityPortSelectedEvent.isFrom) {
                    selectedItem.selectedFrom = multiCityPortSelectedEvent.selectedPort
                } else {
                    selectedItem.selectedTo = multiCityPortSelectedEvent.selectedPort
                }
            }
        }
    }

    fun isAddFlightEnable(): Boolean {
        if (selectedItems.value == null) return false
        // True only when every leg has both ports; an empty list also gives true.
        return !selectedItems.value!!.any { selectedItem -> selectedItem.selectedFrom == null || selectedItem.selectedTo == null }
    }

    /**
     * Counts the legs that have both ports set.
     */
    fun isDoneFlightEnable(): Boolean {
        if (selectedItems.value == null) return false
        val validItems = selectedItems.value!!.count { selectedItem ->
            selectedItem.selectedFrom != null && selectedItem.selectedTo != null
        }

        // A single leg never enables done. Otherwise validItems > size - 1 means every leg is
        // complete: with 3 legs, 3 complete gives true and 2 give false. An empty list gives true,
        // since 0 > -1.
        return if (selectedItems.value!!.size == 1) {
            false
        } else {
            validItems > selectedItems.value!!.size - 1
        }
    }

    fun isSelectedItemListEmptyOrOneItem() =
        selectedItems.value == null || selectedItems.value!!.size == 1

    fun isSelectedItemListNotEmpty() = selectedItems.value != null && selectedItems.value!!.size > 0

    fun isSelectedToEmpty(): Boolean {
        // Reads the last leg, so the list must hold at least one leg when it is non-null. The
        // result is true when that leg has a destination.
        val selectedItem = if (selectedItems.value != null) selectedItems.value!![selectedItems.value!!.size - 1] else null
        val selectedTo = selectedItem?.selectedTo
        return selectedTo != null
    }

    /**
     * True when the list is null or holds fewer than two legs.
     */
    fun checkSelectedItemSize() = !(selectedItems.value != null && selectedItems.value!!.size >= 2)

    fun portsAndDateValid(from: THYPort?, to: THYPort?, flightItem: FlightItem) =
        if (from != null && to != null && flightItem.departureDate != null) true else false

    fun getSelectedFrom(position: Int) = selectedItems.value?.getOrNull(position)?.selectedFrom

    fun getSelectedTo(position: Int) = selectedItems.value?.getOrNull(position)?.selectedTo

    fun getFlightItem(position: Int) = selectedItems.value?.getOrNull(position) ?: FlightItem()

    /**
     * Copies the leg's stored date into the shared departure Calendar in place. A leg without a
     * date leaves the Calendar holding whatever it had before.
     */
    fun initializeDepartureDate(position: Int) {
        if (selectedItems.value != null) {
            val flightItem = selectedItems.value?.getOrNull(position)?.departureDate
            if (flightItem != null)
                departureDate.value?.time =
                    selectedItems.value?.getOrNull(position)?.departureDate ?: Calendar.getInstance().time
        }
    }

    fun isSelectedItemNull() = selectedItems.value == null

    /**
     * When restrictions has no value, a new detached list is returned, so additions to it are
     * lost.
     */
    fun getRestrictionsValue() = restrictions.value ?: arrayListOf()

    fun getDepartureDateValue() = departureDate.value

    /**
     * Writes the shared Calendar's time into the leg in both lists. When selectedItems was filled
     * from pageData, both writes hit the same FlightItem.
     */
    fun setDepartureDate(position: Int) {
        pageData.flightItems?.getOrNull(position)?.departureDate = departureDate.value?.time
        selectedItems.value?.getOrNull(position)?.departureDate = departureDate.value?.time
    }

    fun getLocaleLanguage(): Locale = DateUtil.getDefaultLocaleArabicAsAr()

    fun getCalendarPickerMode() = CalendarPickerView.SelectionMode.SINGLE

    /**
     * Now plus 354 days, the same span setupCalendar adds to the range end.
     */
    fun initializeCalendar() = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 354)
    }

    fun getMultiCityLimit() = multiCityLimit

    fun setMultiCityLimit(response: GetMCFlightLimitResponse) {
        // A response without resultInfo keeps the previous limit.
        if (response.resultInfo != null) {
            multiCityLimit = response.resultInfo.limit
        }
    }

    fun setFlightItemsAndTripType() {
        pageData.flightItems = selectedItems.value
        pageData.setTripType(TripType.MULTICITY)
    }

    /**
     * Each message becomes a RouteRestriction with only the message set. It is appended to the
     * live list without a new emission.
     */
    fun getRestrictionInfo(response: GetAvailabilityInfoByOndResponse) {
        for (message in response.resultInfo.messages) {
            val restriction = RouteRestriction(null, null, message, null, null)
            _restrictions.value!!.add(restriction)
        }
    }

    /**
     * Requires selectedItems to be non-null and to contain the position. The default date is
     * chosen this way: the first leg without a date gets tomorrow. A later leg without a date gets
     * the previous leg's date plus one day. A later leg with a date takes the previous leg's date
     * when DateUtil.getCompareDates returns a positive value for this leg against the previous
     * one.
     */
    fun setupCalendar(position: Int) {
        _startCall.value = Calendar.getInstance()
        _endCall.value = Calendar.getInstance()

        // For later legs the midnight reset is overwritten below. For example, a previous leg
        // dated 1 March at 14:00 starts the range at 14:00, not midnight.
        DateUtil.setToMidnight(startCall.value)
        DateUtil.setToMidnight(endCall.value)
        selectedDate.value = selectedItems.value!![position].departureDate

        val previousPosition = (position - 1)
        var previousSelectedDate: Date? = null

        if (previousPosition >= 0) {
            previousSelectedDate = selectedItems.value!![previousPosition].departureDate
            if (selectedDate.value != null) {
                val defaultCalendarForDate = Calendar.getInstance()
                val calendar = Calendar.getInstance()
                defaultCalendarForDate.time = selectedDate.value!!
                calendar.time = previousSelectedDate ?: Calendar.getInstance().time
                if (DateUtil.getCompareDates(
                        defaultCalendarForDate,
                        calendar
                    ) > 0 && previousSelectedDate != null
                ) {
                    selectedDate.value = previousSelectedDate
                }
            } else {
                // Add date by one day
                val calendar = DateUtil.getCalendarFromDate(previousSelectedDate)
                calendar.add(Calendar.DATE, 1)

                selectedDate.value = calendar.time
            }
        } else if (selectedDate.value == null) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, 1)

            selectedDate.value = calendar.time
        }

        // The first leg's range starts today. Later legs start at the previous leg's date, or at
        // this leg's own date when the previous leg has none.
        if (position != 0) {
            if (previousSelectedDate != null) {
                startCall.value!!.time = previousSelectedDate
                endCall.value!!.time = previousSelectedDate
            } else {
                startCall.value!!.time = selectedDate.value!!
                endCall.value!!.time = selectedDate.value!!
            }
        }
        // The end of the range is its start plus 354 days.
        endCall.value!!.add(Calendar.DAY_OF_YEAR, 354)

        // Keep the selected date within the selectable range
        selectedDate.value!!.apply {
            if (before(startCall.value!!.time) || after(endCall.value!!.time)) {
                time = startCall.value!!.timeInMillis
            }
        }

        // Stores the result in the leg, which may be the same FlightItem that pageData holds.
        selectedItems.value!![position].departureDate = selectedDate.value!!
    }

    fun getStartCallValue() = startCall.value

    fun getEndCallValue() = endCall.value

    fun getSelectedDateValue() = selectedDate.value

    fun getSourceType() = pageData.sourceTypeAsString

    /**
     * Throws when pageData has no trip type set.
     */
    fun getTripType(): String = pageData.getTripType()!!.value

    fun setTripType(type: TripType) = pageData.setTripType(type)

    fun getCalendarFromDate(date: Date) = DateUtil.getCalendarFromDate(date)
}
