/*
 * Shows the UnionPay payment preference page, which has no country choice. Whether an item was
 * passed in decides between manage mode (Delete plus a one-time default checkbox) and add mode
 * (Save plus a Delete button labeled Cancel that goes back). The view binding arrives through
 * onBindFragment and is stored in a field. onViewCreated and the click listeners all go through
 * that field, so it must be set before the view is created. A GetPaymentPreferencesResponse
 * carrying a list is stored in the profile page data, and then the page closes.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.databinding.FrProfileUnionPayBinding;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FRUnionPay extends BaseFragment {

    private THYPreferencesPaymentInfoItem infoItem;
    /**
     * newInstance writes under this key and onViewCreated reads from it, so only these two uses
     * need to agree.
     */
    private static final String BUNDLE_TAG_PAYMENT_INFO_ITEM = "bundleTripType";
    /**
     * Stays null until onBindFragment assigns it.
     */
    private FrProfileUnionPayBinding binding;

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public void onBindFragment(ViewDataBinding binding) {
        super.onBindFragment(binding);
        // The cast only holds for the binding generated for the layout that getLayoutId returns.
        this.binding = (FrProfileUnionPayBinding) binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_union_pay;
    }

    public static FRUnionPay newInstance(THYPreferencesPaymentInfoItem infoItem) {
        FRUnionPay fr = new FRUnionPay();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM, infoItem);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties props = super.getToolbarProperties();
        props.setTitle(getStrings(R.string.UnionPay));
        return props;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            infoItem = (THYPreferencesPaymentInfoItem) getArguments().getSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM);
        }

        // Any non-null item means manage mode, and no field of the item is checked.
        if (infoItem != null) {
            binding.frProfileUnionPayBtnSave.setVisibility(View.GONE);
            binding.frProfileUnionPayBtnDelete.setText(getStrings(R.string.Delete));
            binding.frProfileUnionPayLlDefaultPayment.setVisibility(View.VISIBLE);

            if (infoItem.isDefault()) {
                binding.frProfileUnionPayCbSelection.setChecked(true);
                binding.frProfileUnionPayCbSelection.setClickable(false);
            } else {
                binding.frProfileUnionPayCbSelection.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        // Removing the listener and disabling the box before queuing means one
                        // update request at most per view creation.
                        binding.frProfileUnionPayCbSelection.setOnCheckedChangeListener(null);
                        binding.frProfileUnionPayCbSelection.setClickable(false);
                        UpdatePaymentPreferenceRequest req = new UpdatePaymentPreferenceRequest();
                        // The UNION type value is sent as its decimal string.
                        req.setPaymentType(PaymentType.UNION.getType() + "");
                        enqueue(req);
                    }
                });
            }
        } else {
            binding.frProfileUnionPayBtnSave.setVisibility(View.VISIBLE);
            binding.frProfileUnionPayBtnDelete.setText(getStrings(R.string.Cancel));
            binding.frProfileUnionPayLlDefaultPayment.setVisibility(View.GONE);
        }

        setClickListeners();
    }

    private void setClickListeners() {
        // The saved item holds only the payment type code. infoItem is left as it is, so until the
        // save succeeds the Delete button still just goes back.
        binding.frProfileUnionPayBtnSave.setOnClickListener(view -> {
            SavePaymentPreferenceRequest req = new SavePaymentPreferenceRequest();
            THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
            item.setCode(PaymentType.UNION.getType() + "");
            req.setPaymentInfo(item);
            enqueue(req);
        });

        binding.frProfileUnionPayBtnDelete.setOnClickListener(view -> {
            // This repeats the mode check from onViewCreated. A remove request is sent only for a
            // passed-in item, and otherwise the page just goes back.
            if (infoItem != null) {
                RemovePaymentPreferenceRequest req = new RemovePaymentPreferenceRequest();
                req.setPaymentType(Integer.toString(PaymentType.UNION.getType()));
                enqueue(req);
            } else {
                getBaseActivity().onBackPressed();
            }
        });
    }

    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        // Responses without result info or a list are ignored. Otherwise the list is stored in the
        // shared page data, when present, and the page closes.
        if (response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {
            if (getPageData() != null) {
                ((PageDataProfile) getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
            }
            getBaseActivity().onBackPressed();
        }
    }
}
