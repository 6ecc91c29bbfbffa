/*
 * Shows one BKM payment preference, either an existing one to manage or none yet to add, and lets
 * the user add it, make it the default or remove it. newInstance keeps the item in a field and
 * puts only two flags in the arguments. onViewCreated uses them to pick the manage layout or the
 * add layout, then setClickListeners wires the two buttons. Each action enqueues a save, update or
 * remove request. onResponse, subscribed through Otto, copies a returned payment list into the
 * profile page data and leaves the screen.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.databinding.FrProfileBkmexpressBinding;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FRBkmExpress extends BaseFragment {

    private FrProfileBkmexpressBinding binding;
    /**
     * Set directly by newInstance, so it is lost when the fragment is recreated; onViewCreated
     * then rebuilds an item from the argument flags.
     */
    private THYPreferencesPaymentInfoItem infoItem;

    /**
     * The arguments hold only these two flags, not the item: a non-default existing item gives
     * argHasItem=true and argIsDefault=false, and a null item gives false for both.
     */
    private static final String ARG_HAS_ITEM = "argHasItem";
    private static final String ARG_IS_DEFAULT = "argIsDefault";

    @Override
    public void onBindFragment(ViewDataBinding mBinding) {
        super.onBindFragment(mBinding);
        this.binding = (FrProfileBkmexpressBinding) mBinding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_bkmexpress;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    public static FRBkmExpress newInstance(THYPreferencesPaymentInfoItem infoItem) {

        FRBkmExpress mFragment = new FRBkmExpress();
        mFragment.infoItem = infoItem;
        Bundle args = new Bundle();
        args.putBoolean(ARG_HAS_ITEM, infoItem != null);
        args.putBoolean(ARG_IS_DEFAULT, infoItem != null && infoItem.isDefault());
        mFragment.setArguments(args);

        return mFragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        properties.setTitle(getStrings(R.string.BkmExpress));

        return properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // This runs only when the field was lost but the arguments say an item existed. The
        // rebuilt item carries just the BKM code; later code only tests it for null and reads
        // isDefault.
        if (infoItem == null && args != null && args.getBoolean(ARG_HAS_ITEM)) {
            infoItem = new THYPreferencesPaymentInfoItem();
            infoItem.setCode("" + PaymentType.BKM.getType());
        }

        if (infoItem != null) {
            binding.frProfileBkmBtnContinue.setVisibility(View.GONE);
            binding.frProfileBkmBtnDelete.setText(getStrings(R.string.Delete));

            binding.frProfileBkmLlDefaultPayment.setVisibility(View.VISIBLE);
            // The rebuilt item carries no default flag of its own, so the argument flag is checked
            // as well. A default item is shown ticked and locked so it cannot be unticked here.
            if (infoItem.isDefault() || (args != null && args.getBoolean(ARG_IS_DEFAULT))) {
                binding.frProfileBkmCbSelection.setChecked(true);
                binding.frProfileBkmCbSelection.setClickable(false);
            } else {
                binding.frProfileBkmCbSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            // Detaching the listener and locking the box before enqueueing sends
                            // the update once; later taps or setChecked calls cannot fire a second
                            // request or untick the box.
                            binding.frProfileBkmCbSelection.setOnCheckedChangeListener(null);
                            binding.frProfileBkmCbSelection.setClickable(false);
                            UpdatePaymentPreferenceRequest request = new UpdatePaymentPreferenceRequest();
                            request.setPaymentType("" + PaymentType.BKM.getType());
                            enqueue(request);
                        }
                    }
                });
            }

        } else {
            // Add mode: the continue button saves, and the second button, labelled Cancel, only
            // navigates back.
            binding.frProfileBkmBtnContinue.setVisibility(View.VISIBLE);
            binding.frProfileBkmBtnDelete.setText(getStrings(R.string.Cancel));
            binding.frProfileBkmLlDefaultPayment.setVisibility(View.GONE);
        }

        setClickListeners();
    }

    private void setClickListeners() {
        binding.frProfileBkmBtnContinue.setOnClickListener(view -> {
            SavePaymentPreferenceRequest request = new SavePaymentPreferenceRequest();

            // infoItem is left as it is, so until the save succeeds the second button still just
            // goes back.
            THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
            item.setCode("" + PaymentType.BKM.getType());
            request.setPaymentInfo(item);
            enqueue(request);
        });

        // Whether infoItem is null at click time decides the action: remove the preference in
        // manage mode, or go back in add mode.
        binding.frProfileBkmBtnDelete.setOnClickListener(view -> {
            if (infoItem != null) {
                RemovePaymentPreferenceRequest request = new RemovePaymentPreferenceRequest();
                request.setPaymentType("" + PaymentType.BKM.getType());
                enqueue(request);
            } else {
                getBaseActivity().onBackPressed();
            }
        });
    }


    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        // A response without result info or a list is ignored and the screen stays open. Otherwise
        // page data must be a PageDataProfile for the cast, and the new list replaces the stored
        // one before going back.
        if (response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {
            ((PageDataProfile) getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
            getBaseActivity().onBackPressed();
        }
    }


}
