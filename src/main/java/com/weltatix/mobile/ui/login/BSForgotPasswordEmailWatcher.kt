/*
 * Keeps the email field of the forgot-password sheet in step with its view model: after each edit
 * it sends the current text off for validation and shows the delete icon only while the field
 * holds text.
 */
package com.weltatix.mobile.ui.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE

import com.weltatix.mobile.databinding.BsForgotPasswordBinding

class BSForgotPasswordEmailWatcher(
    private val binding: BsForgotPasswordBinding,
    private val forgotPassword: BSForgotPassword
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The text comes from the bound field, not from the callback argument s, so a null s
        // changes nothing here.
        val text = binding.bsForgotPasswordEtEmail.text.toString()
        forgotPassword.viewModel.updateEmailValidationState(text)
        binding.bsForgotPasswordIvDeleteEmail.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }
}
