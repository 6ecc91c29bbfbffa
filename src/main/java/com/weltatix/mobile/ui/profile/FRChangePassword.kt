/*
 * Lets the user change their password from a dialog, checking three fields locally before sending
 * a request. The view model is built in onCreateView from the profile page data. The update button
 * calls validate and, only if it passes, enqueues the view model's request. Results come back
 * through the two @Subscribe methods: a success shows a toast and closes the dialog, and a
 * wrong-password error shows a message dialog. Typing in any field clears that field's error.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.FrProfileChangePasswordBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.UpdatePasswordResponse
import com.weltatix.mobile.ui.profile.viewmodel.FRChangePasswordViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.widget.TEdittext

class FRChangePassword : BindableBaseDialogFragment<FrProfileChangePasswordBinding>() {

    lateinit var viewModel: FRChangePasswordViewModel

    companion object {
        /**
         * The arguments Bundle is attached empty, so this fragment reads nothing from its
         * arguments.
         */
        fun newInstance(): FRChangePassword {
            val frChangePassword = FRChangePassword()

            val args = Bundle()

            frChangePassword.arguments = args
            return frChangePassword
        }
    }

    override fun onDialogViewCreated() {
        setViewActions()
    }

    private fun setViewActions() {
        // The close icon dismisses without sending anything. Each text field is paired with its
        // own TextInputLayout so that editing one field clears only that field's error.
        binding.run {
            frChangePasswordIvClose.setOnClickListener { dismiss() }
            frChangePasswordBtnUpdate.setOnClickListener { updateClicked() }

            clearErrorOnTextChanged(frChangePasswordEtCurrentPassword, frChangePasswordTilCurrentPassword)
            clearErrorOnTextChanged(frChangePasswordEtNewPassword, frChangePasswordTilNewPassword)
            clearErrorOnTextChanged(frChangePasswordEtReNewPassword, frChangePasswordTilReNewPassword)
        }
    }

    override fun getCustomLayoutId(): Int =
        R.layout.fr_profile_change_password
    override fun getGAScreenName(): String =
        "Miles_Smiles_My_Profile_My_Personal_Information_Password_Change_Password"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The super result is discarded and binding.root is returned instead. The cast throws if
        // pageData is null or is not a PageDataProfile.
        super.onCreateView(inflater, container, savedInstanceState)
        val pageData = pageData as PageDataProfile
        // The factory passes the page data into the view model's constructor, which the default
        // provider could not do.
        val factory = FRChangePasswordViewModel.FRChangePasswordViewModelFactory(pageData)
        viewModel = ViewModelProvider(this, factory).get(FRChangePasswordViewModel::class.java)
        return binding.root
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Only the wrong-password status is handled here; any other ErrorModel delivered to this
        // method is ignored.
        if (errorModel.statusCode == StatusCode.FAILED_LOGIN_WRONG_PASSWORD.code) {
            DialogUtils.showMessageDialog(context, Strings.getString(R.string.Ok),
                    Strings.getString(R.string.Warning))

        }
    }

    @Subscribe
    fun onResponse(updatePasswordResponse: UpdatePasswordResponse?) {
        DialogUtils.showToast(context, Strings.getString(R.string.UpdatedYourPersonalInfo))
        dismiss()
    }

    private fun clearErrorOnTextChanged(editText: TEdittext, textInputLayout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Setting isErrorEnabled to false along with the null error hides the message, and
            // this runs on every keystroke.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                textInputLayout.error = null
                textInputLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun updateClicked() {
        // Only the current and new passwords are sent; the confirmation field exists only for the
        // local match check.
        if (validate())
            enqueue(viewModel.prepareUpdateMemberRequest(binding.frChangePasswordEtCurrentPassword.text.toString(),
                    binding.frChangePasswordEtNewPassword.text.toString()))
    }

    /**
     * Every check runs without an early return, so all empty fields show their messages at once.
     * The view model's flag is reset and old errors are cleared first, so the result reflects only
     * this call.
     */
    fun validate(): Boolean {
        binding.run {
            viewModel.isFormHasError = false
            clearAllErrorField()
            if (frChangePasswordEtCurrentPassword.text.toString().isEmpty()) {
                frChangePasswordTilCurrentPassword.isErrorEnabled = true
                frChangePasswordTilCurrentPassword.error = Strings.getString(R.string.FormCurrentPasswordErrorText)
                viewModel.isFormHasError = true
            }
            if (frChangePasswordEtNewPassword.text.toString().isEmpty()) {
                frChangePasswordTilNewPassword.isErrorEnabled = true
                frChangePasswordTilNewPassword.error = Strings.getString(R.string.FormNewPasswordErrorText)
                viewModel.isFormHasError = true
            }
            // The match check runs only when the confirmation is non-empty, so an empty
            // confirmation shows just the "required" message. For example, new "abc1" and
            // confirmation "abc2" fail TextUtils.equals and mark the confirmation field.
            if (frChangePasswordEtReNewPassword.text.toString().isEmpty()) {
                frChangePasswordTilReNewPassword.isErrorEnabled = true
                frChangePasswordTilReNewPassword.error = Strings.getString(R.string.FormConfirmNewPasswordErrorText)
                viewModel.isFormHasError = true
            } else {
                if (!TextUtils.equals(frChangePasswordEtNewPassword.text.toString(), frChangePasswordEtReNewPassword.text.toString())) {
                    frChangePasswordTilReNewPassword.isErrorEnabled = true
                    frChangePasswordTilReNewPassword.error = Strings.getString(R.string.FormDifferentNewPinCodeErrorText)
                    viewModel.isFormHasError = true
                }
            }
            return !viewModel.isFormHasError
        }
    }

    private fun clearAllErrorField() {
        // Disabling the error on each layout, and not only nulling its text, removes the error
        // line from all three fields.
        binding.apply {
            frChangePasswordTilCurrentPassword.isErrorEnabled = false
            frChangePasswordTilCurrentPassword.error = null
            frChangePasswordTilNewPassword.isErrorEnabled = false
            frChangePasswordTilNewPassword.error = null
            frChangePasswordTilReNewPassword.isErrorEnabled = false
            frChangePasswordTilReNewPassword.error = null
        }
    }
}
