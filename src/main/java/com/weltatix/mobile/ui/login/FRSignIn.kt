/*
 * Runs the sign-in screen: the user picks a sign-in type from a spinner, enters the matching
 * identifier and a password, and signInClicked validates the form and enqueues a
 * GetMilesLoginRequest. Results come back through the Subscribe methods. If a one-time password is
 * required, an OTP dialog opens, with SMS user consent feeding it. Otherwise the identifier is
 * remembered, the token and member are stored on the app singleton, and an optional
 * device-notification popup is shown. Then continueSignInFlow may offer fingerprint enrolment, and
 * proceedToSignInFlow chooses the profile, award or main-screen exit. State is shared through the
 * view model: onViewCreated must fill the argument flags before initViewModelProperties and
 * setUIElements read them.
 */
package com.weltatix.mobile.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.infinum.goldfinger.Goldfinger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.spinner.SpinnerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.SmsBroadcastReceiver
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrLoginSigninBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGFingerPrint
import com.weltatix.mobile.dialog.DGForceChangePassword
import com.weltatix.mobile.dialog.DGForgotPassword
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetCountryPhoneRequest
import com.weltatix.mobile.network.requests.GetMilesLoginRequest
import com.weltatix.mobile.network.requests.SaveMemberDeviceRequest
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.network.responses.GetMilesLoginResponse
import com.weltatix.mobile.network.responses.SaveMemberDeviceResponse
import com.weltatix.mobile.network.responses.model.THYAuthenticationInfo
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.booking.util.model.BookingBundle
import com.weltatix.mobile.ui.common.FRPhoneCode
import com.weltatix.mobile.ui.common.event.OneTimePasswordEvent
import com.weltatix.mobile.ui.common.event.ResendOneTimePasswordEvent
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.common.util.model.ForcePasswordChangedEvent
import com.weltatix.mobile.ui.login.model.PageDataLogin
import com.weltatix.mobile.ui.login.util.RememberModel
import com.weltatix.mobile.ui.login.util.enums.SignInTypes
import com.weltatix.mobile.ui.login.viewmodel.FRSignInViewModel
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.miles.ACMiles
import com.weltatix.mobile.ui.profile.ACProfile
import com.weltatix.mobile.ui.profile.model.enums.NotificationAllowStatus
import com.weltatix.mobile.ui.reissue.util.event.RefundMethodsSignUpEvent
import com.weltatix.mobile.ui.wallet.ACWallet
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.youthclub.ACYouth
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.FingerPrintUtil
import com.weltatix.mobile.util.LanguageSupport
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.MissingConfirmationFlow
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.ArrayList
import java.util.Locale

/**
 * The Subscribe-annotated methods take the response and error types of the requests this fragment
 * enqueues, plus UI events posted on the bus. So the login flow moves forward through those
 * callbacks, not through return values.
 */
class FRSignIn : BindableBaseFragment<FrLoginSigninBinding>() {
    companion object {
        /**
         * Argument keys. TO_BIOMETRICS, FROM_WIFI, HOME_WALLET, YOUTH_CLUB and toWalletRefundFlow
         * are boolean flags. LOGIN_OPERATION_KEY holds a string that signInClicked forwards as the
         * login operation.
         */
        private const val TO_BIOMETRICS = "toBiometrics"
        private const val FROM_WIFI = "from_wifi"
        private const val HOME_WALLET = "HOME_WALLET"
        private const val toWalletRefundFlow = "toWalletRefundFlow"
        private const val YOUTH_CLUB = "YOUTH_CLUB"
        private const val LOGIN_OPERATION_KEY = "login_operation_type"
        /**
         * Has no arguments, so onViewCreated skips reading flags and the view model keeps the
         * values it starts with.
         */
        fun newInstance() = FRSignIn()

        /**
         * Sets the given key to true. For HOME_WALLET it also stores "HOME_WALLET" as the login
         * operation. For example, newToWalletInstance yields {HOME_WALLET: true,
         * login_operation_type: "HOME_WALLET"}. Every other flag leaves the operation absent, so
         * onViewCreated falls back to "NONE".
         */
        private fun newInstanceWithBooleanExtra(extraKey: String) =
            FRSignIn().apply {
                val bundle = Bundle()
                bundle.putBoolean(extraKey, true)
                if(extraKey == HOME_WALLET) bundle.putString(LOGIN_OPERATION_KEY, HOME_WALLET)
                arguments = bundle
            }

        /**
         * Only the login operation is stored, so every boolean flag reads as false in
         * onViewCreated.
         */
        private fun newInstanceWithStringExtra(loginOperation: String) =
            FRSignIn().apply {
                val bundle = Bundle()
                bundle.putString(LOGIN_OPERATION_KEY, loginOperation)
                arguments = bundle
            }

        fun newBiometricsInstance() = newInstanceWithBooleanExtra(TO_BIOMETRICS)
        fun newWiFiConnectInstance() = newInstanceWithBooleanExtra(FROM_WIFI)
        fun newToWalletInstance() = newInstanceWithBooleanExtra(HOME_WALLET)
        fun newToYouthClubInstance() = newInstanceWithBooleanExtra(YOUTH_CLUB)
        fun newWalletRefundInstance() = newInstanceWithBooleanExtra(toWalletRefundFlow)

        fun newInstanceWithLoginOperation(loginOperation : String) = newInstanceWithStringExtra(loginOperation)
    }

    /**
     * Scoped to this fragment and created on first access. Flags, typed identifier, OTP values and
     * login status live here, so all callbacks below read the same state.
     */
    private val viewModel: FRSignInViewModel by lazy {
        ViewModelProvider(this)[FRSignInViewModel::class.java]
    }

    /**
     * Created and registered in onViewCreated, then unregistered and nulled in onDestroyView.
     * Nulling it means a second onDestroyView does not unregister again.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    /**
     * The member the app held just before the latest successful login. continueSignInFlow compares
     * it with the new member to decide shouldFinish.
     */
    private var previousLoginInfo: THYMemberDetailInfo? = null

    /**
     * The OTP dialog from the latest showOTPDialog call. resultLauncher passes the consented SMS
     * to it, and it is dismissed on resend, fingerprint prompt and forced password change.
     */
    private var dgOneTimePassword : DGOneTimePassword? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. It is launched with the consent intent that the SMS receiver
     * delivers. Only RESULT_OK is handled; a declined consent does nothing.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val message: String? =
                result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // A missing SMS extra becomes an empty string. If no OTP dialog exists, the message is
            // dropped.
            dgOneTimePassword?.smsMessagePassTo?.onSuccess(message.orEmpty())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setListeners() {
        // Keeps the MS number field starting with the literal prefix "TK". Calling setText
        // re-enters afterTextChanged, but the new text starts with "TK", so the nested call goes
        // straight to the keyboard check.
        binding.frSigninEtMSNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Text without the prefix is accepted only if it all parses as an Int. Typing
                // "123" becomes "TK123". Deleting the K from "TK12" gives "T12", which fails to
                // parse and resets the field to "TK". A digit string above Int.MAX_VALUE also
                // throws and resets.
                if (!s.toString().startsWith("TK")) {
                    try {
                        s.toString().toInt()
                        binding.frSigninEtMSNumber.setText("TK$s")
                        // Moves the cursor to the end, after the text was replaced.
                        Selection.setSelection(
                            binding.frSigninEtMSNumber.getText(),
                            binding.frSigninEtMSNumber.getText()?.length.getOrZero()
                        )
                    } catch (ex: Exception) {
                        binding.frSigninEtMSNumber.setText("TK")
                        Selection.setSelection(
                            binding.frSigninEtMSNumber.getText(),
                            binding.frSigninEtMSNumber.getText()?.length.getOrZero()
                        )
                        // After a reset, the keyboard check is skipped because the field holds
                        // only the prefix.
                        return
                    }
                }

                // Eleven characters is "TK" plus nine digits. The password watcher runs the same
                // check, so the keyboard hides when whichever field is completed last gets its
                // final character.
                if (binding.frSigninEtPassword.text.toString().length == 6 && s?.length == 11) {
                    Utils.hideKeyboard(context)
                }
            }
        })

        // Clears the error that validate set on the number as soon as the user edits it.
        binding.frSigninEtMobilePhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                binding.frSigninTilMobilePhoneNumber.error = null
                binding.frSigninTilMobilePhoneNumber.isErrorEnabled = false
            }
        })

        // Same clearing for the country-code error, including when onEvent(EventPhoneCode) fills
        // the field.
        binding.frSigninEtMobileCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.frSigninTilMobileCountry.error = null
                binding.frSigninTilMobileCountry.isErrorEnabled = false
            }
        })

        // Clears the password error on edit. It also hides the keyboard when a 6-character
        // password meets an 11-character MS number.
        binding.frSigninEtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.frSigninTiPassword.error = null
                binding.frSigninTiPassword.isErrorEnabled = false
                if (binding.frSigninEtMSNumber.text.toString().length == 11 && s?.length == 6) {
                    Utils.hideKeyboard(context)
                }
            }
        })

        // Remember-me starts checked. onResponse(GetMilesLoginResponse) reads it to decide whether
        // to store or clear the remembered identifier.
        binding.frSigninCbRemember.setChecked(true)
    }

    /**
     * Validates only the first visible identifier field, in the order MS, email, TCKN, mobile
     * phone. It copies that field's text into viewModel.userInfo, which signInClicked sends as the
     * username. The password is always checked. Every failing field is marked instead of stopping
     * at the first one. Returns true only when no error was set.
     */
    fun validate(): Boolean {
        var errorEnabled = false
        if (binding.frSigninTiMSNumber.visibility == View.VISIBLE) {
            viewModel.userInfo = binding.frSigninEtMSNumber.text.toString()
            // The length includes the prefix. "TK123456789" (11 characters) passes; "TK12345" (7)
            // fails.
            if (viewModel.userInfo?.length.getOrZero() >= 11) {
                binding.frSigninTiMSNumber.isErrorEnabled = false
                binding.frSigninTiMSNumber.error = null
            } else {
                errorEnabled = true
                binding.frSigninTiMSNumber.isErrorEnabled = true
                binding.frSigninTiMSNumber.error =
                    getStrings(R.string.FormMSNumberErrorText)
            }
        } else if (binding.frSigninTiEmail.visibility == View.VISIBLE) {
            viewModel.userInfo = binding.frSigninEtEmail.text.toString()
            if (TextUtils.isEmpty(viewModel.userInfo)
                || !Utils.isValidEmail(viewModel.userInfo)
            ) {
                errorEnabled = true
                binding.frSigninTiEmail.isErrorEnabled = true
                binding.frSigninTiEmail.error = getStrings(R.string.FormEmailValidateErrorText)
            } else {
                binding.frSigninTiEmail.isErrorEnabled = false
                binding.frSigninTiEmail.error = null
            }
        }
        else if (binding.frSigninTiTCKNNumber.visibility == View.VISIBLE) {
            viewModel.userInfo = binding.frSigninEtTCKNNumber.text.toString()
            if (TextUtils.isEmpty(viewModel.userInfo)
                || !Utils.isValidTcNo(viewModel.userInfo)
            ) {
                errorEnabled = true
                binding.frSigninTiTCKNNumber.isErrorEnabled = true
                binding.frSigninTiTCKNNumber.error = getStrings(R.string.FormTcknErrorText)
            } else {
                binding.frSigninTiTCKNNumber.isErrorEnabled = false
                binding.frSigninTiTCKNNumber.error = null
            }
        }
        else if (binding.frSigninClMobilePhone.visibility == View.VISIBLE) {
            // Country code and number are joined with no separator. Country text "12" and number
            // "3456" give the username "123456".
            viewModel.userInfo = (
                "${binding.frSigninEtMobileCountry.text}${binding.frSigninEtMobilePhoneNumber.text}"
            )
            if (binding.frSigninEtMobileCountry.text.toString().isEmpty()) {
                binding.frSigninTilMobileCountry.isErrorEnabled = true
                binding.frSigninTilMobileCountry.error =
                    getStrings(R.string.FormPhoneCountryErrorText)
                errorEnabled = true
            } else {
                binding.frSigninTilMobileCountry.isErrorEnabled = false
                binding.frSigninTilMobileCountry.error = null
            }

            if (binding.frSigninEtMobilePhoneNumber.text.toString().isEmpty()) {
                binding.frSigninTilMobilePhoneNumber.isErrorEnabled = true
                binding.frSigninTilMobilePhoneNumber.error =
                    getStrings(R.string.FormMobilePhoneErrorText)
                errorEnabled = true
            } else if (binding.frSigninEtMobilePhoneNumber.text?.length.getOrZero() >= 2) {
                binding.frSigninTilMobilePhoneNumber.isErrorEnabled = false
                binding.frSigninTilMobilePhoneNumber.error = null
            } else {
                binding.frSigninTilMobilePhoneNumber.isErrorEnabled = true
                binding.frSigninTilMobilePhoneNumber.error =
                    getStrings(R.string.FormMobilePhoneMustErrorText)
                errorEnabled = true
            }
        }

        // Emptiness is tested on the trimmed text but length on the untrimmed text. Six spaces
        // trim to empty and fail. "  abcd" has an untrimmed length of 6 and passes, and
        // signInClicked then sends it trimmed as "abcd".
        val password = binding.frSigninEtPassword.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(password) || binding.frSigninEtPassword.text.toString().length < 6) {
            binding.frSigninTiPassword.isErrorEnabled = true
            binding.frSigninTiPassword.error = getStrings(R.string.MsPasswordTextError)
            errorEnabled = true
        } else {
            binding.frSigninTiPassword.isErrorEnabled = false
            binding.frSigninTiPassword.error = null
        }

        return !errorEnabled
    }

    /**
     * Biometrics only (no device credential), the library's default sensors, as in the
     * canAuthenticate and hasFingerprintHardware checks elsewhere, so prompt and checks agree.
     */
    private fun buildPromptParams(): Goldfinger.PromptParams {
        val params: Goldfinger.PromptParams = Goldfinger.PromptParams
            .Builder(this)
            .title(R.string.SignIn)
            .negativeButtonText(R.string.Cancel)
            .deviceCredentialsAllowed(false)
            .build()
        return params
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        // A back icon; onBackPressed below finishes the whole host activity instead of popping
        // this fragment.
        toolbarProperties.iconType = ToolbarProperties.IconType.BACK
        toolbarProperties.title = getStrings(R.string.SignIn)
        return toolbarProperties
    }

    override fun onBackPressed() {
        baseActivity.finish()
    }

    override fun getGAScreenName(): String = "Miles_Smiles_Login_Main_Screen"

    /**
     * Must run before setUIElements, which reads pageData, signInType and fingerPrintUtil. The
     * cast throws if pageData is null or not a PageDataLogin. signInType is overwritten only when
     * the page data carries signInTypes.
     */
    private fun initViewModelProperties() {
        viewModel.pageData = pageData as PageDataLogin
        viewModel.goldfinger = Goldfinger.Builder(requireContext()).logEnabled(true).build()
        viewModel.fingerPrintUtil = FingerPrintUtil(context)
        viewModel.pageData?.signInTypes?.let { viewModel.signInType = it.typeCode }
    }

    private fun setUIElements() {
        if (Utils.isRTL()) {
            binding.frSigninEtMobilePhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }

        binding.frSigninTvForgotPassword.text =
            Strings.getStringHtml(R.string.ForgotMyPasswordHtmlAnd)
        // Spinner entries follow SignInTypes.entries order. signInSelected treats a spinner
        // position as a typeCode, and signInClicked sends position plus one as the username type.
        val signInList: ArrayList<String?> = ArrayList<String?>()
        for (signInTypes in SignInTypes.entries) {
            signInList.add(Strings.getString(signInTypes.resId))
        }

        binding.frSigninSpnMSPreferences.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_BLACK_NO_PADDING,
            signInList,
            SpinnerAdapter.Options.REMOVE_TITLE_PADDING
        )
        binding.frSigninSpnMSPreferences.setSelection(viewModel.signInType)

        var userInfo = viewModel.pageData?.ffId

        // Sets the default prefix with the cursor after it. This happens before setListeners, so
        // the watchers do not react to it.
        binding.frSigninEtMSNumber.setText("TK")
        binding.frSigninEtMSNumber.setSelection(2)

        // An ffId from page data replaces the prefix. If a fingerprint PIN is also stored, the
        // biometric prompt starts at once. Remembered sign-in data is restored only when no ffId
        // was supplied.
        if (!TextUtils.isEmpty(userInfo)) {
            binding.frSigninEtMSNumber.setText(userInfo)
            if (viewModel.fingerPrintUtil?.pin.isNotNullAndEmpty()) {
                readFromFingerPrint()
            }
        } else {
            setRememberMe()
        }

        // Listeners are attached last, so all prefilled text above bypasses the watchers.
        setListeners()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerBroadcastReceiver() {
        // When the receiver reports success, its intent goes through resultLauncher, so the
        // consent screen's result returns there. Failure is ignored.
        smsBroadcastReceiver = SmsBroadcastReceiver()

        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                resultLauncher.launch(intent)
            }

            override fun onFailure() {

            }

        })

        // Receiver flags exist only from API 33, so only those versions pass RECEIVER_EXPORTED.
        // Both accept the broadcast only from senders holding SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= 33) {
            activity?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flags are read only when arguments exist. Missing keys read as false, and a missing
        // login operation becomes "NONE".
        if (arguments != null) {
            viewModel.toBiometrics = (
                requireArguments().getBoolean(TO_BIOMETRICS, false).getOrFalse()
            )
            viewModel.fromWifi = requireArguments().getBoolean(FROM_WIFI, false).getOrFalse()
            viewModel.toWallet = requireArguments().getBoolean(HOME_WALLET, false).getOrFalse()
            viewModel.toYouthClub = (
                requireArguments().getBoolean(YOUTH_CLUB, false).getOrFalse()
            )
            viewModel.loginOperationType = (
                requireArguments().getString(LOGIN_OPERATION_KEY) ?: "NONE"
            )
        }

        // The fingerprint container starts hidden; nothing in this fragment makes it visible
        // again.
        binding.frSigninClFingerPrint.gone()

        initViewModelProperties()
        setUIElements()
        setUIActions()
        registerBroadcastReceiver()
    }

    override fun onDestroyView() {
        // Runs before the view's teardown, so the receiver registered in onViewCreated does not
        // outlive this view.
        smsBroadcastReceiver?.let { activity?.unregisterReceiver(it) }
        smsBroadcastReceiver = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUIActions() {
        binding.frSigninTvCancel.setOnClickListener {
            cancelFingerPrint()
        }
        binding.frSigninTvForgotPassword.setOnClickListener {
            forgotPasswordClicked()
        }

        binding.frSigninEtMobileCountry.setOnClickListener { onClickedCountryCode() }

        // The touch handler only logs analytics and returns false, so the spinner still opens
        // normally.
        binding.frSigninSpnMSPreferences.setOnTouchListener { _, event ->
            onSignInTypeShown(event)
        }

        binding.frSigninBtnSignin.setOnClickListener {
            signInClicked()
        }

        binding.frSigninBtnSignup.setOnClickListener {
            signUpClicked()
        }

        binding.frSigninSpnMSPreferences.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                signInSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    /**
     * Dismisses any OTP dialog first, so the system prompt is not covered. The flag is set before
     * the result type is checked, so any result, not only SUCCESS, marks the password as coming
     * from the fingerprint. onError reads that flag to clear the stored PIN after a failed login.
     */
    private fun authenticateUserWithFingerprint() {
        dgOneTimePassword?.dismiss()
        viewModel.goldfinger?.authenticate(
            buildPromptParams(),
            object : Goldfinger.Callback {
                override fun onError(e: Exception) {
                    // Authentication errors are reported to Crashlytics and shown as an
                    // invalidated-fingerprint message; the flow stops there.
                    viewModel.crashlytics = FirebaseCrashlytics.getInstance()
                    viewModel.crashlytics?.recordException(e)
                    DialogUtils.showMessageDialog(
                        context, getStrings(R.string.Error),
                        getStrings(R.string.FingerPrintInvalidatedError)
                    )
                }

                override fun onResult(result: Goldfinger.Result) {
                    viewModel.pwFromFingerPrint = true
                    if (result.type() == Goldfinger.Type.SUCCESS) {
                        // With a stored PIN, this is fingerprint login: the PIN fills the password
                        // field and the form is submitted. Without one, this is enrolment after a
                        // login: the typed password becomes the PIN, and the flow continues with
                        // profile set to false and finish set to true.
                        if (viewModel.fingerPrintUtil?.pin.isNotNullAndEmpty()) {
                            binding.frSigninEtPassword.setText(viewModel.fingerPrintUtil?.pin)
                            signInClicked()
                        } else {
                            viewModel.fingerPrintUtil?.pin =
                                binding.frSigninEtPassword.text.toString()
                            proceedToSignInFlow(false, true)
                        }
                    }
                }

            })
    }

    /**
     * Logs the login to GA4 using the member now on the app singleton. Wi-Fi and youth-club
     * targets are started first. The youth-club branch finishes the host but does not return, so
     * when shouldFinish is false, MainActivity is still started afterwards.
     */
    private fun finishActivity(shouldFinish: Boolean) {
        GA4Util.sendLoginEvent(
            context, THYApp.getInstance().loginInfo,
            viewModel.signInType
        )
        if (viewModel.fromWifi) {
            val bundle = Bundle()
            bundle.putBoolean("deep_link_url", true)
            bundle.putBoolean("bundleKeySignIn", true)
            startActivity(ACWifi::class.java, bundle)
        }

        if (viewModel.toYouthClub) {
            val bundle = Bundle()
            bundle.putBoolean("bundleKeySignIn", true)
            startActivity(
                Intent(
                    requireActivity(),
                    ACYouth::class.java
                ).putExtras(bundle)
            )
            baseActivity.finish()
        }

        if (shouldFinish) {
            baseActivity.finish()
        } else {
            startActivity(MainActivity::class.java)
        }
    }

    /**
     * Returns false if either member is null. Otherwise it compares MS numbers with
     * TextUtils.equals, which treats two null numbers as equal.
     */
    private fun isSameUserCheck(thyLoginMemberInfo: THYMemberDetailInfo?): Boolean {
        val thyMemberInfo: THYMemberDetailInfo? = THYApp.getInstance().loginInfo
        return thyMemberInfo != null && thyLoginMemberInfo != null && TextUtils.equals(
            thyMemberInfo.msNumber, thyLoginMemberInfo.msNumber
        )
    }

    private fun readFromFingerPrint() {
        // When the device cannot authenticate, nothing happens and the user types the password
        // instead.
        if (viewModel.goldfinger?.canAuthenticate().getOrFalse()) {
            authenticateUserWithFingerprint()
        }
    }

    /**
     * Restores the JSON RememberModel written by onResponse(GetMilesLoginResponse). An empty or
     * missing value restores nothing. signInSelected is called directly so the right field is
     * visible before the text is set. area1 holds the identifier, or the country code for mobile
     * phone, with area2 holding the number. A stored PIN then triggers the fingerprint prompt.
     */
    private fun setRememberMe() {
        val rememberString = Preferences.getString(Preferences.Keys.SIGN_IN_TYPES)
        if (!TextUtils.isEmpty(rememberString)) {
            val rememberModel = THYApp.getInstance().gson.fromJson(
                rememberString,
                RememberModel::class.java
            )
            binding.frSigninSpnMSPreferences.setSelection(rememberModel.signInTypes)
            signInSelected(rememberModel.signInTypes)
            if (rememberModel.signInTypes == SignInTypes.MS.typeCode) binding.frSigninEtMSNumber.setText(
                rememberModel.area1
            )
            else if (rememberModel.signInTypes == SignInTypes.EMAIL.typeCode) binding.frSigninEtEmail.setText(
                rememberModel.area1
            )
            else if (rememberModel.signInTypes == SignInTypes.TCKN.typeCode) binding.frSigninEtTCKNNumber.setText(
                rememberModel.area1
            )
            else if (rememberModel.signInTypes == SignInTypes.MOBILE_PHONE.typeCode) {
                binding.frSigninEtMobileCountry.setText(rememberModel.area1)
                binding.frSigninEtMobilePhoneNumber.setText(rememberModel.area2)
            }
            binding.frSigninCbRemember.setChecked(true)
            if (viewModel.fingerPrintUtil?.pin.isNotNullAndEmpty()) {
                readFromFingerPrint()
            }
        }
    }

    private fun cancelFingerPrint() {
        viewModel.goldfinger?.cancel()
    }

    private fun forgotPasswordClicked() {
        // Opens the forgot-password bottom sheet fully expanded and draggable.
        BSForgotPassword(this@FRSignIn).apply {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setDraggable(true)
        }.show()
    }

    private fun onClickedCountryCode() {
        // The chosen code comes back as an EventPhoneCode in onEvent below.
        showFragment(FRPhoneCode.newInstance())
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // OTP values are cleared on every error, so the next signInClicked does not resend a code
        // that was already used.
        viewModel.otp = ""
        viewModel.otpSeq = ""

        // Only login and device-save errors are handled; other service methods are ignored. The
        // weak-password check is a separate if, so it applies regardless of the dialogs above.
        if (errorModel.serviceMethod == ServiceMethod.GET_MILES_LOGIN.methodId) {
            if (errorModel.statusCode == StatusCode.REDIRECT_FORGET_PASSWORD.code) {
                val string = getStrings(R.string.PasswordErrorDescription)
                DGForgotPassword(requireContext(), R.string.PasswordError, string).show()
            } else if (errorModel.statusCode == StatusCode.FAILED_LOGIN_WRONG_PASSWORD.code) {
                val dialog = DGWarning(requireContext())
                dialog.setTitle(Strings.getString(R.string.Warning))
                dialog.setPositiveButtonText(Strings.getString(R.string.Ok))
                dialog.setContentText(errorModel.statusDesc)
                dialog.show()
            }

            // A rejected login whose password came from the fingerprint wipes the stored PIN. The
            // next launch then does not auto-submit the same password.
            if (viewModel.pwFromFingerPrint) {
                viewModel.fingerPrintUtil?.pin = ""
            }

            if (errorModel.statusCode == StatusCode.REDIRECT_WEAK_PASSWORD.code) {
                DGForceChangePassword(requireContext()).show()
            }
        }else if (errorModel.serviceMethod == ServiceMethod.SAVE_MEMBER_DEVICE.methodId){
            // A failed device registration still continues sign-in, just as a successful one does
            // in onResponse(SaveMemberDeviceResponse).
            continueSignInFlow()
        }
    }

    @Subscribe
    fun onEventReceived(oneTimePasswordEvent: OneTimePasswordEvent) {
        // otpRequired was already set by the login response, so signInClicked attaches these
        // values to the resubmitted request.
        viewModel.otp = oneTimePasswordEvent.otp
        viewModel.otpSeq = oneTimePasswordEvent.otpSeq
        signInClicked()
    }

    @Subscribe
    fun onEventReceived(resendOneTimePasswordEvent: ResendOneTimePasswordEvent) {
        // Sends a fresh login request. If its response again requires an OTP, onResponse opens a
        // new dialog and replaces dgOneTimePassword.
        if (resendOneTimePasswordEvent.resendRequested) {
            dgOneTimePassword?.dismiss()
            signInClicked()
        }
    }

    @Subscribe
    fun onEvent(phoneCode: EventPhoneCode) {
        // Fills the country code picked in FRPhoneCode and moves focus to the number.
        binding.frSigninEtMobileCountry.setText(phoneCode.phoneCodeItem.thyCountryPhone.phone)
        binding.frSigninEtMobilePhoneNumber.requestFocus()
    }

    @Subscribe
    fun onEvent(forcePasswordChangedEvent: ForcePasswordChangedEvent) {
        // Only fills the new password and closes the OTP dialog; no request is sent here.
        binding.frSigninEtPassword.setText(forcePasswordChangedEvent.changedPassword)

        dgOneTimePassword?.dismiss()
    }

    @Subscribe
    fun onResponse(saveMemberDeviceResponse: SaveMemberDeviceResponse?) {
        // The response content is not read; any save result moves sign-in on.
        continueSignInFlow()
    }

    @Subscribe
    fun onResponse(getCountryPhoneResponse: GetCountryPhoneResponse?) {
        binding.frSigninTiMSNumber.gone()
        binding.frSigninTiEmail.gone()
        binding.frSigninClMobilePhone.visible()
        binding.frSigninTiTCKNNumber.gone()
    }

    @Subscribe
    fun onEventReceived(event: ForgetPasswordOneTimeEvent) {
        // Relays the one-time code under the change-password event type, with the same otp value.
        BusProvider.post(ChangePasswordOneTimeEvent(event.otp))
    }

    @Subscribe
    fun onResponse(getMilesLoginResponse: GetMilesLoginResponse) {
        if (getMilesLoginResponse.authenticationInfo.otpRequired) {
            viewModel.otpRequired = getMilesLoginResponse.authenticationInfo.otpRequired
            showOTPDialog(getMilesLoginResponse.authenticationInfo)
        } else if (getMilesLoginResponse.loginInfo != null) {
            // Stores what setRememberMe reads back: the sign-in type, plus the identifier in
            // area1, or country and number in area1 and area2 for mobile phone.
            if (binding.frSigninCbRemember.isChecked) {
                var rememberModel = RememberModel()

                rememberModel.signInTypes = viewModel.signInType

                if (binding.frSigninClMobilePhone.visibility == View.VISIBLE) {
                    rememberModel.area1 = binding.frSigninEtMobileCountry.text.toString()
                    rememberModel.area2 = binding.frSigninEtMobilePhoneNumber.text.toString()
                } else {
                    rememberModel.area1 = viewModel.userInfo
                }
                Preferences.setString(
                    Preferences.Keys.SIGN_IN_TYPES,
                    THYApp.getInstance().gson.toJson(rememberModel)
                )
            } else {
                // An unchecked box clears the remembered data, so the next launch starts with
                // defaults.
                Preferences.setString(Preferences.Keys.SIGN_IN_TYPES, null)
            }
            Preferences.setBoolean(
                Preferences.Keys.ELIGIBLE_FOR_VOUCHER,
                getMilesLoginResponse.loginInfo.eligibleForVoucherUpgrade
            )
            // The key is the USCC popup key plus a fixed suffix, reset to false on every login.
            Preferences.setBoolean(
                Preferences.Keys.USCC_POPUP_IS_SHOWN.key + "1.41.3",
                false
            )

            THYApp.getInstance()
                .setHeaderToken(getMilesLoginResponse.authenticationInfo.token)
            // Captured before the overwrite on the next line; continueSignInFlow needs the old
            // member for shouldFinish.
            previousLoginInfo = THYApp.getInstance().loginInfo
            THYApp.getInstance().loginInfo = getMilesLoginResponse.loginInfo
            THYApp.getInstance().setTotalFlightCount(null)
            // Later checked against REDIRECT_PROFILE_CONFIRMATION to send the user to the profile
            // screen.
            viewModel.loginResponseStatusCode = getMilesLoginResponse.statusCode

            viewModel.loginInfo = getMilesLoginResponse.loginInfo

            val memberDevicePopupType = getMilesLoginResponse.loginInfo.memberDevicePopupType

            // Only these two values show a popup. Any other value, including null, continues
            // straight on.
            if (memberDevicePopupType == "ALREADY_REGISTERED") {
                val message = getStrings(R.string.MemberDeviceAlreadyRegistered)
                showDeviceNotificationPopup(
                    message, isAlreadyPopup = true
                )
            } else if (memberDevicePopupType == "NEW_REGISTRATION") {
                val message = getStrings(R.string.NotificationPermissionPopupMessage)
                showDeviceNotificationPopup(
                    message, isAlreadyPopup = false
                )
            } else {
                continueSignInFlow()
            }
        }
    }

    private fun showOTPDialog(authenticationInfo: THYAuthenticationInfo) {
        // Passes the sequence and masked phone number from the response, with empty strings for
        // the other texts. It is flagged as the login-flow OTP.
        DGOneTimePassword(
            requireContext(),
            authenticationInfo.oneTimePasswordSeq.orEmpty(),
            "",
            authenticationInfo.phoneNumber.orEmpty(),
            "",
            "",
            isDeleteAccountOTP = false,
            isForgetPasswordOTP = false,
            isCloseWalletOTP = false,
            isLoginFlowOTP = true, null
        )
            .apply {
                // User consent is started when the dialog is shown. The consent result reaches the
                // dialog through dgOneTimePassword via resultLauncher.
                setOnShowListener { startSmsUserConsent() }
            }.also {
                // Shown, then kept, so later SMS consent results and dismiss calls reach this
                // dialog.
                it.show()
                dgOneTimePassword = it
            }
    }

    /**
     * Asks Play services to watch for one consent-eligible SMS. The argument is the sender filter
     * the API takes. Whether starting succeeds or fails is not acted on; a match arrives through
     * the registered receiver.
     */
    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(requireContext())
        val task = client.startSmsUserConsent("THY A.O.")
        task.addOnSuccessListener {
        }.addOnFailureListener {
        }
    }

    /**
     * Reached from the login response, after the device save succeeds or fails, or from the
     * negative button of the "already registered" popup. The biometrics target skips the login
     * event, watch update and enrolment offer.
     */
    fun continueSignInFlow() {

        val isProceedToProfile =
            viewModel.loginResponseStatusCode == StatusCode.REDIRECT_PROFILE_CONFIRMATION.code

        // False only when a member was signed in before this login and differs by MS number from
        // the newly signed-in member.
        val shouldFinish =
            !(previousLoginInfo != null && !isSameUserCheck(previousLoginInfo))

        if (viewModel.toBiometrics) {
            proceedToSignInFlow(true, shouldFinish)
            return
        }

        BusProvider.post(LoginEvent())
        THYApp.getInstance().updateWatch()

        // The wallet entry returns here, after the login event, so the enrolment offer below is
        // skipped after the wallet launch.
        if (viewModel.toWallet) {
            startActivity(ACWallet.newIntentForSignIn(requireContext()))
            finishActivity(true)
            return
        }

        val isBiometricSensorExist =
            viewModel.goldfinger?.hasFingerprintHardware()
                .getOrFalse()
        val isBiometricUserEnabled =
            viewModel.goldfinger?.canAuthenticate()
                .getOrFalse()
        // True when no PIN is stored or the stored PIN differs from the typed password. For
        // example, stored "123456" and typed "123456" give false, so no offer is shown. A null
        // util counts as true.
        val isBiometricPinMatched =
            viewModel.fingerPrintUtil?.let { fingerPrintUtil ->
                fingerPrintUtil.pin.isNullOrEmpty() || (fingerPrintUtil.pin !=
                        binding.frSigninEtPassword.text.toString().trim())
            }.getOrTrue()

        // Enrolment is offered only with hardware present, the device able to authenticate, and
        // the password not already saved.
        if (isBiometricSensorExist && isBiometricUserEnabled && isBiometricPinMatched) {
            DGFingerPrint(context)
                .apply {
                    setOnDialogListener(object : DGBase.OnDialogListener() {
                        override fun onNegativeClicked() {
                            super.onNegativeClicked()
                            // Declining enrolment continues exactly as when no offer is shown.
                            proceedToSignInFlow(isProceedToProfile, shouldFinish)
                        }

                        override fun onPositiveClicked() {
                            super.onPositiveClicked()
                            // Accepting starts authentication; onResult then saves or uses the PIN
                            // and moves the flow on.
                            if (viewModel.goldfinger?.canAuthenticate()
                                    .getOrFalse()
                            ) {
                                authenticateUserWithFingerprint()
                            }
                        }
                    })
                }.show()
        } else {
            proceedToSignInFlow(isProceedToProfile, shouldFinish)
        }
    }

    /**
     * @param content              - Popup message
     * @param isAlreadyPopup       - To manage Yes/No buttons situation
     */
    private fun showDeviceNotificationPopup(
        content: String,
        isAlreadyPopup: Boolean,
    ) {
        // The positive button saves the device with ACTIVE notifications. The negative button
        // saves it as PASSIVE for a new registration. For an already-registered device, it skips
        // the request and continues. Each save's response or error calls continueSignInFlow.
        val warning = DGWarning(context)
        warning.setTitle(getStrings(R.string.NotificationPermissionPopupTitle))
        warning.setPositiveButtonText(getStrings(R.string.NotificationPermissionOkButtonTitle))
        warning.setNegativeButtonText(getStrings(R.string.NotificationPermissionCancelButtonTitle))
        warning.setContentText(content)
        warning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                warning.enqueue(
                    SaveMemberDeviceRequest(
                        true,
                        NotificationAllowStatus.ACTIVE.status
                    )
                )
            }

            override fun onNegativeClicked() {
                if (!isAlreadyPopup)
                    warning.enqueue(
                        SaveMemberDeviceRequest(
                            true,
                            NotificationAllowStatus.PASSIVE.status
                        )
                    )
                else {
                    continueSignInFlow()
                }
            }
        })
        warning.show()
    }

    private fun proceedToSignInFlow(isProceedToProfile: Boolean, shouldFinish: Boolean) {

        // The preferences file and the key share one name. With no context, or no stored value,
        // the award token reads as false.
        val sharedPrefs = context?.getSharedPreferences(
            "CHECK_TOKEN_FOR_AWARD_TICKET",
            Context.MODE_PRIVATE
        )

        val hasAwardToken = sharedPrefs?.getBoolean(
            "CHECK_TOKEN_FOR_AWARD_TICKET",
            false
        ) ?: false

        // Profile with award goes to the award screen and skips the profile screen. Profile
        // without award opens ACProfile only, without calling finishActivity. No profile with
        // award goes to the award screen. Otherwise finishActivity runs.
        if (isProceedToProfile) {
            val bundle = Bundle()
            // The biometrics target gets its flag; every other entry gets the CONTINUE
            // missing-confirmation flow instead.
            if (viewModel.toBiometrics) bundle.putBoolean("toBiometrics", true)
            else bundle.putSerializable(
                "missingConfirmationCheck", MissingConfirmationFlow.CONTINUE
            )
            if (hasAwardToken) showAwardFragment(shouldFinish)
            else startActivity(ACProfile.netIntentWithBundle(requireContext(), bundle))
        } else if (hasAwardToken) {
            showAwardFragment(shouldFinish)
        } else {
            finishActivity(shouldFinish)
        }
    }

    private fun showAwardFragment(shouldFinish: Boolean) {
        val bundle = Bundle()
        bundle.putSerializable("flight_item", BookingBundle())

        // The flag is cleared before launching, so each stored token leads to one award launch.
        context?.getSharedPreferences(
            "CHECK_TOKEN_FOR_AWARD_TICKET", Context.MODE_PRIVATE
        )?.edit()?.putBoolean(
            "CHECK_TOKEN_FOR_AWARD_TICKET", false
        )?.apply()

        // ACMiles gets an empty BookingBundle under "flight_item"; finishActivity then logs the
        // login and finishes or goes to MainActivity.
        startActivity(ACMiles::class.java, bundle)
        finishActivity(shouldFinish)
    }

    private fun onSignInTypeShown(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Logged on finger-up only, so each tap counts once. Returning false keeps the
            // spinner's own touch handling.
            sendGTMEvent("Miles_Smiles_Sign_in_How")
        }
        return false
    }

    fun signInClicked() {
        // validate fills viewModel.userInfo, so it must run first. The username type is the
        // spinner position plus one; position 0 sends 1.
        if (validate()) {
            var getMilesLoginRequest = GetMilesLoginRequest()
            getMilesLoginRequest.setUsernameType(binding.frSigninSpnMSPreferences.selectedItemPosition + 1)
            getMilesLoginRequest.setUsername(viewModel.userInfo)
            getMilesLoginRequest.setLoginOperation(viewModel.loginOperationType)
            // OTP fields are attached only after a response asked for them and a value is present.
            // onError clears both values, so a failed attempt is not retried with the old code.
            if (viewModel.otpRequired && (viewModel.otp.isNotNullAndEmpty() ||
                    viewModel.otpSeq.isNotNullAndEmpty())
            ) {
                getMilesLoginRequest.setOneTimePassword(viewModel.otp)
                getMilesLoginRequest.setOneTimePasswordSeq(viewModel.otpSeq)
            }
            // Sent trimmed, and compared the same way with the stored PIN in continueSignInFlow.
            getMilesLoginRequest.setPin(binding.frSigninEtPassword.text.toString().trim())
            enqueue(getMilesLoginRequest)
        }
    }

    private fun signUpClicked() {
        // When sign-up is disabled by preference, the web sign-up page opens under the
        // "WEB_SIGN_UP_URL" key instead.
        if (Preferences.getBoolean(Preferences.Keys.IS_SIGN_UP_DISABLED, false)) {
            showWebFragmentWithKey(
                "WEB_SIGN_UP_URL",
                getStrings(R.string.SignUp)
            )
        } else {
            // In the wallet refund flow, sign-up is handed back through the bus and the host
            // finishes without a login.
            if (arguments?.getBoolean(toWalletRefundFlow, false).getOrFalse()) {
                BusProvider.post(RefundMethodsSignUpEvent())
                finishActivity(true)
            } else {
                val frSignUp: Fragment = FRSignUp.newInstance()
                // Adds the youth-club flag to whatever arguments FRSignUp.newInstance created.
                frSignUp.arguments?.putBoolean(YOUTH_CLUB, viewModel.toYouthClub)
                showFragment(frSignUp)
            }
        }
    }

    /**
     * Clears every field error first, so errors from the previous type do not linger. MS, email
     * and TCKN switch field visibility immediately. Mobile phone only records the type and
     * requests country phones; its fields appear in onResponse(GetCountryPhoneResponse). An
     * unknown position changes nothing beyond the cleared errors.
     */
    fun signInSelected(position: Int) {
        binding.frSigninTiMSNumber.isErrorEnabled = false
        binding.frSigninTiMSNumber.error = null

        binding.frSigninTiEmail.isErrorEnabled = false
        binding.frSigninTiEmail.error = null

        binding.frSigninTiTCKNNumber.isErrorEnabled = false
        binding.frSigninTiTCKNNumber.error = null

        binding.frSigninTilMobileCountry.isErrorEnabled = false
        binding.frSigninTilMobileCountry.error = null

        binding.frSigninTilMobilePhoneNumber.isErrorEnabled = false
        binding.frSigninTilMobilePhoneNumber.error = null

        binding.frSigninTiPassword.isErrorEnabled = false
        binding.frSigninTiPassword.error = null

        if (position == SignInTypes.MS.typeCode) {
            viewModel.signInType = position
            binding.frSigninTiMSNumber.visible()
            binding.frSigninTiEmail.gone()
            binding.frSigninClMobilePhone.gone()
            binding.frSigninTiTCKNNumber.gone()
        } else if (position == SignInTypes.EMAIL.typeCode) {
            viewModel.signInType = position
            binding.frSigninTiMSNumber.gone()
            binding.frSigninTiEmail.visible()
            binding.frSigninClMobilePhone.gone()
            binding.frSigninTiTCKNNumber.gone()
        } else if (position == SignInTypes.MOBILE_PHONE.typeCode) {
            viewModel.signInType = position
            val countryPhone = GetCountryPhoneRequest()
            // Uppercased with Locale.ROOT so the result does not depend on the device locale: "en"
            // becomes "EN".
            countryPhone.setLanguageCode(
                LanguageSupport.getSupport().languageString.uppercase(Locale.ROOT)
            )
            enqueue(countryPhone)
        } else if (position == SignInTypes.TCKN.typeCode) {
            viewModel.signInType = position
            binding.frSigninTiMSNumber.gone()
            binding.frSigninTiEmail.gone()
            binding.frSigninClMobilePhone.gone()
            binding.frSigninTiTCKNNumber.visible()
        }
    }

    /**
     * Back is enabled; onBackPressed finishes the host activity.
     */
    override fun isBackEnable() = true

    override fun getLayoutId() = R.layout.fr_login_signin
}
