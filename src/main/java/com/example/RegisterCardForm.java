/*
 * Drives the card step of registration. It validates the six-digit prefix, the four-digit suffix,
 * the CVV and terms acceptance, then submits the registration request held by RegisterActivity.
 * Typing six prefix digits starts a bin check whose result enables or disables the proceed button.
 * A leading 3 switches the CVV to four digits through the static amexSelected flag. The fragment
 * receives clicks and passes them to onClick. onClick either sends the request for the current
 * BexFlowState.flowType and opens the matching OTP screen, or shows one info dialog at a time.
 */
package com.example;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.RegisterSubmitConsumerAddCardRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.RegisterWithCardResponse;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForRegisterSubmitConsumer;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForRegisterWithCard;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;

/**
 * Form to handle fragment registration second step view.
 */
public class RegisterCardForm {

    /**
     * Static, so the last CVV mode carries over between form instances. setCvvLength compares
     * against it to decide whether to clear the CVV field.
     */
    public static boolean amexSelected;
    public RegisterSecondFragment fragment;
    public View rootView;

    public TextInputLayout first6Layout;
    public AppCompatEditText first6Edit;

    public TextInputLayout last4Layout;
    public AppCompatEditText last4Edit;

    public TextInputLayout cvvLayout;
    public AppCompatEditText cvvEdit;

    public AppCompatCheckBox termsCheck;
    public AppCompatCheckBox campaignCheck;

    public AppCompatButton proceedButton;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Holds the terms warning created by validateInputs. It stays null until then, which is why
     * the terms checkbox listener checks for null.
     */
    public Snackbar snackbar;

    /**
     * flag prevents user to effectively click button so many times.
     * Always sets false when onDismiss fired with dialog.
     *
     * When a new dialog intent starts dialogShowing will set as true.
     */
    public boolean dialogShowing;

    /**
     *  Create form instance.
     *
     * @param fragment reference for register second fragment
     * @param rootView the root view of form(in this case fragment)
     */
    public RegisterCardForm(RegisterSecondFragment fragment, View rootView) {
        // The order matters: fragment and rootView must be set before bindViews, because bindViews
        // looks up views in rootView and registers the fragment as click listener.
        setFragment(fragment);
        setRootView(rootView);
        bindViews();
    }

    /**
     * Looks up every widget, routes clicks to the fragment and attaches watchers that clear field
     * errors as the user types.
     */
    public final void bindViews() {
        first6Layout = rootView.findViewById(R.id.txtinp_f6);
        first6Edit = rootView.findViewById(R.id.appedt_f6);

        last4Layout = rootView.findViewById(R.id.txtinp_l4);
        last4Edit = rootView.findViewById(R.id.appedt_l4);

        cvvLayout = rootView.findViewById(R.id.txtinp_cvv);
        cvvEdit = rootView.findViewById(R.id.appedt_cvv);

        termsCheck = rootView.findViewById(R.id.checkbox_terms);
        campaignCheck = rootView.findViewById(R.id.checkbox_campaign);

        AppCompatTextView termsCheckText = rootView.findViewById(R.id.terms_check_text);
        AppCompatTextView campaignCheckText = rootView.findViewById(R.id.campaign_check_text);
        AppCompatTextView personalDataInfo = rootView.findViewById(R.id.personal_data_info);
        proceedButton = rootView.findViewById(R.id.proceed_next);

        coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);

        // The fragment handles the clicks
        proceedButton.setOnClickListener(fragment);
        dialogShowing = false;

        // If termsCheck checked, dismiss the snackbar(if its showing)
        termsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checking the terms box removes the warning snackbar, which is indefinite and
                // would otherwise stay on screen. Unchecking the box does nothing.
                if(getSnackbar() != null && isChecked) {
                    getSnackbar().dismiss();
                }
            }});

        //OnClickListener for termsCheckText, campaignCheckText and personalDataInfo
        termsCheckText.setOnClickListener(fragment);
        campaignCheckText.setOnClickListener( fragment );
        personalDataInfo.setOnClickListener( fragment );

        first6Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error set by validateInputs.
                getFirst6Layout().setErrorEnabled(false);
                getFirst6Layout().setError(null);

                //Check if the card is starting with 3.
                // If so, set cvv filter length to 4, 3 otherwise
                if (getFirst6Edit().getText() != null && getFirst6Edit().getText().length() != 0)
                    setCvvLength(getFirst6Edit().getText().toString().charAt(0) == '3');

                // The bin check runs each time the field length is 6 after a change, for example
                // after typing the sixth digit or pasting six digits. Shorter input sends no
                // request.
                if(getFirst6Edit().length() == 6)
                    checkBin();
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
                // Because the error clears on each keystroke, a message from validateInputs stays
                // only until the user edits the field.
                getLast4Layout().setErrorEnabled(false);
                getLast4Layout().setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getCvvLayout().setErrorEnabled(false);
                getCvvLayout().setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles clicks passed on by the fragment. Proceed validates the inputs, copies them into
     * RegisterActivity's registration request and sends it. The three info texts open web dialogs,
     * guarded by dialogShowing.
     */
    public void onClick(final View view) {
        if (view.getId() == R.id.proceed_next) {
            // A failed validation returns before the debounce at the end of the method, so the
            // button stays clickable.
            if(!validateInputs()) {
                return;
            }

            //Set inputs to registerRequest(bex_request object)
            ((RegisterActivity) this.fragment.getActivity()).getRegistrationRequest().setAcceptTerms(getTermsCheck().isChecked());
            ((RegisterActivity) this.fragment.getActivity()).getRegistrationRequest().setSendCampaignMail(getCampaignCheck().isChecked());
            ((RegisterActivity) this.fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setFirst6(getFirst6Edit().getText().toString());
            ((RegisterActivity) this.fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setLast4(getLast4Edit().getText().toString());
            ((RegisterActivity) this.fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setCvv(getCvvEdit().getText().toString());
            ((RegisterActivity) this.fragment.getActivity()).getRegistrationRequest().getAddCardRequest().setChannel("MBL_SDK");

            // After request fields are set, show the progress
            ((RegisterActivity) this.fragment.getActivity()).showProgress();

            // The request sent below is the activity-owned registration object, just filled with
            // the card fields, the terms and campaign choices and channel MBL_SDK. The same object
            // is later passed to the OTP screen as an intent extra.
            Call<RegisterWithCardResponse> call;

            // The endpoint depends on the flow. PAYMENT sends the registration request as it is,
            // while SUBMIT_CONSUMER wraps it together with BexFlowState.token.
            switch (BexFlowState.flowType) {

                case PAYMENT:
                    call = ApiClient.getApi()
                            .requestRegisterWithCard(
                                    ((RegisterActivity) this.fragment.getActivity()).getRegistrationRequest(),
                                    this.fragment.getString(R.string.bxsdk_rg_rwc_p)
                            );

                    call.enqueue( new RetrofitCallback<RegisterWithCardResponse>( this.fragment.getActivity() ) {
                        @Override
                        public void onSuccess(RegisterWithCardResponse response) {

                            ( (RegisterActivity) getFragment().getActivity() ).hideProgress();

                            // After successfully finished, set static fields
                            BexFlowState.first6 = getFirst6Edit().getText().toString();
                            // Validation guarantees four digits, so substring(2) keeps the last
                            // two (1234 gives 34). first6 keeps all six digits.
                            BexFlowState.last4 = getLast4Edit().getText().toString().substring(2);

                            // Start OTP Activity
                            Intent intent = new Intent(getFragment().getActivity(), OtpForRegisterWithCard.class);
                            intent.putExtra("skip_first_otp_call", true);
                            // Login preferences are set to non-TCKN login, and the username is set
                            // to the registration email, before the OTP screen opens.
                            BexPreferences.setTcknLogin(false);
                            BexPreferences.setUsername(((RegisterActivity) getFragment().getActivity()).getRegistrationRequest().getEmail());

                            // Push registration card request key
                            intent.putExtra(
                                    "REGISTRATION_CARD_REQUEST_KEY",
                                    ((RegisterActivity) getFragment().getActivity()).getRegistrationRequest()
                            );

                            // Push registration card response key
                            intent.putExtra(
                                    "REGISTRATION_CARD_RESPONSE_KEY",
                                    response
                            );

                            // This launch uses request code 4 and the submit-consumer branch uses
                            // 5, so the host activity's result handling can tell the two apart.
                            getFragment().getActivity().startActivityForResult(intent, 4);
                        }
                        @Override
                        public void onError(String msgCode, String msg) {
                            ((RegisterActivity) getFragment().getActivity()).hideProgress();
                            // On error, the progress indicator is hidden and the message is shown.
                            // BexFlowState is not changed, so the user can press proceed again.
                            DialogHelper.showError(getFragment().getActivity(), msg, false);
                        }
                    });
                    break;

                case SUBMIT_CONSUMER:
                    // Combines the registration request with the token saved by
                    // startSubmitConsumer.
                    RegisterSubmitConsumerAddCardRequest request =
                            new RegisterSubmitConsumerAddCardRequest(
                                    ((RegisterActivity) this.fragment.getActivity()).getRegistrationRequest(),
                                    BexFlowState.token
                            );

                    call = ApiClient.getApi()
                            .requestRegisterWithCardAndSubmitConsumer(
                                    request,
                                    fragment.getString(R.string.bxsdk_rg_rwcsc_p)
                            );

                    call.enqueue( new RetrofitCallback<RegisterWithCardResponse>( this.fragment.getActivity() ) {
                        @Override
                        public void onSuccess(RegisterWithCardResponse response) {

                            ( (RegisterActivity) getFragment().getActivity() ).hideProgress();

                            // After successfully finished, set static fields
                            BexFlowState.first6 = getFirst6Edit().getText().toString();
                            // last4 is cut to its last two digits here too, as in the payment
                            // branch.
                            BexFlowState.last4 = getLast4Edit().getText().toString().substring(2);
                            BexPreferences.setTcknLogin(false);
                            BexPreferences.setUsername(((RegisterActivity) getFragment().getActivity()).getRegistrationRequest().getEmail());

                            // Start OTP Activity
                            Intent intent = new Intent(getFragment().getActivity(), OtpForRegisterSubmitConsumer.class);
                            intent.putExtra("skip_first_otp_call", true);

                            // Push registration card request key
                            intent.putExtra(
                                    "REGISTRATION_CARD_REQUEST_KEY",
                                    ((RegisterActivity) getFragment().getActivity()).getRegistrationRequest()
                            );

                            // Push registration card response key
                            intent.putExtra(
                                    "REGISTRATION_CARD_RESPONSE_KEY",
                                    response
                            );

                            getFragment().getActivity().startActivityForResult(
                                    intent,
                                    5
                            );

                        }
                        @Override
                        public void onError(String msgCode, String msg) {
                            ((RegisterActivity) getFragment().getActivity()).hideProgress();
                            DialogHelper.showError(getFragment().getActivity(), msg, false);
                        }
                    });

                    break;
            }
        } else {

            // Show the info dialogs of the campaign, terms and personal data texts
            if (view.getId() == R.id.campaign_check_text) {
                // dialogShowing stays true until the dialog's dismiss listener runs. Repeated taps
                // on any of the three texts therefore open at most one dialog.
                if (!dialogShowing) {
                    dialogShowing = true;

                    DialogHelper.showWebDialog(this.fragment.getActivity(),
                            "send_campain_mail_text",
                            new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialogShowing = false;
                        }
                    });
                }
            } else if (view.getId() == R.id.terms_check_text) {
                if (!dialogShowing) {
                    dialogShowing = true;

                    DialogHelper.showWebDialog(this.fragment.getActivity(),
                            "accept_terms",
                            new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialogShowing = false;
                        }
                    });
                }
            } else if (view.getId() == R.id.personal_data_info) {
                if (!dialogShowing) {
                    dialogShowing = true;

                    DialogHelper.showWebDialog(this.fragment.getActivity(),
                            "personal_data",
                            new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialogShowing = false;
                        }
                    });
                }
            }
        }

        // Prevent multiple clicks
        view.setClickable(false);
        // The clicked view is disabled and re-enabled 300 ms later through a Handler on the
        // calling thread's looper, which absorbs fast double taps. This runs for info-text clicks
        // and after a request is sent.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                view.setClickable(true);
            }
        }, 300);

    }

    public final void setFragment(RegisterSecondFragment fragment) {
        this.fragment = fragment;
    }
    private RegisterSecondFragment getFragment() {
        return this.fragment;
    }

    /**
     * The amex cvv value length is 4 compare all other cvv values.flag shows if its amex card
     */
    public final void setCvvLength(boolean amexSelected) {
        // The CVV text is cleared only when the mode changes, for example when the first digit
        // changes from 4 to 3. The length filter is applied again on every call.
        if ( amexSelected != RegisterCardForm.amexSelected ) {
            // Clear the cvv value when value code changes from 3 to 4 or vice versa
            getCvvEdit().setText("");
            RegisterCardForm.amexSelected = amexSelected;
        }

        // Card numbers starting with 3 allow four CVV digits; all others allow three.
        getCvvEdit().setFilters(new InputFilter[] {new InputFilter.LengthFilter( (amexSelected) ? 4 : 3 )});
    }

    public final void setRootView(View rootView) {
        this.rootView = rootView;
    }

    private AppCompatEditText getFirst6Edit() {
        return first6Edit;
    }

    private AppCompatEditText getLast4Edit() {
        return last4Edit;
    }

    private TextInputLayout getFirst6Layout() {
        return first6Layout;
    }

    private TextInputLayout getLast4Layout() {
        return last4Layout;
    }


    private TextInputLayout getCvvLayout() {
        return cvvLayout;
    }

    private AppCompatEditText getCvvEdit() {
        return cvvEdit;
    }

    private AppCompatCheckBox getTermsCheck() {
        return termsCheck;
    }

    private AppCompatCheckBox getCampaignCheck() {
        return campaignCheck;
    }

    private CoordinatorLayout coordinatorLayout() {
        return coordinatorLayout;
    }
    private Snackbar getSnackbar() { return snackbar; }

    private AppCompatButton getProceedButton() {
        return proceedButton;
    }

    /**
     * Validate  the following inputs:
     *              User agreement
     *              Card last four digit
     *              Card first 6 digit
     *              cvv number
     */
    public final boolean validateInputs() {
        // Every check runs even after an earlier one fails, so all invalid fields show their
        // errors at the same time.
        boolean valid = true;
        int firstChar = getFirst6Edit().getText().length();
        if( firstChar != 6 ) {
            getFirst6Layout().setErrorEnabled(true);
            getFirst6Layout().setError( fragment.getString(R.string.bxsdk_validator_message_card_number_first6_non_valid) );
            valid = false;
        }

        if(getLast4Edit().getText().length() != 4) {
            getLast4Layout().setErrorEnabled(true);
            getLast4Layout().setError( fragment.getString(R.string.bxsdk_validator_message_card_number_last4_non_valid) );
            valid &= false;
        }

        // In four-digit mode, three or four digits pass, since the filter caps input at 4. In
        // three-digit mode exactly three digits are required.
        if( ( RegisterCardForm.amexSelected && getCvvEdit().length() < 3 ) || ( !RegisterCardForm.amexSelected && getCvvEdit().length() != 3 ) ) {
            getCvvLayout().setError( fragment.getString(R.string.bxsdk_validator_message_cvv_non_valid) );
            valid = false;
        }

        // If terms are unchecked, an indefinite snackbar appears. Its OK action hides the keyboard
        // and checks the box, and the checkbox listener then dismisses the snackbar.
        if (!getTermsCheck().isChecked()) {
            this.snackbar = Snackbar.make(this.coordinatorLayout(), R.string.bxsdk_warning_user_agreement_not_checked, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.bxsdk_red))
                    .setAction(R.string.bxsdk_dialog_ok, new View.OnClickListener() {
                        public void onClick(View v) {
                            InputUtils.hideKeyboard(getFragment().getActivity());
                            getTermsCheck().setChecked(true);
                        }
                    });
            snackbar.show();
            valid = false;
        }
        return valid;
    }

    /**
     * Calls startPresenter on the fragment's host RegisterActivity.
     */
    public void refreshActivity() {
        ( (RegisterActivity) this.getFragment().getActivity() ).startPresenter();
    }

    /**
     * Asks the server to check the six-digit prefix, showing progress until the reply arrives.
     */
    public final void checkBin() {
        ((RegisterActivity) this.getFragment().getActivity()).showProgress();

        // Both paths are built from string resources, but only one is sent: PAYMENT uses only the
        // digits, and every other flow also includes BexFlowState.token.
        String submitConsumerUrl = this.fragment.getString(R.string.bxsdk_rg_ch_b_str, BexFlowState.token, getFirst6Edit().getText());
        String paymentUrl = this.fragment.getString(R.string.bxsdk_rg_ch_b_pym, getFirst6Edit().getText());

        ApiClient.getApi()
                .requestCheckBin(
                        BexFlowState.flowType == FlowType2.PAYMENT ? paymentUrl : submitConsumerUrl
                )
                .enqueue(new RetrofitCallback<BaseResponse>( this.fragment.getActivity() ) {
                             @Override
                             public void onSuccess(BaseResponse response) {
                                 ( (RegisterActivity) getFragment().getActivity() ).hideProgress();
                                 // Only a successful check enables proceed and a failed one
                                 // disables it, so the latest bin result controls submission.
                                 getProceedButton().setEnabled(true);
                             }

                             @Override
                             public void onError(String msgCode, String msg) {
                                 ( (RegisterActivity) getFragment().getActivity() ).hideProgress();
                                 getProceedButton().setEnabled(false);

                                 DialogHelper.showOkConfirm(
                                         getFragment().getActivity(),
                                         getFragment().getString(R.string.bxsdk_error_title),
                                         msg,
                                         new DialogInterface.OnClickListener() {
                                             @Override
                                             public void onClick(DialogInterface dialog, int which) {
                                                 // Confirming the error dialog empties the prefix
                                                 // field, and the prefix text watcher then clears its
                                                 // error.
                                                 InputUtils.clearField(getFirst6Edit());
                                             }
                                         }
                                 );
                             }
                         });
    }

}
