/*
 * Lists the payment methods available for the member profile, marks the ones the member has saved,
 * and opens a screen for a method when it is tapped. Loading happens in two steps. First,
 * onViewCreated asks for payment types unless the list is already held. The type response then
 * fills paymentTypes, draws the list and asks for saved payment preferences, and the preferences
 * response stores them in profileData and redraws. setupAdapter is the one place that matches
 * preference codes to payment type ids, and it runs after each step, so the list can first appear
 * without saved marks.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest;
import com.weltatix.mobile.network.requests.GetPaymentTypeRequest;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.GetPaymentTypeResponse;
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.miles.util.enums.TransactionType;

import core.mobile.app.adapter.recycler.PaymentMethodAdapter;
import core.mobile.app.base.BaseFragment;
import core.mobile.app.ui.common.view.ItemDividerDecoration;
import core.mobile.app.ui.profile.ProfilePageData;
import core.mobile.app.util.toolbar.ToolbarProperties;

import d.g.a.k;

import java.util.ArrayList;

public class FRPickPaymentMethod extends BaseFragment {

    @Bind(R.id.frPickPaymentMethod_rvMethod)
    public RecyclerView rvMethod;

    public ArrayList<THYPaymentTypeItem> paymentTypes;

    public ProfilePageData profileData;

    public static FRPickPaymentMethod newInstance() {
        FRPickPaymentMethod fragment = new FRPickPaymentMethod();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_pick_payment_method;
    }

    @Override
    public String getPageName() {
        return "Miles_Smiles_My_Profile_Payment_Method";
    }

    /**
     * White toolbar with a Done button on the right and the localized PickPaymentMethod title.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setRightButton(ToolbarProperties.ToolbarRightButton.DONE);
        toolbarProperties.setTitle(getLocalizedString(R.string.PickPaymentMethod));
        return toolbarProperties;
    }

    /**
     * A response without payment type info or a type list is ignored, so neither the adapter nor
     * the preferences request follows.
     */
    @k
    public void onResponse(GetPaymentTypeResponse getPaymentTypeResponse) {
        if (getPaymentTypeResponse.getPaymentTypeInfo() == null
                || getPaymentTypeResponse.getPaymentTypeInfo().getPaymentTypeList() == null)
            return;

        paymentTypes = getPaymentTypeResponse.getPaymentTypeInfo().getPaymentTypeList();
        setupAdapter();
        // Preferences are requested only after the types are known, since setupAdapter needs both
        // to mark the saved methods.
        GetPaymentPreferencesRequest preferencesRequest = new GetPaymentPreferencesRequest();
        sendRequest(preferencesRequest);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        profileData = (ProfilePageData) getPageData();

        // paymentTypes is an instance field, so when the view is created again on the same
        // fragment, the list already loaded is reused and no request is sent. Otherwise the type
        // request uses TransactionType.MS_PROFILE and the app's current currency code.
        if (paymentTypes == null) {
            GetPaymentTypeRequest getPaymentTypeRequest = new GetPaymentTypeRequest();
            getPaymentTypeRequest.setTransactionType(TransactionType.MS_PROFILE);
            getPaymentTypeRequest.setCurrency(THYApp.getInstance().getCurrency().getCode());
            sendRequest(getPaymentTypeRequest);
        } else {
            setupAdapter();
        }

        // The layout manager and divider go on each newly created RecyclerView, so each view gets
        // exactly one divider.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvMethod.setLayoutManager(layoutManager);
        ItemDividerDecoration decoration = new ItemDividerDecoration(getContext());
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.line_recyclerview_divider));
        rvMethod.addItemDecoration(decoration);
    }

    /**
     * Marks each payment type as saved or not from profileData's preference list, then sets a
     * fresh adapter. It does nothing until paymentTypes has been loaded.
     */
    public final void setupAdapter() {
        if (paymentTypes == null)
            return;

        // Flags are cleared first because the same item objects are reused across calls. Without
        // this, a type whose preference is gone would stay marked.
        for (THYPaymentTypeItem paymentType : paymentTypes) {
            paymentType.setSaved(false);
        }

        if (profileData.getPaymentInfoList() != null && paymentTypes != null) {
            for (THYPreferencesPaymentInfoItem paymentTypeItem : profileData.getPaymentInfoList()) {

                for (THYPaymentTypeItem paymentType : paymentTypes) {

                    // Preference codes must be decimal strings, because they are compared as ints
                    // with payment type ids; Integer.parseInt throws NumberFormatException for any
                    // other code. For example, codes "1" and "3" against types with ids 1, 2 and 3
                    // mark types 1 and 3 as saved and leave type 2 unsaved.
                    if (Integer.parseInt(paymentTypeItem.getCode()) == paymentType.getPaymentTypeId()) {
                        paymentType.setSaved(true);
                    }
                }
            }
        }
        // The tap handler maps the item's type id through PaymentType.parse and builds the screen
        // for that method. Most methods receive the saved preference found by
        // findPaymentPreference, which may be null.
        PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(paymentTypes, item -> {
            BaseFragment fragment = null;

            switch (PaymentType.parse(item.getPaymentTypeId())) {
                // MILESANDSMILES and CREDIT_CARD both open FRPickCreditCard and differ only in the
                // boolean passed: true for the first, false for the second.
                case MILESANDSMILES:
                    fragment = FRPickCreditCard.newInstance(item.getPaymentType(), true);
                    break;
                case CREDIT_CARD:
                    fragment = FRPickCreditCard.newInstance(item.getPaymentType(), false);
                    break;
                case PAYPAL:
                    fragment = FRPaypal.newInstance(findPaymentPreference(PaymentType.PAYPAL));
                    break;
                case IDEALBANK:
                    fragment = FRIdeal.newInstance(findPaymentPreference(PaymentType.IDEALBANK));
                    break;
                case SOFORT:
                    fragment = FRSofort.newInstance(findPaymentPreference(PaymentType.SOFORT));
                    break;
                case BKM:
                    fragment = FRBkmExpress.newInstance(findPaymentPreference(PaymentType.BKM));
                    break;
                case INTERNET_BANKING:
                    fragment = FRInternetBanking.newInstance(findPaymentPreference(PaymentType.INTERNET_BANKING));
                    break;
                case EFT:
                    fragment = FREft.newInstance(findPaymentPreference(PaymentType.EFT));
                    break;
                case KLARNA:
                    fragment = FRKlarna.newInstance(findPaymentPreference(PaymentType.KLARNA));
                    break;
                case UNION:
                    fragment = FRUnionPay.newInstance(findPaymentPreference(PaymentType.UNION));
                    break;
            }

            // A type with no case in the switch leaves fragment null, so tapping it does nothing.
            if (fragment != null) {
                showFragment(fragment);
            }

        });
        rvMethod.setAdapter(paymentMethodAdapter);
    }

    /**
     * Returns the first saved preference whose code parses to the given type. It returns null when
     * the list is null or nothing matches, and it follows the same decimal-code rule as
     * setupAdapter.
     */
    public final THYPreferencesPaymentInfoItem findPaymentPreference(PaymentType type) {
        if (profileData.getPaymentInfoList() != null)
            for (THYPreferencesPaymentInfoItem paymentType : profileData.getPaymentInfoList()) {
                if (PaymentType.parse(Integer.parseInt(paymentType.getCode())) == type) {
                    return paymentType;
                }
            }
        return null;
    }

    /**
     * A response without result info or a preference list is ignored, so the earlier preferences
     * and marks stay. Otherwise the list and the full-saved flag go into profileData, and the list
     * is redrawn so the marks match.
     */
    @k
    public void onResponse(GetPaymentPreferencesResponse paymentPreferencesResponse) {

        if (paymentPreferencesResponse.getResultInfo() == null
                || paymentPreferencesResponse.getResultInfo().getPaymentInfoList() == null)
            return;


        profileData.setPaymentInfoList(paymentPreferencesResponse.getResultInfo().getPaymentInfoList());
        profileData.setFullSaved(paymentPreferencesResponse.getResultInfo().isFullSaved());
        setupAdapter();
    }
}
