package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.os.Bundle;

import com.example.OtpView;

public class OtpForSubmitConsumer extends OtpView {

    @Override
    public void onFlowCancelled() {
        // HERE WE DO NOT NEED
    }

    @Override
    public void verifyOtp() {
        // GET TYPED OTP FROM USER AND VERIFY IT
        OtpFlowHelper.verifyGeneralOtpCreateConsumer(this, this.otpInput);
    }

    @Override
    public void setupToolbar() {
        // HERE WE DO NOT NEED
    }

    @Override
    public void populateExtras(Bundle extras) {
        // HERE WE DO NOT NEED
    }

    @Override
    public void requestOtp(boolean isBackPressed) {
        // Only the first and last card digits are sent. isBackPressed is ignored.
        OtpFlowHelper.verifyCardForQuickpay(this, this.cardFirstDigits, this.cardLastDigits);
    }

}
