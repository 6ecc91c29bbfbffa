/*
 * Asks for the current password and a new password typed twice, checks them locally, then sends an
 * UpdatePasswordRequest. A valid Update tap only enqueues the request, and the dialog closes when
 * an UpdatePasswordResponse arrives. That response posts a ForcePasswordChangedEvent with the new
 * password before dismissing. Error handling shows a message dialog for a wrong current password
 * and leaves the dialog open for another try. The view fields stay null until initUIComponents
 * runs in init, so validate and the handlers depend on that order.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.UpdatePasswordRequest
import com.weltatix.mobile.network.responses.UpdatePasswordResponse
import com.weltatix.mobile.ui.common.util.model.ForcePasswordChangedEvent
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.EditTextRounded
import com.weltatix.mobile.widget.TTextView

class DGForceChangePassword (private val context: Context) : DGBase(context) {

    private var tvCurrentPasswordWarning: TTextView? = null
    private var tvNewPasswordWarning: TTextView? = null
    private var tvReNewPasswordWarning: TTextView? = null
    private var etCurrentPassword: EditTextRounded? = null
    private var etNewPassword: EditTextRounded? = null
    private var etReNewPassword: EditTextRounded? = null
    private var tvPasswordRules: TTextView? = null
    private var ivInfo: AppCompatImageView? = null

    init {
        setTitle(Strings.getString(R.string.ChangePassword))
        setPositiveButtonText(Strings.getString(R.string.Update))
        // Keeps the dialog open after Update so warnings stay visible and the user can correct
        // input; only the close button and a successful response dismiss it.
        setDismissOnButtonClick(false)
        showCloseButton()
        initUIComponents()
        setOnDialogListener(object: OnDialogListener(){
            override fun onClosedDialog() {
                dismiss()
            }

            override fun onPositiveClicked() {
                if(validate()){
                    val request = UpdatePasswordRequest()
                    // The current password is sent as typed, without the trim applied to the new
                    // one.
                    request.currentPin = etCurrentPassword?.text.toString()
                    // The trim drops leading and trailing characters up to and including space,
                    // e.g. "  abc123 " becomes "abc123".
                    request.newPin = etNewPassword?.text.toString().trim { it <= ' ' }
                    enqueue(request)
                }
            }

        })
    }

    private fun initUIComponents() {
        tvCurrentPasswordWarning = findViewById(R.id.dgForceChangePassword_tvCurrentPasswordWarning)
        tvNewPasswordWarning = findViewById(R.id.dgForceChangePassword_tvNewPasswordWarning)
        tvReNewPasswordWarning = findViewById(R.id.dgForceChangePassword_tvReNewPasswordWarning)
        etCurrentPassword = findViewById(R.id.dgForceChangePassword_etCurrentPassword)
        etNewPassword = findViewById(R.id.dgForceChangePassword_etNewPassword)
        etReNewPassword = findViewById(R.id.dgForceChangePassword_etReNewPassword)
        tvPasswordRules = findViewById(R.id.dgForceChangePassword_tvPasswordRules)
        ivInfo = findViewById(R.id.dgForceChangePassword_ivInfo)
        // The info icon toggles the password-rules text between visible and gone.
        ivInfo?.setOnClickListener {
            tvPasswordRules?.visibility = if (tvPasswordRules?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun validate(): Boolean {
        var hasError = false
        // Each validateField call comes before "|| hasError" so it is never short-circuited; every
        // field shows its own warning even when an earlier field already failed.
        hasError = validateField(etCurrentPassword, tvCurrentPasswordWarning, R.string.FormCurrentPasswordErrorText) || hasError
        // A minimum of 6 is checked on the trimmed text, e.g. "abc12" has length 5 and gets the
        // warning.
        hasError = validateField(etNewPassword, tvNewPasswordWarning, R.string.FormPasswordMustErrorText, 6) || hasError
        hasError = validateField(etReNewPassword, tvReNewPasswordWarning, R.string.FormPasswordMustErrorText, 6) || hasError

        // The match check runs only when all three fields passed and compares the untrimmed texts,
        // so "abc123 " and "abc123" count as different.
        if(!hasError && etNewPassword?.text.toString()  != etReNewPassword?.text.toString()){
            tvReNewPasswordWarning?.text = Strings.getString(R.string.FormNewPasswordNotMatching)
            tvReNewPasswordWarning?.visible()
            hasError = true
        }
        // Returns true when the input is valid, the reverse of the error flag.
        return !hasError
    }

    // Shows the warning when the trimmed text is empty or shorter than minLength; returns true on error.
    private fun validateField(editText: EditTextRounded?, warningTextView: TTextView?, errorMessageId: Int, minLength: Int = 0): Boolean {
        var hasError = false
        val text = editText?.text.toString().trim { it <= ' ' }
        // With the default minLength of 0 the length branch can never fire, so the
        // current-password field is only rejected when empty.
        if (TextUtils.isEmpty(text)) {
            warningTextView?.text = Strings.getString(errorMessageId)
            warningTextView?.visibility = View.VISIBLE
            hasError = true
        } else if (text.length < minLength) {
            warningTextView?.text = Strings.getString(errorMessageId)
            warningTextView?.visibility = View.VISIBLE
            hasError = true
        } else {
            // Clearing the text and hiding the view removes a warning left from an earlier
            // attempt.
            warningTextView?.text = null
            warningTextView?.visibility = View.GONE
        }
        return hasError
    }

    /**
     * Otto calls this for posted UpdatePasswordResponse events; a null response is ignored and the
     * dialog stays open.
     */
    @Subscribe
    fun onResponse(response: UpdatePasswordResponse?){
        if(response != null){
            val event = ForcePasswordChangedEvent()
            // The posted password is the one sent in the request, trimmed the same way
            // validateField trims.
            event.changedPassword = etNewPassword?.text.toString().trim { it <= ' ' }
            // The event is posted before dismiss, while the field still holds the new password.
            BusProvider.post(event)
            dismiss()
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel){
        // Only the wrong-password status gets a visible reaction; other errors are ignored here
        // and the dialog stays open with its input.
        if(errorModel.statusCode == StatusCode.FAILED_LOGIN_WRONG_PASSWORD.code){
            DialogUtils.showMessageDialogWithOKButton(
                context,
                Strings.getString(R.string.Warning),
                errorModel.statusDesc,
                Strings.getString(R.string.Ok),
                null
            )
        }
    }

    /**
     * This layout must contain every view id looked up in initUIComponents.
     */
    override fun getContentLayoutId(): Int = R.layout.dg_force_change_password
}
