package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetCalculateMileOperationRequest
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType

class FRMileActivateViewModel(
    val pageData: PageDataMiles
) : ViewModel() {
    private var _isCalculateEnable: Boolean? = false

    val isCalculateEnable: Boolean?
        get() = _isCalculateEnable

    fun setCalculateEnable(isCalculateEnable: Boolean) {
        _isCalculateEnable = isCalculateEnable
    }

    /**
     * Method to prepare get calculate mile operation request
     * @param activateMiles value for sending to service
     * @return GetCalculateMileOperationRequest
     */
    fun prepareGetCalculateMileOperationRequest(activateMiles: String?): GetCalculateMileOperationRequest {
        val request = GetCalculateMileOperationRequest()
        // A null argument is sent as the text "null", because toString on a nullable value returns
        // that string.
        request.setMileValue(activateMiles.toString())
        // The operation type is fixed to the expired-mile reactivation, the same type
        // FRMileTransactionsViewModel sets for ACTIVATION.
        request.setMileOperationTypeValue(MileOperationType.EXPIRE_MILE_REAKTIVATE)
        return request
    }

    /**
     * Method to check given expired miles if less than 1 returns false
     * @param activateMile activate mile value
     * @return true when the value is at least 1
     */
    fun validate(
        activateMile: Int?
    ): Boolean {
        return try {
            (activateMile ?: 0) >= 1
        } catch (e: Exception) {
            false
        }
    }

    /**
     * View model factory
     */
    class FRMileActivateViewModelFactory(
        private val pageData: PageDataMiles
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model around the given pageData. Asking
         * for another class fails at the cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRMileActivateViewModel(pageData) as T
        }
    }
}
