package com.example;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.OtpMobileInfo;

/**
 * Base of the OTP screens: where the code was sent, a countdown of its validity, the code input
 * with verify and resend buttons. A subclass says how the OTP is requested (requestOtp: false for
 * the first one, true for a resend) and verified (verifyOtp); the card digits of the flow come in
 * the F_EXTRA_KEY / L_EXTRA_KEY extras.
 */
public abstract class OtpView extends BaseActivity2 {
    private static final int DEFAULT_VALIDITY_SECONDS = 180;

    public AppCompatEditText otpInput;
    /**
     * How many times the OTP was sent again on this screen.
     */
    public int otpCounter;
    public String cardFirstDigits = "";
    public String cardLastDigits = "";

    public AppCompatTextView otpInfoText;
    public AppCompatTextView timerText;
    public AppCompatTextView fastPaymentInfoText;
    public AppCompatButton verifyButton;
    public AppCompatButton resendButton;

    private OtpMobileInfo otpMobileInfo;
    private CountDownTimer timer;

    public abstract void setupToolbar();

    public abstract void populateExtras(Bundle extras);

    public abstract void requestOtp(boolean isBackPressed);

    public abstract void onFlowCancelled();

    public abstract void verifyOtp();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_otp);
        otpInput = findViewById(R.id.appedt_otp_code);
        otpInfoText = findViewById(R.id.apptxt_otp_info);
        timerText = findViewById(R.id.apptxt_otp_timer);
        fastPaymentInfoText = findViewById(R.id.apptxt_fast_payment_info);
        verifyButton = findViewById(R.id.appbtn_verify_otp);
        resendButton = findViewById(R.id.appbtn_resend_otp);
        verifyButton.setOnClickListener(v -> {
            if (otpInput.length() == 0) {
                otpInput.setError(getString(R.string.bxsdk_validator_message_code_non_valid));
                return;
            }
            InputUtils.hideKeyboard(otpInput);
            verifyOtp();
        });
        resendButton.setOnClickListener(v -> {
            otpCounter++;
            clearOtpInput();
            requestOtp(true);
        });
        resendButton.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras == null) extras = new Bundle();
        cardFirstDigits = extras.getString("F_EXTRA_KEY", "");
        cardLastDigits = extras.getString("L_EXTRA_KEY", "");
        populateExtras(extras);
        setupToolbar();
        // Screens handed the OTP that was already sent (registration) do not ask again.
        if (otpMobileInfo == null) {
            requestOtp(false);
        }
    }

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }

    public void setOtpMobileInfo(OtpMobileInfo otpMobileInfo) {
        this.otpMobileInfo = otpMobileInfo;
    }

    /**
     * Shows where the code went and starts its countdown; the resend button appears when it ends.
     */
    public void showOtpInfo(OtpMobileInfo info) {
        if (info == null) return;
        String target = StringUtils.nullToEmpty(info.getMaskedMsisdn());
        otpInfoText.setText(getString(R.string.bxsdk_otp_sent_info, target));
        startTimer(info.getRemainingSeconds() > 0 ? info.getRemainingSeconds() : DEFAULT_VALIDITY_SECONDS);
        InputUtils.focusInput(otpInput);
    }

    public void setFastPaymentInfo(String fastPaymentInfo) {
        fastPaymentInfoText.setText(StringUtils.nullToEmpty(fastPaymentInfo));
        fastPaymentInfoText.setVisibility(StringUtils.isNullOrEmpty(fastPaymentInfo) ? View.GONE : View.VISIBLE);
    }

    private void startTimer(int seconds) {
        stopTimer();
        resendButton.setVisibility(View.GONE);
        verifyButton.setEnabled(true);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000L;
                timerText.setText(String.format(java.util.Locale.US, "%02d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                timerText.setText("00:00");
                verifyButton.setEnabled(false);
                resendButton.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void clearOtpInput() {
        InputUtils.clearField(otpInput);
    }

    /**
     * A wrong code (finish false) leaves the screen open with an empty input; any other error
     * closes it when the message is dismissed.
     */
    public void showError(String message, boolean finish) {
        if (finish) stopTimer();
        else clearOtpInput();
        DialogHelper.showError(this, message, finish);
    }

    public void showErrorDialog(String message, DialogInterface.OnDismissListener onDismiss) {
        if (isFinishing()) return;
        new DialogBuilder(this)
                .setTitle(R.string.bxsdk_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.bxsdk_dialog_ok, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    @Override
    public void onBackPressed() {
        stopTimer();
        onFlowCancelled();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }
}
