/*
 * Lets the user add, delete or make default the internet-banking payment preference on the
 * profile. A non-null argument item opens edit mode, with Delete and a default-payment switch. A
 * null item opens add mode, with Continue and a Delete button labelled Cancel. No bank needs
 * picking, so Continue sends a save request carrying only the payment-type code. A
 * GetPaymentPreferencesResponse with a list writes that list into the profile page data and closes
 * the screen.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.databinding.FrProfileInternetbankingBinding;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FRInternetBanking extends BaseFragment
{
    private FrProfileInternetbankingBinding binding;
    private final static String BUNDLE_TAG_PAYMENT_INFO_ITEM = "bundleTagPaymentInfoItem";
    /**
     * Item read from the arguments in onViewCreated; non-null means edit mode, and Delete checks
     * it again when tapped.
     */
    private THYPreferencesPaymentInfoItem infoItem;

    @Override
    public void onBindFragment(ViewDataBinding viewDataBinding) {
        super.onBindFragment(viewDataBinding);
        binding = (FrProfileInternetbankingBinding) viewDataBinding;

    }

    /**
     * The item travels in the arguments Bundle, so it must be Serializable. Null means add mode.
     */
    public static FRInternetBanking newInstance(THYPreferencesPaymentInfoItem infoItem) {
        FRInternetBanking fr = new FRInternetBanking();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM, infoItem);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        // Only this screen of the three sets a white toolbar; the iDEAL and Klarna screens keep
        // the base colour.
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setTitle(getStrings(R.string.InternetBanking));

        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            infoItem = (THYPreferencesPaymentInfoItem) getArguments().getSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM);
        }

        // Any non-null item counts as a stored preference; none of its fields is checked.
        if (infoItem != null) {

            // Update Delete Button according to paymentinfo object
            binding.frProfileInternetBankingBtnContinue.setVisibility(View.GONE);
            binding.frProfileInternetBankingBtnDelete.setText(getStrings(R.string.Delete));
            binding.frProfileInternetBankingLlDefaultPayment.setVisibility(View.VISIBLE);

            // A default preference is shown checked and cannot be unchecked from here.
            if (infoItem.isDefault()) {
                binding.frProfileInternetBankingCbSelection.setChecked(true);
                binding.frProfileInternetBankingCbSelection.setClickable(false);
            } else {
                binding.frProfileInternetBankingCbSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            // On the first check the listener unregisters itself and locks the box
                            // before the update is sent, so one request goes out and the switch
                            // cannot be turned back off.
                            binding.frProfileInternetBankingCbSelection.setOnCheckedChangeListener(null);
                            binding.frProfileInternetBankingCbSelection.setClickable(false);
                            UpdatePaymentPreferenceRequest request = new UpdatePaymentPreferenceRequest();
                            request.setPaymentType(PaymentType.INTERNET_BANKING.getType() +"");
                            enqueue(request);
                        }
                    }
                });
            }

        } else {

            // Update Delete Button according to paymentinfo object
            binding.frProfileInternetBankingBtnContinue.setVisibility(View.VISIBLE);
            binding.frProfileInternetBankingBtnDelete.setText(getStrings(R.string.Cancel));
            binding.frProfileInternetBankingLlDefaultPayment.setVisibility(View.GONE);

        }

        setClickListeners();
    }

    private void setClickListeners() {
        // Continue needs no selection, so every tap enqueues a save, and repeated taps send
        // repeated requests.
        binding.frProfileInternetBankingBtnContinue.setOnClickListener(v -> {
            /* CALL API */
            SavePaymentPreferenceRequest request = new SavePaymentPreferenceRequest();
            // infoItem is left as it is, so until the save succeeds Delete still just goes back.
            THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
            // Only the code is set; this save carries no bank name.
            item.setCode(PaymentType.INTERNET_BANKING.getType() + "");

            request.setPaymentInfo(item);
            enqueue(request);
        });

        binding.frProfileInternetBankingBtnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With a stored preference, Delete asks the server to remove it by payment-type
                // string; in add mode it just leaves the screen.
                if (infoItem != null) {
                    /* CALL API */
                    RemovePaymentPreferenceRequest request = new RemovePaymentPreferenceRequest();
                    request.setPaymentType(PaymentType.INTERNET_BANKING.getType() + "");
                    enqueue(request);
                } else {
                    getBaseActivity().onBackPressed();
                }
            }
        });
    }


    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        // Only a reply with a payment list is acted on. The list is written into page data, which
        // must be a PageDataProfile here, and the screen closes.
        if (response.getResultInfo() != null) {
            if (response.getResultInfo().getPaymentInfoList() != null) {
                ((PageDataProfile) getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
                getBaseActivity().onBackPressed();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_internetbanking;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
