/*
 * First step of the password reset: the view gets a MsisdnInputPresenter built with the phone
 * number, and clicks and hideProgress go to that presenter. The number is kept both in a field and
 * in the arguments bundle, so a recreated fragment can read it back in onCreateView.
 */
package com.example;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;
import com.dynatrace.android.callback.Callback;

public class PasswordResetFirstFragment extends BaseFragment2 implements View.OnClickListener {

    public PasswordResetActivity activity;
    public String msisdn;
    public MsisdnInputPresenter presenter;

    private static final String ARG_MSISDN = "msisdn";

    public static PasswordResetFirstFragment newInstance(PasswordResetActivity activity, String msisdn) {
        PasswordResetFirstFragment fragment = new PasswordResetFirstFragment();
        fragment.setActivity(activity);
        fragment.setMsisdn(msisdn);
        Bundle args = new Bundle();
        args.putString(ARG_MSISDN, msisdn);
        fragment.setArguments(args);

        return fragment;
    }

    public void setActivity(PasswordResetActivity activity) {
        this.activity = activity;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public PasswordResetActivity getPasswordResetActivity() {
        // Falls back to the host activity when the field is empty, for example after recreation; a
        // host of any other type gives null.
        if (activity == null && getActivity() instanceof PasswordResetActivity) {
            activity = (PasswordResetActivity) getActivity();
        }
        return activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.bxsdk_fragment_password_reset1, container, false);

        if (msisdn == null && getArguments() != null) {
            msisdn = getArguments().getString(ARG_MSISDN);
        }
        // onClick and hideProgress use this presenter, so both need onCreateView to have run.
        presenter = new MsisdnInputPresenter(this, rootView, msisdn);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        // The finally keeps the exit hook paired with the enter hook even when the presenter
        // throws.
        try {
            presenter.onContinueClicked(v);
        } finally {
            Callback.onClick_exit();
        }
    }


    @Override
    public void hideProgress() {
        presenter.hideProgress();
    }
}
