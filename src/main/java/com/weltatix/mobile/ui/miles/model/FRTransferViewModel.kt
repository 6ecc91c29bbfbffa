/*
 * Keeps the state of a miles transfer form behind read-only properties with matching setters:
 * whether the amount is shown, whether calculation is enabled, and the last fare. It also builds
 * the member name lookup request and the mile calculation request, using the transfer operation
 * type.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetCalculateMileOperationRequest
import com.weltatix.mobile.network.requests.GetMemberNameRequest
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType

class FRTransferViewModel(val pageData: PageDataMiles) : ViewModel() {
    var memberName: String? = ""
    private var _isCalculateEnable: Boolean? = false
    val isCalculateEnable: Boolean?
        get() {
            return _isCalculateEnable
        }
    private var _fare: THYFare? = null
    val fare: THYFare?
        get() {
            return _fare
        }
    private var _isAmountShown: Boolean? = false
    val isAmountShown: Boolean?
        get() {
            return _isAmountShown
        }
    fun setFare(value: THYFare) {
        _fare = value
    }

    fun setAmountShown(isAmountShown: Boolean) {
        _isAmountShown = isAmountShown
    }

    fun setCalculateEnable(isCalculateEnable: Boolean) {
        _isCalculateEnable = isCalculateEnable
    }

    /**
     * Builds an async request that looks up the member name for the given membership id.
     */
    fun prepareMemberNameRequest(ffID: String): GetMemberNameRequest {
        val request = GetMemberNameRequest()
        request.setMemberFfID(ffID)
        request.isAsync = true
        return request
    }

    fun prepareGetCalculateMileOperationRequest(mile: String, sponsorID: String): GetCalculateMileOperationRequest {
        val request = GetCalculateMileOperationRequest()
        // toInt throws NumberFormatException for input that is not a plain integer, so 1500 works
        // but 1,500 or an empty string throws.
        request.mile = mile.toInt()
        request.mileOperationType = MileOperationType.MILE_TRANSFER.getType()
        request.sponsoredffID = sponsorID
        return request
    }

    /**
     * Lets a ViewModelProvider pass the non-null pageData into the constructor, which the default
     * factory cannot do.
     */
    class FRTransferViewModelFactory(private val pageData: PageDataMiles) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRTransferViewModel(pageData) as T
        }
    }

}
