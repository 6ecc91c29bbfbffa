/*
 * Hosts the first registration screen. It inflates its layout and hands the view to a
 * RegisterFormHelper, which receives forwarded click and back events. newInstance is the way to
 * attach the owning RegisterActivity.
 */
package com.example;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;

public class RegisterFirstFragment extends BaseFragment2 implements View.OnClickListener {

    public static RegisterFirstFragment newInstance(final RegisterActivity callbackActivity) {
        RegisterFirstFragment contentView = new RegisterFirstFragment();
        // The activity is set directly on the new fragment rather than through arguments, so an
        // instance built only through the empty constructor has a null activity.
        contentView.activity = callbackActivity;
        return contentView;
    }


    public RegisterFormHelper mLoginMvpView;
    public boolean isBusy = false;
    public String secondaryInput = "", primaryInput = "";
    public RegisterActivity activity;


    public RegisterFirstFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.bxsdk_fragment_register_first, container, false);
        // A new helper is created with each inflated view, so clicks and back presses need
        // onCreateView to have run first.
        this.mLoginMvpView = new RegisterFormHelper(this, contentView);
        return contentView;
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    }

    @Override
    public void onClick(View v) {
        mLoginMvpView.handleClick(v);
    }


    @Override
    public void goBack() {
        mLoginMvpView.goBack();
    }
}
