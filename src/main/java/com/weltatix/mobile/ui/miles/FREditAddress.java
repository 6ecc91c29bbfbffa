/*
 * Shows an editable address form for the member's personal info and saves it through an update
 * request. setupViews copies the personal info held in the CalculatorPageData into the form and
 * sends the lookup request, whose response fills the country spinner; separate list responses fill
 * the city and area spinners. Saving checks the location, the address length and the address type,
 * writes the form back into personalInfo and sends UpdateMemberRequest. A reply carrying personal
 * info replaces the page data's copy, posts EditAddressEvent and closes the dialog.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.network.requests.GetLookupRequest;
import com.weltatix.mobile.network.requests.UpdateMemberRequest;
import com.weltatix.mobile.network.responses.GetCityListResponse;
import com.weltatix.mobile.network.responses.GetDistrictListResponse;
import com.weltatix.mobile.network.responses.GetLookupResponse;
import com.weltatix.mobile.network.responses.UpdateMemberResponse;
import com.weltatix.mobile.network.responses.model.THYKeyValueBool;
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPersonalInfo;
import com.weltatix.mobile.ui.miles.util.model.EditAddressEvent;
import com.weltatix.mobile.ui.profile.view.CVCheckBoxControl;
import com.weltatix.mobile.ui.profile.view.CVSpinner;
import com.weltatix.mobile.widget.TTextInput;

import app.bus.annotation.Subscribe;
import app.mobile.core.base.EventBus;
import app.mobile.core.ui.member.util.model.AddressType;
import app.mobile.core.ui.miles.CalculatorPageData;
import app.mobile.core.ui.miles.CvsCityItemListener;
import app.mobile.core.ui.miles.CvsCountryItemListener;
import app.mobile.core.util.AlertUtils;

public class FREditAddress extends BaseDialogFragment {

    @Bind(R.id.frEditAddress_cvCheckBoxAddressType)
    public CVCheckBoxControl cvAddressType;
    @Bind(R.id.frEditAddress_etAddress)
    public EditText etAddress;
    @Bind(R.id.frEditAddress_etPostCode)
    public EditText etPostCode;
    @Bind(R.id.frEditAddress_cvsCountry)
    public CVSpinner cvsCountry;
    @Bind(R.id.frEditAddress_cvsCity)
    public CVSpinner cvsCity;
    @Bind(R.id.frEditAddress_cvsArea)
    public CVSpinner cvsArea;
    @Bind(R.id.frEditAddress_tiAddress)
    public TTextInput tiAddress;


    /**
     * Taken from the page data in setupViews, which reads it right after, so the page data must
     * carry personal info before the dialog's views are set up.
     */
    public THYPersonalInfo personalInfo;
    public CalculatorPageData addressPage;

    /**
     * The arguments are an empty bundle; the address data reaches the dialog through getPageData
     * in setupViews.
     */
    public static FREditAddress newInstance() {
        Bundle bundle = new Bundle();
        FREditAddress address = new FREditAddress();
        address.setArguments(bundle);
        return address;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_edit_address;
    }

    @Override
    public void setupViews() {
        // The page data must be a CalculatorPageData, or this cast throws ClassCastException.
        addressPage = (CalculatorPageData) getPageData();
        if (addressPage.getPersonalInfo() != null) {
            personalInfo = addressPage.getPersonalInfo();
        }
        cvAddressType.setTexts(getLocalizedText(R.string.AddressType), getLocalizedText(R.string.HomeAddressType), getLocalizedText(R.string.Work));
        // The request goes out before the form is prefilled; the country list only arrives later,
        // in onResponse(GetLookupResponse).
        sendRequest(new GetLookupRequest());
        // A stored HOME type selects box 0 and any other value selects box 1, the work box, so the
        // form opens with a type already chosen.
        if (TextUtils.equals(personalInfo.getAddressType(), AddressType.HOME.getType())) {
            cvAddressType.setSelectedCheckBox(0);
        } else {
            cvAddressType.setSelectedCheckBox(1);
        }
        etAddress.setText(personalInfo.getAddress());
        etPostCode.setText(personalInfo.getZipCode());
        cvsCountry.setSelectedItem(personalInfo.getCountry());
        cvsCity.setSelectedItem(personalInfo.getCity());
        cvsArea.setSelectedItem(personalInfo.getArea());
        // The listeners are attached only after the stored country, city and area have been
        // preselected.
        setupSpinnerListeners();
    }

    @OnClick(R.id.frEditAddress_btnCancel)
    public void onClickedCancel() {
        dismiss();
    }

    @OnClick(R.id.frEditAddress_ivClose)
    public void onClickedClose() {
        dismiss();
    }

    @OnClick(R.id.frEditAddress_btnSave)
    public void onClickedSave() {
        if (isLocationValid()) {
            // Addresses under eight characters are refused. A seven-character entry shows the
            // address error and sends nothing, while eight or more clears the error.
            if (etAddress.length() < 8) {
                tiAddress.setErrorEnabled(true);
                tiAddress.setError(getLocalizedText(R.string.FormAddressErrorText));
            } else {
                tiAddress.setErrorEnabled(false);
                // Without an address type the alert is shown and the save stops here.
                if (cvAddressType.getSelectedCheckBox() == -1) {
                    AlertUtils.showMessage(getContext(), getLocalizedText(R.string.SelectAddressType));
                    return;
                }
                THYMemberDetailInfo memberDetailInfo = new THYMemberDetailInfo();
                personalInfo.setModified(true);
                personalInfo.setAddress(etAddress.getText().toString());
                // Box 0 maps to HOME and any other index maps to WORK; -1 never reaches this point
                // because of the return above.
                if (cvAddressType.getSelectedCheckBox() == 0) {
                    personalInfo.setAddressType(AddressType.HOME.getType());
                } else {
                    personalInfo.setAddressType(AddressType.WORK.getType());
                }
                personalInfo.setPhone(personalInfo.getPhone());
                // A missing phone country code is sent as "0"; a present one is kept as it is.
                if (personalInfo.getPhoneCountryCode() != null) {
                    personalInfo.setPhoneCountryCode(personalInfo.getPhoneCountryCode());
                } else {
                    personalInfo.setPhoneCountryCode("0");
                }
                personalInfo.setMobilePhoneCountryCode(personalInfo.getMobilePhoneCountryCode());
                personalInfo.setMobilePhone(personalInfo.getMobilePhone());
                // Each spinner value overwrites the stored one only when it is set. Once
                // isLocationValid has passed, country, city and area are all non-null, so all
                // three get written.
                if (cvsArea.getSelectedItem() != null) {
                    personalInfo.setArea((THYKeyValueBool) cvsArea.getSelectedItem());
                }
                if (cvsCity.getSelectedItem() != null) {
                    personalInfo.setCity(cvsCity.getSelectedItem());
                }
                if (cvsCountry.getSelectedItem() != null) {
                    personalInfo.setCountry((THYKeyValueCountry) cvsCountry.getSelectedItem());
                }
                personalInfo.setCommunicationPreference(personalInfo.getCommunicationPreference());
                personalInfo.setEmail(personalInfo.getEmail());
                personalInfo.setFfid(personalInfo.getFfid());
                personalInfo.setFfpProgramList(personalInfo.getFfpProgramList());
                personalInfo.setLanguage(personalInfo.getLanguage());
                personalInfo.setMarried(personalInfo.isMarried());
                personalInfo.setWeddingAnniversary(personalInfo.getWeddingAnniversary());
                // The post code is taken as typed, with no length check, and may be empty.
                personalInfo.setZipCode(etPostCode.getText().toString());
                memberDetailInfo.setPersonalInfo(personalInfo);
                UpdateMemberRequest request = new UpdateMemberRequest();
                request.setMemberDetailInfo(memberDetailInfo);
                // The reply arrives in onResponse(UpdateMemberResponse), and the dialog stays open
                // until then.
                sendRequest(request);
            }
        } else {
            AlertUtils.showMessage(getContext(), getLocalizedText(R.string.FormInformationErrorText));
        }
    }

    @Subscribe
    public void onResponse(UpdateMemberResponse response) {
        // A null response, or a reply without result info or personal info, leaves the dialog open
        // and shows nothing, so Save can be pressed again.
        if (response != null && response.getResultInfo() != null && response.getResultInfo().getPersonalInfo() != null) {
            addressPage.setPersonalInfo(response.getResultInfo().getPersonalInfo());
            // The page data is updated before the event is posted, so subscribers can read the new
            // personal info when they handle it.
            EventBus.post(new EditAddressEvent());
            dismiss();
        }
    }

    // A country is required; a chosen country needs a city, and a chosen city needs an area.
    public boolean isLocationValid() {
        // Example: with a country and a city chosen but no area, the second check turns the result
        // false; with all three chosen, isValid stays true.
        boolean isValid = cvsCountry.getSelectedItem() != null;
        if (isValid && cvsCountry.getSelectedItem() != null && cvsCity.getSelectedItem() == null) {
            isValid = false;
        }
        if (isValid && cvsCountry.getSelectedItem() != null && cvsCity.getSelectedItem() != null
                && cvsArea.getSelectedItem() == null) {
            isValid = false;
        }
        return isValid;
    }

    public final void setupSpinnerListeners() {
        // Only the country and city spinners get listeners; the area spinner gets none here.
        cvsCountry.setItemSelectListener(new CvsCountryItemListener(this));

        cvsCity.setItemSelectListener(new CvsCityItemListener(this));
    }

    @Subscribe
    public void onResponse(GetLookupResponse response) {
        if (response != null && response.getResultInfo() != null) {
            // Replaces the country items with the response's list; a null response or missing
            // result info leaves the current items in place.
            cvsCountry.setItems(response.getResultInfo().getCountryList());
        }
    }

    @Subscribe
    public void onResponse(GetCityListResponse response) {
        if (response != null && response.getResultInfo() != null) {
            // Fills the city spinner; this class itself sends no city list request.
            cvsCity.setItems(response.getResultInfo().getAddressCityList());
        }
    }

    @Subscribe
    public void onResponse(GetDistrictListResponse response) {
        if (response != null && response.getResultInfo() != null) {
            // Fills the area spinner from the district list; as with cities, this class sends no
            // request for it.
            cvsArea.setItems(response.getResultInfo().getDistrictList());
        }
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_Do_You_Need_New_Card_Edit_Address";
    }
}
