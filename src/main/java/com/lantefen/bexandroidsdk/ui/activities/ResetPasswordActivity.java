/*
 * Hosts the password reset screen: onCreate takes the hasCard flag and email from the launching
 * intent and builds a ResetPasswordController with them, and that controller then receives every
 * click on this listener. Results returned for request code 2 become this activity's own result.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lantefen.bexandroidsdk.R;
import com.dynatrace.android.callback.Callback;
import com.example.BaseActivity2;
import com.example.ResetPasswordController;

public class ResetPasswordActivity extends BaseActivity2 implements View.OnClickListener {
    public ResetPasswordController presenter;
    public String email;
    public boolean hasCard;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 passes its result code on unchanged, cancel included, and closes this screen;
        // other request codes go to the base class.
        if (2 == requestCode) {
            setResult(resultCode);
            finish();
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        // The finally block pairs onClick_exit with onClick_enter even when the presenter throws.
        try {
            presenter.onClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_reset_password);

        // get extras
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            this.finish();
            return;
        }
        this.hasCard = extras.getBoolean("hasCard", false);
        this.email = extras.getString("email", "");

        // create presenter
        presenter = new ResetPasswordController(this, this.email, this.hasCard);
    }
}
