package com.weltatix.mobile.ui.booking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.page.BasePage

class FRDomesticFlightSearchViewModelFactory(private val pageData: BasePage?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FRDomesticFlightSearchViewModel(pageData) as T
    }
}
