/*
 * Shows the EFT payment preference, either an existing one to manage or none yet to add, with the
 * same flow as the BKM screen. The item travels as a Serializable argument, and onViewCreated
 * reads it back on every view creation, so it survives fragment recreation without extra flags. A
 * non-null item shows the delete and default-payment controls; a null one shows continue and
 * cancel. Each action enqueues a save, update or remove request. onResponse, subscribed through
 * Otto, puts the returned list into the profile page data and navigates back.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.databinding.FrProfileEftBinding;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FREft extends BaseFragment {

    private FrProfileEftBinding binding;
    /**
     * A null item may be stored under this key; newInstance(null) opens the add layout.
     */
    private final static String BUNDLE_TAG_PAYMENT_INFO_ITEM = "bundleTagPaymentInfoItem";
    private THYPreferencesPaymentInfoItem infoItem;

    @Override
    public void onBindFragment(ViewDataBinding mBinding) {
        super.onBindFragment(mBinding);
        this.binding = (FrProfileEftBinding) mBinding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_eft;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    public static FREft newInstance(THYPreferencesPaymentInfoItem infoItem) {

        FREft mFragment = new FREft();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM, infoItem);
        mFragment.setArguments(bundle);

        return mFragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        properties.setTitle(getStrings(R.string.Eft));

        return properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-reads the item each time the view is created and overwrites the field, so the
        // arguments are the only source of the item.
        if (getArguments() != null) {
            infoItem = (THYPreferencesPaymentInfoItem) getArguments().getSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM);
        }

        if (infoItem != null) {
            binding.frProfileEftBtnContinue.setVisibility(View.GONE);
            binding.frProfileEftBtnDelete.setText(getStrings(R.string.Delete));

            binding.frProfileEftLlDefaultPayment.setVisibility(View.VISIBLE);
            // A default item is ticked and locked. Otherwise the first tick detaches the listener
            // and locks the box, so one update request is sent and the box cannot be unticked.
            if (infoItem.isDefault()) {
                binding.frProfileEftCbSelection.setChecked(true);
                binding.frProfileEftCbSelection.setClickable(false);
            } else {
                binding.frProfileEftCbSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            binding.frProfileEftCbSelection.setOnCheckedChangeListener(null);
                            binding.frProfileEftCbSelection.setClickable(false);
                            UpdatePaymentPreferenceRequest request = new UpdatePaymentPreferenceRequest();
                            request.setPaymentType("" + PaymentType.EFT.getType());
                            enqueue(request);
                        }
                    }
                });
            }

        } else {
            // Add mode: continue saves a new EFT preference, and the second button, labelled
            // Cancel, just goes back.
            binding.frProfileEftBtnContinue.setVisibility(View.VISIBLE);
            binding.frProfileEftBtnDelete.setText(getStrings(R.string.Cancel));
            binding.frProfileEftLlDefaultPayment.setVisibility(View.GONE);
        }

        setClickListeners();
    }

    private void setClickListeners() {
        binding.frProfileEftBtnContinue.setOnClickListener(view -> {
            SavePaymentPreferenceRequest request = new SavePaymentPreferenceRequest();

            // infoItem is left as it is, so until the save succeeds the second button still just
            // goes back.
            THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
            item.setCode("" + PaymentType.EFT.getType());
            request.setPaymentInfo(item);
            enqueue(request);
        });

        // Removes the preference or backs out, depending on whether an item was passed in.
        binding.frProfileEftBtnDelete.setOnClickListener(view -> {
            if (infoItem != null) {
                RemovePaymentPreferenceRequest request = new RemovePaymentPreferenceRequest();
                request.setPaymentType("" + PaymentType.EFT.getType());
                enqueue(request);
            } else {
                getBaseActivity().onBackPressed();
            }
        });
    }


    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        // Responses without result info or a list are ignored. Otherwise page data must be a
        // PageDataProfile for the cast, and the new list replaces the stored one before leaving.
        if (response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {
            ((PageDataProfile) getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
            getBaseActivity().onBackPressed();
        }
    }


}
