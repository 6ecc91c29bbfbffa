/*
 * Builds the display state of one flight segment page from a Bundle: the constructor reads the
 * segment and two flags, and init fills every LiveData once from them. Departure and arrival times
 * come straight from a THYSegment or are cut from the segment's dates, and the stopover, standby
 * and attention sections each get a visibility flag plus text. Flags are posted while texts are
 * set at once. Two getters compute View visibility on demand, and the nested factory builds the
 * view model from the bundle it holds.
 */
package com.weltatix.mobile.ui.common.viewmodel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment
import com.weltatix.mobile.util.DateUtil

class FRFlightDetailFlightPagerItemViewModel(val bundle: Bundle) : ViewModel() {

    private val _setArrivalTime = MutableLiveData<String>()
    val setArrivalTime: LiveData<String>
        get() = _setArrivalTime

    private val _setStopOverTime = MutableLiveData<String>()
    val setStopOverTime: LiveData<String>
        get() = _setStopOverTime

    private val _setStandByTime = MutableLiveData<String>()
    val setStandByTime: LiveData<String>
        get() = _setStandByTime

    private val _setStopOverName = MutableLiveData<String>()
    val setStopOverName: LiveData<String>
        get() = _setStopOverName

    private val _setStandByName = MutableLiveData<String>()
    val setStandByName: LiveData<String>
        get() = _setStandByName

    private val _setDepartureTime = MutableLiveData<String>()
    val setDepartureTime: LiveData<String>
        get() = _setDepartureTime

    private val _isStopOverNameVisible = MutableLiveData<Boolean>()
    val isStopOverNameVisible: LiveData<Boolean>
        get() = _isStopOverNameVisible

    private val _isStopOverTimeVisible = MutableLiveData<Boolean>()
    val isStopOverTimeVisible: LiveData<Boolean>
        get() = _isStopOverTimeVisible

    private val _isAttentionVisible = MutableLiveData<Boolean>()
    val isAttentionVisible: LiveData<Boolean>
        get() = _isAttentionVisible

    private val _isStandByVisible = MutableLiveData<Boolean>()
    val isStandByVisible: LiveData<Boolean>
        get() = _isStandByVisible

    /**
     * Read once at construction; init derives all LiveData from this value, so assigning a new
     * segment later does not refresh them.
     */
    var segment = bundle.getSerializable("bundleSegment") as FlightDetailSegment?
    var showIstToSawInformation: Boolean = bundle.getBoolean("bundleShowIstToSawInformation")
    var showAirportTransferInfo: Boolean = bundle.getBoolean("bundleShowAirportTransferInformation")

    /**
     * Runs each setter once so every LiveData holds a value before a view observes it; nothing
     * recomputes them afterwards.
     */
    init {
        setArrivalAndDepartureTime()
        setIsStopOverNameVisible()
        setIsStopOverTimeVisible()
        setIsAttentionVisible()
        setIsStandByVisible()
    }

    private fun setArrivalAndDepartureTime() {
        // A THYSegment carries ready time strings, while other segments hold full dates from which
        // DateUtil keeps only the time part.
        if (segment is THYSegment) {
            _setDepartureTime.value = (segment as THYSegment).departureTime
            _setArrivalTime.value = (segment as THYSegment).arrivalTime
        } else {
            val departureDate = segment?.departureDate
            val departureTime = DateUtil.getTimeWithoutDate(departureDate)
            _setDepartureTime.value = departureTime
            val arrivalDate = segment?.arrivalDate
            val arrivalTime = DateUtil.getTimeWithoutDate(arrivalDate)
            _setArrivalTime.value = arrivalTime
        }
        // Appends the day offset to the arrival time: a difference of 1 turns "01:30" into "01:30
        // (+1)", while zero or less leaves it as is.
        if (segment?.flightDayDifference!! > 0) {
            _setArrivalTime.value = "${_setArrivalTime.value} (+${segment?.flightDayDifference})"
        }
    }

    private fun setIsStopOverNameVisible() {
        // The name is shown only when a stopover exists and its name is non-empty; otherwise the
        // name is cleared to an empty string.
        if (segment?.stopOver != null && !TextUtils.isEmpty(segment?.stopOver!!.name)) {
            // postValue delivers on a later main-thread pass, so this flag can reach observers
            // after the name set with value just below.
            _isStopOverNameVisible.postValue(true)
            _setStopOverName.value = segment?.stopOver!!.name
        } else {
            _isStopOverNameVisible.postValue(false)
            _setStopOverName.value = ""
        }
    }

    private fun setIsStopOverTimeVisible() {
        // "00:00" counts as no stopover, so "01:15" is shown while "00:00", null or empty hide the
        // row.
        if (!TextUtils.isEmpty(segment?.stopOverTime) &&
            !TextUtils.equals(segment?.stopOverTime, "00:00")
        ) {
            _isStopOverTimeVisible.postValue(true)
            _setStopOverTime.value = segment?.stopOverTime

        } else {
            _isStopOverTimeVisible.postValue(false)
            _setStopOverTime.value = ""
        }
    }

    private fun setIsAttentionVisible() {
        // The attention note shows when either bundle flag is true.
        _isAttentionVisible.postValue(showIstToSawInformation || showAirportTransferInfo)
    }

    private fun setIsStandByVisible() {

        // A "-" standby time means no standby; when shown, the standby name is the segment's
        // arrival airport.
        if (!TextUtils.isEmpty(segment?.standByTime) &&
            !TextUtils.equals(segment?.standByTime, "-")
        ) {
            _isStandByVisible.postValue(true)
            _setStandByTime.value = segment?.standByTime
            _setStandByName.value = segment?.arrivalAirport

        } else {
            _isStandByVisible.postValue(false)
            _setStandByTime.value = ""
            _setStandByName.value = ""
        }
    }


    /**
     * GONE when the model is null, empty or only whitespace, which includes a null segment through
     * the safe call.
     */
    fun getAircraftModelVisible(): Int {
        return if (segment?.aircraftModel.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getFlightDurationVisible(): Int {
        return if (segment?.flightDuration.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Ignores modelClass; when it holds a bundle it builds FRFlightDetailFlightPagerItemViewModel
     * from it.
     */
    class FRFlightDetailFlightPagerItemViewModelFactory(private var bundle: Bundle? = null) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return bundle?.let {
                FRFlightDetailFlightPagerItemViewModel(it)
            } as T
        }
    }
}
