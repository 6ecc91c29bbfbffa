package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.profile.PageDataProfile

class FRAddPassengerTypeViewModelFactory(private val pageData: PageDataProfile?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FRAddPassengerTypeViewModel(pageData) as T
    }
}
