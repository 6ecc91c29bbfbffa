/*
 * OTP step of a payment flow driven by BexFlowState: requestOtp asks OtpFlowHelper.requestOtpInfo
 * for the code and passes on whether a back press triggered the request, and verifyOtp sends the
 * typed code to checkOtp. No extras are read. A cancel button in the toolbar asks for
 * confirmation, then cancels the shared flow and closes the screen.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.example.BexFlowState;
import com.example.DebouncedClickListener;
import com.example.DialogHelper;
import com.example.OtpView;
import com.example.SessionManager;

public class OtpForOtpPayment extends OtpView {

    @Override
    public void onFlowCancelled() {
        BexFlowState.cancelFlow();
    }

    @Override
    public void verifyOtp() {
        // GET TYPED OTP FROM USER AND VERIFY IT
        String otp = this.otpInput.getText().toString();
        OtpFlowHelper.checkOtp(this, otp);
    }

    @Override
    public void populateExtras(Bundle extras) {
        // HERE WE DO NOT NEED
    }

    @Override
    public void requestOtp(boolean isBackPressed) {
        OtpFlowHelper.requestOtpInfo(this, isBackPressed);
    }

    @Override
    public void setupToolbar() {
        AppCompatImageButton cancel = findViewById(R.id.toolbar_cancel_payment);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialogHelper.showConfirm(OtpForOtpPayment.this, OtpForOtpPayment.this.getString(R.string.bxsdk_dialog_title_info), OtpForOtpPayment.this.getString(R.string.bxsdk_dialog_message_do_you_want_to_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming first runs onFlowCancelled, which here cancels BexFlowState,
                        // and only then closes the activity.
                        OtpForOtpPayment.this.onFlowCancelled(); // CANCEL FLOW
                        OtpForOtpPayment.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SessionManager gets the application context rather than the activity, so the singleton
        // keeps no reference to this screen after it is destroyed.
        SessionManager.getInstance().initContext(getApplicationContext());
    }
}
