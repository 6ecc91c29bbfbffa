/*
 * Supplies FRStopOverDetailsViewModel with its page data and stop-over response, which the default
 * ViewModel construction has no way to pass in.
 */
package com.weltatix.mobile.ui.booking.stopover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.responses.GetStopOverDetailsResponse
import com.weltatix.mobile.ui.booking.PageDataBooking

class FRStopOverDetailsViewModelFactory(
    private var mPageData: PageDataBooking,
    private var getStopOverDetailsResponse: GetStopOverDetailsResponse
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and casts without a check, so this factory should only be asked for
        // FRStopOverDetailsViewModel.
        return FRStopOverDetailsViewModel(mPageData, getStopOverDetailsResponse) as T
    }
}
