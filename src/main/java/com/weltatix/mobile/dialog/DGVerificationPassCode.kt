/*
 * Shows a dialog for entering a six-character pass code made of letters or digits, keeping Done
 * grey and disabled until six characters are typed. On Done it dismisses itself, records the code
 * and a verified flag on the application singleton, then enqueues a validation request. Cancel
 * dismisses the dialog and tells the listener.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetValidateCodeRequest
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.widget.TEdittext

class DGVerificationPassCode(context: Context, var listener: DGBase.OnDialogListener) : DGBase(context) {

    private var passCodeEditText: TEdittext? = findViewById(R.id.dgPassCode_edtCode)

    init {
        setUI()
        setClickListeners()
    }

    private fun setClickListeners() {
        btnPositive.setOnClickListener {
            // The code is read before dismiss and stored on THYApp before the request is enqueued.
            val code = passCodeEditText?.text.toString()
            dismiss()
            THYApp.getInstance().setVerifiedWithPassCode(true)
            THYApp.getInstance().setVerificationCode(code)
            validateCode(code)
        }
        btnNegative.setOnClickListener {
            dismiss()
            listener.onNegativeClicked()
        }
        passCodeEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reaching six characters enables the button. Dropping below six only makes it
                // unclickable and grey, so isEnabled stays true once set.
                if (s.toString().length == 6) {
                    btnPositive.isClickable = true
                    btnPositive.isEnabled = true
                    btnPositive.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                } else {
                    btnPositive.isClickable = false
                    btnPositive
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        setPassCodeEditTextFilter()
    }

    private fun setPassCodeEditTextFilter() {
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // Rejects the whole inserted chunk if any character is not a letter or digit, so
                // pasting 12-34 inserts nothing; returning null accepts the input unchanged.
                if (!Character.isLetterOrDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
        // LengthFilter(6) caps the field at the six characters the TextWatcher waits for.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6), filter)
        passCodeEditText?.filters = filters
    }

    private fun setUI() {
        setNegativeButtonText(Strings.getString(R.string.Cancel))
        setPositiveButtonText(Strings.getString(R.string.Done))
        // The button starts grey and disabled because the TextWatcher only runs after the first
        // edit.
        btnPositive.setBackgroundResource(R.drawable.button_gray)
        btnPositive.isClickable = false
        btnPositive.isEnabled = false
        setTitle(Strings.getString(R.string.QrScanPagePasscodeEntry))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dg_verification_pass_code
    }

    private fun validateCode(code: String){
        enqueue(GetValidateCodeRequest(code))
    }
}
