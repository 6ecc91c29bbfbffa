/*
 * Holds the state of a mile-conversion screen and builds its two service requests from a status
 * mile string chosen by the caller. Both builders set that string unchanged, so the caller decides
 * which request to send, and the nested factory hands the shared PageDataMiles to each instance.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetCalculateConvertingMilesRequest
import com.weltatix.mobile.network.requests.GetConvertMilesRequest
import com.weltatix.mobile.ui.miles.model.enums.ButtonState

class FRMileConverterViewModel (
    val pageData: PageDataMiles
): ViewModel() {

    /**
     * Starts at 0; no method here changes it, so the screen assigns it.
     */
    var maxMile = 0
    var buttonState = ButtonState.CALCULATE

    /**
     * Method to prepare calculate converting miles request
     * @return GetCalculateConvertingMilesRequest
     */
    fun prepareGetCalculateConvertingMilesRequest(
        statusMile: String
    ): GetCalculateConvertingMilesRequest {
        val request = GetCalculateConvertingMilesRequest()
        request.setStatusMil(statusMile)
        return request
    }

    /**
     * Method to prepare convert miles request
     * @return GetConvertMilesRequest
     */
    fun prepareGetConvertMileRequest(
        statusMile: String
    ): GetConvertMilesRequest {
        val request = GetConvertMilesRequest()
        request.setStatusMil(statusMile)
        return request
    }

    /**
     * Factory
     */
    class FRMileConverterViewModelFactory(
        private val pageData: PageDataMiles
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns this view model, so the unchecked cast holds only when
         * FRMileConverterViewModel is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRMileConverterViewModel(pageData) as T
        }
    }
}
