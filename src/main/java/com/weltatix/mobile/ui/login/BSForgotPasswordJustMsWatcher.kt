/*
 * Checks the number field after each edit and drives the sheet from the result: text that is empty
 * or not exactly nine characters long is an error. That flag sets the field's error styling and
 * the continue button, and the delete icon shows whenever the field holds text.
 */
package com.weltatix.mobile.ui.login

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE

import com.weltatix.mobile.databinding.BsForgotPasswordBinding

class BSForgotPasswordJustMsWatcher(
    private val binding: BsForgotPasswordBinding,
    private val forgotPassword: BSForgotPassword
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = binding.bsForgotPasswordEtJustMS.text.toString()
        // A valid Miles&Smiles number has exactly 9 characters
        val msNumberError = TextUtils.isEmpty(text) || text.length != 9
        // Each edit builds a new GradientDrawable with the shared corner radius and hands it over
        // for the error styling.
        val resource = GradientDrawable()
        resource.cornerRadius = BSForgotPassword.cornerRadius
        forgotPassword.showMsNumberErrorState(resource, msNumberError)
        // Both button flags follow validity: eight characters gives an error of true, so false is
        // passed for both.
        forgotPassword.setContinueButtonState(!msNumberError, !msNumberError)

        binding.bsForgotPasswordIvDeleteJustMs.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }
}
