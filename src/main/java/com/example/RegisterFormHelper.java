/*
 * Drives the first registration screen. It binds the fragment's form views and restores earlier
 * input and pending flow values into them, formats the phone field as the user types, and handles
 * the screen's clicks. On the next button it validates every field and asks the server whether the
 * user is new. On success it fills the activity's registration request and resumes the activity's
 * presenter. setupViews must run before handleClick, because it creates the registration request
 * that the success callback fills. On submit, field values are copied back into the fragment so
 * that a later setupViews can restore them.
 */
package com.example;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.CardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckNewUserRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

public class RegisterFormHelper {

    public View rootView;
    public RegisterFirstFragment fragment;

    public TextInputLayout tcknLayout;
    public AppCompatEditText tcknEdit;
    public AppCompatCheckBox notTcCheck;

    public TextInputLayout phoneLayout;
    public AppCompatEditText phoneEdit;

    public TextInputLayout emailLayout;
    public AppCompatAutoCompleteTextView emailEdit;

    public TextInputLayout passLayout;
    public AppCompatEditText passEdit;
    public AppCompatImageButton eyeButton;

    /**
     * Holds the phone text as it was before the latest edit, so an edit the formatter rejects can
     * be reverted to it; it is seeded from the fragment's primaryInput.
     */
    public String phone = "";
    /**
     * The phone text before the current edit; onTextChanged compares against it to skip no-op
     * changes and its own reformatting.
     */
    public String lastPhoneText = "";

    /**
     * setFragment and setRootView must come first because setupViews reads both fields.
     */
    public RegisterFormHelper(RegisterFirstFragment fragment, View rootView) {
        setFragment(fragment);
        setRootView(rootView);
        setupViews();
    }

    /**
     * Expects at least 10 characters, otherwise substring throws StringIndexOutOfBoundsException;
     * only the first 10 are used, e.g. "5321234567" becomes "(532)123 45 67", the same shape the
     * phone watcher produces.
     */
    public final String formatPhone(String pendingOtp) {
        return  "(" + pendingOtp.substring(0, 3) + ")" +
                pendingOtp.substring(3, 6) + " " +
                pendingOtp.substring(6, 8) + " " +
                pendingOtp.substring(8, 10);
    }

    public final void setupViews() {
        final AppCompatTextView upperLabel = rootView.findViewById(R.id.upper_label);
        tcknLayout = rootView.findViewById(R.id.txtinp_tckn);
        tcknEdit = rootView.findViewById(R.id.appedt_tckn);
        notTcCheck = rootView.findViewById(R.id.not_tc_check);
        final AppCompatTextView notTcText = rootView.findViewById(R.id.not_tc_text);
        phoneLayout = rootView.findViewById(R.id.txtinp_phone);
        phoneEdit = rootView.findViewById(R.id.appedt_phone);
        emailLayout = rootView.findViewById(R.id.txtinp_email);
        emailEdit = rootView.findViewById(R.id.appedt_email);
        passLayout = rootView.findViewById(R.id.txtinp_pass);
        passEdit = rootView.findViewById(R.id.appedt_pass);
        eyeButton = rootView.findViewById(R.id.appibtn_eye);
        final AppCompatImageButton cancelButton = rootView.findViewById(R.id.appbtn_cancel_register);
        AppCompatButton nextButton = rootView.findViewById(R.id.proceed_next);
        nextButton.setOnClickListener(fragment);
        eyeButton.setOnClickListener(fragment);

        ((RegisterActivity) fragment.getActivity()).setRegistrationRequest(new RegistrationWithCardRequest());
        ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setAddCardRequest(new CardAddRequest());

        // The layout's built-in toggle is turned off because eyeButton does the toggling through
        // handleClick.
        passLayout.setPasswordVisibilityToggleEnabled(false);

        phone = fragment.primaryInput;
        upperLabel.setText(fragment.getString(R.string.bxsdk_register_upper_label1));

        // An empty saved phone starts as "(5"; the watcher reverts any edit starting before
        // position 2, so this prefix stays fixed.
        if (StringUtils.isNullOrEmpty(phone)) {
            phoneEdit.setText("(5");
        } else {
            phoneEdit.setText(phone);
        }

        phoneEdit.setSelection(phoneEdit.getText().length());
        lastPhoneText = "";
        notTcText.setOnClickListener(fragment);
        // Switching between tckn and customer-number mode clears the field and swaps the hint and
        // the length limit (20 for customer number, 11 otherwise), since an entry in one format is
        // not valid in the other.
        notTcCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            tcknLayout.setErrorEnabled(false);
            tcknLayout.setError(null);
            tcknLayout.setHint(fragment.getString(isChecked ? R.string.bxsdk_register_label_customer : R.string.bxsdk_register_label_tckn));
            tcknEdit.getText().clear();
            tcknEdit.setFilters(isChecked ? new InputFilter[]{new InputFilter.LengthFilter(20)} : new InputFilter[]{new InputFilter.LengthFilter(11)});
        });
        // CompoundButton fires the listener only when the state changes, so restoring a checked
        // state clears tcknEdit; the saved value is therefore written back only after this call.
        notTcCheck.setChecked(fragment.isBusy);

        tcknEdit.setText(fragment.secondaryInput);
        // A pending ticket overrides the saved value and locks the field, the checkbox and its
        // label, and shows the cancel button so the user can leave the flow instead.
        if (!StringUtils.isNullOrEmpty(BexFlowState.pendingTicket)) {
            tcknEdit.setText(BexFlowState.pendingTicket);
            tcknEdit.setEnabled(false);
            notTcCheck.setEnabled(false);
            notTcText.setEnabled(false);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(fragment);
        }

        if (!StringUtils.isNullOrEmpty(BexFlowState.pendingRef)) {
            emailEdit.setText(BexFlowState.pendingRef);
        }

        // A pending OTP value replaces the phone text and must have at least 10 characters for
        // formatPhone; the cursor is moved to the end again.
        if (!StringUtils.isNullOrEmpty(BexFlowState.pendingOtp)) {
            phoneEdit.setText(formatPhone(BexFlowState.pendingOtp));
            phoneEdit.setSelection(phoneEdit.getText().length());
        }

        // Formats the phone number as (5xx)xxx xx xx while typing
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // phone keeps the pre-edit text as a fallback for edits that are rejected in
                // onTextChanged.
                phone = charSequence.toString();
                lastPhoneText = phoneEdit.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                phoneLayout.setErrorEnabled(false);
                phoneLayout.setError(null);
                if (charSequence.equals("(5")) {
                    return;
                }
                // Skips changes that leave the text as it was, and any change made while the
                // previous text was empty.
                if (charSequence.toString().equals(lastPhoneText) || (charSequence.length() > 0 && lastPhoneText.length() == 0)) {
                    return;
                }
                lastPhoneText = charSequence.toString();
                // The listener is removed while setText runs, otherwise setText would re-enter
                // this method recursively; it is added back at the end.
                phoneEdit.removeTextChangedListener(this);

                // Only edits at position 2 or later that keep the text within 14 characters, the
                // full "(5xx)xxx xx xx" length, are reformatted.
                if (start >= 2 && charSequence.length() <= 14) {
                    // Strips the separators and rebuilds them from the digits, e.g. "53212345"
                    // becomes "(532)123 45": ")" is added once the result reaches length 4, and a
                    // space at lengths 8 and 11.
                    String input = charSequence.toString().replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                    String result = "(";

                    for (int j = 0; j < input.length(); j++) {
                        char inputChar = input.charAt(j);
                        result += inputChar;
                        switch (result.length()) {
                            case 4:
                                result += ")";
                                break;
                            case 8:
                            case 11:
                                result += " " ;
                                break;
                        }
                    }
                    // When the edit starts where a separator was just inserted and the text does
                    // not end on one, the cursor skips past the separator; e.g. typing '1' at 4 in
                    // "(532)" gives "(532)1" with start 5, and the selection ends at 6.
                    if ((start == 4 || start == 8 || start == 11) && result.charAt(result.length() - 1) != ' ' && result.charAt(result.length() - 1) != ')') {
                        start++;
                    }
                    phoneEdit.setText(result);
                    // An insertion moves the cursor one past the edit point, while a deletion
                    // leaves it at the edit point.
                    phoneEdit.setSelection(count != 0 ? start + 1 : start);
                } else {
                    // Rejected edits are reverted to the pre-edit text, with the cursor at the
                    // end.
                    phoneEdit.setText(phone);
                    phoneEdit.setSelection(phoneEdit.getText().length());
                }
                phoneEdit.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // These lines apply the hint and the length limit for the case where restoring the
        // checkbox did not fire its listener.
        tcknLayout.setHint(fragment.getString(notTcCheck.isChecked() ? R.string.bxsdk_register_label_customer : R.string.bxsdk_register_label_tckn));
        tcknEdit.setFilters(notTcCheck.isChecked() ? new InputFilter[]{new InputFilter.LengthFilter(20)} : new InputFilter[]{new InputFilter.LengthFilter(11)});

        tcknEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tcknLayout.setErrorEnabled(false);
                tcknLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                passLayout.setErrorEnabled(false);
                passLayout.setError(null);
                // The eye button is shown only while the password field has text.
                eyeButton.setVisibility(passEdit.length() < 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                emailLayout.setErrorEnabled(false);
                emailLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Email autocomplete suggests domains from the bxsdk_domains string array through
        // DomainFilterAdapter.
        String[] domains = fragment.getActivity().getResources().getStringArray(R.array.bxsdk_domains);
        DomainFilterAdapter adapter = new DomainFilterAdapter(fragment.getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(domains)));
        emailEdit.setAdapter(adapter);
    }

    public final void setFragment(RegisterFirstFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is disabled for 300 ms after it is handled; a failed validation returns
     * early and skips this.
     */
    public void handleClick(View view) {
        if (view.getId() == R.id.proceed_next) {

            if (!validateInputs()) {
                return;
            }

            // Saves the raw field values in the fragment for setupViews to restore if the screen
            // is rebuilt.
            fragment.isBusy = notTcCheck.isChecked();
            fragment.secondaryInput = tcknEdit.getText().toString();
            fragment.primaryInput = phoneEdit.getText().toString();

            final String email = emailEdit.getText().toString().trim();
            final String tckn = tcknEdit.getText().toString();
            // The phone is sent as bare digits, e.g. "(532)123 45 67" becomes "5321234567".
            final String msisdn = phoneEdit.getText().toString().replaceAll(" ", "").replace("(", "").replace(")", "");
            final boolean tcCitizen = !notTcCheck.isChecked();

            ((RegisterActivity) fragment.getActivity()).showProgress();
            // The request runs asynchronously; the registration request is filled only in
            // onSuccess, with the values captured before the call, while the password is read from
            // passEdit when the response arrives.
            ApiClient.getApi().requestCheckNewUser(new CheckNewUserRequest(msisdn, tckn, email, tcCitizen), fragment.getString(R.string.bxsdk_rg_ch_u_p)).enqueue(new RetrofitCallback<BaseResponse>(fragment.getActivity()) {
                @Override
                public void onSuccess(BaseResponse data) {
                    ((RegisterActivity) fragment.getActivity()).hideProgress();
                    try {
                        URLEncoder.encode(fragment.getString(R.string.bxsdk_default_welcome_msg), "UTF-8");
                    } catch (UnsupportedEncodingException e) {}

                    ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setEmail(email);
                    ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setTckn(tckn);
                    ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setMsisdn(msisdn);
                    ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setPassword(passEdit.getText().toString());
                    ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setFlow("MBL");
                    ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setChannel("MBL_SDK");
                    ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().setWelcomeMessage("BKMEXPRESS");
                    ((RegisterActivity) fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setTcCitizen(tcCitizen);

                    ((RegisterActivity) fragment.getActivity()).resumePresenter();
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ((RegisterActivity) fragment.getActivity()).hideProgress();
                    // On error the progress indicator is hidden and the server's message is shown,
                    // and the registration request is left unfilled.
                    DialogHelper.showError(fragment.getActivity(), errorMessage, false);
                }
            });
        } else if (view.getId() == R.id.appibtn_eye) {
            PasswordVisibilityToggle.togglePasswordVisibility(eyeButton, passEdit);
        } else if (view.getId() == R.id.not_tc_text) {
            notTcCheck.performClick();
        } else if (view.getId() == R.id.appbtn_cancel_register) {
            fragment.activity.showLeaveDialog();
        }

        // This blocks repeated taps on the same view while the click is being handled.
        view.setClickable(false);
        new Handler().postDelayed(() -> view.setClickable(true), 300);
    }

    /**
     * Uses the non-short-circuit & so that every validator runs even after an earlier one fails;
     * the result is true only if all of them pass.
     */
    public final boolean validateInputs() {
        boolean validationError = true;

        validationError = validationError & FieldValidator.validateEmail(fragment.getActivity(), emailEdit, emailLayout);
        if (!notTcCheck.isChecked()) {
            validationError = validationError & FieldValidator.validateTckn(fragment.getActivity(), tcknEdit, tcknLayout);
        } else {
            validationError = validationError & FieldValidator.validateCustomerNumber(fragment.getActivity(), tcknEdit, tcknLayout);
        }
        validationError = validationError & FieldValidator.validatePhone(fragment.getActivity(), phoneEdit, phoneLayout);
        validationError = validationError & FieldValidator.validatePassword(fragment.getActivity(), passEdit, passLayout);

        return validationError;
    }

    /**
     * Hands control back to the activity's presenter through startPresenter.
     */
    public void goBack() {
        ((RegisterActivity) fragment.getActivity()).startPresenter();
    }

    public final void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
