/*
 * Lets the user add, delete or make default the Klarna payment preference on the profile. A
 * non-null argument item switches the screen into edit mode, hiding Save and showing Delete plus a
 * default-payment switch. A null item shows Save and turns Delete into Cancel. Save sends a
 * request carrying only the Klarna payment-type code. A GetPaymentPreferencesResponse with a list
 * updates the profile page data and closes the screen.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.databinding.FrProfileKlarnaBinding;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FRKlarna extends BaseFragment
{
    private FrProfileKlarnaBinding binding;
    private final static String BUNDLE_TAG_PAYMENT_INFO_ITEM = "bundleTagPaymentInfoItem";
    private THYPreferencesPaymentInfoItem infoItem;

    @Override
    public void onBindFragment(ViewDataBinding viewDataBinding) {
        super.onBindFragment(viewDataBinding);
        binding = (FrProfileKlarnaBinding) viewDataBinding;
    }

    /**
     * The item travels in the arguments Bundle, so it must be Serializable; passing null opens the
     * screen in add mode.
     */
    public static FRKlarna newInstance(THYPreferencesPaymentInfoItem infoItem) {
        FRKlarna fr = new FRKlarna();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM, infoItem);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.Klarna));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            infoItem = (THYPreferencesPaymentInfoItem) getArguments().getSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM);
        }

        // Any non-null item counts as stored; its fields are not checked.
        if(infoItem != null) {
            // Update Delete Button according to paymentinfo object
            binding.frProfileKlarnaBtnSave.setVisibility(View.GONE);
            binding.frProfileKlarnaBtnDelete.setText(getStrings(R.string.Delete));
            binding.frProfileKlarnaLlDefaultPayment.setVisibility(View.VISIBLE);

            // A default preference shows checked and ignores taps.
            if (infoItem.isDefault()) {
                binding.frProfileKlarnaCbSelection.setChecked(true);
                binding.frProfileKlarnaCbSelection.setClickable(false);
            } else {
                binding.frProfileKlarnaCbSelection.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        // The first check unregisters the listener and locks the box before the
                        // update is sent, so it goes out once and cannot be reversed here.
                        binding.frProfileKlarnaCbSelection.setOnCheckedChangeListener(null);
                        binding.frProfileKlarnaCbSelection.setClickable(false);
                        UpdatePaymentPreferenceRequest request = new UpdatePaymentPreferenceRequest();
                        request.setPaymentType(PaymentType.KLARNA.getType() +"");
                        enqueue(request);
                    }
                });
            }
        } else {
            // Update Delete Button according to paymentinfo object
            binding.frProfileKlarnaBtnSave.setVisibility(View.VISIBLE);
            binding.frProfileKlarnaBtnDelete.setText(getStrings(R.string.Cancel));
            binding.frProfileKlarnaLlDefaultPayment.setVisibility(View.GONE);
        }
        setClickListeners();
    }

    private void setClickListeners() {
        binding.frProfileKlarnaBtnDelete.setOnClickListener(v -> {
            if(infoItem != null) {
                /* CALL API */
                RemovePaymentPreferenceRequest request = new RemovePaymentPreferenceRequest();
                // Integer.toString gives the same string as the concatenation used for the other
                // requests.
                request.setPaymentType(Integer.toString(PaymentType.KLARNA.getType()));
                enqueue(request);
            } else {
                getBaseActivity().onBackPressed();
            }
        });

        // Save needs no input, so each tap sends another save request.
        binding.frProfileKlarnaBtnSave.setOnClickListener(v -> {
            /* CALL API */
            SavePaymentPreferenceRequest request = new SavePaymentPreferenceRequest();
            THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
            item.setCode(PaymentType.KLARNA.getType() + "");

            request.setPaymentInfo(item);
            enqueue(request);
        });
    }

    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        // Both the result info and its list must be non-null before anything happens.
        if (response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {
            if (getPageData() != null)
                ((PageDataProfile) getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
                // Despite its indentation, this line is outside the page-data check, so the screen
                // closes whenever a list arrives, even with no page data to update.
                getBaseActivity().onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_klarna;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
