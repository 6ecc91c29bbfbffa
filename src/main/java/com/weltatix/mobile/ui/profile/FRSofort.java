/*
 * Shows the Sofort payment preference page in one of two modes, chosen from the item passed to
 * newInstance. In manage mode it shows the stored country, a Delete button and a default-payment
 * checkbox that sends a one-time update request. In add mode it requests the Sofort country list
 * and fills the country spinner from the response. The spinner's selection is copied into
 * countryCode and countryName, which Continue then sends in a save request, and setButtonState
 * keeps Continue enabled only while a selection exists. A GetPaymentPreferencesResponse carrying a
 * list stores it in the profile page data and leaves the page.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrProfileSofortBinding;
import com.weltatix.mobile.network.requests.GetSofortCountryRequest;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.GetSofortCountryResponse;
import com.weltatix.mobile.network.responses.model.THYCountry;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYSofortCountriesList;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;

public class FRSofort extends BindableBaseFragment<FrProfileSofortBinding> implements View.OnClickListener {
    /**
     * newInstance writes the item under this key and onViewCreated reads it back, so both must use
     * the same string.
     */
    private final static String BUNDLE_TAG_PAYMENT_INFO_ITEM = "bundleTagPaymentInfoItem";
    /**
     * Null, or an item without a Sofort country, puts the page in add mode.
     */
    private THYPreferencesPaymentInfoItem infoItem;
    /**
     * Set only by the spinner's onItemSelected, so both stay null until a country is picked, and
     * onClickedContinue sends whatever they hold.
     */
    private String countryCode;
    private String countryName;

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_sofort;
    }

    /**
     * infoItem travels in the arguments Bundle, and onViewCreated reads it back.
     */
    public static FRSofort newInstance(THYPreferencesPaymentInfoItem infoItem) {
        FRSofort fr = new FRSofort();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM, infoItem);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties props = super.getToolbarProperties();
        props.setTitle(getStrings(R.string.Sofort));
        return props;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments infoItem stays null and the page opens in add mode.
        if (getArguments() != null) {
            infoItem = (THYPreferencesPaymentInfoItem) getArguments().getSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM);
        }

        // Manage mode needs both the item and its Sofort country. An item that has no country
        // falls into add mode, and onClickedDelete repeats the same check so the Delete button
        // matches the mode.
        if (infoItem != null && infoItem.getSofortCountry() != null) {
            getBinding().frMilesSofortBtnContinue.setVisibility(View.GONE);
            getBinding().frMilesSofortBtnDelete.setText(getStrings(R.string.Delete));
            getBinding().frMilesSofortRlCountry.setVisibility(View.VISIBLE);
            getBinding().frMilesSofortRlCountryCvs.setVisibility(View.GONE);
            getBinding().frMilesSofortLlDefaultPayment.setVisibility(View.VISIBLE);
            getBinding().frMilesSofortTvCountry.setText(infoItem.getSofortCountry().getName());

            // A default item gets a fixed, unclickable tick and no listener, so no update can be
            // sent for it.
            if (infoItem.isDefault()) {
                getBinding().frMilesSofortCbSelection.setChecked(true);
                getBinding().frMilesSofortCbSelection.setClickable(false);
            } else {
                getBinding().frMilesSofortCbSelection.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        // The listener is removed and the box disabled before the request is
                        // queued. That way a later toggle cannot send a second update while this
                        // view exists, and unchecking never reaches this branch.
                        getBinding().frMilesSofortCbSelection.setOnCheckedChangeListener(null);
                        getBinding().frMilesSofortCbSelection.setClickable(false);
                        UpdatePaymentPreferenceRequest req = new UpdatePaymentPreferenceRequest();
                        // The payment type goes out as the decimal string of the enum's type
                        // value, the same text Integer.toString gives in onClickedDelete.
                        req.setPaymentType(PaymentType.SOFORT.getType() + "");
                        enqueue(req);
                    }
                });
            }
        } else {
            getBinding().frMilesSofortBtnContinue.setVisibility(View.VISIBLE);
            getBinding().frMilesSofortBtnDelete.setText(getStrings(R.string.Cancel));
            getBinding().frMilesSofortRlCountry.setVisibility(View.GONE);
            getBinding().frMilesSofortRlCountryCvs.setVisibility(View.VISIBLE);
            // The selection listener is attached before the country request is queued, so it is in
            // place by the time the list is filled.
            setCountrySpinner();
            getBinding().frMilesSofortLlDefaultPayment.setVisibility(View.GONE);
            enqueue(new GetSofortCountryRequest());
        }

        setOnClickListeners();
        // Continue starts gray and unclickable unless the spinner already reports a selected item.
        setButtonState(getBinding().frMilesSofortCvsCountry.getSelectedItem() != null);
    }

    private void setCountrySpinner() {
        getBinding().frMilesSofortCvsCountry.setItemSelectListener(new CVSpinner.ItemSelectListener() {
            @Override
            public void onItemClicked() {
                getBinding().frMilesSofortCvsCountry.showList();
            }

            @Override
            public boolean isPerformClickEnable() {
                return true;
            }

            @Override
            public void onItemSelected(THYKeyValue thySortSettingObject) {
                // The code and name are copied only while the spinner reports a selection. The
                // button state is refreshed either way, so a cleared selection disables Continue
                // but keeps the last values.
                if (getBinding().frMilesSofortCvsCountry.getSelectedItem() != null) {
                    countryCode = thySortSettingObject.getCode();
                    countryName = thySortSettingObject.getName();
                }
                setButtonState(getBinding().frMilesSofortCvsCountry.getSelectedItem() != null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and only the two buttons registered in
        // setOnClickListeners can reach this method.
        if (v == getBinding().frMilesSofortBtnDelete) {
            onClickedDelete();
        } else if (v == getBinding().frMilesSofortBtnContinue) {
            onClickedContinue();
        }
    }

    private void setOnClickListeners() {
        getBinding().frMilesSofortBtnDelete.setOnClickListener(this);
        getBinding().frMilesSofortBtnContinue.setOnClickListener(this);
    }

    /**
     * Sends whatever code and name were last selected. infoItem is left as it is, so while the add
     * flow is open Delete still just leaves the page.
     */
    public void onClickedContinue() {
        SavePaymentPreferenceRequest req = new SavePaymentPreferenceRequest();
        THYCountry country = new THYCountry();
        country.setCode(countryCode);
        country.setName(countryName);
        THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
        item.setCode(PaymentType.SOFORT.getType() + "");
        item.setSofortCountry(country);
        req.setPaymentInfo(item);
        enqueue(req);
    }

    public void onClickedDelete() {
        // In manage mode this sends a remove request for the SOFORT type. Otherwise the button
        // reads Cancel and only goes back.
        if (infoItem != null && infoItem.getSofortCountry() != null) {
            RemovePaymentPreferenceRequest req = new RemovePaymentPreferenceRequest();
            req.setPaymentType(Integer.toString(PaymentType.SOFORT.getType()));
            enqueue(req);
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    @Subscribe
    public void onResponse(GetSofortCountryResponse response) {
        // Expects the response to carry a countries info object with a list.
        ArrayList<THYSofortCountriesList> list =
                response.getSofortCountriesInfo().getSofortCountriesList();
        ArrayList<THYKeyValue> thyKeyValues = new ArrayList<>();
        for (THYSofortCountriesList item : list) {
            // Each country becomes a THYKeyValue of code and name, the pair that onItemSelected
            // reads back through getCode and getName.
            thyKeyValues.add(new THYKeyValue(item.getCountryCode(), item.getCountryName()));
        }
        getBinding().frMilesSofortCvsCountry.refreshViewContent(thyKeyValues);
        // The spinner's content has just been replaced, so Continue is re-evaluated against its
        // current selection.
        setButtonState(getBinding().frMilesSofortCvsCountry.getSelectedItem() != null);
    }

    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        // A response without result info or a list is ignored, and the page stays open.
        if (response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {
            // The new list goes into the shared profile page data before the page closes.
            if (getPageData() != null) {
                ((PageDataProfile) getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
            }
            getBaseActivity().onBackPressed();
        }
    }

    /**
     * true gives Continue a red background and clickable state, and false gives it gray with
     * clicks off, which keeps onClickedContinue from running through the button.
     */
    public void setButtonState(boolean isActive) {
        if (isActive) {
            getBinding().frMilesSofortBtnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD);
            getBinding().frMilesSofortBtnContinue.setBackgroundResource(R.drawable.button_red);
            getBinding().frMilesSofortBtnContinue.setClickable(true);
        } else {
            getBinding().frMilesSofortBtnContinue.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD);
            getBinding().frMilesSofortBtnContinue.setBackgroundResource(R.drawable.button_gray);
            getBinding().frMilesSofortBtnContinue.setClickable(false);
        }
    }
}
