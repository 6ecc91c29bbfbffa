/*
 * Drives a multi-step exchange of miles for partner points: choose a program and a mile amount,
 * enter a 17-character card number, save or update it, convert, then register. onViewCreated reads
 * the program list from the arguments, greys out the confirm button, fills the program spinner and
 * requests the mile options, whose response fills the miles spinner. submit validates the form and
 * picks the next request from two pieces of state: shellCardNumber, the number the server last
 * accepted, and the confirm button's text, which acts as the step marker ("Convert", then
 * "Confirm"). Each response handler updates that state; the save and update handlers call submit
 * again, so one tap can chain straight into the convert request.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.ConvertToPointsRequest;
import com.weltatix.mobile.network.requests.GetBenefitProgramMilesRequest;
import com.weltatix.mobile.network.requests.GetProgramNumberRequest;
import com.weltatix.mobile.network.requests.RegisterToPointsRequest;
import com.weltatix.mobile.network.requests.SaveProgramRequest;
import com.weltatix.mobile.network.requests.UpdateProgramRequest;
import com.weltatix.mobile.network.requests.model.BenefitBaseRequest;
import com.weltatix.mobile.network.responses.ConvertToPointsResponse;
import com.weltatix.mobile.network.responses.GetBenefitProgramMilesResponse;
import com.weltatix.mobile.network.responses.GetProgramNumberResponse;
import com.weltatix.mobile.network.responses.RegisterToPointsResponse;
import com.weltatix.mobile.network.responses.SaveProgramResponse;
import com.weltatix.mobile.network.responses.UpdateProgramResponse;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import app.mobile.core.base.BaseFragment;
import app.mobile.core.base.WebInfoManager;
import app.mobile.core.ui.miles.RewardMilesSelectedListener;
import app.mobile.core.ui.miles.RewardProgramSelectedListener;
import app.mobile.core.util.AlertUtils;
import app.mobile.core.util.font.FontWeight;
import app.mobile.core.util.toolbar.ToolbarProperties;

import java.util.ArrayList;

public class FRRewardPrograms extends BaseFragment {

    @Bind(R.id.frRewardPrograms_tsPrograms)
    public TSpinner tsPrograms;

    @Bind(R.id.frRewardPrograms_tsMiles)
    public TSpinner tsMiles;

    @Bind(R.id.frRewardPrograms_teShellCardNumber) public TEdittext teShellCardNumber;
    @Bind(R.id.frRewardPrograms_teShellPoints) public TEdittext teShellPoints;

    @Bind(R.id.frRewardPrograms_ttProgramsError) public TTextView ttProgramsError;
    @Bind(R.id.frRewardPrograms_ttMilesError) public TTextView ttMilesError;

    @Bind(R.id.frRewardPrograms_tiShellCardNumber) public TTextInput tiShellCardNumber;
    @Bind(R.id.frRewardPrograms_tiShellPoints) public TTextInput tiShellPoints;

    @Bind(R.id.frRewardPrograms_cbSelection) public TCheckBox cbSelection;
    @Bind(R.id.frRewardPrograms_btnConfirm) public TButton btnConfirm;

    @Bind(R.id.frRewardPrograms_nsInformation) public NestedScrollView nsInformation;

    /**
     * Card number returned by the last successful save, update or program-number response. Null or
     * empty sends submit to sendSaveProgram, and save or update errors reset it to "".
     */
    public String shellCardNumber;

    /**
     * Stays null when the argument is absent, and is then passed to the program spinner as is.
     */
    public ArrayList<THYKeyValue> benefitPrograms;

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_miles_reward_programs;
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_My_Miles_Reward_Programs";
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(getStrings(R.string.RewardProgramsHeader));
        return properties;
    }

    /**
     * The list is stored under "benefitProgramList", the same key onViewCreated reads back.
     */
    public static FRRewardPrograms newInstance(ArrayList<THYKeyValue> benefitProgramList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("benefitProgramList", benefitProgramList);
        FRRewardPrograms frRewardPrograms = new FRRewardPrograms();
        frRewardPrograms.setArguments(bundle);

        return frRewardPrograms;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().getSerializable("benefitProgramList") != null) {
                benefitPrograms = (ArrayList<THYKeyValue>) getArguments().getSerializable("benefitProgramList");
            }
        }

        // The button starts greyed out and unclickable; the mile options arrive later through the
        // GetBenefitProgramMilesResponse handler.
        setConfirmEnabled(false);
        setupProgramsSpinner();
        sendBenefitProgramMiles();
    }

    public final void setupProgramsSpinner() {
        tsPrograms.setItems(benefitPrograms);
        tsPrograms.setOnItemSelectedListener(new RewardProgramSelectedListener(this));
    }

    /**
     * Reacts only while the button reads Confirm, that is after a convert response. In that state,
     * checking the box enables the button and unchecking greys it out again; in any other state
     * the checkbox leaves the button alone.
     */
    @OnCheckedChanged(R.id.frRewardPrograms_cbSelection)
    public void onSelectionCheckedChanged() {
        if (TextUtils.equals(btnConfirm.getText(), getStrings(R.string.Confirm))) {
            setConfirmEnabled(cbSelection.isChecked());
        }
    }

    /**
     * Changes text style and background together with clickability, so the button's look matches
     * whether taps register.
     */
    public final void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            btnConfirm.applyTextStyle(R.style.TextNormal, FontWeight.BOLD);
            btnConfirm.setBackgroundResource(R.drawable.button_red);
            btnConfirm.setClickable(true);
        } else {
            btnConfirm.applyTextStyle(R.style.TextNormal_Gray, FontWeight.BOLD);
            btnConfirm.setBackgroundResource(R.drawable.button_gray);
            btnConfirm.setClickable(false);
        }
    }

    @OnClick(R.id.frRewardPrograms_btnConfirm)
    public void onClick() {
        submit();
    }

    @OnClick(R.id.frRewardPrograms_tvTerms)
    public void onClickedTerms(){
        // If no "UserAgreement" entry is found, the tap does nothing.
        THYWebInfo agreement = WebInfoManager.getInstance().getWebInfo("UserAgreement");
        if (agreement == null) return;
        showWebPage(getStrings(R.string.TermsAndConditionsTitle),agreement.getUrl(),true);
    }


    /**
     * Checks run in order and stop at the first failure, so only that failure's error shows; each
     * check that passes hides its own error from an earlier attempt.
     */
    public final void submit() {
        // A missing selection, an empty code or any code other than "SHL" shows ttProgramsError.
        if (tsPrograms.getChosenItem() != null && !TextUtils.isEmpty(tsPrograms.getChosenItem().getCode()) && tsPrograms.getChosenItem().getCode().equals("SHL")) {
            ttProgramsError.setVisibility(View.GONE);
        } else {
            ttProgramsError.setVisibility(View.VISIBLE);
            return;
        }

        // The card number must be exactly 17 characters long
        if (TextUtils.isEmpty(teShellCardNumber.getText().toString()) || teShellCardNumber.getText().toString().length() != 17) {
            tiShellCardNumber.setErrorEnabled(true);
            tiShellCardNumber.setError(getStrings(R.string.FormMissingShellClubSmartCardNumberErrorText));
            return;

        } else {
            // A valid number clears the field error left by an earlier attempt, for example one
            // made with a 16-character entry.
            tiShellCardNumber.setErrorEnabled(false);
            tiShellCardNumber.setError(null);
        }

        // Mile codes are the string forms of the integers from the mile-list response, so an empty
        // spinner always fails here.
        if (tsMiles.getChosenItem() == null || TextUtils.isEmpty(tsMiles.getChosenItem().getCode())) {
            ttMilesError.setVisibility(View.VISIBLE);
            return;
        } else {
            ttMilesError.setVisibility(View.GONE);
        }

        // No saved card number yet: save it; a changed one: update it;
        // otherwise convert first, then register once the terms are accepted
        if (shellCardNumber == null || shellCardNumber.isEmpty()) {
            sendSaveProgram();
        } else if (!shellCardNumber.equals(teShellCardNumber.getText().toString())) {
            sendUpdateProgram();
        } else {
            // The stored number matches the field here because the save, update and program-number
            // handlers write it back into the field. A first tap, for example, saves; the save
            // success sets the text to Convert and calls submit, which lands here and converts.
            // The convert response then switches the text to Confirm, and the next tap registers.
            if (btnConfirm.getText().equals(getStrings(R.string.Convert))) {
                sendConvertToPoints();
            } else {
                if (!cbSelection.isChecked()) {
                    // With the box unchecked, only the alert is shown and no request is sent.
                    AlertUtils.showAlert(getContext(), getStrings(R.string.RewardProgramsAlertMessage));
                } else {
                    sendRegisterToPoints();
                }
            }
        }
    }
    public final void sendBenefitProgramMiles() {
        // The request takes no parameters; a failure makes onError show ttMilesError.
        sendRequest(new GetBenefitProgramMilesRequest());
    }

    /**
     * Reads getChosenItem without a null check, so it relies on submit having validated the
     * program first. Save takes the same two values; only the request type differs.
     */
    public final void sendUpdateProgram() {
        BenefitBaseRequest request = new UpdateProgramRequest();
        request.setPartnerMemberId(teShellCardNumber.getText().toString());
        request.setProgramPartnerCode(tsPrograms.getChosenItem().getCode());
        sendRequest(request);
    }

    public final void sendSaveProgram() {
        BenefitBaseRequest request = new SaveProgramRequest();
        request.setProgramPartnerCode(tsPrograms.getChosenItem().getCode());
        request.setPartnerMemberId(teShellCardNumber.getText().toString());
        sendRequest(request);
    }

    /**
     * Register and convert send the same pair, the chosen mile code as tkMiles and the program
     * code; only the request type differs.
     */
    public final void sendRegisterToPoints() {
        BenefitBaseRequest request = new RegisterToPointsRequest();
        request.setTkMiles(tsMiles.getChosenItem().getCode());
        request.setProgramPartnerCode(tsPrograms.getChosenItem().getCode());
        sendRequest(request);
    }


    public final void sendConvertToPoints() {
        BenefitBaseRequest request = new ConvertToPointsRequest();
        request.setTkMiles(tsMiles.getChosenItem().getCode());
        request.setProgramPartnerCode(tsPrograms.getChosenItem().getCode());
        sendRequest(request);
    }

    /**
     * Requires a chosen program, because getCode is called on it directly.
     */
    public final void sendProgramNumberRequest() {
        BenefitBaseRequest request = new GetProgramNumberRequest();
        request.setProgramPartnerCode(tsPrograms.getChosenItem().getCode());
        sendRequest(request);
    }

    @k
    public void onError(ErrorModel errorModel) {
        // Matches the failed call by its service method id. Save and update failures clear
        // shellCardNumber, so the next submit sends a save again. A convert failure clears the
        // shown points, a mile-list failure shows ttMilesError, and any other error is ignored.
        if (errorModel.getServiceMethod() == ServiceMethod.SAVE_PROGRAM.getMethodId()) {
            shellCardNumber = "";
        } else if (errorModel.getServiceMethod() == ServiceMethod.CONVERT_TO_POINTS.getMethodId()) {
            teShellPoints.setText("");
        } else if (errorModel.getServiceMethod() == ServiceMethod.UPDATE_PROGRAM.getMethodId()) {
            shellCardNumber = "";
        } else if (errorModel.getServiceMethod() == ServiceMethod.GET_BENEFIT_PROGRAM_MILES.getMethodId()) {
            ttMilesError.setVisibility(View.VISIBLE);
        }
    }

    @k
    public void onResponse(SaveProgramResponse response) {
        // On success, the returned member id becomes both the stored and the shown number, and the
        // button text becomes Convert. The immediate submit then finds the two equal and sends the
        // convert request. A null result or a false success flag leaves every field as it was.
        if (response != null) {
            if (response.getProgramNumberResultInfo() != null){
                if (response.getProgramNumberResultInfo().isSuccess()) {
                    shellCardNumber = response.getProgramNumberResultInfo().getPartnerMemberId();
                    teShellCardNumber.setText(shellCardNumber);
                    btnConfirm.setText(getStrings(R.string.Convert));
                    submit();
                }
            }
        }
    }

    @k
    public void onResponse(UpdateProgramResponse response) {
        // Same steps as the save handler; after success the next submit compares against the
        // number returned here.
        if (response != null) {
            if (response.getProgramNumberResultInfo() != null) {
                if (response.getProgramNumberResultInfo().isSuccess()) {
                    shellCardNumber = response.getProgramNumberResultInfo().getPartnerMemberId();
                    teShellCardNumber.setText(shellCardNumber);
                    btnConfirm.setText(getStrings(R.string.Convert));
                    submit();
                }
            }
        }
    }

    @k
    public void onResponse(GetProgramNumberResponse response) {
        if (response != null) {
            if (response.getProgramNumberResultInfo() != null) {
                // Unlike save and update, only a non-null member id is checked, with no success
                // flag. The handler re-enables the card field, hides the miles error and clears
                // any earlier points, so the user starts again from Convert.
                if (response.getProgramNumberResultInfo().getPartnerMemberId() != null) {
                    shellCardNumber = response.getProgramNumberResultInfo().getPartnerMemberId();
                    teShellCardNumber.setText(shellCardNumber);
                    teShellCardNumber.setEnabled(true);
                    ttMilesError.setVisibility(View.GONE);
                    btnConfirm.setText(getStrings(R.string.Convert));
                    teShellPoints.setText("");
                }
            }
        }
    }


    @k
    public void onResponse(ConvertToPointsResponse response) {
        if (response != null) {
            if (response.getResultInfo() != null) {
                // Shows the partner points and moves the step marker to Confirm. This handler does
                // not enable the button; onSelectionCheckedChanged does that when the checkbox
                // changes while this text is shown.
                teShellPoints.setText(String.valueOf(response.getResultInfo().getPartnerPoints()));
                btnConfirm.setText(getStrings(R.string.Confirm));
            }
        }
    }

    @k
    public void onResponse(RegisterToPointsResponse response) {
        if (response != null) {
            if (response.getResultInfo() != null) {
                if (response.getResultInfo().isSuccess()) {
                    // Only a successful registration leaves this screen, going back to
                    // FRMileTransactions; a failed one leaves the form as it is.
                    goBackTo("FRMileTransactions");
                }
            }
        }
    }

    @k
    public void onResponse(GetBenefitProgramMilesResponse response) {
        if (response != null) {
            if (response.getResultInfo() != null) {
                // A null or empty list leaves tsMiles without items or a listener, so submit's
                // miles check keeps failing.
                if (response.getResultInfo().getMileList() != null && !response.getResultInfo().getMileList().isEmpty()) {
                    ArrayList<THYKeyValue> mileList = new ArrayList<>();
                    for (Integer mile : response.getResultInfo().getMileList()) {
                        // Each mile value is used as both key and value, so 5000 becomes ("5000",
                        // "5000"), and the key is what later goes out as tkMiles.
                        mileList.add(new THYKeyValue(String.valueOf(mile), String.valueOf(mile)));
                    }

                    tsMiles.setItems(mileList);
                    tsMiles.setOnItemSelectedListener(new RewardMilesSelectedListener(this));
                }
            }
        }
    }
}
