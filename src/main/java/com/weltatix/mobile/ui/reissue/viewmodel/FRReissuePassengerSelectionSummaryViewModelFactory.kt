/*
 * Supplies the shared PageDataReissue to FRReissuePassengerSelectionSummaryViewModel, returning it
 * for any requested class via an unchecked cast.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.reissue.PageDataReissue

class FRReissuePassengerSelectionSummaryViewModelFactory(
    var pageData: PageDataReissue,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRReissuePassengerSelectionSummaryViewModel(pageData) as T
    }
}
