/*
 * Keeps page data, an optional FRStarAlliance reference and a biometrics flag on a ViewModel so
 * that they outlive the screen's configuration changes.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.ui.profile.FRStarAlliance
import com.weltatix.mobile.ui.profile.PageDataProfile

class FRMyInfoViewModel(val pageData: PageDataProfile?) : ViewModel() {
    var frStarAlliance: FRStarAlliance? = null
    var toBiometrics = false

    /**
     * The factory always returns this view model, whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    class FRMyInfoViewModelFactory(val pageData: PageDataProfile) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRMyInfoViewModel(pageData) as T
        }
    }
}
