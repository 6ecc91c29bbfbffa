/*
 * Collects a card's first six digits, last four digits, CVC and an identity or customer number,
 * then hands them to CardRequestHelper.proceedToOtp from either the continue button or the
 * keyboard's done action. Text watchers clear each field's error as the user types and move focus
 * forward once a field is full. The first digit picks Amex mode, which sets the CVC length, and a
 * complete six-digit prefix triggers one of three CardRequestHelper checks chosen by BexFlowState.
 * The session's citizen type decides whether the identity field and the non-citizen checkbox are
 * shown, enabled or prefilled. Results from screens opened with request code 2 are mapped onto
 * this activity's own result before it finishes.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.example.BaseActivity2;
import com.example.BexFlowState;
import com.example.CardRequestHelper;
import com.example.DebouncedClickListener;
import com.example.DialogHelper;
import com.example.FlowType2;
import com.example.SessionManager;
import com.example.StringUtils;
import com.google.android.material.textfield.TextInputLayout;

public final class AddCardActivity extends BaseActivity2 implements CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {
    private TextInputLayout first6Layout;
    private AppCompatEditText first6Edit;
    private TextInputLayout last4Layout;
    private AppCompatEditText last4Edit;
    private TextInputLayout cvcLayout;
    private AppCompatEditText cvcEdit;
    private TextInputLayout identityLayout;
    private AppCompatEditText identityEdit;
    private AppCompatCheckBox notCitizenCheckBox;
    private AppCompatButton continueButton;

    /**
     * True when the card number starts with '3', meaning the CVC takes 4 digits instead of 3; it
     * is static, so its value is shared by every instance of this activity and kept between them.
     */
    private static boolean amexMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_add_card);

        bindViews();

        // The debounced listener keeps a quick double tap from starting the OTP step twice.
        continueButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                CardRequestHelper.proceedToOtp(AddCardActivity.this, first6Layout, first6Edit, last4Layout, last4Edit, cvcLayout, cvcEdit, identityLayout, identityEdit, notCitizenCheckBox, amexMode);
            }
        });

        notCitizenCheckBox.setOnCheckedChangeListener(this);
        identityEdit.setOnEditorActionListener(this);

        first6Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                first6Layout.setErrorEnabled(false);
                first6Layout.setError(null);
                if (first6Edit.getText() != null) {
                    if (first6Edit.getText().length() != 0) {
                        // Only the first character matters: "4…" gives false and "3…" gives true,
                        // whatever the rest of the input is.
                        boolean amex = first6Edit.getText().toString().charAt(0) == '3';
                        setAmexMode(amex);
                    }
                }
                // This runs on every change while the field holds exactly six characters. In a
                // PAYMENT flow the full card number is checked; otherwise an empty
                // BexFlowState.token selects checkBin and a non-empty one selects
                // checkBinWithTicket.
                if (first6Edit.length() == 6) {
                    if (BexFlowState.flowType == FlowType2.PAYMENT) {
                        CardRequestHelper.checkCardNumber(AddCardActivity.this, first6Edit, continueButton);
                    } else {
                        if (StringUtils.isNullOrEmpty(BexFlowState.token)) {
                            CardRequestHelper.checkBin(AddCardActivity.this, first6Edit, continueButton);
                        } else {
                            CardRequestHelper.checkBinWithTicket(AddCardActivity.this, first6Edit, continueButton);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        last4Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                last4Layout.setErrorEnabled(false);
                last4Layout.setError(null);
                // A full four-digit entry moves the cursor straight to the CVC field.
                if (last4Edit.length() == 4)
                    cvcEdit.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cvcEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cvcLayout.setErrorEnabled(false);
                cvcLayout.setError(null);
                // For example, in Amex mode three digits keep focus on the CVC, and the fourth
                // digit moves focus on to the identity field; in non-Amex mode the third digit
                // already moves it.
                if ((!isAmexMode() && cvcEdit.length() == 3) || (isAmexMode() && cvcEdit.length() == 4))
                    identityEdit.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        identityEdit.addTextChangedListener(new TextWatcher() {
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

        // Customer citizen type
        int citizenType = SessionManager.getInstance().getCitizenType();
        // The checked-change listener is already attached, so if the box starts unchecked, type 2
        // fires onCheckedChanged here, which removes the length limit and switches the hint to the
        // customer number.
        notCitizenCheckBox.setChecked(citizenType == 2);
        // Citizen type 1 locks and hides the identity field and fills it with the session's
        // citizen id. Type 2 keeps the field editable and hides the checkbox in its checked state.
        // Type 0 shows both and leaves the choice to the user.
        identityLayout.setEnabled(citizenType != 1);
        identityEdit.setEnabled(identityLayout.isEnabled());
        identityEdit.setFocusable(identityLayout.isEnabled());
        // For types other than 1 the field is emptied, which also clears anything that
        // onCheckedChanged left behind.
        identityEdit.setText(citizenType == 1 ? String.valueOf(SessionManager.getInstance().getCitizenId()) : "");
        // The checkbox can be changed only for citizen type 0; in every other case it is disabled
        // and then hidden below.
        notCitizenCheckBox.setEnabled(citizenType == 0);
        notCitizenCheckBox.setVisibility(notCitizenCheckBox.isEnabled() ? View.VISIBLE : View.GONE);
        identityLayout.setVisibility(!identityLayout.isEnabled() ? View.GONE : View.VISIBLE);
    }

    private void bindViews() {
        first6Layout = (TextInputLayout) findViewById(R.id.tinplay_first6);
        first6Edit = (AppCompatEditText) findViewById(R.id.tinpedt_first6);
        last4Layout = (TextInputLayout) findViewById(R.id.tinplay_last4);
        last4Edit = (AppCompatEditText) findViewById(R.id.tinpedt_last4);
        cvcLayout = (TextInputLayout) findViewById(R.id.tinplay_cvc);
        cvcEdit = (AppCompatEditText) findViewById(R.id.tinpedt_cvc);
        identityLayout = (TextInputLayout) findViewById(R.id.tinplay_identity_customer_no);
        identityEdit = (AppCompatEditText) findViewById(R.id.tinpedt_identity_customer_no);
        notCitizenCheckBox = (AppCompatCheckBox) findViewById(R.id.appcbx_not_citizen_turkish);
        continueButton = (AppCompatButton) findViewById(R.id.appbtn_continue);
    }

    private static boolean isAmexMode() {
        return amexMode;
    }

    /**
     * Switching between Amex and non-Amex clears the CVC, so a 4-digit value never stays under a
     * 3-digit limit. The length filter is set again on every call, even when the mode has not
     * changed.
     */
    private void setAmexMode(boolean amex) {
        if (amex != amexMode) {
            cvcEdit.setText("");
            amexMode = amex;
        }
        cvcEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(amex ? 4 : 3)
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results for request code 2 are handled here; any other code goes to the base class.
        if (2 == requestCode) {
            switch (resultCode) {
                // Result 6 while logged in opens CardSelectActivity and keeps this screen open;
                // when not logged in, 6 is passed up and this screen finishes.
                case 6:
                    if (!SessionManager.getInstance().isLoggedIn()) {
                        setResult(6);
                    } else {
                        startActivityForResult(new Intent(this, CardSelectActivity.class), 2);
                        return;
                    }
                    break;
                // Result 7 is passed up unchanged for a logged-in user and turned into 6
                // otherwise.
                case 7:
                    if (SessionManager.getInstance().isLoggedIn()) {
                        setResult(7);
                    } else {
                        setResult(6);
                    }
                    break;
                case RESULT_OK:
                    setResult(RESULT_OK);
                    break;
                case 5:
                    // Copies the error id and message from the child's result into this activity's
                    // own intent and returns that intent with code 5.
                    getIntent().putExtra("errorId", data.getStringExtra("errorId"));
                    getIntent().putExtra("error", data.getStringExtra("error"));
                    setResult(5, getIntent());
                    break;
                case 10:
                    setResult(10);
                    break;
                // An unrecognised result code leaves this screen open and sets no result.
                default:
                    return;
            }
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A logged-in user must confirm before leaving. Confirming cancels the payment through
        // CardRequestHelper in a PAYMENT flow, and in any other flow finishes with result 9. Users
        // who are not logged in get the normal back behaviour.
        if (SessionManager.getInstance().isLoggedIn()) {
            DialogHelper.showConfirm(AddCardActivity.this, getString(R.string.bxsdk_dialog_title_info), getString(BexFlowState.flowType == FlowType2.PAYMENT ? R.string.bxsdk_dialog_payment_cancel : R.string.bxsdk_dialog_consume_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (BexFlowState.flowType == FlowType2.PAYMENT) {
                        CardRequestHelper.cancelPayment(AddCardActivity.this);
                    } else {
                        setResult(9);
                        finish();
                    }
                }
            });
        } else
            super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Any change to the checkbox wipes the identity text and its error, so a number typed
        // under one mode is never sent under the other.
        identityLayout.setErrorEnabled(false);
        identityLayout.setError(null);
        identityEdit.setText("");
        // Unchecked means an identity number limited to 11 characters; checked removes every
        // filter so a customer number of any length fits.
        identityEdit.setFilters(checked ? new InputFilter[]{} : new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
        identityLayout.setHint(getString(checked ? R.string.bxsdk_customer_no : R.string.bxsdk_turkish_identity_no));
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The done key on the identity field starts the same OTP step as the continue button.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            CardRequestHelper.proceedToOtp(this, first6Layout, first6Edit, last4Layout, last4Edit, cvcLayout, cvcEdit, identityLayout, identityEdit, notCitizenCheckBox, amexMode);
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling for it
        // still runs.
        return false;
    }
}
