/*
 * Drives the login screen of the SDK flow. The constructor binds views and, for a SUBMIT_CONSUMER
 * flow, asks the server whether the consumer already exists, prefilling the field or switching to
 * registration. A login tap runs validation, then performLogin, onLoginSuccess, fetchAccountInfo
 * and, by flow type, fetchCards, ending in startFlowActivity; each step starts the next from its
 * async success callback. Child screens are started with request code 2, so their outcome returns
 * through onActivityResult, which reports success, failure or cancel to BexFlowState or resubmits
 * login. State is shared through the SessionManager singleton and static BexFlowState fields.
 */
package com.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CancelPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsListRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckExistingUserRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.LoginRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CheckExistingUserResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectActivity;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Login ekranının iş mantığı
 */
public class LoginController {

    public LoginActivity activity;

    public TextInputLayout userNameLayout;
    public TextInputLayout passwordLayout;
    public AppCompatAutoCompleteTextView userNameEdit;
    public AppCompatEditText passwordEdit;
    public AppCompatImageButton eyeButton;
    public AppCompatButton registerButton;

    /**
     * When true, onResume clears the session user id; result code 7 sets it false so exactly one
     * following onResume skips that, and onResume sets it back to true.
     */
    public boolean passwordMasked = true;
    /**
     * Stays false after a saved user name is prefilled until the first edit; only while it is
     * false does the watcher remove the transformation and possibly clear the text.
     */
    public boolean autoFilled = false;
    /**
     * Matches a whole 11-digit number not starting with 0, e.g. "12345678901"; "01234567890" and
     * any e-mail address fail.
     */
    public Pattern msisdnPattern = Pattern.compile("[1-9]{1}[0-9]{10}");

    /**
     * setActivity must come before init, because bindViews looks up every view on the activity.
     */
    public LoginController(LoginActivity activity) {
        this.setActivity(activity);
        init();
    }

    /**
     * Login state is reset each time the screen is built, so an earlier session does not count as
     * logged in.
     */
    public final void init() {
        bindViews();
        SessionManager.getInstance().setLoggedIn(false);

        // Only SUBMIT_CONSUMER checks the consumer on the server; other flows wait for a manual
        // login.
        if (BexFlowState.flowType == FlowType2.SUBMIT_CONSUMER) {
            checkExistingUser();
        }
    }

    public final void bindViews() {
        userNameLayout = (TextInputLayout) activity.findViewById(R.id.txtinp_user_name);
        userNameEdit = (AppCompatAutoCompleteTextView) activity.findViewById(R.id.appedt_user_name);
        passwordLayout = (TextInputLayout) activity.findViewById(R.id.txtinp_password);
        // The built-in toggle is off; eyeButton, hidden until a password is typed, does the job
        // instead.
        passwordLayout.setPasswordVisibilityToggleEnabled(false);
        passwordEdit = (AppCompatEditText) activity.findViewById(R.id.appedt_password);
        eyeButton = (AppCompatImageButton) activity.findViewById(R.id.appibtn_eye);
        eyeButton.setVisibility(View.GONE);

        registerButton = activity.findViewById(R.id.appbtn_register);
        registerButton.setOnClickListener(activity);
        eyeButton.setOnClickListener(activity);
        activity.findViewById(R.id.appbtn_login).setOnClickListener(activity);
        activity.findViewById(R.id.appbtn_forgot_password).setOnClickListener(activity);
        activity.findViewById(R.id.appbtn_cancel_merchant).setOnClickListener(activity);

        // Registration is offered only when BexFlowState has no ticket id.
        registerButton.setVisibility(StringUtils.isNullOrEmpty(BexFlowState.ticketId) ? View.VISIBLE : View.GONE);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                userNameLayout.setErrorEnabled(false);
                userNameLayout.setError(null);
                // First edit of a prefilled user name reveals it, and clears it for a stored identity login
                if (!autoFilled) {
                    userNameEdit.setTransformationMethod(null);
                    userNameEdit.setSelection(userNameEdit.getText().length());
                    // The text is cleared only for a saved identity-number login with no pending
                    // ticket from checkExistingUser; otherwise it is just shown.
                    if (StringUtils.isNullOrEmpty(BexFlowState.pendingTicket) && BexPreferences.isTcknLogin()) {
                        userNameEdit.getText().clear();
                    }
                    autoFilled = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordLayout.setErrorEnabled(false);
                passwordLayout.setError(null);
                eyeButton.setVisibility(passwordEdit.length() < 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Prefill happens only when an earlier login saved a user name. setText runs before the
        // watcher is attached, so the prefill itself does not trip it; a saved identity-number
        // login gets VisibleTransformationMethod, any other none.
        if (!StringUtils.isNullOrEmpty(BexPreferences.getUsername())) {
            userNameEdit.setTransformationMethod(BexPreferences.isTcknLogin() ? new VisibleTransformationMethod() : null);
            userNameEdit.setText(BexPreferences.getUsername());
            userNameEdit.addTextChangedListener(textWatcher);
            passwordEdit.requestFocus();
        }

        // Suggestions for the user-name field come from the bxsdk_domains string array.
        String[] domainFilter = activity.getResources().getStringArray(R.array.bxsdk_domains);
        DomainFilterAdapter adapter = new DomainFilterAdapter(
                activity, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(domainFilter)));
        userNameEdit.setAdapter(adapter);
    }

    /**
     * Sends the flow token and ticket id. On success with a valid merchant type, the returned
     * identity, e-mail and msisdn go into BexFlowState, a non-empty identity is locked into the
     * user-name field, and an unknown consumer is sent straight to registration while a known one
     * loses the register button. An invalid merchant type or an error only hides loading.
     */
    public final void checkExistingUser() {
        CheckExistingUserRequest request = new CheckExistingUserRequest(BexFlowState.token, BexFlowState.ticketId);
        ApiClient.getApi().requestCheckExistingUser(SessionManager.getInstance().getAuthToken(), request, activity.getString(R.string.bxsdk_check_existing_user_req))
                .enqueue(new RetrofitCallback<CheckExistingUserResponse>(activity) {

                    @Override
                    public void onSuccess(CheckExistingUserResponse response) {
                        activity.hideLoading();
                        if (!response.isValidMerchantType()) {
                            return;
                        }
                        BexFlowState.pendingTicket = response.getIdentity();
                        BexFlowState.pendingRef = response.getEmail();
                        BexFlowState.pendingOtp = response.getMsisdn();
                        if (!StringUtils.isNullOrEmpty(BexFlowState.pendingTicket)) {
                            // When a saved user name was prefilled, this setText trips the watcher
                            // once: the transformation is removed but the text is not cleared,
                            // since pendingTicket is now non-empty.
                            userNameEdit.setText(BexFlowState.pendingTicket);
                            userNameEdit.setEnabled(false);
                        }
                        if (!response.isExist()) {
                            startRegisterActivity();
                        } else {
                            registerButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        activity.hideLoading();
                    }
                });
    }

    /**
     * Handles only request code 2. RESULT_OK and 12 report the stored POS result as success, 10
     * reports a session-expiry failure, 5 reports the child's error and 9 cancels the flow; all of
     * these then finish this screen. Code 7 restarts the flow, 11 and 13 resubmit login, both
     * keeping the screen open, and any other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                BexFlowState.notifySuccess(SessionManager.getInstance().getPosResult());
            } else if (resultCode == 10) {
                ErrorCode errorCode = ErrorCode.SESSION_EXPIRED;
                BexFlowState.notifyFailure(errorCode.getCode(), errorCode.getMessage());
            } else if (resultCode == 5) {
                // The child's errorId and error extras are used only when both are present and
                // non-empty; otherwise a generic internal-system error is reported.
                if (data == null || StringUtils.isNullOrEmpty(data.getStringExtra("errorId"))
                        || StringUtils.isNullOrEmpty(data.getStringExtra("error"))) {
                    ErrorCode errorCode = ErrorCode.INTERNAL_SYSTEM_ERROR;
                    BexFlowState.notifyFailure(errorCode.getCode(), errorCode.getMessage());
                } else {
                    // errorId must parse as an int: "42" gives 42, while "E42" falls back to -1
                    // and the error text is still passed on.
                    int errorCode;
                    try {
                        errorCode = Integer.parseInt(data.getStringExtra("errorId"));
                    } catch (NumberFormatException nfe) {
                        errorCode = -1;
                    }
                    BexFlowState.notifyFailure(errorCode, data.getStringExtra("error"));
                }
            } else if (resultCode == 9) {
                BexFlowState.cancelFlow();
            } else if (resultCode == 7) {
                // Restart the flow; the next resume keeps the user id
                SessionManager.getInstance().setLoggedIn(false);
                startFlowActivity();
                passwordMasked = false;
                return;
            } else if (resultCode == 11 || resultCode == 13) {
                // Credentials returned by the started activity are filled in and submitted
                String email = data.getStringExtra("email");
                String pass = data.getStringExtra("pass");

                // autoFilled is set before setText so the user-name watcher, if attached, does not
                // clear the returned e-mail.
                autoFilled = true;
                userNameEdit.setTransformationMethod(null);
                userNameEdit.setText(email);
                userNameEdit.setSelection(userNameEdit.getText().length());
                passwordEdit.setText(pass);
                attemptLogin();
                return;
            } else if (resultCode == 12) {
                BexFlowState.notifySuccess(SessionManager.getInstance().getPosResult());
            } else {
                return;
            }
            this.activity.finish();
        }
    }

    /**
     * After any click the view stays unclickable for 300 ms, via a Handler on the calling thread's
     * looper, so double taps do not start two logins or screens.
     */
    public void handleClick(View v) {
        if (v.getId() == R.id.appbtn_login) {
            attemptLogin();

        } else if (v.getId() == R.id.appbtn_register) {
            startRegisterActivity();

        } else if (v.getId() == R.id.appibtn_eye) {
            togglePasswordVisibility();

        } else if (v.getId() == R.id.appbtn_forgot_password) {
            openPasswordReset();

        } else if (v.getId() == R.id.appbtn_cancel_merchant) {
            showLeaveDialog();

        }
        v.setClickable(false);
        new Handler().postDelayed(() -> v.setClickable(true), 300);
    }

    public final void attemptLogin() {
        if (validateFields(activity, userNameEdit, userNameLayout, passwordEdit, passwordLayout))
            performLogin();
    }

    /**
     * Confirm dialog for leaving. In SUBMIT_CONSUMER the flow is cancelled at once while a
     * separate thread waits 200 ms and then finishes the screen; in PAYMENT a cancel-payment
     * request is sent first, and the same cancel-then-finish runs on success or error alike. Other
     * flow types do nothing on confirm.
     */
    public void showLeaveDialog() {
        new DialogBuilder(activity).setTitle(R.string.bxsdk_leave_button).setMessage(R.string.bxsdk_warning_question_leave)
                .setPositiveButton(R.string.bxsdk_dialog_logout, (dialogInterface, i) -> {
                    if (BexFlowState.flowType == FlowType2.SUBMIT_CONSUMER) {
                        new Thread(() -> {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            activity.finish();
                        }).start();
                        // cancelFlow runs right away on the calling thread, before the delayed
                        // finish.
                        BexFlowState.cancelFlow();

                    } else if (BexFlowState.flowType == FlowType2.PAYMENT) {
                        activity.showLoading();
                        ApiClient.getApi()
                                .requestCancelPaymentBeforeLogin(SessionManager.getInstance().getAuthToken(),
                                        new CancelPaymentRequest("", BexFlowState.token, "", "MBL_SDK")
                                        , activity.getString(R.string.bxsdk_py_can_b_l)).enqueue(
                                new RetrofitCallback<CancelPaymentResponse>(activity) {
                                    @Override
                                    public void onSuccess(CancelPaymentResponse response) {
                                        activity.hideLoading();
                                        new Thread(() -> {
                                            try {
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            activity.finish();
                                        }).start();
                                        BexFlowState.cancelFlow();
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        activity.hideLoading();
                                        new Thread(() -> {
                                            try {
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            activity.finish();
                                        }).start();
                                        BexFlowState.cancelFlow();
                                    }
                                }
                        );
                    }
                })
                .setNegativeButton(R.string.bxsdk_dialog_close, null).create().show();
    }

    /**
     * Each resume re-masks the password field and clears the session user id unless passwordMasked
     * was turned off by result code 7.
     */
    public void onResume() {
        if (passwordMasked) {
            SessionManager.getInstance().clearUserId();
        }
        passwordMasked = true;
        passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        if (this.passwordEdit.hasFocus() && !(this.passwordEdit.getText().length() == 0)) {
            passwordEdit.setSelection(passwordEdit.getText().length());
        }
    }

    /**
     * Both validators run whatever the first returns, so each field shows its own error; focus
     * goes to the user name if it failed, otherwise to the password. Example: a bad user name and
     * a bad password give false with focus on the user name.
     */
    public final boolean validateFields(BaseActivity2 baseActivity2, AppCompatAutoCompleteTextView editText, TextInputLayout inputLayout, AppCompatEditText editText1, TextInputLayout inputLayout1) {
        boolean isValid;
        boolean userNameValid = FieldValidator.validateUserName(baseActivity2, editText, inputLayout);
        boolean passwordValid = FieldValidator.validatePassword(baseActivity2, editText1, inputLayout1);
        isValid = userNameValid & passwordValid;
        if (!isValid) {
            if (!userNameValid) {
                editText.requestFocus();
            } else {
                editText1.requestFocus();
            }
        }
        return isValid;
    }

    /**
     * Hides loading and opens the screen for the flow type with request code 2, so its result
     * comes back to onActivityResult; flow types other than PAYMENT and SUBMIT_CONSUMER cancel the
     * flow instead.
     */
    public final void startFlowActivity() {
        activity.hideLoading();
        Intent intent = null;
        switch (BexFlowState.flowType) {
            case PAYMENT:
                intent = new Intent(activity, PaymentActivity.class);
                break;
            case SUBMIT_CONSUMER:
                intent = new Intent(activity, CardSelectActivity.class);
                break;
            default:
                BexFlowState.cancelFlow();
                return;
        }
        activity.startActivityForResult(intent, 2);
    }

    public final void openPasswordReset() {
        Intent intent = new Intent(activity, PasswordResetActivity.class);
        // The typed user name is passed on only when non-empty and not an identity number, so the
        // reset screen is prefilled with, say, an e-mail address.
        if (!StringUtils.isNullOrEmpty(userNameEdit.getText().toString()) && !FieldValidator.isIdentityNumber(userNameEdit.getText().toString()))
            intent.putExtra("username", userNameEdit.getText().toString());
        activity.startActivityForResult(intent, 2);
    }

    public final void startRegisterActivity() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Loads the user's cards with the flow token, session user id and ticket id; a null response
     * stores an empty array, and either way the flow screen opens next. On error the message is
     * logged and shown.
     */
    public final void fetchCards() {
        ApiClient.getApi().requestCardsWithPost(SessionManager.getInstance().getAuthToken(),
                        new CardsListRequest(BexFlowState.token, SessionManager.getInstance().getUserId(), BexFlowState.ticketId), activity.getString(R.string.bxsdk_crd_mtc))
                .enqueue(new RetrofitCallback<CardsResponse>(activity) {

                    @Override
                    public void onSuccess(CardsResponse response) {
                        SessionManager.getInstance().setCards(response != null ? response.getCards() : new CardsMWInfo[]{});
                        startFlowActivity();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Logger2.logWithTag(getClass().getName(), errorMessage);
                        DialogHelper.showError(activity, errorMessage, true);
                    }
                });
    }

    /**
     * The password is URL-encoded as UTF-8 before sending, e.g. "a b&c" becomes "a+b%26c".
     */
    public final void performLogin() {
        String encodedPassword = "";
        try {
            encodedPassword = URLEncoder.encode(passwordEdit.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            Logger2.logMessage(ex.getLocalizedMessage());
        }
        this.activity.showLoading();
        String loadingText = activity.getResources().getString(R.string.bxsdk_li_p);
        ApiClient.getApi()
                .requestLogin(new LoginRequest(userNameEdit.getText().toString(), encodedPassword, DeviceInfo2.getDeviceId(activity),
                        "MBL_SDK"), loadingText)
                .enqueue(new RetrofitCallback<LoginResponse>(this.activity) {

                    @Override
                    public void onSuccess(LoginResponse response) {
                        onLoginSuccess(response);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // On failure loading is hidden and the error shown; on success loading is
                        // left to the following steps.
                        activity.hideLoading();
                        DialogHelper.showError(activity, errorMessage, false);
                    }
                });
    }

    /**
     * Saves the typed user name and whether it matches msisdnPattern, which bindViews later uses
     * for prefilling, then stores the token and user id that each following request needs before
     * loading account info.
     */
    public final void onLoginSuccess(LoginResponse response) {
        BexPreferences.setUsername(userNameEdit.getText().toString());
        BexPreferences.setTcknLogin(msisdnPattern.matcher(userNameEdit.getText().toString()).matches());
        SessionManager.getInstance().setAuthToken(response.getToken());
        SessionManager.getInstance().setUserId(response.getUserId());
        fetchAccountInfo();
    }

    /**
     * Stores the account in SessionManager, then continues by flow type: PAYMENT opens the flow
     * screen, SUBMIT_CONSUMER loads cards first, and RESUBMIT_CONSUMER and OTP_PAYMENT stop here.
     */
    public final void fetchAccountInfo() {
        ApiClient.getApi()
                .requestBasicInfo(SessionManager.getInstance().getAuthToken(), SessionManager.getInstance().getUserId(), activity.getString(R.string.bxsdk_bi_p))
                .enqueue(new RetrofitCallback<AccountResponse>(activity) {

                    @Override
                    public void onSuccess(AccountResponse response) {
                        SessionManager.getInstance().setAccountResponse(response);
                        switch (BexFlowState.flowType) {
                            case PAYMENT:
                                startFlowActivity();
                                break;
                            case RESUBMIT_CONSUMER:
                                break;
                            case OTP_PAYMENT:
                                break;
                            case SUBMIT_CONSUMER:
                                fetchCards();
                                break;
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        DialogHelper.showError(activity, errorMessage, true);
                    }
                });
    }

    /**
     * PasswordVisibilityToggle decides which way to switch from the field's current transformation
     * method.
     */
    public final void togglePasswordVisibility() {
        PasswordVisibilityToggle.togglePasswordVisibility(eyeButton, passwordEdit);
    }

    public final void setActivity(LoginActivity activity) {
        this.activity = activity;
    }
}
