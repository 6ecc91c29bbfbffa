/*
 * OTP screen used when adding a card: populateExtras takes the citizen id, card number and citizen
 * flag from the extras, requestOtp sends them with the base view's first and last card digits to
 * OtpFlowHelper.requestCardAdd2, and verifyOtp passes the typed code to verifyGeneralOtpAddCard.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.os.Bundle;

import com.example.OtpView;

public class OtpForAddCard extends OtpView {
    public String citId = "";
    public String cardNumber = "";
    public boolean tcCitizen = false;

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
        OtpFlowHelper.requestCardAdd2(this, this.tcCitizen, this.citId, this.cardFirstDigits, this.cardLastDigits, this.cardNumber);
    }

    @Override
    public void onFlowCancelled() {
        // HERE WE DO NOT NEED
    }

    @Override
    public void verifyOtp() {
        // GET TYPED OTP FROM USER AND VERIFY IT
        String otp = this.otpInput.getText().toString();
        OtpFlowHelper.verifyGeneralOtpAddCard(this, otp);
    }
}
