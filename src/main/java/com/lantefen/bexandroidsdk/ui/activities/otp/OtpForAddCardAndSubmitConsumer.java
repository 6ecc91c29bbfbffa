/*
 * OTP screen for adding a card and submitting a consumer in the same step: the extras supply the
 * citizen id, card number and citizen flag, and requestOtp forwards them with the base view's card
 * digits to addCardWithSubmitConsumer. Before verifying, the card digits are copied into the
 * shared BexFlowState, so code that reads that state afterwards sees them. resendCount is only
 * stored and returned here.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.os.Bundle;

import com.example.BexFlowState;
import com.example.OtpView;

public class OtpForAddCardAndSubmitConsumer extends OtpView {
    public String citId = "";
    public String cardNumber = "";
    public boolean tcCitizen = false;
    public int resendCount;

    public void setResendCount(int resendCount) {
        this.resendCount = resendCount;
    }

    @Override
    public void setupToolbar() {
        // HERE WE DO NOT NEED
    }

    @Override
    public void populateExtras(Bundle extras) {
        // POPULATE PARAMETERS
        this.citId = extras.getString("CIT_ID_KEY");
        this.cardNumber = extras.getString("CC_KEY");
        tcCitizen = extras.getBoolean("IS_TC_CITIZEN_KEY");
    }

    @Override
    public void requestOtp(boolean isBackPressed) {
        OtpFlowHelper.addCardWithSubmitConsumer(this, this.tcCitizen, this.citId, this.cardFirstDigits, this.cardLastDigits, this.cardNumber);
    }

    @Override
    public void onFlowCancelled() {
        // HERE WE DO NOT NEED
    }

    @Override
    public void verifyOtp() {
        // GET TYPED OTP FROM USER AND VERIFY IT
        BexFlowState.first6 = this.cardFirstDigits;
        // substring(2) drops the first two characters, so "ab1234" becomes "1234"; a value shorter
        // than two characters throws.
        BexFlowState.last4 = this.cardLastDigits.substring(2);
        OtpFlowHelper.verifyOtpAddCardWithSubmitConsumer(this, this.otpInput);
    }

    public int getResendCount() {
        return resendCount;
    }
}
