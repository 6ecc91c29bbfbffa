/*
 * Holds the upgrade (BUP) voucher screen's state. It uses the same RPH selection pattern as the
 * queue view model: the LiveData list is changed in place and then re-posted. It builds the
 * validate and issue request objects from selectedPnr and the current RPH selection, and packs the
 * voucher holder's name, surname and remaining count into a Bundle for the next screen. Both
 * request builders read the fields when called, so selectedPnr and the selection must be set
 * first.
 */
package com.weltatix.mobile.ui.voucher.viewmodel

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.GetVoucherBUPInfoRequest
import com.weltatix.mobile.network.requests.IssueVoucherBUPRequest
import com.weltatix.mobile.network.requests.ValidateVoucherBUPRequest
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYVoucherBUPInfo

class VoucherUpgradeViewModel : ViewModel() {

    var selectedOption: THYOriginDestinationOption? = null
    private val _originDestinationOptionList = MutableLiveData<ArrayList<THYOriginDestinationOption>>()
    var queueFlightSegmentRPHList: ArrayList<String>? = null
    /**
     * Here the option is nullable, not lateinit, and no method in this class reads it.
     */
    var queueOriginDestinationOption: THYOriginDestinationOption? = null
    private val _flightSegmentRPHList = MutableLiveData<ArrayList<String>>()
    private val _flightSegmentList = MutableLiveData<ArrayList<THYBookingFlightSegment>>()
    var connectedSegmentsWarningMessage: String? = null

    var email = ""

    var termsChecked = false

    /**
     * Every LiveData starts with an empty list, so add and remove work before any setter runs.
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

    fun getFlightSegmentRPHList(): LiveData<ArrayList<String>> {
        return _flightSegmentRPHList
    }

    fun getFlightSegmentList(): LiveData<ArrayList<THYBookingFlightSegment>> {
        return _flightSegmentList
    }

    fun setOriginDestinationOptionList(originDestinationOptionList: ArrayList<THYOriginDestinationOption>?) {
        _originDestinationOptionList.value = originDestinationOptionList
    }

    fun setFlightSegmentList(flightSegmentList: ArrayList<THYBookingFlightSegment>?) {
        _flightSegmentList.value = flightSegmentList
    }

    /**
     * Null rph is ignored. Adding the same rph twice stores it twice, and one delete removes only
     * one copy.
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

    fun resetRphList() {
        _flightSegmentRPHList.value = ArrayList()
        postValueOfRphList()
    }

    /**
     * postValue re-posts the list that was just changed so observers run. Delivery happens later
     * on the main thread.
     */
    private fun postValueOfRphList() {
        _flightSegmentRPHList.postValue(getFlightSegmentRPHList().value)
    }

    class VoucherUpgradeViewModelFactory : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; a VoucherUpgradeViewModel is always returned.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return VoucherUpgradeViewModel() as T
        }
    }

    var fromMainUpgradeButton = false
    /**
     * Unlike the validate and issue requests, this one takes no PNR or RPH values.
     */
    fun getVoucherBUPInfoRequest(): GetVoucherBUPInfoRequest {
        return GetVoucherBUPInfoRequest()
    }

    fun getValidateVoucherBUPRequest(): ValidateVoucherBUPRequest {
        // The PNR and the list present at call time are passed, so call this only after the user's
        // segment selection is complete.
        return ValidateVoucherBUPRequest(selectedPnr, _flightSegmentRPHList.value)
    }

    fun getIssueVoucherBUPRequest(): IssueVoucherBUPRequest {
        // The same inputs as validation are used, so issuing sends the same PNR and selection that
        // was just validated.
        return IssueVoucherBUPRequest(selectedPnr, _flightSegmentRPHList.value)
    }

    /**
     * setArguments replaces the whole Bundle rather than adding to it.
     */
    var bundle: Bundle? = Bundle()

    /**
     * A null voucherInfo still makes a Bundle with all three keys mapped to null. Readers must use
     * these exact key strings.
     */
    fun setArguments(voucherInfo: THYVoucherBUPInfo?) {
        bundle = bundleOf(
            "bundleVoucherName" to voucherInfo?.name,
            "bundleVoucherSurname" to voucherInfo?.surname,
            "bundleVoucherRemaining" to voucherInfo?.remainingVouchers
        )
    }

    /**
     * This is separate from the "bundleVoucherRemaining" value; setArguments does not update it.
     */
    var remainingVouchers: String = "0"
}
