/*
 * Closes the member's account once the user checks a terms box and confirms with a one-time
 * password. Tapping delete starts SMS user consent and requests an OTP. The OTP response opens
 * DGOneTimePassword, and a DeleteAccountEvent carrying the code and its sequence sends
 * UpdateMemberStatusRequest. A broadcast receiver registered from onStart to onStop launches the
 * consent screen, and the SMS text it returns is passed to the open dialog. Every error closes the
 * dialog. An update-status error other than FAILED_WITH_POPUP shows a warning, then logs out and
 * returns to MainActivity. A one-time award password error with the wallet redirect code offers to
 * open the wallet.
 */
package com.weltatix.mobile.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.SmsBroadcastReceiver
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrDeleteAccountBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetOTPDeleteAccountRequest
import com.weltatix.mobile.network.requests.UpdateMemberStatusRequest
import com.weltatix.mobile.network.responses.GetOTPResponseDeleteAccount
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.wallet.ACWallet
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.RangedStatusCode
import com.weltatix.mobile.util.enums.StatusCode

class FRDeleteAccount : BindableBaseFragment<FrDeleteAccountBinding>() {
    /**
     * Filled from the DeleteAccountEvent just before the update request. Both stay empty until
     * that event arrives.
     */
    private var otp = ""
    private var otpSeq = ""

    /**
     * Kept so onActivityResult can forward the SMS and onError can dismiss it. It is null until
     * the first OTP response and replaced on each later one.
     */
    private var dgOneTimePassword: DGOneTimePassword? = null

    /**
     * Request code shared by startActivityForResult in the receiver listener and the check in
     * onActivityResult. The two must match for the SMS to reach the dialog.
     */
    private val reqUserConsent = 200

    /**
     * Replaced by a new instance on every onStart. onStop unregisters the latest one.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    private fun sendOTPRequest() {
        val request = GetOTPDeleteAccountRequest()
        request.otpReason = "CLOSE_ACCOUNT"
        // The answer arrives in onResponse as a GetOTPResponseDeleteAccount, or in onError on
        // failure.
        enqueue(request)
    }

    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(requireContext())

        // Asks Play services to watch for an incoming SMS from the given sender. When one arrives,
        // the SMS_RETRIEVED broadcast reaches the receiver registered in onStart.
        val task = client.startSmsUserConsent("THY A.O.")
        task
            .addOnSuccessListener {

            }
            .addOnFailureListener {

            }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerBroadcastReceiver() {
        // A fresh receiver per registration, so the listener below always belongs to this fragment
        // instance.
        smsBroadcastReceiver = SmsBroadcastReceiver()

        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                // The intent from the broadcast opens the system consent prompt. Its result comes
                // back through onActivityResult with reqUserConsent.
                startActivityForResult(intent, reqUserConsent)
            }

            override fun onFailure() {

            }

        })
        // The action Play services broadcasts for SMS retrieval.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        // The RECEIVER_EXPORTED flag exists only from API 33. Both branches use the overload
        // that requires the sender permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SEND_PERMISSION limits senders to holders of the Play services permission. The null
            // scheduler delivers broadcasts on the main thread.
            requireActivity().registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    private fun sendUpdateMemberStatusRequest() {
        enqueue(
            UpdateMemberStatusRequest(
                THYApp.getInstance().loginInfo.msNumber,
                otp,
                otpSeq
            )
        )
    }

    private fun logoutUser() {
        // The null check makes a second call a no-op, so LoginEvent is posted only once per
        // logout.
        if (THYApp.getInstance().loginInfo != null) {
            THYApp.getInstance().loginInfo = null
            THYApp.getInstance().headerToken = null
            BusProvider.post(LoginEvent())
        }
    }

    private fun logoutAndRedirectMainActivity() {
        logoutUser()
        val intent = Intent(context, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are finished and the
        // existing instance receives the intent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Text appearance is the same in both states. Only the enabled and clickable flags and the red
     * or gray background change.
     */
    private fun setDeleteButtonStateWithBackground(isActive: Boolean) {
        if (isActive) {
            binding.apply {
                frDeleteAccountBtnDelete.isEnabled = true
                frDeleteAccountBtnDelete.isClickable = true
                frDeleteAccountBtnDelete.setTextAppearance(
                    R.style.TextNormal,
                    FontType.BOLD
                )
                frDeleteAccountBtnDelete.setBackgroundResource(R.drawable.button_red)
            }
        } else {
            binding.apply {
                frDeleteAccountBtnDelete.isEnabled = false
                frDeleteAccountBtnDelete.isClickable = false
                frDeleteAccountBtnDelete.setTextAppearance(
                    R.style.TextNormal,
                    FontType.BOLD
                )
                frDeleteAccountBtnDelete.setBackgroundResource(R.drawable.button_gray)

            }
        }
    }

    @Suppress("Unused")
    @Subscribe
    fun onEventReceived(oneTimePasswordEvent: DeleteAccountEvent) {
        // The code and sequence are stored in fields because sendUpdateMemberStatusRequest reads
        // them.
        otp = oneTimePasswordEvent.otp
        otpSeq = oneTimePasswordEvent.otpSeq
        sendUpdateMemberStatusRequest()
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onResponse(response: GetOTPResponseDeleteAccount) {
        // Requires resultInfo, its oneTimePasswordSeq and its phoneNumber to be non-null. A
        // missing email becomes an empty string.
        dgOneTimePassword = DGOneTimePassword(
            requireContext(),
            response.resultInfo!!.oneTimePasswordSeq!!,
            THYApp.getInstance().loginInfo.personalInfo.email ?: "",
            response.resultInfo!!.phoneNumber!!,
            "",
            "",
            true,
            false,
            false,
            false,
            null
        )

        // Each dismissal starts SMS consent again.
        dgOneTimePassword?.setOnDismissListener {
            startSmsUserConsent()
        }
        dgOneTimePassword?.show()
    }

    @Suppress("Unused")
    @Subscribe
    fun onError(model: ErrorModel?) {
        // Runs for every error, before the service and status checks.
        dgOneTimePassword?.dismiss()
        if (model != null) {
            // For example, an UPDATE_MEMBER_STATUS error with any status except FAILED_WITH_POPUP
            // shows the warning. Both closing it and pressing the positive button log out. With
            // FAILED_WITH_POPUP, this handler does nothing beyond the dismiss.
            if (model.serviceMethod == ServiceMethod.UPDATE_MEMBER_STATUS.methodId
                && model.statusCode != RangedStatusCode.FAILED_WITH_POPUP.code
            ) {
                DialogUtils.showInfoDialog(
                    context,
                    Strings.getString(R.string.DeleteAccountWarning),
                    object : DGBase.OnDialogListener() {
                        override fun onClosedDialog() {
                            logoutAndRedirectMainActivity()
                        }

                        override fun onPositiveClicked() {
                            logoutAndRedirectMainActivity()
                        }
                    })
            } else if (model.serviceMethod == ServiceMethod.GET_ONE_TIME_AWARD_PASSWORD.methodId && model.statusCode == StatusCode.REDIRECT_TO_WALLET_DETAIL.code) {
                // Shows the service's own status description. Only the positive button acts, and
                // cancelling just closes the dialog.
                DialogUtils.showMessageDialogWithResource(
                    requireContext(),
                    getStrings(R.string.Attentions),
                    model.statusDesc,
                    getStrings(R.string.Continue),
                    getStrings(R.string.Cancel),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            // Opens the wallet activity on top of this screen without logging out.
                            startActivity(ACWallet.newIntent(requireContext(), null, true))
                        }
                    })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on each start and paired with the unregister in onStop. This keeps the
        // receiver active only while the fragment is visible.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Unregisters the instance created in the matching onStart.
        requireActivity().unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the consent request code is handled. Other results are ignored.
        if (requestCode == reqUserConsent) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // The `!!` requires the extra to be present whenever the result is OK. If no
                // dialog is open, the text is dropped.
                dgOneTimePassword?.smsMessagePassTo?.onSuccess(message!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled, so deletion is impossible until the terms box is checked.
        setDeleteButtonStateWithBackground(false)

        binding.apply {
            frDeleteAccountBtnDelete.setOnClickListener {
                // Consent starts before the OTP request, so the listener is already active when
                // the SMS is sent.
                startSmsUserConsent()
                sendOTPRequest()
            }

            // Each check change applies the matching enabled or disabled look at once.
            frDeleteAccountCbTerms.setOnCheckedChangeListener { _, isActive ->
                setDeleteButtonStateWithBackground(isActive)
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fr_delete_account

    companion object {

        @JvmStatic
        fun newInstance(): FRDeleteAccount {
            val args = Bundle()

            val fragment = FRDeleteAccount()
            fragment.arguments = args

            return fragment
        }
    }
}
