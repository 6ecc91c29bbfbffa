/*
 * Second step of the password reset: the view gets a PhoneDropdown presenter built from the
 * StartForgetPasswordResponse and the phone number, and clicks and hideProgress go to that
 * presenter.
 */
package com.example;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;
import com.dynatrace.android.callback.Callback;

public class PasswordResetSecondFragment extends BaseFragment2 implements View.OnClickListener {

    public PasswordResetActivity activity;
    public StartForgetPasswordResponse response;
    public PhoneDropdown presenter;
    public String msisdn;

    /**
     * Sets only fields, with no arguments bundle, so the activity, response and number exist only
     * in an instance built here, and a fragment the system recreates starts without them.
     */
    public static PasswordResetSecondFragment newInstance(PasswordResetActivity activity, StartForgetPasswordResponse response, String msisdn) {
        PasswordResetSecondFragment fragment = new PasswordResetSecondFragment();
        fragment.setActivity(activity);
        fragment.setResponse(response);
        fragment.setMsisdn(msisdn);
        return fragment;
    }

    public void setResponse(StartForgetPasswordResponse response) {
        this.response = response;
    }

    public void setActivity(PasswordResetActivity activity) {
        this.activity = activity;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Returns only the field, with no fallback to the host activity.
     */
    public PasswordResetActivity getPasswordResetActivity() {
        return activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.bxsdk_fragment_password_reset2, container, false);

        presenter = new PhoneDropdown(this, rootView, response, msisdn);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        // The try/finally pairs the exit hook with the enter hook even if the presenter throws.
        try {
            presenter.onClick(v);
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void hideProgress() {
        presenter.handleBack();
    }
}
