/*
 * Drives the forgot-password screen. It finds the email field, its input layout and the send
 * button on the given activity, prefills the field, and clears any field error as the user types.
 * On a click, BexFlowState.flowType chooses between two server calls: the payment flow looks up
 * the email and opens the reset-password screen, and the consumer-submission flow requests a reset
 * mail and closes the screen after the user confirms. Both calls show the activity's loading state
 * and hide it on either result.
 */
package com.example;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.EmailQueryRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.QueryEmailForPasswordResetRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.EmailQueryResponse;
import com.lantefen.bexandroidsdk.ui.activities.ForgotPasswordActivity;
import com.lantefen.bexandroidsdk.ui.activities.ResetPasswordActivity;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordPresenter {

    public TextInputLayout inputLayout; //Kullanıcı tarafından girilen email değeri
    public String email = ""; //Ekrana gelen ilk değer
    public ForgotPasswordActivity activity; //View ekle iletişim kuran activity
    public AppCompatEditText editText;

    /**
     * setActivity and setEmail must run before initViews, which looks views up through the
     * activity and prefills the field from the email.
     */
    public ForgotPasswordPresenter(ForgotPasswordActivity act, String userName) {
        setActivity(act);
        setEmail(userName);
        initViews();
    }

    public final void initViews() {
        inputLayout = (TextInputLayout) activity.findViewById(R.id.txtinp_user_name);
        editText = (AppCompatEditText) activity.findViewById(R.id.appedt_user_name);
        AppCompatButton btnSendMail = (AppCompatButton) activity.findViewById(R.id.appbtn_send_mail);

        // A null or empty stored email leaves the field blank.
        editText.setText(StringUtils.isNullOrEmpty(email) ? "" : email);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any error shown by an earlier validation is cleared as soon as the text changes.
                inputLayout.setErrorEnabled(false);
                inputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnSendMail.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Flow types other than PAYMENT and SUBMIT_CONSUMER match no case, so the click
                // does nothing.
                switch (BexFlowState.flowType) {
                    case PAYMENT:
                        queryEmailForReset();
                        break;
                    case SUBMIT_CONSUMER:
                        requestPasswordReset();
                        break;
                }

            }
        });
    }

    public final void setActivity(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Kullanıcı şifremi unuttum seçeneğine tıkladığında çalıştı.
     */
    public final void requestPasswordReset() {
        // An email that fails validation stops the request before any loading state is shown.
        if (!FieldValidator.validateEmail(activity, editText, inputLayout)) {
            return;
        }
        InputUtils.hideKeyboard(editText);

        activity.showLoading();
        // The address is read from the field at send time, so edits made after the screen opened
        // are what gets sent.
        ApiClient.getApi().requestEmailQuery(new EmailQueryRequest(editText.getText().toString()), activity.getString(R.string.bxsdk_eq_p)).
                enqueue(new RetrofitCallback<BaseResponse>(activity) {

                    @Override
                    public void onSuccess(BaseResponse result) {
                        activity.hideLoading();
                        DialogHelper.showOkConfirm(activity,
                                activity.getString(R.string.bxsdk_dialog_title_info),
                                activity.getString(R.string.bxsdk_forgot_pass_success_text), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The entered address is saved as the username and the
                                        // screen is closed only after the user confirms the
                                        // dialog.
                                        BexPreferences.setUsername(editText.getText().toString());
                                        activity.finish();
                                    }
                                });
                    }

                    @Override
                    public void onError(final String code, final String error) {
                        activity.hideLoading();
                        // The error text comes from RetrofitCallback, which puts in a general
                        // network message when the server gives none.
                        DialogHelper.showMessage(activity, activity.getString(R.string.bxsdk_error_title), error);
                    }
                });
    }

    /**
     * Kullanıcı şifremi unuttum seçeneğine tıkladığında çalıştı.
     * Bu sayfadan email şifre kurtarma sayfasına yönlendirme işlemini yapar
     */
    public final void queryEmailForReset() {
        // This path sends the field text together with the session auth token from SessionManager.
        activity.showLoading();
        ApiClient.getApi().requestQueryEmailForResetPassword(SessionManager.getInstance().getAuthToken(),
                new QueryEmailForPasswordResetRequest(editText.getText().toString()), activity.getString(R.string.bxsdk_fp_q_e)).
                enqueue(new RetrofitCallback<EmailQueryResponse>(activity) {

                    @Override
                    public void onSuccess(EmailQueryResponse result) {
                        activity.hideLoading();
                        // The reset screen receives whether the account has a card, plus the
                        // entered email; request code 2 identifies its result when it comes back
                        // to this activity.
                        Intent i = new Intent(activity, ResetPasswordActivity.class);
                        i.putExtra("hasCard", result.isHasCard());
                        i.putExtra("email", editText.getText().toString());
                        activity.startActivityForResult(i, 2);
                    }

                    @Override
                    public void onError(final String code, final String error) {
                        activity.hideLoading();
                        DialogHelper.showMessage(activity, activity.getString(R.string.bxsdk_error_title), error);
                    }
                });
    }
}
