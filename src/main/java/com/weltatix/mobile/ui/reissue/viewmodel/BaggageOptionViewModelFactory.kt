/*
 * Creates a BaggageOptionViewModel from the given page and flight position, cast to whatever
 * ViewModel class the provider asks for.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.page.BasePage

class BaggageOptionViewModelFactory(
    val pageData: BasePage,
    val selectedFlightPos: Int
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BaggageOptionViewModel(pageData,selectedFlightPos) as T
    }
}
