/*
 * After each edit of the identity number field, sends its text to the view model's Turkish ID
 * validation and hides the delete icon while the field is empty.
 */
package com.weltatix.mobile.ui.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE

import com.weltatix.mobile.databinding.BsForgotPasswordBinding

class BSForgotPasswordTcknWatcher(
    private val binding: BsForgotPasswordBinding,
    private val forgotPassword: BSForgotPassword
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The text comes from the binding, so the Editable argument is never read.
        val text = binding.bsForgotPasswordEtTckn.text.toString()
        forgotPassword.viewModel.updateTurkishIDNumberValidationState(text)
        binding.bsForgotPasswordIvDeleteTckn.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }
}
