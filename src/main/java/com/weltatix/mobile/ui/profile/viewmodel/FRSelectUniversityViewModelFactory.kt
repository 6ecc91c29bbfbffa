package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.profile.PageDataProfile

class FRSelectUniversityViewModelFactory(private val pageData: PageDataProfile) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FRSelectUniversityViewModel(pageData) as T
    }
}
