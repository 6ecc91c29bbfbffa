/*
 * Lets a ViewModelProvider build FRReissueContactInformationUpdateViewModel with the given reissue
 * page data.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.reissue.PageDataReissue

class FRReissueContactInformationUpdateViewModelFactory(
    var pageData: PageDataReissue
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. Because the cast is unchecked, asking for another type fails only
        // where the result is used.
        return FRReissueContactInformationUpdateViewModel(pageData) as T
    }
}
