/*
 * After each edit of the number field, passes its text to the view model's number validation and
 * hides the delete icon while the field is empty. Unlike the just-number watcher, it checks no
 * length here.
 */
package com.weltatix.mobile.ui.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE

import com.weltatix.mobile.databinding.BsForgotPasswordBinding

class BSForgotPasswordMsWatcher(
    private val binding: BsForgotPasswordBinding,
    private val forgotPassword: BSForgotPassword
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val text = binding.bsForgotPasswordEtMS.text.toString()
        forgotPassword.viewModel.updateMsNumberValidationState(text)
        binding.bsForgotPasswordIvDeleteMs.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }
}
