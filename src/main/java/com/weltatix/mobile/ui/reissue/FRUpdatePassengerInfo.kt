/*
 * Shows a dialog where the passenger's name, surname, email and mobile phone are entered and
 * submitted for a reissue. The view model must get the page data in onDialogViewCreated before the
 * continue button can build a request. Validation runs field by field, and only a fully valid form
 * is sent through enqueue. An Otto bus event carrying a GetReservationDetailResponse ends the flow
 * by resetting the view model's update-form flag and closing the dialog.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.FrUpdatePassengerInfoBinding
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.ui.reissue.viewmodel.FRUpdatePassengerInfoViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.widget.TEdittext
import com.weltatix.mobile.widget.TTextInput

class FRUpdatePassengerInfo : BindableBaseDialogFragment<FrUpdatePassengerInfoBinding>(),
    View.OnClickListener {
    private val viewModel: FRUpdatePassengerInfoViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): FRUpdatePassengerInfo {
            val args = Bundle()
            val fragment = FRUpdatePassengerInfo()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDialogViewCreated() {
        // The cast fails at runtime unless pageData is a PageDataReissue, and it is set before the
        // listeners are attached so a continue click always finds it.
        viewModel.pageDataReissue = pageData as PageDataReissue
        setOnClickListeners()
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_update_passenger_info
    }

    private fun setOnClickListeners() {
        binding.frReissueUpdateInfoIvClose.setOnClickListener(this)
        binding.frReissueUpdateInfoBtnContinue.setOnClickListener(this)
    }

    /**
     * Checks run in a fixed order (name, surname, email, phone) and stop at the first failure, so
     * only that field shows an error; for example, an empty name and an empty phone give just the
     * name error.
     */
    private fun checkFields(): Boolean {
        if (!checkFieldEmptyOrInvalid(
                binding.frReissueUpdateInfoEtName,
                binding.frReissueUpdateInfoTiName,
                R.string.FormNameErrorText
            )
        ) {
            return false
        } else if (!checkFieldEmptyOrInvalid(
                binding.frReissueUpdateInfoEtSurname,
                binding.frReissueUpdateInfoTiSurname,
                R.string.FormSurnameErrorText
            )
        ) {
            return false
        } else if (!checkEmailField(
                binding.frReissueUpdateInfoEtMail,
                binding.frReissueUpdateInfoTiMail,
                R.string.FormEmailValidateErrorText
            )
        ) {
            return false
        } else if (!checkFieldEmptyOrInvalid(
                binding.frReissueUpdateInfoEtMobilePhone,
                binding.frReissueUpdateInfoTiMobilePhone,
                R.string.FormMobilePhoneErrorText
            )
        ) {
            return false
        }
        return true
    }

    private fun checkFieldEmptyOrInvalid(
        editText: TEdittext,
        textInput: TTextInput, @StringRes errorTextResId: Int
    ): Boolean {
        // Only emptiness is tested: TextUtils.isEmpty checks for zero length, so text made only of
        // spaces passes.
        if (TextUtils.isEmpty(editText.text.toString())) {
            textInput.isErrorEnabled = true
            textInput.error = Strings.getString(errorTextResId)
            return false
        }
        // Clearing the error removes a message left over from an earlier failed attempt once the
        // field is filled.
        textInput.isErrorEnabled = false
        textInput.error = null
        return true
    }

    private fun checkEmailField(
        editText: TEdittext,
        textInput: TTextInput, @StringRes errorTextResId: Int
    ): Boolean {
        // Both conditions must hold, so empty text fails and shows the same error as a malformed
        // address.
        if (!TextUtils.isEmpty(editText.text.toString()) && Utils.isValidEmail(editText.text.toString())) {
            textInput.isErrorEnabled = false
            textInput.error = null
            return true
        }
        textInput.isErrorEnabled = true
        textInput.error = Strings.getString(errorTextResId)
        return false
    }

    /**
     * Close dismisses without validating, while continue sends the typed texts only after every
     * check passes.
     */
    override fun onClick(v: View) {
        if (v == binding.frReissueUpdateInfoIvClose) {
            dismiss()
        } else if (v == binding.frReissueUpdateInfoBtnContinue) {
            if (checkFields()) {
                // Arguments go in the order name, surname, mobile phone, mail, which differs from
                // the validation order.
                enqueue(
                    viewModel.getRequest(
                        binding.frReissueUpdateInfoEtName.text.toString(),
                        binding.frReissueUpdateInfoEtSurname.text.toString(),
                        binding.frReissueUpdateInfoEtMobilePhone.text.toString(),
                        binding.frReissueUpdateInfoEtMail.text.toString()
                    )
                )
            }
        }
    }

    /**
     * Any GetReservationDetailResponse posted on the bus, including null, closes the dialog; the
     * response content is never read.
     */
    @Subscribe
    fun onResponse(response: GetReservationDetailResponse?) {
        viewModel.setUpdateForm(false)
        dismiss()
    }
}
