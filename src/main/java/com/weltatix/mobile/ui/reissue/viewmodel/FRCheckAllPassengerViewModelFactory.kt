package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.reissue.PageDataReissue

class FRCheckAllPassengerViewModelFactory(private val pageData: PageDataReissue) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FRCheckAllPassengerViewModel(pageData) as T
    }
}
