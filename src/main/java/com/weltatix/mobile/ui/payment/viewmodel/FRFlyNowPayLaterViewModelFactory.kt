package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FRFlyNowPayLaterViewModelFactory : ViewModelProvider.Factory {

    /**
     * Always returns a new FRFlyNowPayLaterViewModel, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRFlyNowPayLaterViewModel() as T
    }
}
