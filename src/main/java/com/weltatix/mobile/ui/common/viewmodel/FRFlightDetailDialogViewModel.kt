/*
 * Backs a flight detail dialog built from a `Bundle` carrying a pager position and a serialized
 * `FlightDetail`. The first segment becomes the current one if any segments exist. The getters
 * dereference `detail` and `segment` with `!!`, so they need those values set first. Segment
 * changes are made either by index into the detail's segments or by passing a segment directly.
 */
package com.weltatix.mobile.ui.common.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.adapter.pager.CheckInFlightDetailPagerAdapter
import com.weltatix.mobile.ui.common.util.model.FlightDetail
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment
import com.weltatix.mobile.util.interfaces.FlightWrapper
import java.util.Date

class FRFlightDetailDialogViewModel(private val bundle: Bundle) : ViewModel() {

    private val _position = MutableLiveData<Int>()
    val position : LiveData<Int> get() = _position

    private val _detail = MutableLiveData<FlightDetail>()
    val detail : LiveData<FlightDetail> get() = _detail

    private val _segment = MutableLiveData<FlightDetailSegment>()
    val segment : LiveData<FlightDetailSegment> get() = _segment

    /**
     * The detail must be read before the segment, because the first segment is taken from it.
     */
    init {
        _position.value = bundle.getInt("position")
        _detail.value = bundle.getSerializable("flightDetail") as FlightDetail?
        if(detail.value != null && detail.value!!.segments != null && detail.value!!.segments.size > 0){
            _segment.value = detail.value!!.segments[0]
        }
    }

    /**
     * The `position` property already produces a JVM getter named `getPosition`, so this function
     * is renamed to `getPositionValue` to avoid a signature clash for Java callers.
     */
    @JvmName("getPositionValue")
    fun getPosition() : Int = position.value!!

    fun setPosition(position: Int){
        _position.value = position
    }

    fun getFlightDetail() : FlightDetail = detail.value!!

    fun setFlightDetail(flightDetail : FlightDetail){
        _detail.value = flightDetail
    }

    fun getCurrentSegment() : FlightDetailSegment = segment.value!!

    /**
     * `position` must be a valid index into the segments; for example, with two segments only 0 or
     * 1 is accepted.
     */
    fun changeCurrentSegment(position: Int){
        _segment.value = detail.value!!.segments[position]
    }

    fun setCurrentSegment(segment: FlightDetailSegment){
        _segment.value = segment
    }

    fun hasSegment() : Boolean = detail.value!!.segments != null && detail.value!!.segments.size > 0

    /**
     * With exactly one segment, `hasSegment` is true but this is false.
     */
    fun hasMoreThanOneSegment() : Boolean = detail.value!!.segments != null && detail.value!!.segments.size > 1

    fun hasDepartureDate() : Boolean = segment != null && segment.value!!.departureDate != null

    fun getDepartureDate() : Date = segment.value!!.departureDate

    /**
     * The adapter is built over the segments of whatever detail is current at call time.
     */
    fun getAdapter(manager: FragmentManager) : CheckInFlightDetailPagerAdapter =
        CheckInFlightDetailPagerAdapter(manager, detail.value!!.segments)

    fun getDirection() : FlightWrapper = detail.value!!.direction

    fun isCheckinEnable() : Boolean = detail.value!!.isCheckInEnable

}
