/*
 * Keeps page data and a counter of added companions, and builds the companion-list request with
 * addSelf set to false. The nested factory passes the page data in when the view model is created.
 */
package com.weltatix.mobile.ui.profile.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetCompanionListRequest

class FRCompanionsViewModel(val pageData: BasePage?) : ViewModel() {

    /**
     * Starts at 0, and nothing in this class changes it.
     */
    var addedNewCount: Int = 0

    fun prepareCompanionListRequest(): GetCompanionListRequest {
        val getCompanionListRequest = GetCompanionListRequest()
        getCompanionListRequest.setAddSelf(false)
        return getCompanionListRequest
    }

    class FRCompanionsViewModelFactory(val pageData: BasePage?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRCompanionsViewModel(pageData) as T
        }
    }
}
