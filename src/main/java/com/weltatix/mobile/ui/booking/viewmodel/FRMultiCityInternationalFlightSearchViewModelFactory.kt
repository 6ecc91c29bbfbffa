/*
 * Lets a ViewModelProvider build FRMultiCityInternationalFlightSearchViewModel with the given
 * BasePage and PageDataBooking.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.ui.booking.PageDataBooking

class FRMultiCityInternationalFlightSearchViewModelFactory(
    private val mPageData: BasePage,
    private val mPageDataBooking: PageDataBooking
) : ViewModelProvider.Factory {

    /**
     * Builds that one type for any modelClass and casts it to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FRMultiCityInternationalFlightSearchViewModel(mPageData, mPageDataBooking) as T
    }
}
