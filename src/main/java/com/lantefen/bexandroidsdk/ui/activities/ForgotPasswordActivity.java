/*
 * Shows the forgot-password screen and passes the optional "username" extra, which stays null when
 * there are no extras, to ForgotPasswordPresenter, built once in onCreate.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantefen.bexandroidsdk.R;
import com.example.BaseActivity2;
import com.example.ForgotPasswordPresenter;

public class ForgotPasswordActivity extends BaseActivity2 {

    public ForgotPasswordPresenter presenter;
    public String username;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_forgot_password);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            username = extras.getString("username");
        }

        presenter = new ForgotPasswordPresenter(this, username);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 2, any result except RESULT_CANCELED is passed to the caller and closes
        // this screen; a cancelled result keeps the user here.
        if (2 == requestCode) {
            if (resultCode != Activity.RESULT_CANCELED) {
                setResult(resultCode);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
