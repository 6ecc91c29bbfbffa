package com.weltatix.mobile.ui.ife.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ACCompanionOnboardingViewModelFactory : ViewModelProvider.Factory {

    /**
     * Always returns a new ACCompanionOnboardingViewModel, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ACCompanionOnboardingViewModel() as T
    }
}
