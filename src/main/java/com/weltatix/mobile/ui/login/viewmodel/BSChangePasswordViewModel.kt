/*
 * Supports a change-password flow by publishing whether both password entries are long enough and
 * by building the update and one-time-password request objects. Views observe isAllFieldsFilled,
 * which changes only when checkFields is called; the request builders keep no state.
 */
package com.weltatix.mobile.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.GetOneTimeAwardPasswordRequest
import com.weltatix.mobile.network.requests.UpdateMemberPinForgotPasswordRequest

class BSChangePasswordViewModel : ViewModel() {

    private val allFieldsFilled = MutableLiveData<Boolean>()

    val isAllFieldsFilled: LiveData<Boolean>
        get() = allFieldsFilled

    fun checkFields(password: String, passwordAgain: String) {
        // True only when each entry has six or more characters, so "abc12" with "abc123" gives
        // false; the two entries are not compared with each other.
        allFieldsFilled.value = password.isNotEmpty() &&
                passwordAgain.isNotEmpty() && password.length >= 6 && passwordAgain.length >= 6
    }

    fun prepareUpdatePwdReq(
        newPin: String,
        ffId: String,
        otp: String
    ): UpdateMemberPinForgotPasswordRequest {
        return UpdateMemberPinForgotPasswordRequest(newPin, ffId, otp);
    }

    fun getOneTimeAwardPasswordRequest(
        flyerId: String,
    ): GetOneTimeAwardPasswordRequest {
        val otpRequest = GetOneTimeAwardPasswordRequest().apply {
            this.flyerID = flyerId
            // Every request built here carries the fixed forgot-password reason.
            this.otpReason = "FORGOT_PASSWORD"
        }
        return otpRequest
    }

}
