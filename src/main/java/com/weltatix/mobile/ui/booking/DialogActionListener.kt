/*
 * Callbacks through which a dialog returns a member's details, a profile-creation request, or a
 * phone-code tap to its host.
 */
package com.weltatix.mobile.ui.booking

import com.weltatix.mobile.network.requests.CreateProfileRequest
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo

interface DialogActionListener {
    fun onCreateAccountListener(memberDetailInfo: THYMemberDetailInfo)
    fun onCreateProfileListener(request: CreateProfileRequest)
    fun onPhoneCodeClickListener()
}
