/*
 * Builds a BSContactInformationUpdateViewModel from the given PageDataReissue and returns it cast
 * to whatever ViewModel class the provider asks for.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.ui.reissue.PageDataReissue

class BSContactInformationUpdateViewModelFactory(var pageData: PageDataReissue) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BSContactInformationUpdateViewModel(pageData) as T
    }
}
