/*
 * Shows a one-time password dialog. It says where the code was sent, runs a three-minute
 * countdown, and on Complete posts one of four bus events carrying the typed code. While the
 * countdown runs, the code field is editable and resend is disabled. When it ends, the field is
 * cleared and locked, and tapping resend either posts a login-flow resend event or requests a new
 * award password, whose response replaces this dialog with a fresh one. The flags passed to the
 * long constructor decide which event is posted and which resend path is taken, and an SMS
 * listener can fill the code field automatically.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetOneTimeAwardPasswordRequest
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse
import com.weltatix.mobile.ui.common.event.OneTimePasswordEvent
import com.weltatix.mobile.ui.common.event.ResendOneTimePasswordEvent
import com.weltatix.mobile.ui.login.ForgetPasswordOneTimeEvent
import com.weltatix.mobile.ui.profile.DeleteAccountEvent
import com.weltatix.mobile.ui.wallet.CloseWalletOneTimeEvent
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import com.weltatix.mobile.widget.TTextView

import java.util.Locale

/**
 * The primary constructor only sets the three contact values; the flow flags, flyer id, birth date
 * and OTP reason stay false or null unless the secondary constructor is used.
 */
class DGOneTimePassword(context: Context, otpSeq: String = "",
                        email: String = "", phone: String = "") :
    DGBase(context) {

    private val tvContent: TTextView = findViewById(R.id.dgOneTimePassword_tvContent)
    private val tvResend: TTextView = findViewById(R.id.dgOneTimePassword_tvResend)
    private val etCode: EditText = findViewById(R.id.dgOneTimePassword_edtCode)
    private val tvCounter: TTextView = findViewById(R.id.dgOneTimePassword_tvCounter)

    /**
     * These are public, but setUI replaces email and phone with their masked and formatted forms
     * during init, so any read after construction sees the display values.
     */
    var otpSeq = ""
    var email = ""
    var phone = ""

    /**
     * Scratch values written on every countdown tick; nothing else reads them.
     */
    private var seconds: Long? = null
    private var minutes: Long? = null
    private var counter: String? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * The Complete button checks these in this order: delete account, forgot password, close
     * wallet, and otherwise the generic event. Only isLoginFlowOTP changes the resend path.
     */
    private var isDeleteAccountOTP = false
    private var isForgetPasswordOTP = false
    private var isCloseWalletOTP = false
    private var isLoginFlowOTP = false
    private var flyerIDValue: String? = null
    private var birthDate: String? = null
    private var otpReasonValue: String? = null

    /**
     * Assigned in init by setSmsListener, so it is ready as soon as construction returns; callers
     * pass it the raw SMS body.
     */
    lateinit var smsMessagePassTo: SmsMessagePassToETListener

    /**
     * This runs before the secondary constructor body, so setUI sees every flag as false. That
     * still works because the click listeners read the flags only when tapped.
     */
    init {
        this.otpSeq = otpSeq
        this.email = email
        this.phone = phone
        setNegativeButtonText(Strings.getString(R.string.Close))
        setPositiveButtonText(Strings.getString(R.string.Complete))
        setTitle(Strings.getString(R.string.ApprovalCodeTitle))
        setUI()
        setSmsListener()
    }

    constructor(context: Context,
                otpSeq: String,
                email: String,
                phone: String,
                flyerIDValue: String,
                birthDate: String,
                isDeleteAccountOTP: Boolean,
                isForgetPasswordOTP: Boolean,
                isCloseWalletOTP: Boolean,
                isLoginFlowOTP: Boolean,
                otpReasonValue: String?) : this(context, otpSeq, email, phone) {
        this.isDeleteAccountOTP = isDeleteAccountOTP
        this.isForgetPasswordOTP = isForgetPasswordOTP
        this.isCloseWalletOTP = isCloseWalletOTP
        this.isLoginFlowOTP = isLoginFlowOTP
        this.flyerIDValue = flyerIDValue
        this.birthDate = birthDate
        this.otpReasonValue = otpReasonValue
    }

    private fun setUI() {
        // The raw values are replaced here, so the emptiness checks below run on the masked and
        // formatted results.
        email = StringsUtil.maskEmail(email)
        phone = StringsUtil.formatPhoneNumber(phone)
        // Picks the text by which contact is empty: no email gives the phone-only text, otherwise
        // no phone gives the email-only text, and both present gives the combined text.
        if (TextUtils.isEmpty(email)) {
            tvContent.text = Strings.getString(R.string.ApprovalCodeDescriptionNonEmailAND, phone)
        } else if (TextUtils.isEmpty(phone)) {
            tvContent.text = Strings.getString(R.string.ApprovalCodeDescriptionNonPhoneNumberIOS, email)
        } else {
            tvContent.text = Strings.getString(R.string.ApprovalCodeDescriptionAnd, phone, email)
        }
        tvResend.setOnClickListener {
            if(isLoginFlowOTP){
                sendResendOneTimePasswordEvent()
            }
            else{
                sendOneTimeAwardPasswordRequest()
            }
            // Each resend starts a new three-minute countdown, which unlocks the code field again
            // through showCounter on its first tick.
            countDownTimerSetUI()
        }

        countDownTimerSetUI()

        btnPositive.setOnClickListener {
            // Exactly one event is posted; ForgetPasswordOneTimeEvent carries the flyer id and
            // birth date instead of otpSeq.
            if (isDeleteAccountOTP) {
                BusProvider.post(
                    DeleteAccountEvent(otpSeq, etCode.text.toString())
                )
            } else if (isForgetPasswordOTP) {
                BusProvider.post(
                    ForgetPasswordOneTimeEvent(
                        etCode.text.toString(),
                        flyerIDValue,
                        birthDate
                    )
                )
            } else if (isCloseWalletOTP) {
                BusProvider.post(
                    CloseWalletOneTimeEvent(
                        otpSeq,
                        etCode.text.toString()
                    )
                )
            } else {
                BusProvider.post(
                    OneTimePasswordEvent(
                        otpSeq,
                        etCode.text.toString()
                    )
                )
            }
            // Clearing the field fires the TextWatcher, which greys the button and makes it
            // unclickable until six characters are entered again.
            etCode.setText("")
        }
        etCode.hint = Strings.getString(R.string.ApprovalCodeTextHint)
        etCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only clickability and colour change here; isEnabled is recomputed from the same
                // length check by showCounter on the next tick.
                if (s.toString().length == 6) {
                    btnPositive.isClickable = true
                    btnPositive.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                } else {
                    btnPositive.isClickable = false
                    btnPositive
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray
                            )
                        )
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }

    // Three-minute countdown, ticking once per second
    private fun countDownTimerSetUI() {
        countDownTimer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showCounter(true)
                seconds = millisUntilFinished / 1000 % 60
                minutes = millisUntilFinished / 1000 / 60
                // Example: 125000 ms left gives 125 s, so minutes 2 and seconds 5, shown as 02:05;
                // Locale.ENGLISH keeps the digits ASCII.
                counter = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
                tvCounter.text = counter
            }

            override fun onFinish() {
                // At expiry the field is cleared and locked, so no code can be submitted until
                // resend restarts the timer.
                showCounter(false)
            }
        }.start()
    }

    private fun showCounter(isCounting: Boolean) {
        // This runs on every tick, so the button's enabled state follows the code length with at
        // most one second of lag.
        if (etCode.text.toString().length == 6) {
            btnPositive.isEnabled = true
            btnPositive.isClickable = true
            btnPositive
                .setBackgroundColor(ContextCompat.getColor(context, R.color.red))
        } else {
            btnPositive.isEnabled = false
            btnPositive.isClickable = false
            btnPositive
                .setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
        }
        if (isCounting) {
            tvResend.setTextColor(ContextCompat.getColor(context, R.color.black_dark_transparent_33_percentage))
            // This sets clickable even when the length check above made the button unclickable;
            // the isEnabled value from that check still stands.
            btnPositive.isClickable = true
            btnPositive.visibility = View.VISIBLE
            etCode.isEnabled = true
            tvResend.isClickable = false
            tvResend.visibility = View.VISIBLE
            tvCounter.visibility = View.VISIBLE
        } else {
            tvResend.setTextColor(ContextCompat.getColor(context, R.color.blue_button_text))
            btnPositive.isClickable = false
            btnPositive.visibility = View.GONE
            etCode.setText("")
            etCode.isEnabled = false
            tvResend.isClickable = true
            tvResend.visibility = View.VISIBLE
            tvCounter.visibility = View.GONE
        }
    }

    private fun sendOneTimeAwardPasswordRequest() {
        val getOneTimeAwardPasswordRequest = GetOneTimeAwardPasswordRequest()
        // Falls back to the logged-in member number, or an empty string, when flyerIDValue does
        // not pass isNotNullAndEmpty.
        getOneTimeAwardPasswordRequest.flyerID =
            flyerIDValue.takeIf { it.isNotNullAndEmpty() } ?: THYApp.getInstance()?.loginInfo?.msNumber.orEmpty()
        getOneTimeAwardPasswordRequest.otpReason = otpReasonValue
        // The reply is handled by onResponse, which subscribes to GetOneTimeAwardPasswordResponse.
        enqueue(getOneTimeAwardPasswordRequest)
    }

    private fun sendResendOneTimePasswordEvent(){
        // In the login flow, the resend is left to whichever bus subscriber handles
        // ResendOneTimePasswordEvent, and this dialog stays open.
        BusProvider.post(ResendOneTimePasswordEvent(true))
    }

    @Subscribe
    fun onResponse(response: GetOneTimeAwardPasswordResponse) {
        // The replacement dialog keeps this dialog's flow flags, flyer id, birth date and OTP
        // reason. The !! calls throw if resultInfo, email or phoneNumber is null.
        dismiss()
        // The new dialog's init masks the returned email and formats the phone again, then starts
        // its own countdown.
        DGOneTimePassword(
            baseActivity,
            response.resultInfo!!.oneTimePasswordSeq.orEmpty(),
            response.resultInfo!!.email!!,
            response.resultInfo!!.phoneNumber!!,
            flyerIDValue.orEmpty(),
            birthDate.orEmpty(),
            isDeleteAccountOTP,
            isForgetPasswordOTP,
            isCloseWalletOTP,
            isLoginFlowOTP,
            otpReasonValue
        ).show()

    }

    private fun setSmsListener() {
        smsMessagePassTo = object : SmsMessagePassToETListener {

            override fun onSuccess(message: String) {
                // A null code leaves the field untouched; a found code goes through the
                // TextWatcher just like typed input.
                val code = MilesAndSmilesUtil.getCodeFromSmsWithPattern(message)
                code?.let {
                    etCode.setText(it)
                }
            }
        }
    }

    /**
     * Content layout id supplied to DGBase for this dialog.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.dg_one_time_password
    }

    /**
     * Implemented in setSmsListener; onSuccess receives the full SMS text, not the extracted code.
     */
    interface SmsMessagePassToETListener {
        fun onSuccess(message: String)
    }
}
