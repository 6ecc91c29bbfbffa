/*
 * Lets ViewModelProvider create a SpeqOptionViewModel bound to the given BasePage; it ignores
 * modelClass and returns an unchecked cast.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.page.BasePage

class SpeqOptionViewModelFactory(var pageData: BasePage) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SpeqOptionViewModel(pageData) as T
    }
}
