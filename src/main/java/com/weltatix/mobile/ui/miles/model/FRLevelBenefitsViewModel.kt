package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FRLevelBenefitsViewModel : ViewModel() {

    /**
     * Index of the selected level tab, kept across configuration changes. Null until it is read
     * from the saved state or the arguments.
     */
    var activeTab: Int? = null

    class FRLevelBenefitsViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRLevelBenefitsViewModel() as T
        }
    }
}
