/*
 * Lets the user pick one of several phone numbers for a password reset from a collapsible list.
 * The constructor binds the views, makes the fragment the click listener for both buttons and
 * fills the list from the start response. Picking a row updates selectedIndex and the label;
 * continue sends the encrypted entry at that index, and on success the flow moves to the
 * verification step over the phone channel. selectedIndex is used on both the msisdn list and the
 * encrypted list, so the two must line up entry by entry.
 */
package com.example;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.SelectMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.SelectMsisdnForgetPasswordResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;

public class PhoneDropdown {
    public PhoneListAdapter phoneAdapter;
    public ListView phoneListView;
    public AppCompatButton dropDownButton;
    public RelativeLayout dropdownList;
    public PasswordResetSecondFragment presenter;
    public AppCompatImageView downArrow;
    public AppCompatButton continueButton;
    public AppCompatTextView selectionLabel;
    public StartForgetPasswordResponse forgetPasswordResponse;
    public String msisdn = "";
    public boolean collapsing = false;
    /**
     * Index into both server lists; 0 matches the first number setupPhoneList shows until the user
     * picks a row.
     */
    public int selectedIndex = 0;

    public PhoneDropdown(PasswordResetSecondFragment presenter, View view,
                         StartForgetPasswordResponse forgetPasswordResponse, String msisdn) {

        this.setPresenter(presenter);

        this.setDropDownButton((AppCompatButton) view.findViewById(R.id.drop_down_btn));
        this.setContinueButton((AppCompatButton) view.findViewById(R.id.appcmpbtn_continue2));
        this.setSelectionLabel((AppCompatTextView) view.findViewById(R.id.selection_label));
        this.setDownArrow((AppCompatImageView) view.findViewById(R.id.down_arrow));
        this.setPhoneListView((ListView) view.findViewById(R.id.phone_list_view));
        this.setDropdownList((RelativeLayout) view.findViewById(R.id.rl_dropdownList));

        this.setResponse(forgetPasswordResponse);
        this.setMsisdn(msisdn);

        continueButton.setOnClickListener(presenter);
        dropDownButton.setOnClickListener(presenter);

        setupPhoneList();
    }

    /**
     * Back first closes an open list instead of leaving the screen; only when the list is hidden
     * does it go back.
     */
    public void handleBack() {
        if (dropdownList.getVisibility() == View.VISIBLE)
            animateCollapse();
        else
            presenter.getPasswordResetActivity().goBack();
    }

    /**
     * The drop-down button runs the same animation that back and row picks use.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.appcmpbtn_continue2)
            requestPhoneSelection();
        else if (view.getId() == R.id.drop_down_btn)
            animateCollapse();
    }

    public void setPhoneListView(ListView phoneListView) {
        this.phoneListView = phoneListView;
    }

    public void setDropdownList(RelativeLayout dropdownList) {
        this.dropdownList = dropdownList;
    }

    public void setContinueButton(AppCompatButton continueButton) {
        this.continueButton = continueButton;
    }

    public void setDownArrow(AppCompatImageView downArrow) {
        this.downArrow = downArrow;
    }

    public void setSelectionLabel(AppCompatTextView selectionLabel) {
        this.selectionLabel = selectionLabel;
    }

    public void setResponse(StartForgetPasswordResponse forgetPasswordResponse) {
        this.forgetPasswordResponse = forgetPasswordResponse;
    }

    public void setPresenter(PasswordResetSecondFragment presenter) {
        this.presenter = presenter;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final void requestPhoneSelection() {
        presenter.getPasswordResetActivity().showProgress();

        // The server receives the encrypted entry at the selected index, not the number shown on
        // screen.
        SelectMsisdnForgetPasswordRequest req = new SelectMsisdnForgetPasswordRequest(forgetPasswordResponse.getEncryptedList().get(selectedIndex));
        ApiClient.getApi().requestSelectMsisdnForgetPassword(req,
                presenter.getString(R.string.bxsdk_rp_ph_s)).
                enqueue(new RetrofitCallback<SelectMsisdnForgetPasswordResponse>(presenter.getPasswordResetActivity()) {
                    @Override
                    public void onSuccess(SelectMsisdnForgetPasswordResponse response) {
                        presenter.getPasswordResetActivity().hideProgress();
                        // Starts the validation request from the citizen ID turned into a string
                        // plus blank values; PasswordResetForm later fills in device info, new
                        // password and code.
                        ValidateMsisdnForgetPasswordRequest validationRequest = new ValidateMsisdnForgetPasswordRequest(SessionManager.getInstance().getCitizenId() + "",
                                "", "", null);
                        // The shown number at the same index and the server's tckn-required flag
                        // set the next screen's label and whether it asks for tckn.
                        presenter.getPasswordResetActivity().getPresenter().showVerificationStep(validationRequest, VerificationChannel.PHONE, forgetPasswordResponse.getMsisdnList().get(selectedIndex), forgetPasswordResponse.isTcknRequired());

                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        presenter.getPasswordResetActivity().hideProgress();
                        DialogHelper.showError(presenter.getPasswordResetActivity(), errorMessage, false);
                    }
                });
    }

    public void setDropDownButton(AppCompatButton dropDownButton) {
        this.dropDownButton = dropDownButton;
    }

    public final void animateCollapse() {
        // Runs a 200 ms animation on the list, with collapsing set to true before it starts.
        ExpandCollapseAnimation expandOrCollapseAnimation = new ExpandCollapseAnimation(dropdownList, 200, dropDownButton);
        this.collapsing = true;
        dropdownList.startAnimation(expandOrCollapseAnimation);
    }

    public final void setupPhoneList() {
        // The list must hold at least one number, since the label shows the first one before any
        // pick.
        selectionLabel.setText(forgetPasswordResponse.getMsisdnList().get(0));
        phoneAdapter = new PhoneListAdapter(presenter.getPasswordResetActivity(), forgetPasswordResponse.getMsisdnList());
        phoneListView.setAdapter(phoneAdapter);
        phoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A pick updates the index that requestPhoneSelection reads, refreshes the label
                // and closes the list.
                selectedIndex = position;
                selectionLabel.setText(forgetPasswordResponse.getMsisdnList().get(selectedIndex));
                animateCollapse();
            }
        });
    }
}
