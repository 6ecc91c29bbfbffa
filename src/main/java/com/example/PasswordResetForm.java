/*
 * Drives the last password-reset screen: it binds the code, new password and tckn fields, checks
 * them on continue and sends a ValidateMsisdnForgetPassword request. On success, storeLoginDetails
 * saves the token and user ID in SessionManager and then calls loadAccountInfo. For a payment flow
 * that goes straight to navigateNext; for a consumer-submit flow it runs loadCards first. The
 * progress indicator is shown in onClick and hidden either in an error callback or in
 * navigateNext. Both buttons report their clicks to the presenter fragment, which setupFields
 * registers as their listener.
 */
package com.example;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsListRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectActivity;
import com.lantefen.bexandroidsdk.ui.activities.PaymentActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordResetForm {
    public TextInputLayout codeLayout;
    public AppCompatEditText codeEdit;
    public TextInputLayout newPassLayout;
    public AppCompatEditText newPassEdit;
    public TextInputLayout tcknLayout;
    public AppCompatEditText tcknEdit;
    /**
     * Chooses between the phone and email wording of the top label, and decides whether the number
     * in that label is masked.
     */
    public VerificationChannel identityType;
    public ValidateMsisdnForgetPasswordRequest request;
    public PasswordResetThirdFragment presenter;
    /**
     * When false, setupFields hides the tckn field, so it is not checked, whatever the request
     * holds.
     */
    public boolean tcknRequired;
    public AppCompatButton continueButton;
    public AppCompatImageButton eyeButton;
    public AppCompatTextView topLabel;

    public PasswordResetForm(PasswordResetThirdFragment presenter, View view,
                             ValidateMsisdnForgetPasswordRequest request, VerificationChannel identityType, boolean tcknRequired) {

        // Every view must be found before setupFields runs at the end, since it sets listeners,
        // filters and the tckn visibility on them.
        this.setTopLabel((AppCompatTextView) view.findViewById(R.id.top_label));

        this.setCodeLayout((TextInputLayout) view.findViewById(R.id.txtinp_code));
        this.setCodeEdit((AppCompatEditText) view.findViewById(R.id.appedt_code));

        this.setTcknLayout((TextInputLayout) view.findViewById(R.id.txtinp_tckn));
        this.setTcknEdit((AppCompatEditText) view.findViewById(R.id.appedt_tckn));

        this.setNewPassLayout((TextInputLayout) view.findViewById(R.id.txtinp_new_pass));
        this.setNewPassEdit((AppCompatEditText) view.findViewById(R.id.appedt_new_pass));
        this.setEyeButton((AppCompatImageButton) view.findViewById(R.id.appibtn_eye));
        this.setContinueButton((AppCompatButton) view.findViewById(R.id.appcmpbtn_continue3));

        this.setPresenter(presenter);
        this.setRequest(request);
        this.setIdentityType(identityType);
        this.setTcknRequired(tcknRequired);

        setupFields();
    }

    /**
     * Handles the eye toggle and the continue button; any other view id only gets the click delay
     * at the end.
     */
    public void onClick(final View view) {
        if (view.getId() == R.id.appibtn_eye)
            PasswordVisibilityToggle.togglePasswordVisibility(eyeButton, newPassEdit);
        else if (view.getId() == R.id.appcmpbtn_continue3) {
            // On failure the validators have already shown their field errors; the return also
            // skips the 300 ms click delay below.
            if (!validateInputs())
                return;

            // The same request object is kept across attempts, so each tap overwrites its device
            // info, new password and code with the current field values.
            request.setDeviceInfo(DeviceInfo2.getDeviceInfo(presenter.getActivity()));
            request.setNewPwd(newPassEdit.getText().toString());
            request.setCode(codeEdit.getText().toString());
            presenter.getPasswordResetActivity().showProgress();

            ApiClient.getApi().requestValidateMsisdnForgetPassword(request, presenter.getString(R.string.bxsdk_rp_c)).
                    enqueue(new RetrofitCallback<LoginResponse>(presenter.getPasswordResetActivity()) {
                        @Override
                        public void onSuccess(LoginResponse response) {
                            // storeLoginDetails starts the account and card loads, so the progress
                            // indicator stays visible until navigateNext or an error callback
                            // hides it.
                            storeLoginDetails(response);
                            BexPreferences.setUsername(response.getUsername());
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            // A failed reset keeps the user on this screen; here the dialog gets
                            // false, while failures in loadAccountInfo and loadCards pass true.
                            presenter.getPasswordResetActivity().hideProgress();
                            DialogHelper.showError(presenter.getPasswordResetActivity(), errorMessage, false);
                        }
                    });
        }

        // Every handled click that gets this far disables the tapped view for 300 ms, so a double
        // tap cannot send the request twice. The Handler binds to the calling thread, which is the
        // UI thread for click events.
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 300);
    }

    public final void setContinueButton(AppCompatButton continueButton) {
        this.continueButton = continueButton;
    }

    public final void setCodeEdit(AppCompatEditText codeEdit) {
        this.codeEdit = codeEdit;
    }

    public final void setEyeButton(AppCompatImageButton eyeButton) {
        this.eyeButton = eyeButton;
    }

    public final void setTopLabel(AppCompatTextView topLabel) {
        this.topLabel = topLabel;
    }

    public final void setRequest(ValidateMsisdnForgetPasswordRequest request) {
        this.request = request;
    }

    /**
     * The token and user ID must be in SessionManager before loadAccountInfo runs, because it and
     * loadCards read both from there.
     */
    public final void storeLoginDetails(LoginResponse response) {
        BexPreferences.setUsername(response.getUsername());
        // The username counts as a tckn login only when the whole string is 11 digits with a
        // non-zero first digit. For example, 12345678901 matches, while 01234567890 and 1234567890
        // do not.
        Pattern pattern = Pattern.compile("[1-9]{1}[0-9]{10}");
        Matcher matcher = pattern.matcher(response.getUsername());
        BexPreferences.setTcknLogin(matcher.matches());

        SessionManager.getInstance().setAuthToken(response.getToken());
        SessionManager.getInstance().setUserId(response.getUserId());

        loadAccountInfo();
    }

    public void setIdentityType(VerificationChannel identityType) {
        this.identityType = identityType;
    }

    public final void setPresenter(PasswordResetThirdFragment presenter) {
        this.presenter = presenter;
    }

    public final void setCodeLayout(TextInputLayout codeLayout) {
        this.codeLayout = codeLayout;
    }

    public final void setTcknRequired(boolean tcknRequired) {
        this.tcknRequired = tcknRequired;
    }

    /**
     * Each validator runs even after an earlier one fails, because &= does not short-circuit. This
     * way every invalid field shows its error in a single pass.
     */
    public final boolean validateInputs() {
        boolean valid = FieldValidator.validatePassword(presenter.getPasswordResetActivity(), newPassEdit, newPassLayout);
        valid &= FieldValidator.validateCode(presenter.getPasswordResetActivity(), codeEdit, codeLayout, 0);
        // setupFields hides this layout when tckn is not needed. The check is then skipped and the
        // request's id number is left as it was.
        if (tcknLayout.getVisibility() == View.VISIBLE) {
            valid &= FieldValidator.validateTckn(presenter.getPasswordResetActivity(), tcknEdit, tcknLayout);
            // The id number comes from the field only when all three checks passed; otherwise it
            // is cleared to an empty string.
            request.setIdNo(valid ? tcknEdit.getText().toString() : "");
        }
        return valid;
    }

    public void hideLoading() {
        presenter.getPasswordResetActivity().goBack();
    }

    public final void setNewPassEdit(AppCompatEditText newPassEdit) {
        this.newPassEdit = newPassEdit;
    }

    public final void setNewPassLayout(TextInputLayout newPassLayout) {
        this.newPassLayout = newPassLayout;
    }

    /**
     * After the transformation changes, the selection is moved to the end, but only when the field
     * has focus and text, so the cursor sits after the last character.
     */
    public void maskPassword() {
        newPassEdit.setTransformationMethod(new PasswordTransformationMethod());
        if (newPassEdit.hasFocus() && newPassEdit.getText().length() != 0)
            newPassEdit.setSelection(newPassEdit.getText().length());
    }

    public final void setTcknEdit(AppCompatEditText tcknEdit) {
        this.tcknEdit = tcknEdit;
    }

    public final void setTcknLayout(TextInputLayout tcknLayout) {
        this.tcknLayout = tcknLayout;
    }

    /**
     * Hides the progress indicator started in onClick before opening the next screen. The activity
     * is started with request code 2, so its result returns to the reset activity.
     */
    public final void navigateNext() {
        presenter.getPasswordResetActivity().hideProgress();
        Intent intent = null;
        // The payment flow opens the payment screen and the consumer-submit flow opens card
        // selection; any other flow type cancels the flow through BexFlowState.
        switch (BexFlowState.flowType) {
            case PAYMENT:
                intent = new Intent(presenter.getPasswordResetActivity(), PaymentActivity.class);
                break;
            case SUBMIT_CONSUMER:
                intent = new Intent(presenter.getPasswordResetActivity(), CardSelectActivity.class);
                break;
            default:
                BexFlowState.cancelFlow();
        }
        presenter.getPasswordResetActivity().startActivityForResult(intent, 2);
    }

    /**
     * Asks for the user's cards using the auth token and user ID saved by storeLoginDetails, plus
     * the flow token and ticket id from BexFlowState.
     */
    public final void loadCards() {
        ApiClient.getApi().requestCardsWithPost(SessionManager.getInstance().getAuthToken(),
                new CardsListRequest(BexFlowState.token, SessionManager.getInstance().getUserId(), BexFlowState.ticketId),
                presenter.getPasswordResetActivity().getString(R.string.bxsdk_crd_mtc))
                .enqueue(new RetrofitCallback<CardsResponse>(presenter.getPasswordResetActivity()) {
                    @Override
                    public void onSuccess(CardsResponse response) {
                        // A null response stores an empty array rather than null.
                        CardsMWInfo[] cardsInfo = new CardsMWInfo[0];
                        if (response != null)
                            cardsInfo = response.getCards();
                        SessionManager.getInstance().setCards(cardsInfo);
                        navigateNext();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        presenter.getPasswordResetActivity().hideProgress();
                        // The message is logged under the anonymous callback's class name, then
                        // shown with the flag set to true.
                        Logger2.log(getClass().getName(), errorMessage);
                        DialogHelper.showError(presenter.getPasswordResetActivity(), errorMessage, true);
                    }
                });
    }

    public final void loadAccountInfo() {
        ApiClient.getApi().requestBasicInfo(SessionManager.getInstance().getAuthToken(),
                SessionManager.getInstance().getUserId(),
                presenter.getString(R.string.bxsdk_bi_p))
                .enqueue(new RetrofitCallback<AccountResponse>(presenter.getPasswordResetActivity()) {
                    @Override
                    public void onSuccess(AccountResponse response) {
                        // The account response is stored before branching, so navigateNext and
                        // loadCards both run with it already in SessionManager.
                        SessionManager.getInstance().setAccountResponse(response);
                        // Only the payment and consumer-submit flows lead on. Payment navigates at
                        // once; consumer-submit fetches cards first.
                        switch (BexFlowState.flowType) {
                            case PAYMENT: {
                                navigateNext();
                                break;
                            }
                            case SUBMIT_CONSUMER: {
                                loadCards();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        presenter.getPasswordResetActivity().hideProgress();
                        DialogHelper.showError(presenter.getPasswordResetActivity(), errorMessage, true);
                    }
                });
    }

    public final void setupFields() {
        // Hides the tckn layout when the request already carries an id number or tckn is not
        // required, which also turns off its check in validateInputs.
        if (!StringUtils.isNullOrEmpty(request.getIdNo()) || !tcknRequired)
            tcknLayout.setVisibility(View.GONE);

        String msisdn = this.presenter.getMsisdn();
        // Hide the middle digits of the phone number in the label
        if (identityType == VerificationChannel.PHONE && !StringUtils.isNullOrEmpty(msisdn)) {
            // Indexes 3 to 5 are replaced, so the number needs at least six characters. For
            // example, 5321234567 is shown as 532***4567.
            char[] msisdnChars = msisdn.toCharArray();
            msisdnChars[3] = '*';
            msisdnChars[4] = '*';
            msisdnChars[5] = '*';
            msisdn = String.copyValueOf(msisdnChars);
        }

        // Fills the resource's placeholders with the masked or plain value and with the phone or
        // email wording chosen by identityType.
        topLabel.setText(
                presenter.getString(R.string.bxsdk_code_pass_res,
                        msisdn,
                        presenter.getString(identityType == VerificationChannel.PHONE ?
                                R.string.bxsdk_phone_label_pass_reset : R.string.bxsdk_email_label_pass_reset)));

        newPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any error left by validateInputs. The eye button is visible only
                // while the field holds text.
                newPassLayout.setErrorEnabled(false);
                newPassLayout.setError(null);
                eyeButton.setVisibility(newPassEdit.length() < 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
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

        // AllCaps uppercases letters as they are typed into the code. setFilters replaces any
        // filters already on the field.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.AllCaps();
        codeEdit.setFilters(filterArray);

        tcknEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tcknLayout.setErrorEnabled(false);
                tcknLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both buttons report to the fragment rather than directly to this form's onClick.
        eyeButton.setOnClickListener(presenter);
        this.continueButton.setOnClickListener(presenter);
    }
}
