/*
 * Holds the flight detail screen's options and refundable seat list read from a Bundle, plus a
 * Calendar set to the first departure day. initialize must run before optionsList, updateCalendar
 * or setAdapter, because those read the LiveData values it fills. setAdapter hands both lists to a
 * tab pager adapter.
 */
package com.weltatix.mobile.ui.common.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.adapter.pager.FlightDetailTabsPagerAdapter
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.util.DateUtil
import java.util.Calendar

class FRFlightDetailViewModel : ViewModel() {

    private val _options = MutableLiveData<List<THYOriginDestinationOption>>()
    val options: LiveData<List<THYOriginDestinationOption>>
        get() = _options

    private val _refundableSeatList = MutableLiveData<ArrayList<THYRefundableSeatInfo>>()
    val refundableSeatList: LiveData<ArrayList<THYRefundableSeatInfo>>
        get() = _refundableSeatList

    private val _calendar = MutableLiveData<Calendar>()
    val calendar: LiveData<Calendar>
        get() = _calendar

    fun initialize(bundle: Bundle) {
        // Missing bundle entries yield null here; the two checks below replace them with empty
        // lists, so later readers get a non-null list.
        _options.value = bundle.getSerializable("BUNDLE_OPTIONS") as ArrayList<THYOriginDestinationOption>?
        _refundableSeatList.value =
            bundle.getSerializable("bundleRefundableSeatList") as ArrayList<THYRefundableSeatInfo>?
        if (options.value == null) _options.value = arrayListOf()
        if (refundableSeatList.value == null) _refundableSeatList.value = arrayListOf()
    }

    val optionsList: List<THYOriginDestinationOption>
        get() = options.value!!

    fun updateCalendar() {
        val calendar = Calendar.getInstance()
        // Needs at least one option with at least one segment, since first() on an empty list
        // throws NoSuchElementException.
        val optionFirstDepartureTime = optionsList.first().flightSegments.first().departureDate
        val dateWithoutTime = DateUtil.getDateWithoutTime(optionFirstDepartureTime)!!
        // Date parts are day-month-year
        val today = dateWithoutTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Only year, month and day are replaced, so the hour and minute stay those of the current
        // moment from getInstance.
        calendar[Calendar.YEAR] = today[2].toInt()
        // The parsed month is one-based while Calendar.MONTH is zero-based, hence the minus one.
        calendar[Calendar.MONTH] = today[1].toInt() - 1
        calendar[Calendar.DAY_OF_MONTH] = today[0].toInt()
        _calendar.value = calendar
    }

    fun setAdapter(manager: FragmentManager, lifecycle: Lifecycle): FlightDetailTabsPagerAdapter {
        return FlightDetailTabsPagerAdapter(manager, lifecycle, options.value, refundableSeatList.value)
    }
}
