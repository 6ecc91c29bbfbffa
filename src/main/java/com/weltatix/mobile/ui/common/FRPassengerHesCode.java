package com.weltatix.mobile.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.PassengerHesAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGSaveHesCodeForMS;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType;
import com.weltatix.mobile.util.PassengerHesVM;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.List;

public class FRPassengerHesCode extends BaseFragment {

    @BindView(R.id.frPassengerHesCode_tvInfo)
    public TTextView tvInfo;

    @BindView(R.id.frPassengerHesCode_cbSaveHesCode)
    public TCheckBox tCheckBoForSaveHesCode;

    @BindView(R.id.frPassengerHesCode_rvPassengers)
    public RecyclerView rvPassengers;

    @BindView(R.id.frPassengerHesCode_btnContinue)
    public TButton btnContinue;

    @BindView(R.id.frPassengerHesCode_iconExpand)
    public ImageView iconExpand;

    @BindView(R.id.frPassengerHesCode_clInfo)
    public ConstraintLayout clHesInfo;

    @BindView(R.id.frPassengerHesCode_tvSaveHesCode)
    public TTextView tvSaveHesCode;

    @BindView(R.id.frPassengerHesCode_clCheckBox)
    public RelativeLayout cbHesCode;

    private List<PassengerHesVM> hesViewModelsForPassengers;

    private BasePage pageData;

    private PassengerHesAdapter passengersAdapter;

    private boolean isExpanded = false;

    private String msMemberOldHesCode;

    public List<THYTravelerPassenger> travelerPassengers = new ArrayList<>();

    public static FRPassengerHesCode newInstance() {
        Bundle args = new Bundle();
        FRPassengerHesCode fragment = new FRPassengerHesCode();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fr_passenger_hes_code;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        toolbarProperties.setTitle(getStrings(R.string.HesPageTitle));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pageData = (BasePage) getPageData();

        // Snapshot taken before any edit on this screen of the passengers that already had a HES
        // code. It holds the same passenger objects, matched later by index, and tells an existing
        // code apart from one entered here.
        travelerPassengers = getAirTravellerForOldHesCode();
        // Member code before any edit on this screen, since row events copy new codes into passengers.
        msMemberOldHesCode = getMsMemberOldHesCode();
        // Needs pageData and the snapshot, so it must run after the assignments above.
        setSaveHesCodeVisibility();

        hesViewModelsForPassengers = PassengerUtil.getHesViewModelsForPassengers(
                pageData.getTravelerPassengers(), pageData.isHesCodePassportMandatory());

        passengersAdapter = new PassengerHesAdapter(hesViewModelsForPassengers);
        tvInfo.setText(getStrings(R.string.Covid19InfoTitle));
        tvSaveHesCode.setText(getStrings(R.string.SaveCompanionHesCode));
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        RecyclerAdapterUtil.setAdapter(rvPassengers, passengersAdapter, null, null, false, false);

        // Collapsed shows only the title; expanded shows the HTML description, whose links work
        // because of the movement method set on tvInfo.
        iconExpand.setOnClickListener(v -> {
            if (isExpanded) {
                iconExpand.setImageResource(R.drawable.icon_glyph_down);
                tvInfo.setText(getStrings(R.string.Covid19InfoTitle));
            } else {
                tvInfo.setText(StringsUtil.getHtmlText(R.string.HesInfoDesc));
                iconExpand.setImageResource(R.drawable.icon_glyph_up);
            }
            isExpanded = !isExpanded;
        });
    }

    @OnClick(R.id.frPassengerHesCode_btnContinue)
    public void onClickContinue() {
        // Disabled first so repeated taps do nothing while input is checked. On the valid path it
        // stays disabled because the screen moves on.
        btnContinue.setEnabled(false);
        if (PassengerUtil.inputsValidForPassengers(hesViewModelsForPassengers, pageData.isHesCodePassportMandatory())) {
            btnContinue.setClickable(true);
            PassengerUtil.updatePassengerForHesInfo(pageData.getTravelerPassengers(), hesViewModelsForPassengers, tCheckBoForSaveHesCode.isChecked());
            isMsMemberHesCodeChange(msMemberOldHesCode);
            showFragment(FRAddContactInfo.newInstance());
        } else {
            btnContinue.setEnabled(false);
            passengersAdapter.notifyDataSetChanged();
            // Invalid input: every row is redrawn after validation and the button comes back after
            // 5000 ms (5 s).
            new Handler().postDelayed(() -> btnContinue.setEnabled(true), 5000);
        }
    }

    /**
     * Otto event from a row. Copies row state into the passengers first, because checkbox
     * visibility depends on each passenger's TCKN selection and HES code.
     */
    @Subscribe
    public void onSelectedChanged(PassengerHesVM passengerHesVH) {
        //When TCKN selection changed for passengers
        PassengerUtil.updatePassengerForHesInfo(pageData.getTravelerPassengers(), hesViewModelsForPassengers, tCheckBoForSaveHesCode.isChecked());
        setSaveHesCodeVisibility();
    }


    /**
     * The choice is only stored in pageData. Closing the dialog without a choice leaves the saved
     * flag unchanged.
     */
    private void showHesSavePermissionDialog() {
        DGSaveHesCodeForMS dgSaveCommunicationInfo = new DGSaveHesCodeForMS(getContext());
        dgSaveCommunicationInfo.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onClosedDialog() {

            }

            @Override
            public void onNegativeClicked() {
                pageData.setSaveHesCode(false);
            }

            @Override
            public void onPositiveClicked() {
                pageData.setSaveHesCode(true);
            }
        });
        dgSaveCommunicationInfo.show();
    }

    /**
     * Returns old HES Code of M&S member
     *
     * @return old HES Code of M&S member
     */
    private String getMsMemberOldHesCode() {
        // The first Miles&Smiles passenger with a non-null code wins. A single space is returned
        // when there is none.
        for (THYTravelerPassenger thyTravelerPassenger : pageData.getTravelerPassengers()) {
            if (thyTravelerPassenger.getFFProgramme() != null && thyTravelerPassenger.getFFProgramme().equals("Miles&Smiles") && thyTravelerPassenger.getHesCode() != null) {
                return thyTravelerPassenger.getHesCode();
            }
        }
        return " ";
    }

    /**
     * Returns travellers with already HES Code
     *
     * @return travellers with already HES Code
     */
    private List<THYTravelerPassenger> getAirTravellerForOldHesCode() {
        List<THYTravelerPassenger> thyTravelerPassengers = new ArrayList<>();

        for (THYTravelerPassenger thyTravelerPassenger : pageData.getTravelerPassengers()) {
            if (thyTravelerPassenger.getHesCode() != null) {
                thyTravelerPassengers.add(thyTravelerPassenger);
            }
        }
        return thyTravelerPassengers;
    }

    /**
     * Indicates a passenger did not have a HES Code before
     *
     * @param thyTravelerPassenger Passenger Info
     * @return false if the passenger is among the travellers that already had a HES Code and still has one
     */
    private boolean checkPassengerHesCodeForChange(THYTravelerPassenger thyTravelerPassenger) {
        // True when the passenger's index is not in the snapshot or the passenger's current code
        // is null. False only for a snapshot passenger who still has a code.
        boolean isOldPassengerNew = true;
        for (THYTravelerPassenger travelerPassenger : travelerPassengers) {
            if (travelerPassenger.getIndex().equals(thyTravelerPassenger.getIndex())) {
                if (thyTravelerPassenger.getHesCode() != null) {
                    isOldPassengerNew = false;
                }
            }
        }

        return isOldPassengerNew;
    }

    /**
     * Check saving HES Code right is visible or not because checkBox is visible if a user is logged in,
     * there is more than one passenger, the first passenger is M&S Member and a traveller has a new HES Code
     */
    private void setSaveHesCodeVisibility() {
        // Reset to hidden on every call. It is shown only when logged in, with more than one
        // passenger, and when the traveller check passes.
        cbHesCode.setVisibility(View.GONE);

        if (THYApp.getInstance().getLoginInfo() != null && pageData.getTravelerPassengers().size() > 1) {
            if (checkTravellerIsMsMemberAndTc()) {
                cbHesCode.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Return true if the first passenger is M&S Member and another server passenger with TCKN selected has a new HES Code
     *
     * @return true if the first passenger is M&S Member and another server passenger with TCKN selected has a new HES Code
     */
    private boolean checkTravellerIsMsMemberAndTc() {
        boolean isCbVisible = false;
        for (THYTravelerPassenger thyTravelerPassenger : pageData.getTravelerPassengers()) {
            // When the index-1 passenger is not Miles&Smiles the loop stops here and returns
            // whatever was found for passengers listed before them.
            if (thyTravelerPassenger.getIndex() == 1){
                if (thyTravelerPassenger.getFFProgramme() == null || !thyTravelerPassenger.getFFProgramme().equals("Miles&Smiles")){
                    return isCbVisible;
                }
            }

            if (thyTravelerPassenger.getFFProgramme() != null) {
                // Other passengers count only if they have some FF programme, are not index 1,
                // come from SERVER, have TCKN selected and have a new code.
                if (!thyTravelerPassenger.getIndex().equals(1) && thyTravelerPassenger.getPassengerProviderType().equals(PassengerProviderType.SERVER)) {
                    if (checkPassengerHesCodeForChange(thyTravelerPassenger) && thyTravelerPassenger.isTcknSelected()) {
                        isCbVisible = true;
                    }
                }
            }
        }

        return isCbVisible;
    }

    /**
     * Show {@link DGSaveHesCodeForMS} for asking to save HES Code to M&S traveller
     *
     * @param oldHesCode old HES Code of M&S traveller
     */
    private void isMsMemberHesCodeChange(String oldHesCode) {
        // Any Miles&Smiles passenger whose code differs from the old one opens the dialog, unless
        // the document type is "other" (trimmed, case-insensitive). Several matches open several
        // dialogs.
        for (THYTravelerPassenger thyTravelerPassenger : pageData.getTravelerPassengers()) {
            if (thyTravelerPassenger.getFFProgramme() != null && thyTravelerPassenger.getFFProgramme().equals("Miles&Smiles") && thyTravelerPassenger.getHesCode() != null) {
                if (!thyTravelerPassenger.getHesCode().equals(oldHesCode) && !TextUtils.equals(thyTravelerPassenger.getDocType().trim().toLowerCase(), "other"))

                    showHesSavePermissionDialog();
            }
        }
    }
}
