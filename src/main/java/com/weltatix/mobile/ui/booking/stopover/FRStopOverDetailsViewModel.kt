/*
 * Holds the state of the stop-over details screen: how many days to stay and which stop-over
 * option is picked. Both are exposed as LiveData for the view to observe. Each change to the
 * chosen option is also written into the shared PageDataBooking for the rest of the booking flow,
 * while the day count reaches it through setNumberOfDaysToPageData. The option list comes from
 * StopOverUtil, built from the same page data and response given at construction.
 */
package com.weltatix.mobile.ui.booking.stopover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.responses.GetStopOverDetailsResponse
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel
import com.weltatix.mobile.util.booking.stopover.StopOverUtil
import java.util.ArrayList

class FRStopOverDetailsViewModel(
    private var pageDataBooking: PageDataBooking,
    private var getStopOverDetailsResponse: GetStopOverDetailsResponse
) : ViewModel() {

    private val _selectedItems = MutableLiveData<Set<StopOverAdapterViewModel>>()

    private val _numberOfDays = MutableLiveData<Int>()

    val numberOfDays: LiveData<Int> = _numberOfDays

    val selectedItems: LiveData<Set<StopOverAdapterViewModel>> = _selectedItems

    init {
        // Seeds both values so observers get one at once and the non-null read in incrementCount
        // finds a value.
        _numberOfDays.value = 1
        _selectedItems.value = emptySet()
    }

    fun incrementCount() {
        val currentCount = _numberOfDays.value ?: 1
        // The count rises only while below the response's maximum: with a maximum of 3, repeated
        // calls go 1, 2, 3 and then stay at 3.
        if (_numberOfDays.value!! < getStopOverDetailsResponse.resultInfo?.maxDayNumberOfStopOver!!) {
            _numberOfDays.value = currentCount + 1
        }
    }

    fun decrementCount() {
        val currentCount = _numberOfDays.value ?: 1
        // Keeps a floor of one day: from 2 a call gives 1, and later calls leave it at 1.
        if (_numberOfDays.value != 1) {
            _numberOfDays.value = currentCount - 1
        }
    }

    fun createViewModel(): ArrayList<StopOverAdapterViewModel> {
        return StopOverUtil.createStopOverViewModel(pageDataBooking, getStopOverDetailsResponse)
    }

    fun onItemClicked(item: StopOverAdapterViewModel) {
        val currentItems = _selectedItems.value?.toMutableSet() ?: mutableSetOf()
        // Only a single item is kept in the selection
        currentItems.forEach { it.selected = false }
        currentItems.clear()
        if (currentItems.contains(item)) {
            item.selected = false
            currentItems.remove(item)
        } else {
            item.selected = true
            currentItems.add(item)
        }
        // Publishes the new set to observers and mirrors it into the page data.
        _selectedItems.value = currentItems
        pageDataBooking.setStopOverAdapterViewModels(currentItems)
    }

    fun setNumberOfDaysToPageData(value: Int) {
        // Stored as text in the page data, so 3 becomes "3".
        pageDataBooking.setStopOverNumberOfDays(value.toString())
    }
}
