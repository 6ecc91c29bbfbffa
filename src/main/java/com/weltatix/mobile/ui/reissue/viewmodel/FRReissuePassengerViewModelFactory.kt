/*
 * Supplies the ViewModelProvider with an FRReissuePassengerViewModel built from the reissue page
 * data and the four confirmation texts given at construction.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.reissue.PageDataReissue

class FRReissuePassengerViewModelFactory(
    var pageData: PageDataReissue,
    private val textConfirmNotSelectedAllPassengers: String,
    private val textConfirmAllPassengers: String,
    private val textConfirmAllPassengersAgency: String,
    private val textConfirmSelectedPassengers: String
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: each call builds a new FRReissuePassengerViewModel from the
     * stored values, and the unchecked cast returns it as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FRReissuePassengerViewModel(
            pageData,
            textConfirmNotSelectedAllPassengers,
            textConfirmAllPassengers,
            textConfirmAllPassengersAgency,
            textConfirmSelectedPassengers
        ) as T
    }
}
