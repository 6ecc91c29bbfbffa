package com.weltatix.mobile.ui.checkin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.checkin.PageDataCheckIn

class FRAdditionalBaseViewModelFactory(
    private val pageData: PageDataCheckIn
) : ViewModelProvider.Factory {

    /**
     * Always returns a new FRAdditionalBaseViewModel built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRAdditionalBaseViewModel(pageData) as T
    }
}
