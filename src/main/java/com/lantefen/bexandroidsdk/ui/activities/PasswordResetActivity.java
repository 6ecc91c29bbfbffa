/*
 * Shows the password-reset screen: onCreate reads the optional username and builds
 * PasswordResetPresenter. Submits, back navigation (the toolbar home button included) and activity
 * results are all forwarded to the presenter. Back presses and the goBack and submitReset actions
 * assume initPresenter has already run.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.lantefen.bexandroidsdk.R;
import com.example.BaseActivity2;
import com.example.PasswordResetPresenter;
import com.example.StringUtils;

public class PasswordResetActivity extends BaseActivity2 {

    public PasswordResetPresenter presenter;
    public String username;

    public PasswordResetPresenter getPresenter() {
        return presenter;
    }

    public final void initPresenter() {
        presenter = new PasswordResetPresenter(this, username);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bxsdk_activity_password_reset);

        Bundle extras = getIntent().getExtras();
        // The "" default makes a missing key count as empty, so username stays null unless a
        // non-empty value was passed.
        if (extras != null && !StringUtils.isNullOrEmpty(extras.getString("username", ""))) {
            username = extras.getString("username");
        }

        initPresenter();
    }

    public void goBack() {
        presenter.navigateBack();
    }

    public void submitReset() {
        presenter.submit();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is routed through onBackPressed, so it follows the presenter's back
        // handling instead of closing the screen directly.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the presenter once it exists and to default handling otherwise.
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        presenter.handleBackPress();
    }
}
