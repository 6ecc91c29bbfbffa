/*
 * Third step of the password reset: the view gets a PasswordResetForm built from the validation
 * request, the VerificationChannel callback and the resend flag, while the phone number stays here
 * for getMsisdn. Clicks and hideProgress go to that presenter, and each onResume asks it to mask
 * the password again.
 */
package com.example;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;
import com.dynatrace.android.callback.Callback;

public class PasswordResetThirdFragment extends BaseFragment2 implements View.OnClickListener {

    public PasswordResetActivity activity;
    public ValidateMsisdnForgetPasswordRequest request;
    public VerificationChannel callback;
    public String msisdn;
    /**
     * Defaults to true, but newInstance always overwrites it with its resend argument.
     */
    public boolean resendAllowed = true;
    public PasswordResetForm presenter;

    /**
     * Only fields are set, with no arguments bundle, so these values come solely from this
     * factory.
     */
    public static PasswordResetThirdFragment newInstance(PasswordResetActivity activity, ValidateMsisdnForgetPasswordRequest request, VerificationChannel callback, String msisdn, boolean resend) {
        PasswordResetThirdFragment fragment = new PasswordResetThirdFragment();

        fragment.setActivity(activity);
        fragment.setRequest(request);
        fragment.setCallback(callback);
        fragment.setMsisdn(msisdn);
        fragment.setResendAllowed(resend);
        return fragment;
    }

    public void setRequest(ValidateMsisdnForgetPasswordRequest request) {
        this.request = request;
    }

    public void setActivity(PasswordResetActivity activity) {
        this.activity = activity;
    }

    public void setCallback(VerificationChannel callback) {
        this.callback = callback;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setResendAllowed(boolean resendAllowed) {
        this.resendAllowed = resendAllowed;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public PasswordResetActivity getPasswordResetActivity() {
        return activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.bxsdk_fragment_password_reset3, container, false);

        // A new presenter is made each time the view is created, and onClick, hideProgress and
        // onResume need it to exist.
        presenter = new PasswordResetForm(this, rootView, request, callback, resendAllowed);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            presenter.onClick(v);
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void hideProgress() {
        presenter.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the base class's onResume.
        presenter.maskPassword();
    }
}
