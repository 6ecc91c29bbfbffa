/*
 * Builds a member update request that carries only security info: the pin, an optional new
 * question and the answer. This view model has no factory, so initPageData must be called after
 * construction to set pageData.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.UpdateMemberRequest
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYSecurityInfo
import com.weltatix.mobile.ui.profile.PageDataProfile

class FRChangeQuestionViewModel : ViewModel() {
    var pageData: PageDataProfile? = null

    fun initPageData(pageData: PageDataProfile?) {
        this.pageData = pageData
    }

    fun prepareUpdateMemberRequest(
        selectedSecurityQuestion: THYKeyValue?,
        password: String,
        answer: String): UpdateMemberRequest {
        // The request nests as request, then memberDetailInfo, then securityInfo. Only the
        // security fields are set here.
        val request: UpdateMemberRequest = UpdateMemberRequest()
        val memberDetailInfo: THYMemberDetailInfo = THYMemberDetailInfo()
        val securityInfo: THYSecurityInfo = THYSecurityInfo()

        securityInfo.pin = (password)
        // A null question leaves securityQuestion at whatever a new THYSecurityInfo holds.
        if (selectedSecurityQuestion != null) {
            securityInfo.securityQuestion = (selectedSecurityQuestion)
        }
        securityInfo.securityAnswer = (answer)
        // Flags the security info as modified. The pin and answer are set even when they are empty
        // strings.
        securityInfo.isModified = true
        memberDetailInfo.securityInfo = (securityInfo)
        request.memberDetailInfo = memberDetailInfo

        return request
    }
}
