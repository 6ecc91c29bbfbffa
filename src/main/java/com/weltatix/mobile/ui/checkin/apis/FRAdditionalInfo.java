/*
 * Shows the APIS additional-info form for one passenger and keeps its document entries in the
 * shared check-in page data. Form type, passenger and the additional flag come from the fragment
 * arguments in onViewCreated, or from a CheckinAdditionalInfo bus event; the shared page data is
 * refreshed and the base request and UI setup run again each time the fragment is shown. Tapping
 * the passport area asks for the camera permission if it is not yet granted and opens the scan
 * dialog, and scanned values are copied into the form through setDocumentInfo. validated() checks
 * every flight row and writes one THYApisDocumentData per row into the page data's document list.
 */
package com.weltatix.mobile.ui.checkin.apis;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;

import com.dynatrace.android.callback.Callback;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.databinding.FrApisAdditionalInfoBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.network.responses.GetApisDocumentTypesResponse;
import com.weltatix.mobile.network.responses.GetCountryListResponse;
import com.weltatix.mobile.network.responses.GetStateListResponse;
import com.weltatix.mobile.network.responses.model.THYApisDocumentData;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.smartengines.SmartEngineResultStore;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PermissionsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.busevent.CheckinAdditionalInfo;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import java.util.Map;

public class FRAdditionalInfo extends FRAdditionalBase implements View.OnClickListener {

    /**
     * These argument keys are written by newInstance and read back in onViewCreated, so the two
     * must stay in step.
     */
    public static final String BUNDLE_KEY_PASSENGER = "bundleKeyPassenger";
    public static final String BUNDLE_KEY_IS_ADDITIONAL = "bundleKeyIsAdditional";
    public static final String BUNDLE_KEY_APIS_FORM_TYPE = "bundleKeyApisFormType";

    public static FRAdditionalInfo newInstance(ApisFormTypeCode formTypeCode, THYPassenger passenger, boolean isAdditional) {
        Bundle bundle = new Bundle();
        // A null form type is stored as 0, and onViewCreated passes that 0 to
        // ApisFormTypeCode.parse like any other code.
        bundle.putInt(BUNDLE_KEY_APIS_FORM_TYPE, formTypeCode != null ? formTypeCode.formType : 0);
        bundle.putSerializable(BUNDLE_KEY_PASSENGER, passenger);
        bundle.putBoolean(BUNDLE_KEY_IS_ADDITIONAL, isAdditional);

        FRAdditionalInfo frAdditionalInfo = new FRAdditionalInfo();
        frAdditionalInfo.setArguments(bundle);
        return frAdditionalInfo;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible again, the shared page data is re-read and the request
        // and UI setup run again, so changes made on other pages show up here.
        if (hidden == false) {
            setPageData((PageDataCheckIn) getPageData());
            callRequest();
            setUI();
        }

        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code SCAN_RESULT with RESULT_OK is handled. The scanned values are read from the
        // shared SmartEngineResultStore instance; the returned Intent is not read.
        if (requestCode == FRApisPassengerInfo.SCAN_RESULT && resultCode == Activity.RESULT_OK) {
            String[] fieldNames = SmartEngineResultStore.instance.getFieldNames();
            // The first field is skipped
            for (int i = 0; i <= fieldNames.length - 1; i++) {
                if (i != 0) {
                    String key = fieldNames[i];
                    // Each remaining field is passed to setDocumentInfo under its own field name,
                    // so the form is filled from whatever fields the store reports.
                    setDocumentInfo(key, SmartEngineResultStore.instance.getStringValue(key));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page data and the argument values must be set before callRequest and setUI run below,
        // because both work on this state.
        setPageData((PageDataCheckIn) getPageData());
        Bundle bundle = getArguments();
        if (bundle != null) {
            setFormTypeCode(ApisFormTypeCode.parse(bundle.getInt(BUNDLE_KEY_APIS_FORM_TYPE)));
            setPassenger((THYPassenger) bundle.getSerializable(BUNDLE_KEY_PASSENGER));
            setAdditional(bundle.getBoolean(BUNDLE_KEY_IS_ADDITIONAL));
        }
        callRequest();
        setUI();
        setClickListeners();
    }

    /**
     * Only the passport scan area gets a click listener; every other input is handled by the base
     * class.
     */
    private void setClickListeners() {
        getBinding().frAdditionalInfoLlPassport.engineRoot.setOnClickListener(this);
    }

    @Override
    @Subscribe
    public void onResponse(GetApisDocumentTypesResponse response) {
        super.onResponse(response);
    }

    @Override
    @Subscribe
    public void onResponse(GetCountryListResponse response) {
        super.onResponse(response);
    }

    @Override
    @Subscribe
    public void onResponse(GetStateListResponse response) {
        super.onResponse(response);
    }

    @Override
    @Subscribe
    public void onResponse(CheckinAdditionalInfo checkinAdditionalInfo) {
        // The event's values are copied into this fragment before the base handler runs, so the
        // base sees the new passenger and form type.
        setFormTypeCode(checkinAdditionalInfo.getFormTypeCode());
        setPassenger(checkinAdditionalInfo.getPassenger());
        setAdditional(checkinAdditionalInfo.isAdditional());

        super.onResponse(checkinAdditionalInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The permission launcher is registered in onAttach because AndroidX requires
        // registerForActivityResult to be called before the fragment is created; onClick later
        // uses it through getRequestPermissionLauncher.
        setRequestPermissionLauncher(registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        // Only the CAMERA entry of the result map is acted on: if granted the
                        // scanner opens, and if denied a toast explains why the camera is needed.
                        if (entry.getKey().equals(Manifest.permission.CAMERA)) {
                            if (entry.getValue()) {
                                openScanner(context);
                            } else {
                                DialogUtils.showToast(context,
                                        getStrings(R.string.ApisCameraPermission));
                            }
                        }
                    }
                }));
    }

    private void openScanner(Context context) {
        // The dialog receives this fragment as well as the context, and its close callback adds
        // nothing to the default behaviour.
        DGPassportScanAnimation dg = new DGPassportScanAnimation(context, this, new DGBase.OnDialogListener() {
            @Override
            public void onClosedDialog() {
                super.onClosedDialog();
            }
        });
        dg.show();
    }

    /**
     * Sets the same three values as the bus handler but skips the base class's event handling, so
     * no base refresh happens here.
     */
    public void setCheckinAdditionalInfo(CheckinAdditionalInfo checkinAdditionalInfo) {
        setFormTypeCode(checkinAdditionalInfo.getFormTypeCode());
        setPassenger(checkinAdditionalInfo.getPassenger());
        setAdditional(checkinAdditionalInfo.isAdditional());
    }

    @Override
    public boolean validated() {
        TEdittext etDocumentNumber;
        TSpinner tsCountryOfIssue;
        TSpinner tsDocumentType;
        TTextInput tiDocumentNumber;
        TTextInput tiExpiryDate;
        TEdittext etExpiryDate;
        TTextView tvDocumentTypeError;
        TTextView tvCountryOfIssueError;

        if (isAdditional()) {
            for (int i = 0; i < getLLFlight().getChildCount(); i++) {
                View child = getLLFlight().getChildAt(i);
                etDocumentNumber = child.findViewById(R.id.frAdditionalInfo_etDocumentNumber);
                tsCountryOfIssue = child.findViewById(R.id.frAdditionalInfo_tsCountryOfIssue);
                etExpiryDate = child.findViewById(R.id.frAdditionalInfo_etExpiryDate);
                tvDocumentTypeError = child.findViewById(R.id.frAdditionalInfo_tvDocumentTypeError);
                tvCountryOfIssueError = child.findViewById(R.id.frAdditionalInfo_tvCountryOfIssueError);
                String documentNumber = etDocumentNumber.getText().toString().trim();

                // Position 0 is treated as "nothing chosen", the same as a null selection, so the
                // first spinner entry never passes.
                if (tsCountryOfIssue.getSelectedItem() == null || tsCountryOfIssue.getSelectedItemPosition() == 0) {
                    tvCountryOfIssueError.setVisibility(View.VISIBLE);
                    tvCountryOfIssueError.setText(getStrings(R.string.FormPassportCountryOfIssueErrorText));
                    return false;
                } else {
                    tvCountryOfIssueError.setVisibility(View.GONE);
                }

                tsDocumentType = child.findViewById(R.id.frAdditionalInfo_tsDocumentType);
                if (tsDocumentType.getSelectedItem() == null || tsDocumentType.getSelectedItemPosition() == 0) {
                    tvDocumentTypeError.setVisibility(View.VISIBLE);
                    tvDocumentTypeError.setText(getStrings(R.string.FormSelectErrorText));
                    return false;
                } else {
                    tvDocumentTypeError.setVisibility(View.GONE);
                }

                tiDocumentNumber = child.findViewById(R.id.frAdditionalInfo_tiDocumentNumber);
                // The trimmed number must pass Utils.isValidPassportNo, and a failure is shown
                // with the blank-fields message.
                if (!Utils.isValidPassportNo(documentNumber)) {
                    tiDocumentNumber.setErrorEnabled(true);
                    tiDocumentNumber.setError(getStrings(R.string.ErrorBlankFields));
                    return false;
                } else {
                    tiDocumentNumber.setErrorEnabled(false);
                    tiDocumentNumber.setError(null);
                }

                tiExpiryDate = child.findViewById(R.id.frAdditionalInfo_tiExpiryDate);
                // Expiry is required only while its input is visible; a hidden expiry field always
                // passes and clears its error.
                if (tiExpiryDate.getVisibility() == View.VISIBLE && etExpiryDate.getText().toString().isEmpty()) {
                    tiExpiryDate.setErrorEnabled(true);
                    tiExpiryDate.setError(getStrings(R.string.ErrorBlankFields));
                    return false;
                } else {
                    tiExpiryDate.setErrorEnabled(false);
                    tiExpiryDate.setError(null);
                }

                // Each entry is keyed by the passenger's name model and the row index i, and
                // stores the spinner positions rather than the selected items.
                THYApisDocumentData documentData = new THYApisDocumentData(
                        getPassenger().getNameModel(),
                        i,
                        documentNumber,
                        etExpiryDate.getText().toString(),
                        tsCountryOfIssue.getSelectedItemPosition(),
                        tsDocumentType.getSelectedItemPosition()
                );

                Boolean exists = false;
                THYApisDocumentData documentDataToRemove = null;
                for (THYApisDocumentData apisData : getPageDataCheckin().getApisDocumentList()) {
                    // An entry counts as the same when given name, last name and row index all
                    // match, so re-validating replaces a row's data instead of adding a duplicate.
                    if (apisData.getName().getGivenName().equals(documentData.getName().getGivenName()) && apisData.getName().getLastName().equals(documentData.getName().getLastName()) && i == apisData.getId()) {
                        exists = true;
                        documentDataToRemove = apisData;
                    }
                }

                if (exists) {
                    getPageDataCheckin().getApisDocumentList().remove(documentDataToRemove);
                }

                getPageDataCheckin().getApisDocumentList().add(documentData);
            }
        }

        // The city check runs for both modes; an empty city passes, and only non-empty text that
        // fails Utils.isValidName blocks the form.
        if (getBinding().frAdditionalInfoEtCity != null) {
            if (!TextUtils.isEmpty(getBinding().frAdditionalInfoEtCity.getText().toString())) {
                if (!Utils.isValidName(getBinding().frAdditionalInfoEtCity.getText().toString(), true)) {
                    getBinding().frAdditionalInfoEtCity.setError(getStrings(R.string.CheckYourInformation));
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            // Permission is checked on each tap: if camera access is granted the scanner opens at
            // once; otherwise the launcher registered in onAttach asks for it, and its callback
            // opens the scanner or shows the toast.
            if (v == getBinding().frAdditionalInfoLlPassport.engineRoot) {
                if (PermissionsUtil.isPermissionGranted(getContext(), Manifest.permission.CAMERA)) {
                    openScanner(getContext());
                } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    getRequestPermissionLauncher().launch(new String[]{
                            android.Manifest.permission.CAMERA
                    });
                } else {
                    getRequestPermissionLauncher().launch(new String[]{
                            android.Manifest.permission.CAMERA
                    });
                }

                return;
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_apis_additional_info;
    }
}
