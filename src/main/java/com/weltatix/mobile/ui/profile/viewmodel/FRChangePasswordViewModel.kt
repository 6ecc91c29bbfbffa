/*
 * Builds the password update request from the current and new pin, and supplies a factory that
 * passes page data into the view model.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.UpdatePasswordRequest
import com.weltatix.mobile.ui.profile.PageDataProfile

class FRChangePasswordViewModel(val pageData: PageDataProfile?) : ViewModel() {

    var isFormHasError = false

    fun prepareUpdateMemberRequest(
        currentPin: String,
        newPin: String
    ): UpdatePasswordRequest {
        val request = UpdatePasswordRequest()

        request.setCurrentPin(currentPin)
        request.setNewPin(newPin)

        return request
    }

    /**
     * The factory ignores modelClass and always builds this view model, so the unchecked cast
     * fails when the caller asks for any other class.
     */
    @Suppress("UNCHECKED_CAST")
    class FRChangePasswordViewModelFactory(
        val pageData: PageDataProfile
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRChangePasswordViewModel(pageData) as T
        }
    }
}
