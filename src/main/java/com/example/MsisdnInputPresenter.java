/*
 * Runs the first step of password reset. It binds the username field, its input layout and the
 * continue button from the fragment's view, prefills the field, and registers the fragment as the
 * button's click listener. onContinueClicked validates the input and starts the reset on the
 * server. Depending on whether a code was sent, it then asks the activity's presenter to show
 * either the verification step or the result step. The clicked view is made unclickable for 300 ms
 * after each click.
 */
package com.example;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.StartForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;
import com.google.android.material.textfield.TextInputLayout;

public class MsisdnInputPresenter {

    public TextInputLayout inputLayout;
    public AppCompatButton button;
    public String phone = "";
    public AppCompatEditText editText;
    public PasswordResetFirstFragment controller;

    /**
     * The views must be bound and the phone stored before initView, which reads both.
     */
    public MsisdnInputPresenter(PasswordResetFirstFragment cont, final View view, String userName) {
        setController(cont);
        setInputLayout((TextInputLayout) view.findViewById(R.id.txtinp_user_name));
        setEditText((AppCompatEditText) view.findViewById(R.id.appedt_user_name));
        setButton((AppCompatButton) view.findViewById(R.id.appcmpbtn_continue1));
        setPhone(userName);
        initView();
    }

    public final void initView() {
        if (!StringUtils.isNullOrEmpty(phone)) {
            editText.setText(phone);
        }
        editText.setSelection(editText.getText().length()); //cursor'u textin sonuna aldık.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayout.setErrorEnabled(false);
                inputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        button.setOnClickListener(controller);

        // A non-empty pending ticket in BexFlowState overrides the prefilled value and locks the
        // field against editing.
        if (!StringUtils.isNullOrEmpty(BexFlowState.pendingTicket)) {
            editText.setText(BexFlowState.pendingTicket);
            editText.setEnabled(false);
        }
    }

    public void onContinueClicked(final View view) {
        // Clicks from any other view skip the request but still get the 300 ms lock below.
        if (view.getId() == R.id.appcmpbtn_continue1) {
            if (!FieldValidator.validateUserName(controller.getPasswordResetActivity(), editText, inputLayout)) {
                return;
            }
            controller.getPasswordResetActivity().showLoading();
            ApiClient.getApi().requestStartForgetPassword(new StartForgetPasswordRequest(editText.getText().toString()), controller.getString(R.string.bxsdk_rp_s)).enqueue(new RetrofitCallback<StartForgetPasswordResponse>(controller.getPasswordResetActivity()) {
                @Override
                public void onSuccess(StartForgetPasswordResponse result) {
                    String num = "";
                    controller.getPasswordResetActivity().hideLoading();
                    // num stays empty unless the entered text is a valid MSISDN, so a username
                    // that is not a phone number passes an empty number forward.
                    if (FieldValidator.isValidMsisdn(editText.getText().toString())) {
                        num = editText.getText().toString();
                    }
                    // When a code was sent, a process type of exactly "EMAIL" selects the email
                    // channel and shows the returned email; any other type selects the phone
                    // channel and the returned MSISDN.
                    if (result.isSended()) {
                        ValidateMsisdnForgetPasswordRequest reqData = new ValidateMsisdnForgetPasswordRequest(num, "", "", null);
                        controller.getPasswordResetActivity().getPresenter().
                                showVerificationStep(reqData, result.getProccesType().equals("EMAIL") ? VerificationChannel.EMAIL : VerificationChannel.PHONE, result.getProccesType().equals("EMAIL") ? result.getEmail() : result.getMsisdn(), result.isTcknRequired()
                                );
                    } else {
                        // Otherwise the raw response and the number go straight to the result
                        // step.
                        controller.getPasswordResetActivity().getPresenter().showResultStep(result, num);
                    }
                }

                @Override
                public void onError(final String code, final String error) {
                    controller.getPasswordResetActivity().hideLoading();
                    DialogHelper.showMessage(controller.getPasswordResetActivity(), controller.getString(R.string.bxsdk_error_title), error);
                }
            });
        }
        // The view is disabled before the callback can run and is re-enabled 300 ms later by a
        // Handler on the calling thread's looper, whether or not the request has finished.
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 300);
    }

    /**
     * Delegates to the activity's goBack; it hides nothing itself.
     */
    public void hideProgress() {
        controller.getPasswordResetActivity().goBack();
    }

    public final void setController(PasswordResetFirstFragment controller) {
        this.controller = controller;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setInputLayout(TextInputLayout layout) {
        this.inputLayout = layout;
    }

    public final void setEditText(AppCompatEditText editText) {
        this.editText = editText;
    }

    public final void setButton(AppCompatButton button) {
        this.button = button;
    }
}
