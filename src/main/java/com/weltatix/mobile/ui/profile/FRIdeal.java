/*
 * Lets the user add, delete or make default an iDEAL bank payment preference on the profile. The
 * argument item picks the mode when the view is created. With a bank name set, the screen shows
 * the stored bank and a default-payment switch; otherwise it shows a bank list to pick from and a
 * Continue button. In both modes the bank list is requested first, and the GetIdealBankResponse
 * handler attaches logo URLs and then either fills in the stored bank's name or builds the list
 * rows. Picking a row stores its code, which Continue sends in a save request, while Delete
 * removes the preference or just goes back.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.PaymentBankListAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrProfileIdealBinding;
import com.weltatix.mobile.network.requests.GetIdealBankRequest;
import com.weltatix.mobile.network.requests.RemovePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest;
import com.weltatix.mobile.network.requests.UpdatePaymentPreferenceRequest;
import com.weltatix.mobile.network.responses.GetIdealBankResponse;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYIdealBankList;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;

public class FRIdeal extends BaseFragment
{
    private FrProfileIdealBinding binding;
    private final static String BUNDLE_TAG_PAYMENT_INFO_ITEM = "bundleTagPaymentInfoItem";
    private THYPreferencesPaymentInfoItem infoItem;
    /**
     * Code of the bank last picked from the list; it is null until a row is tapped, and Continue
     * sends nothing while it is empty.
     */
    private String idealBankCode;
    /**
     * Banks from the latest GetIdealBankResponse; the row-tap callback and both logo-matching
     * passes read it, so it must be set before setAdapter runs.
     */
    private ArrayList<THYIdealBankList> bankLists;
    /**
     * Position of the picked row, -1 while none is picked; rows whose tag differs from it get
     * unchecked.
     */
    private int selectedPos = -1;

    @Override
    public void onBindFragment(ViewDataBinding viewDataBinding) {
        super.onBindFragment(viewDataBinding);
        binding = (FrProfileIdealBinding) viewDataBinding;
    }

    /**
     * The item travels in the arguments Bundle, so it must be Serializable. A null item, or one
     * with an empty bank name, opens the screen in add mode.
     */
    public static FRIdeal newInstance(THYPreferencesPaymentInfoItem infoItem) {
        FRIdeal fr = new FRIdeal();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM, infoItem);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.Ideal));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            infoItem = (THYPreferencesPaymentInfoItem) getArguments().getSerializable(BUNDLE_TAG_PAYMENT_INFO_ITEM);
        }

        // Edit mode needs a non-empty bank name, not just a non-null item, so an item without a
        // name falls back to add mode and Delete then acts as Cancel.
        if (infoItem != null && !TextUtils.isEmpty(infoItem.getIdealBankName())) {

            // Update Delete Button according to paymentinfo object
            binding.frMilesIdealBtnContinue.setVisibility(View.GONE);
            binding.frMilesIdealBtnDelete.setText(getStrings(R.string.Delete));
            binding.frMilesIdealLlDefaultPayment.setVisibility(View.VISIBLE);
            binding.frMilesIdealLlBankList.setVisibility(View.GONE);

            // A default preference cannot be switched off here: the box is shown checked and taps
            // are ignored.
            if (infoItem.isDefault()) {
                binding.frMilesIdealCbSelection.setChecked(true);
                binding.frMilesIdealCbSelection.setClickable(false);
            } else {
                // Checking the box removes this listener and locks the box before sending the
                // update, so the request goes out once and the choice cannot be undone from this
                // screen.
                binding.frMilesIdealCbSelection.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        binding.frMilesIdealCbSelection.setOnCheckedChangeListener(null);
                        binding.frMilesIdealCbSelection.setClickable(false);
                        UpdatePaymentPreferenceRequest request = new UpdatePaymentPreferenceRequest();
                        request.setPaymentType(PaymentType.IDEALBANK.getType() +"");
                        enqueue(request);
                    }
                });
            }

        } else {

            // Update Delete Button according to paymentinfo object
            binding.frMilesIdealBtnContinue.setVisibility(View.VISIBLE);
            binding.frMilesIdealBtnDelete.setText(getStrings(R.string.Cancel));
            binding.frMilesIdealLlDefaultPayment.setVisibility(View.GONE);

        }
        // Continue starts grey; only a row tap in setAdapter turns it red.
        setButtonState(false);

        // The bank list is fetched in both modes, because edit mode also needs it to show the
        // stored bank's name.
        GetIdealBankRequest request = new GetIdealBankRequest();
        enqueue(request);

        setClickListeners();
    }

    private void setClickListeners() {
        binding.frMilesIdealBtnContinue.setOnClickListener(v -> {
            // setOnClickListener makes a view clickable again, so this empty-code check, not
            // setButtonState, is what stops a save before a bank is picked.
            if (!TextUtils.isEmpty(idealBankCode)) {
                // infoItem is left as it is, so until the save succeeds Delete still just goes
                // back.
                THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
                item.setCode(PaymentType.IDEALBANK.getType() + "");
                // The chosen bank's code goes into the bank-name field; setSofortBankList later
                // matches that field against bank codes to show the name.
                item.setIdealBankName(idealBankCode);

                SavePaymentPreferenceRequest request = new SavePaymentPreferenceRequest();
                request.setPaymentInfo(item);
                enqueue(request);
            }
        });

        binding.frMilesIdealBtnDelete.setOnClickListener(v -> {
            // Uses the same edit-mode test as onViewCreated, so Delete calls the API only for a
            // stored preference and otherwise acts as Cancel.
            if (infoItem != null && !TextUtils.isEmpty(infoItem.getIdealBankName())) {
                /* CALL API */
                RemovePaymentPreferenceRequest request = new RemovePaymentPreferenceRequest();
                request.setPaymentType(PaymentType.IDEALBANK.getType() + "");
                enqueue(request);
            } else {
                getBaseActivity().onBackPressed();
            }
        });
    }

    private void setAdapter() {

        // Each tap enables Continue and records the row and its code. It then walks the inflated
        // rows and unchecks every radio button whose row tag differs from the picked position.
        // Each row's tag has to hold its Integer position, since it is unboxed here.
        PaymentBankListAdapter adapter = new PaymentBankListAdapter(getContext(), bankLists, position -> {
            setButtonState(true);
            selectedPos = position;
            idealBankCode = bankLists.get(position).getCode();

            for (int i = 0; i < binding.frMilesIdealLlBankList.getChildCount(); i++) {
                View cc = binding.frMilesIdealLlBankList.getChildAt(i);
                int tag = (int) cc.getTag();
                if (selectedPos != tag) {
                    RadioButton tv = cc.findViewById(R.id.itemBankList_cbBank);
                    tv.setChecked(false);
                }
            }
        });

        // Rows come from the adapter's getView with no recycled view and are added at index i, so
        // child i of the layout is bank i and every bank is inflated at once.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, binding.frMilesIdealLlBankList);
            binding.frMilesIdealLlBankList.addView(item, i);
        }
    }

    @Subscribe
    public void onResponse(GetIdealBankResponse response) {
        // Replaces the stored bank list. The same edit-mode test as onViewCreated then decides
        // whether to show the stored bank or build the picker.
        bankLists = response.getIdealBankInfo().getIdealBankList();

        if (infoItem != null && !TextUtils.isEmpty(infoItem.getIdealBankName())) {
            setSofortBankList();
        } else {
            setIdealBankList();
            setAdapter();
        }
    }

    private void setIdealBankList() {
        // Without web URLs no logos are set. For each bank, a web entry gives the image URL when
        // its lowercased name lacks "sofort" and contains "bankcode_" plus the lowercased bank
        // name. Later matches overwrite earlier ones. For a bank named Rabo, an entry named
        // logo_BankCode_Rabo matches through "bankcode_rabo".
        if (THYAppData.getInstance().getWebUrls() != null) {
            for (THYIdealBankList item : bankLists) {
                for (THYWebInfo webinfo : THYAppData.getInstance().getWebUrls()) {
                    if (!TextUtils.isEmpty(webinfo.getName())) {
                        String value = webinfo.getName().toLowerCase();
                        if (!value.contains("sofort")) {
                            String bankCode = "bankcode_" + item.getBankName().toLowerCase();
                            if (value.contains(bankCode))
                                item.setImageUrl(webinfo.getUrl());
                        }
                    }
                }
            }
        }
    }

    /**
     * Used in edit mode: sets the label to the name of the bank whose code equals the stored
     * bank-name field, leaving it unchanged if none matches, and attaches logos. Here the search
     * key is the bare lowercased bank name without the "bankcode_" prefix. So for a bank named
     * Rabo, any entry whose name merely contains "rabo" matches.
     */
    private void setSofortBankList() {
        for (THYIdealBankList item : bankLists) {
            if (TextUtils.equals(item.getCode(), infoItem.getIdealBankName())) {
                binding.frMilesIdealTvSelectedBank.setText(item.getBankName());
            }
            // The unbraced if guards only the loop below; the label step above runs regardless.
            if (THYAppData.getInstance().getWebUrls() != null)
            for (THYWebInfo webinfo : THYAppData.getInstance().getWebUrls()) {
                if (!TextUtils.isEmpty(webinfo.getName())) {
                    String value = webinfo.getName().toLowerCase();
                    if (!value.contains("sofort")) {
                        String bankCode = item.getBankName().toLowerCase();
                        if (value.contains(bankCode))
                            item.setImageUrl(webinfo.getUrl());
                    }

                }
            }
        }
    }

    @Subscribe
    public void onResponse(GetPaymentPreferencesResponse response) {
        // Only a reply carrying a payment list updates the profile page data, when there is any,
        // and closes the screen; other replies leave the screen open.
        if (response.getResultInfo() != null) {
            if (response.getResultInfo().getPaymentInfoList() != null) {
                if (getPageData() != null)
                    ((PageDataProfile) getPageData()).setPaymentInfoList(response.getResultInfo().getPaymentInfoList());
                getBaseActivity().onBackPressed();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_ideal;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * Inactive makes Continue grey and non-clickable, active makes it red and clickable; the text
     * style follows the same choice.
     */
    public void setButtonState(boolean isActive) {
        if (isActive) {
            binding.frMilesIdealBtnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD);
            binding.frMilesIdealBtnContinue.setBackgroundResource(R.drawable.button_red);
            binding.frMilesIdealBtnContinue.setClickable(true);
        } else {
            binding.frMilesIdealBtnContinue.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD);
            binding.frMilesIdealBtnContinue.setBackgroundResource(R.drawable.button_gray);
            binding.frMilesIdealBtnContinue.setClickable(false);
        }
    }
}
