/*
 * Holds the voucher queue screen's state. Its main piece is a LiveData list of selected RPH
 * strings, which add, delete and reset change in place and then re-post so observers are notified.
 * queueOriginDestinationOption is lateinit and must be assigned before getFilteredOptionAsList or
 * getQueueSegments is called, or they throw. getFilteredOptionAsList filters by
 * queueFlightSegmentRPHList and trims the option itself. getQueueSegments filters by the live
 * selection and leaves the option unchanged.
 */
package com.weltatix.mobile.ui.voucher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.util.extensions.getOrFalse

class VoucherQueueViewModel : ViewModel() {

    var selectedOption: THYOriginDestinationOption? = null
    private val _originDestinationOptionList = MutableLiveData<ArrayList<THYOriginDestinationOption>>()
    var queueFlightSegmentRPHList: ArrayList<String>? = null
    lateinit var queueOriginDestinationOption: THYOriginDestinationOption
    private val _flightSegmentRPHList = MutableLiveData<ArrayList<String>>()
    private val _flightSegmentList = MutableLiveData<ArrayList<THYBookingFlightSegment>>()

    var termsChecked = false

    /**
     * The lists start empty, so value?.add and value?.remove act from the first call. A later set
     * with null would make them no-ops.
     */
    init {
        _originDestinationOptionList.value = ArrayList()
        _flightSegmentRPHList.value = ArrayList()
        _flightSegmentList.value = ArrayList()
    }

    fun getOriginDestinationOptionList(): LiveData<ArrayList<THYOriginDestinationOption>> {
        return _originDestinationOptionList
    }

    var selectedPnr = ""

    fun setOriginDestinationOptionList(originDestinationOptionList: ArrayList<THYOriginDestinationOption>?) {
        _originDestinationOptionList.value = originDestinationOptionList
    }

    fun getFlightSegmentRPHList(): LiveData<ArrayList<String>> {
        return _flightSegmentRPHList
    }

    fun setFlightSegmentList(flightSegmentList: ArrayList<THYBookingFlightSegment>?) {
        _flightSegmentList.value = flightSegmentList
    }

    /**
     * Null is ignored. Duplicates are appended again, and remove deletes only the first match.
     */
    fun addToRphList(rph: String?) {
        if (rph != null) {
            _flightSegmentRPHList.value?.add(rph)
            postValueOfRphList()
        }
    }

    fun deleteFromRphList(rph: String?) {
        if (rph != null) {
            _flightSegmentRPHList.value?.remove(rph)
            postValueOfRphList()
        }
    }

    /**
     * The new empty list is assigned and then posted as well, so observers may get it twice.
     */
    fun resetRphList() {
        _flightSegmentRPHList.value = ArrayList()
        postValueOfRphList()
    }

    /**
     * Changing the list in place does not notify observers, so the same list instance is
     * re-posted. postValue delivers on the main thread later.
     */
    private fun postValueOfRphList() {
        _flightSegmentRPHList.postValue(getFlightSegmentRPHList().value)
    }

    class VoucherQueueViewModelFactory : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; this always builds a VoucherQueueViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return VoucherQueueViewModel() as T
        }
    }

    /**
     * This changes the shared option: segments whose rph is missing from queueFlightSegmentRPHList
     * are removed for good, and a null list removes all of them. Example: rph 1, 2, 3 with list
     * ["2"] leaves the option holding only segment 2, returned as a one-item list.
     */
    fun getFilteredOptionAsList(): ArrayList<THYOriginDestinationOption> {
        return queueOriginDestinationOption.let { option ->
            val filteredSegments = option.flightSegments.filter {
                queueFlightSegmentRPHList?.contains(it.rph) == true
            }
            option.flightSegments.clear()
            option.flightSegments.addAll(filteredSegments)
            arrayListOf(option)
        }
    }

    fun getQueueSegments(): ArrayList<THYBookingFlightSegment> {
        val filteredSegments = ArrayList<THYBookingFlightSegment>()
        queueOriginDestinationOption.flightSegments.forEach {
            // getOrFalse treats a null selection list as no match. Matches keep the option's
            // segment order.
            if (_flightSegmentRPHList.value?.contains(it.rph).getOrFalse()) {
                filteredSegments.add(it)
            }
        }
        return filteredSegments
    }
}
