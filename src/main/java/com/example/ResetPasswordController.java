/*
 * Drives the reset-password screen, then signs the user in with the new password and routes them
 * to the next step of the current flow. bindViews wires the fields, and onContinue validates them
 * before resetPassword posts the code, the new password and the optional identity number. A
 * successful reset chains into login, handleLoginResponse, fetchBasicInfo and then, depending on
 * BexFlowState.flowType, navigateToNext directly or via fetchCards. Tokens, user id, account and
 * cards are shared with later screens through the SessionManager singleton.
 */
package com.example;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.LoginRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ResetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.lantefen.bexandroidsdk.ui.activities.ResetPasswordActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordController {

    public ResetPasswordActivity activity;
    public String username;
    public boolean identityRequired;

    public Pattern identityPattern;
    public TextInputLayout codeLayout;
    public TextInputLayout identityLayout;
    public TextInputLayout passwordLayout;
    public AppCompatEditText codeInput;
    public AppCompatEditText identityInput;
    public AppCompatEditText passwordInput;
    public AppCompatImageButton eyeButton;

    public ResetPasswordController(final ResetPasswordActivity activity, String username, boolean identityRequired) {
        // Eleven digits with a non-zero first digit. "12345678901" matches and "01234567890" does
        // not. The pattern is used only to flag logins by identity number.
        this.identityPattern = Pattern.compile("[1-9]{1}[0-9]{10}");
        this.setActivity(activity);
        this.setUsername(username);
        this.setIdentityRequired(identityRequired);
        // Must run after the setters, because bindViews reads activity and identityRequired.
        this.bindViews();
    }

    public final void setActivity(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public final void setIdentityRequired(boolean identityRequired) {
        this.identityRequired = identityRequired;
    }

    public final void bindViews() {
        // Initialize the views.
        this.codeLayout = this.activity.findViewById(R.id.txtinp_code);
        this.identityLayout = this.activity.findViewById(R.id.txtinp_turkish_identity_number);
        this.passwordLayout = this.activity.findViewById(R.id.txtinp_password);

        // The built-in toggle is turned off because eyeButton and togglePassword handle password
        // visibility.
        this.passwordLayout.setPasswordVisibilityToggleEnabled(false);
        this.codeInput = this.activity.findViewById(R.id.appedt_code);
        this.identityInput = this.activity.findViewById(R.id.appedt_turkish_identity_number);
        this.passwordInput = this.activity.findViewById(R.id.appedt_password);
        this.eyeButton = this.activity.findViewById(R.id.appibtn_eye);
        AppCompatButton continueButton = this.activity.findViewById(R.id.appbtn_continue_purchase);

        // Add event listeners.
        this.eyeButton.setOnClickListener(this.activity);
        // Both buttons report to the activity's own OnClickListener, not directly to this
        // controller's onClick.
        continueButton.setOnClickListener(this.activity);

        // Update the display of the turkish identification number input.
        this.identityInput.setVisibility(this.identityRequired ? View.VISIBLE : View.GONE);

        this.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordLayout.setErrorEnabled(false);
                passwordLayout.setError(null);
                // The eye button is visible only while the password field holds at least one
                // character.
                eyeButton.setVisibility(passwordInput.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeLayout.setErrorEnabled(false);
                codeLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.identityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                identityLayout.setErrorEnabled(false);
                identityLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    
    /**
     * After handling, the tapped view ignores clicks for 300 ms, so a quick double tap cannot send
     * the reset request twice.
     */
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.appibtn_eye) {
            this.togglePassword();
        } else if (id == R.id.appbtn_continue_purchase) {
            this.onContinue();
        }

        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 300);
    }

    public final void onContinue() {
        if(!this.validate()) {
            return;
        }

        this.resetPassword();
    }

    public final void resetPassword() {
        this.activity.showLoading();

        String password = "";
        // UTF-8 is always supported, so the fallback empty password is not expected in practice.
        // The encoded form is what is sent, for example "a b" becomes "a+b".
        try {
            password = URLEncoder.encode(this.passwordInput.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException ignored) {}

        // The identity number is sent only when required; otherwise an empty string goes with a
        // false flag.
        ResetPasswordRequest request = new ResetPasswordRequest(
                this.identityRequired ? this.identityInput.getText().toString() : "",
                password,
                this.codeInput.getText().toString(),
                this.username,
                this.identityRequired);

        ApiClient.getApi().requestResetPassword(
                SessionManager.getInstance().getAuthToken(),
                request,
                this.activity.getString(R.string.bxsdk_rp_p)
        ).enqueue(new RetrofitCallback<BaseResponse>(this.activity) {
            @Override
            public void onSuccess(BaseResponse data) {
                activity.hideLoading();
                // On success the user is logged in with the same newly chosen password, and that
                // request re-encodes it the same way.
                login();
            }

            @Override
            public void onError(String code, String message) {
                activity.hideLoading();
                // The error stays on this screen with a plain OK, so the user can correct the code
                // or password.
                new DialogBuilder(activity)
                        .setTitle(R.string.bxsdk_error_title)
                        .setMessage(message)
                        .setPositiveButton(R.string.bxsdk_ok_button, null)
                        .show();
            }
        });
    }

    public final void login() {
        String password = "";
        // The password is encoded exactly as in resetPassword, so the login sends the same value
        // the server just stored.
        try {
            password = URLEncoder.encode(this.passwordInput.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.logError(e.getLocalizedMessage());
        }

        this.activity.showLoading();
        String message = this.activity.getResources().getString(R.string.bxsdk_li_p);
        ApiClient.getApi().requestLogin(
                new LoginRequest(this.username, password, DeviceInfo2.getDeviceId(activity), "MBL_SDK"), message
        ).enqueue(new RetrofitCallback<LoginResponse>(activity) {
            @Override
            public void onSuccess(LoginResponse data) {
                handleLoginResponse(data);
                BexPreferences.setUsername(data.getUsername());
            }

            @Override
            public void onError(String code, String message) {
                activity.hideLoading();
                DialogHelper.showError(activity, message, false);
            }
        });
    }

    public final void handleLoginResponse(LoginResponse response) {
        BexPreferences.setUsername(response.getUsername());
        // When the username matches identityPattern, for example "12345678901", the TCKN-login
        // preference is set to true; an e-mail username sets it to false.
        Matcher matcher = this.identityPattern.matcher(response.getUsername());
        BexPreferences.setTcknLogin(matcher.matches());

        SessionManager.getInstance().setAuthToken(response.getToken());
        SessionManager.getInstance().setUserId(response.getUserId());

        // fetchBasicInfo reads the token and user id stored just above, so they must be set first.
        this.fetchBasicInfo();
    }

    public final void fetchBasicInfo() {
        ApiClient.getApi().requestBasicInfo(
                SessionManager.getInstance().getAuthToken(),
                SessionManager.getInstance().getUserId(),
                this.activity.getString(R.string.bxsdk_bi_p)
        ).enqueue(new RetrofitCallback<AccountResponse>(this.activity) {
            @Override
            public void onSuccess(AccountResponse data) {
                SessionManager.getInstance().setAccountResponse(data);

                // PAYMENT goes straight to the payment screen, while SUBMIT_CONSUMER loads the
                // cards first. Any other flow type ends here without navigating.
                switch (BexFlowState.flowType) {
                    case PAYMENT:
                        ResetPasswordController.this.navigateToNext();
                        break;
                    case SUBMIT_CONSUMER:
                        ResetPasswordController.this.fetchCards();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String code, String message) {
                // Closes the screen once the error is acknowledged
                DialogHelper.showError(activity, message, true);
            }
        });
    }

    public final void fetchCards() {
        ApiClient.getApi().requestCards(
                SessionManager.getInstance().getAuthToken(),
                SessionManager.getInstance().getUserId(),
                this.activity.getString(R.string.bxsdk_crd_p)
        ).enqueue(new RetrofitCallback<CardsResponse>(this.activity) {
            @Override
            public void onSuccess(CardsResponse data) {
                // A null body is treated as having no cards, so SessionManager always receives an
                // array.
                CardsMWInfo[] cards = data != null ? data.getCards() : new CardsMWInfo[0];
                SessionManager.getInstance().setCards(cards);
                navigateToNext();
            }

            @Override
            public void onError(String code, String message) {
                Logger2.logError(getClass().getName(), message);
                DialogHelper.showError(activity, message, true);
            }
        });
    }

    public final void navigateToNext() {
        this.activity.hideLoading();
        Intent intent;

        // The chosen screen follows the flow type; any other type cancels the flow in
        // BexFlowState.
        switch (BexFlowState.flowType) {
            case PAYMENT:
                intent = new Intent(activity, PaymentActivity.class);
                break;
            case SUBMIT_CONSUMER:
                intent = new Intent(activity, CardSelectActivity.class);
                break;
            default:
                BexFlowState.cancelFlow();
                intent = null;
                break;
        }

        // Request code 2 marks the return from the payment or card-selection screen.
        this.activity.startActivityForResult(intent, 2);
    }

    public final void togglePassword() {
        PasswordVisibilityToggle.togglePasswordVisibility(this.eyeButton, this.passwordInput);
    }

    /**
     * All three checks always run, rather than stopping at the first failure, so every field error
     * shows at once.
     */
    public final boolean validate() {
        boolean isValid = true;

        if(!FieldValidator.validatePassword(this.activity, this.passwordInput, this.passwordLayout)) {
            isValid = false;
        }

        // Only emptiness is checked for the code.
        if(this.codeInput.length() == 0) {
            this.codeLayout.setError(this.activity.getString(R.string.bxsdk_warning_empty_code));
            isValid = false;
        }

        // Only emptiness and a length of exactly 11 are checked here, so "01234567890" passes even
        // though it fails identityPattern.
        if(this.identityRequired && (StringUtils.isNullOrEmpty(this.identityInput.getText().toString()) || this.identityInput.getText().toString().length() != 11)) {
            this.identityLayout.setError(this.activity.getString(R.string.bxsdk_validator_message_turkish_identity_no_non_valid));
            isValid = false;
        }

        return isValid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
