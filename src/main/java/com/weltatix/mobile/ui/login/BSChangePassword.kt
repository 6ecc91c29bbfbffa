/*
 * Runs the forgotten-password flow in a sheet: the user types a new password twice, and the
 * Continue button is enabled only when the view model reports both fields filled and the two
 * entries match. Continue asks the server for a one-time password for the flyer ID, and the reply
 * opens a DGOneTimePassword dialog that also starts SMS user consent. A ChangePasswordOneTimeEvent
 * carrying the entered code triggers the update-password request, and a successful
 * UpdatePasswordResponse closes the dialog and the sheet and shows a success dialog. Responses and
 * events reach it through Otto @Subscribe methods, and errors from the update call decide whether
 * the code dialog stays open.
 */
package com.weltatix.mobile.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsChangePasswordBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse
import com.weltatix.mobile.network.responses.UpdatePasswordResponse
import com.weltatix.mobile.ui.login.viewmodel.BSChangePasswordViewModel
import com.weltatix.mobile.ui.login.viewmodel.ForgotAccountInfoType
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.addTKAndFfId
import com.weltatix.mobile.util.extensions.extractNumbers
import com.weltatix.mobile.util.extensions.orEmpty

class BSChangePassword(
    private val fragmentRef: BaseFragment,

    private val forgotType: ForgotAccountInfoType,
    private val tcNo: String?,

    private val flyerID: String,
    private val birthDate: String,
) : BSCommonBase(fragmentRef) {
    /**
     * Set only when the one-time-password response arrives; the update response and error handlers
     * dismiss it, and these calls do nothing while it is null.
     */
    private var dgOneTimePassword: DGOneTimePassword? = null
    /**
     * Assigned in init, before onCreate runs, so setContentView already has the inflated root.
     */
    private var binding: BsChangePasswordBinding

    private val viewModel by lazy {
        // Scoped to fragmentRef, so every sheet created for the same fragment gets the same
        // BSChangePasswordViewModel instance.
        ViewModelProvider(fragmentRef)[BSChangePasswordViewModel::class.java]
    }

    companion object {
        /**
         * Shared by every instance because it lives in the companion; 0.85f makes the sheet's box
         * 85% of the screen height, and changing it affects sheets created later.
         */
        var deviceHeightPercentage = 0.85f
    }

    init {
        binding = BsChangePasswordBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUIElements()
        setHeightForBottomSheet()
    }

    private fun setHeightForBottomSheet() {
        binding.bsChangePasswordClBox.layoutParams.height= DeviceUtil.getDeviceScreenHeightByPercentage(context, deviceHeightPercentage)
    }

    private fun setUIElements() {
        // The flyer ID is reduced to its digits and then passed through addTKAndFfId before
        // display.
        binding.bsChangePasswordEtFFId.setText(flyerID.extractNumbers().addTKAndFfId())
        // A birth date of 01-02-1990 is shown as 01/02/1990.
        binding.bsChangePasswordEtDateOfBirth.setText(birthDate.replace("-","/"))
        binding.bsChangePasswordEtCreatePwd.doAfterTextChanged {
            checkFields()
        }
        binding.bsChangePasswordEtPwdAgain.doAfterTextChanged {
            checkFields()
        }
        initUIClickEvents()
        initObserveElements()
        // Runs after the flyer ID is written, so for the TC type the field is overwritten with
        // tcNo and gets the TC title; the Continue request still sends flyerID.
        initIDNumberUI()
    }

    private fun initIDNumberUI() {
        if (forgotType == ForgotAccountInfoType.TC) {
            binding.bsChangePasswordTvFFIDTitle.text = Strings.getString(R.string.ForgotPasswordTCNumberText)
            binding.bsChangePasswordEtFFId.setText(tcNo)
        }
    }

    private fun initObserveElements() {
        // When all fields are filled but the passwords differ, the error text is shown and
        // the button is disabled.
        viewModel.isAllFieldsFilled.observe(this) { allFieldsFilled ->
            if (allFieldsFilled && validate()) {
                with(binding.bsChangePasswordBtnContinue) {
                    this.setBackgroundColor(context.getColor(R.color.red_soft_dark))
                    isEnabled = true
                    isClickable = true
                }
            } else {
                with(binding.bsChangePasswordBtnContinue) {
                    this.setBackgroundColor(context.getColor(R.color.gray_line))
                    isEnabled = false
                    isClickable = false
                }
            }

        }
    }

    private fun checkFields() {
        viewModel.checkFields(
            binding.bsChangePasswordEtCreatePwd.text.toString(),
            binding.bsChangePasswordEtPwdAgain.text.toString()
        )
    }

    private fun initUIClickEvents() {
        with(binding) {
            bsChangePasswordBtnCancel.setOnClickListener {
               dismiss()
            }
            bsChangePasswordBtnContinue.setOnClickListener {
                // The response is delivered to the GetOneTimeAwardPasswordResponse handler below.
                enqueue(viewModel.getOneTimeAwardPasswordRequest(flyerID))
            }
        }
    }

    private fun validate(): Boolean {
        // Plain string equality, so two empty fields count as matching; filling the fields is
        // enforced by the view model.
        val validate =
            binding.bsChangePasswordEtCreatePwd.text.toString() == binding.bsChangePasswordEtPwdAgain.text.toString()

        binding.bsChangePasswordTvError.visibility=
            if (!validate) View.VISIBLE else View.GONE
        return validate
    }


    private fun startSmsUserConsent() {
        // When the fragment has no context, the client is null and consent is never started.
        val client = fragmentRef.context?.let { SmsRetriever.getClient(it) }
        client?.startSmsUserConsent("Example Sender")?.apply {
            addOnSuccessListener {
            }
            addOnFailureListener {
            }
        }
    }

    @Subscribe
    fun onResponse(getOneTimeAwardPasswordResponse: GetOneTimeAwardPasswordResponse) {
        // A reply without resultInfo opens no dialog; missing sequence, email or phone values
        // become empty strings.
        getOneTimeAwardPasswordResponse.resultInfo?.let { resultInfo ->
            dgOneTimePassword = fragmentRef.context?.let {
                DGOneTimePassword(
                    context = it,
                    otpSeq = resultInfo.oneTimePasswordSeq.orEmpty(),
                    email = resultInfo.email.orEmpty(),
                    phone = resultInfo.phoneNumber.orEmpty(),
                    flyerIDValue = flyerID,
                    birthDate = birthDate,
                    isDeleteAccountOTP = false,
                    isForgetPasswordOTP = true,
                    isCloseWalletOTP = false,
                    isLoginFlowOTP = false,
                    otpReasonValue = "FORGOT_PASSWORD"
                ).apply {
                    // SMS consent listening starts once the one-time password dialog is shown.
                    setOnShowListener {
                        // Consent listening starts when the code dialog is shown, not when the
                        // sheet opens.
                        startSmsUserConsent()
                    }


                    show()
                }
            }

        }
    }

    @Subscribe
    fun onEventReceived(changePasswordOneTimeEvent: ChangePasswordOneTimeEvent) {
        // The password is read from the field when the event arrives, so any edit made after
        // Continue is sent.
        enqueue(
            viewModel.prepareUpdatePwdReq(
                binding.bsChangePasswordEtCreatePwd.text.toString(),
                flyerID,
                changePasswordOneTimeEvent.otp
            )
        )
    }

    @Subscribe
    fun onResponse(response: UpdatePasswordResponse?) {
        response?.let {
            // The code dialog is closed before the success dialog appears, and the sheet itself is
            // dismissed after it.
            dgOneTimePassword?.dismiss()

            DialogUtils.showResetSuccessDialog(
                fragmentRef.context,
                Strings.getString(R.string.Close),
                Strings.getString(R.string.ForgotPasswordChangeSuccessTitle),
                Strings.getString(R.string.ForgotPasswordChangeSuccessMsgUp),
                Strings.getString(R.string.ForgotPasswordChangeSuccessMsgDown)
            )


            dismiss()
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Only errors from the forgotten-password update are handled here. An OTP failure keeps
        // the code dialog open and shows the error, and any other status closes the code dialog
        // without a message.
        if (errorModel.serviceMethod == ServiceMethod.UPDATE_PASSWORD_FOR_FORGET.methodId) {
            if (errorModel.statusCode == StatusCode.FAILED_CAUSED_BY_OTP.code) {
                DialogUtils.showErrorDialog(fragmentRef.context, errorModel)
            } else {
                dgOneTimePassword?.dismiss()
            }
        }
    }
}
