/*
 * Builds an update-member request from the given member info. After a response, setLoginInfo
 * stores the result info in the page data when that exists, and always in the app-wide login info,
 * so both stay in step. The factory supplies the page data.
 */
package com.weltatix.mobile.ui.profile.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.UpdateMemberRequest
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.profile.PageDataProfile

class FrApisViewModel(val pageData: PageDataProfile?) : ViewModel() {
    fun setLoginInfo(response: UpdateMemberResponse) {
        // With no page data only the app-wide copy is updated, so a screen without page data does
        // not fail.
        if (pageData != null) {
            pageData.setMemberDetail(response.getResultInfo())
        }
        THYApp.getInstance()
            .setLoginInfo(response.getResultInfo())
    }

    fun prepareUpdateMemberRequest(thyMemberDetailInfo: THYMemberDetailInfo): UpdateMemberRequest {
        val request = UpdateMemberRequest()
        request.setMemberDetailInfo(thyMemberDetailInfo)
        return request
    }

    class FrApisViewModelFactory(private val pageData: PageDataProfile?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FrApisViewModel(pageData) as T
        }
    }
}
