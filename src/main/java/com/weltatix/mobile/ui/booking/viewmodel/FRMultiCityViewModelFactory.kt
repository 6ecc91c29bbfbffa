package com.weltatix.mobile.ui.booking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.booking.PageDataBooking

class FRMultiCityViewModelFactory(private val pageData: PageDataBooking) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FRMultiCityViewModel(pageData) as T
    }
}
