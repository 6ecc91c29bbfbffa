package com.weltatix.mobile.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FROnboardingViewModelFactory : ViewModelProvider.Factory {

    /**
     * Always returns a new FROnboardingViewModel, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FROnboardingViewModel() as T
    }
}
