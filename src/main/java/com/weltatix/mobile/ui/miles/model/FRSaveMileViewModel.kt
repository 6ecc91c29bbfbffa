/*
 * Keeps the inputs and results of a mile reactivation calculation: the entered mile and date, the
 * fetched fare, and flags for whether calculating is enabled and the amount is shown. The fare and
 * flags are read through getters and changed only through their setters.
 * prepareGetCalculateMileOperationRequest builds the request, and its operation type is always
 * MILE_REAKTIVATE.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.GetCalculateMileOperationRequest
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType

class FRSaveMileViewModel(val pageData: PageDataMiles): ViewModel() {
    private var _fare:THYFare?=null
    var minMile: Int? =0
    var mile: String? =""
    var date: String? =""
    private var _isCalculateEnable: Boolean? = false
    private var _isAmountShown: Boolean? = false

    val fare: THYFare?
        get() = _fare

    val isCalculateEnable: Boolean?
        get() = _isCalculateEnable

    val isAmountShown: Boolean?
        get() = _isAmountShown

    fun setAmountShown(z: Boolean) {
        _isAmountShown = z
    }

    fun setCalculateEnable(z: Boolean) {
        _isCalculateEnable = z
    }

    fun setFare(value: THYFare) {
        _fare = value
    }

    /**
     * Create {@link GetCalculateMileOperationRequest} from values entered page
     */

    fun prepareGetCalculateMileOperationRequest(mile: String): GetCalculateMileOperationRequest {
        val getCalculateMileOperationRequest = GetCalculateMileOperationRequest()
        getCalculateMileOperationRequest.setMileValue(mile)
        // The operation type is fixed, so the mile argument is the only input that changes; the
        // mile field is not read here.
        getCalculateMileOperationRequest.setMileOperationTypeValue(MileOperationType.MILE_REAKTIVATE)
        return getCalculateMileOperationRequest
    }

    /**
     * Accepts any positive count: 1 passes, while 0 and negatives fail. There is no upper bound,
     * and minMile is not checked.
     */
    fun validate(mile: Int): Boolean {
        return mile>=1
    }

    class FRSaveMileViewModelFactory(private val pagedata: PageDataMiles) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRSaveMileViewModel(pagedata) as T
        }
    }
}
