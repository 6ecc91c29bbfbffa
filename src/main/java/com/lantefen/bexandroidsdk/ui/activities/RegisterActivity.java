/*
 * Hosts the registration screens and delegates navigation, back handling and activity results to a
 * RegisterNavigator created in onCreate. A RegistrationWithCardRequest is kept here behind a
 * getter and setter so callers can read and replace it. Back, from the device or from the toolbar
 * home arrow, asks for confirmation while BexFlowState has a pending ticket, and otherwise leaves
 * the step change to the navigator.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.example.BaseActivity2;
import com.example.BexFlowState;
import com.example.DialogBuilder;
import com.example.FlowType2;
import com.example.RegisterNavigator;
import com.example.StringUtils;

public class RegisterActivity extends BaseActivity2 {

    public RegisterNavigator presenter;
    public RegistrationWithCardRequest registrationRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_register);
        getIntent().getExtras();
        setupPresenter();
    }

    public void setRegistrationRequest(RegistrationWithCardRequest registrationRequest) {
        this.registrationRequest = registrationRequest;
    }

    public RegistrationWithCardRequest getRegistrationRequest() {
        return registrationRequest;
    }

    public final void setupPresenter() {
        presenter = new RegisterNavigator(this);
    }

    public void startPresenter() {
        presenter.navigateBack();
    }

    public void resumePresenter() {
        presenter.showSecondStep();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before setupPresenter has run go to the base class.
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the device back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A non-empty pending ticket means leaving needs confirmation.
        if (!StringUtils.isNullOrEmpty(BexFlowState.pendingTicket)) {
            showLeaveDialog();
        } else presenter.handleBack();
    }

    public void showLeaveDialog() {
        new DialogBuilder(this)
                .setTitle(R.string.bxsdk_leave_button)
                .setMessage(R.string.bxsdk_warning_question_leave)
                .setPositiveButton(R.string.bxsdk_dialog_logout, (dialog, which) -> {
                    // The logout answer acts only in the SUBMIT_CONSUMER flow. There, cancelFlow
                    // runs at once and a worker thread finishes the screen after about 200 ms; in
                    // any other flow the screen stays open.
                    if (BexFlowState.flowType == FlowType2.SUBMIT_CONSUMER) {
                        new Thread(() -> {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    finish();
                                }
                        ).start();
                        BexFlowState.cancelFlow();
                    }
                })
                .setNegativeButton(R.string.bxsdk_dialog_close, null)
                .create()
                .show();
    }
}
