/*
 * OTP step for registering with a card: the extras carry the registration request and the response
 * to it, and the OTP info of that response is displayed straight away. requestOtp sends the
 * registration again through OtpFlowHelper.registerWithCard, whose callback swaps in the new
 * response and stores the email as username with TCKN login turned off. verifyOtp pairs the typed
 * code with the card uid of the current response.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.os.Bundle;

import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.RegisterWithCardResponse;
import com.example.BexPreferences;
import com.example.OtpView;

public class OtpForRegisterWithCard extends OtpView {

    public RegisterWithCardResponse registerResponse;
    public RegistrationWithCardRequest registrationRequest;

    @Override
    public void onFlowCancelled() {
        // HERE WE DO NOT NEED
    }

    @Override
    public void verifyOtp() {
        // GET TYPED OTP FROM USER AND VERIFY IT
        final String goodOtp = this.otpInput.getText().toString();
        final String uuid = this.registerResponse.getOtpMobileInfo().getCardInfo().getUid();
        OtpFlowHelper.verifyOtpRegisterWithCard(this, uuid, goodOtp);
    }

    @Override
    public void setupToolbar() {
        // HERE WE DO NOT NEED
    }

    @Override
    public void populateExtras(Bundle extras) {
        // POPULATE POST PARAMS
        this.registerResponse = (RegisterWithCardResponse) extras.get("REGISTRATION_CARD_RESPONSE_KEY");
        this.registrationRequest = (RegistrationWithCardRequest) extras.get("REGISTRATION_CARD_REQUEST_KEY");
        // Both calls need registerResponse, so a missing REGISTRATION_CARD_RESPONSE_KEY makes this
        // line throw NullPointerException.
        this.setOtpMobileInfo(this.registerResponse.getOtpMobileInfo());
        this.showOtpInfo(this.registerResponse.getOtpMobileInfo());
    }

    @Override
    public void requestOtp(boolean isBackPressed) {
        // Unlike the submit-consumer variant, the registration request is sent as it came in the
        // extras, with no flow token added.
        OtpFlowHelper.registerWithCard(this, this.registrationRequest, response -> {
            registerResponse = response;
            BexPreferences.setTcknLogin(false);
            BexPreferences.setUsername(registrationRequest.getEmail());
        });
    }
}
