/*
 * Collects an e-mail address for a password reset and, when the server asks for it, a membership
 * number kept prefixed with an airline code. A ResetWithEmailRequest is sent, and the positive
 * button stays unclickable until a reply arrives. An ErrorModel for this service with the
 * REQUIRED_MS_NO status reveals the number field and makes it mandatory on the next tap. A
 * ResetWithEmailResponse shows a message dialog and closes this one.
 */
package com.weltatix.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.View
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.ResetWithEmailRequest
import com.weltatix.mobile.network.responses.ResetWithEmailResponse
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AirlineCode
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.widget.AutofitTextView
import com.weltatix.mobile.widget.TEdittext
import com.weltatix.mobile.widget.TTextInput

@SuppressLint("ViewConstructor")
class DGForgotPassword(private val context: Context, titleResource: Int, desc: String) :
    DGBase(context) {

    private val etEmail: TEdittext = findViewById(R.id.dgForgotPassword_etEmail)
    private val etMsNo: TEdittext = findViewById(R.id.dgForgotPassword_etMsNo)
    private val tiEmail: TTextInput = findViewById(R.id.dgForgotPassword_tiEmail)
    private val tiMsNo: TTextInput = findViewById(R.id.dgForgotPassword_tiMsNo)
    private val tvMessage: AutofitTextView = findViewById(R.id.dgForgotPassword_tvDescription)
    /**
     * Becomes true only after the server reports REQUIRED_MS_NO and is never reset to false.
     */
    private var isMsNoRequired: Boolean = false

    init {
        setTitle(titleResource)
        setUI(desc)
        setButtons()
    }

    private fun setButtons() {
        setNegativeButtonText(Strings.getString(R.string.Cancel))
        setPositiveButtonText(Strings.getString(R.string.SendPassword))
        btnPositive.setOnClickListener {
            // The number is checked before the e-mail. Its length of 11 includes the airline-code
            // prefix that the watcher in setUI keeps in the field.
            if (isMsNoRequired && etMsNo.length() < 11) {
                tiMsNo.isErrorEnabled = true
                tiMsNo.error = Strings.getString(R.string.FormFfidErrorText)
            } else if (TextUtils.isEmpty(etEmail.text.toString()) || !Utils.isValidEmail(etEmail.text.toString())) {
                // Clears any earlier number error so that only the e-mail error is shown.
                tiMsNo.isErrorEnabled = false
                tiEmail.isErrorEnabled = true
                tiEmail.error = Strings.getString(R.string.FormEmailValidateErrorText)
            } else {
                tiMsNo.isErrorEnabled = false
                tiEmail.isErrorEnabled = false
                // Blocks repeat taps until a response, or an error for this service method, makes
                // the button clickable again.
                btnPositive.isClickable = false
                val resetWithEmailRequest = ResetWithEmailRequest()
                // The number is added to the request only after the server has asked for it.
                if (isMsNoRequired) {
                    resetWithEmailRequest.setFfid(etMsNo.text.toString())
                }
                resetWithEmailRequest.setEmail(etEmail.text.toString())
                enqueue(resetWithEmailRequest)
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dg_forgot_password
    }

    private fun setUI(desc: String) {
        tvMessage.text = desc

        etMsNo.setText(AirlineCode.TURKISH_AIRLINES.airlineCode)
        etMsNo.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // If the prefix is edited away, the whole text is reset to the code alone,
                // dropping typed digits. The reset text starts with the code, so the watcher's own
                // setText does not loop. The cursor then moves to the end.
                if (!editable.toString().startsWith(AirlineCode.TURKISH_AIRLINES.airlineCode)){
                    etMsNo.setText(AirlineCode.TURKISH_AIRLINES.airlineCode)
                    Selection.setSelection(etMsNo.text, etMsNo.text?.length ?: 0)
                }

            }
        })
    }

    @SuppressLint("MissingPermission")
    @Subscribe
    fun onResponse(errorModel: ErrorModel) {
        // Otto delivers every posted ErrorModel. The service-method check keeps errors from other
        // requests from changing this dialog.
        if (errorModel.serviceMethod == ServiceMethod.RESET_WITH_EMAIL.methodId) {
            if (errorModel.statusCode == StatusCode.REQUIRED_MS_NO.code) {
                tvMessage.text = Strings.getString(R.string.DuplicateEmailInfoMessage)
                isMsNoRequired = true
                tiMsNo.visibility = View.VISIBLE
            }
            // Any error for this method re-enables the button, whether or not the number field was
            // revealed.
            btnPositive.isClickable = true
        }
    }

    @SuppressLint("MissingPermission")
    @Subscribe
    fun onResponse(resetWithEmailResponse: ResetWithEmailResponse){
        btnPositive.isClickable = true
        // The context is cast to BaseActivity; while it is finishing, no message is shown and the
        // dialog is not dismissed.
        if (!(context as BaseActivity).isFinishing) {
            DialogUtils.getMessageDialog(context, Strings.getStringHtmlPure(R.string.PasswordErrorMessage, true).toString())
                .apply {
                    setTitle(Strings.getString(R.string.Detail))
                }.show()
            dismiss()
        }
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_Sign_in_Forgot_you_password"
    }
}
