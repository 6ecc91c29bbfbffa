/*
 * Lists the reservation offers from the shared pageData, lets the user keep at most one selected,
 * and continues to a summary screen. The selection is tracked in three places that must stay in
 * step. selectedOptionKey survives recreation through LocalPersistence. selectedOptionMap drives
 * the continue button, and pageData's selected option drives the price. onViewCreated restores the
 * key, resolves it to an offer and builds the list, and Otto selection events then update all
 * three and repaint the rows. Continue marks the reservation as selected and opens the multi-city
 * or the standard summary, depending on trip type.
 */
package com.weltatix.mobile.ui.reservation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.ReservationOptionsAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.ReservationOptionVH;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.FrReservationOptionsBinding;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;
import com.weltatix.mobile.ui.booking.multicity.FRSummaryMultiCity;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.FRSummary;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.common.util.model.ReservationOptionSelectionEvent;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.ReservationUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class FRReservationOptions extends FRBaseBottomPrice {

    /**
     * Reported by isBackEnable(); onBackPressed sets it to false before handing the back press to
     * the activity.
     */
    private boolean isBackEnable = true;
    private static final String BUNDLE_TAG_SELECTED_OPTION_KEY = "bundleTagSelectedOptionKey";
    private THYReservationOptionsInfo offerInfo;
    public FrReservationOptionsBinding binding;
    private String selectedOptionKey;
    private ArrayList<ReservationOptionViewModel> reservationOptionViewModels;
    /**
     * Holds at most one entry, keyed by offer key, because every insert is preceded by clear(). An
     * empty map means nothing is selected, and the continue button is then disabled.
     */
    private HashMap<String, THYReservationOptionOfferItem> selectedOptionMap = new HashMap<>();


    @Override
    public int getLayoutId() { return R.layout.fr_reservation_options; }

    @Override
    public boolean isBindingEnable() { return true; }

    @Override
    public void onBindFragment(ViewDataBinding binding) {
        this.binding = (FrReservationOptionsBinding) binding;
    }


    /**
     * The argument bundle starts empty; setBaseArguments fixes the transaction type to RESERVATION
     * and stores the given module and ancillaries.
     */
    public static FRReservationOptions newInstance(FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaryTypes) {
        Bundle args = new Bundle();
        FRReservationOptions fragment = new FRReservationOptions();
        fragment.setArguments(args);
        setBaseArguments(fragment, PaymentTransactionType.RESERVATION, flowStarterModule, ancillaryTypes);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        toolbarProperties.setTitle(getStrings(R.string.ReservationOptionsTitle));
        return toolbarProperties;
    }

    @Override
    public void onBackPressed() {
        isBackEnable = false;
        pageData.setSelectedReservationOption(null);
        pageData.setReservationSelected(false);
        getBaseActivity().onBackPressed();
    }

    @Override
    public boolean isBackEnable() {
        return isBackEnable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. The saved key must be read before setSavedOptionByKey resolves it, and
        // pageData's selection must be set before setReservationOptions builds view models marked
        // from it.
        readSavedState(LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState));
        setSavedOptionByKey();
        offerInfo = pageData.getReservationOptionInfo();
        setReservationOptions();
        setUiByOptionSelection();
        sendGA4ViewEvent();
        setClickListeners();
    }

    public void setClickListeners() {
        // Continue is enabled only while selectedOptionMap is non-empty, so the lookup by
        // selectedOptionKey is expected to find the chosen offer.
        binding.frReservationOptionLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(v -> {
            pageData.setReservationSelected(true);
            THYReservationOptionOfferItem selectedOffer = selectedOptionMap.get(selectedOptionKey);
            THYMemberDetailInfo loginInfo = THYApp.getInstance().getLoginInfo();
            GA4Util.sendRhsOptionClickEvent(getContext(), pageData, selectedOffer, loginInfo, "rhs option");
            if (pageData.getTripType() == TripType.MULTICITY) {
                showFragment(FRSummaryMultiCity.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries()));
            } else {
                showFragment(FRSummary.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries()));
            }
        });
    }

    private void sendGA4ViewEvent() {
        THYMemberDetailInfo loginInfo = THYApp.getInstance().getLoginInfo();
        GA4Util.sendRhsOptionViewEvent(getContext(), pageData, loginInfo, "rhs option");
    }

    private void setSavedOptionByKey() {
        // Replaces pageData's selection with the offer matching the restored key. When nothing
        // matches, pageData gets null and the map is left empty.
        THYReservationOptionOfferItem offer = ReservationUtil.getSelectedOfferFromResponse(selectedOptionKey, pageData.getReservationOptionInfo());
        pageData.setSelectedReservationOption(offer);
        selectedOptionMap.clear();
        if(offer!=null)
            selectedOptionMap.put(offer.getKey(), offer);
    }

    private void readSavedState(Bundle savedInstanceState) {
        // With no saved state, selectedOptionKey keeps its current value.
        if (savedInstanceState == null)
            return;

        selectedOptionKey = savedInstanceState.getString(BUNDLE_TAG_SELECTED_OPTION_KEY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the key is persisted; the offer object itself is re-resolved from pageData's option
        // info on restore.
        LocalPersistenceObject.Builder builder = new LocalPersistenceObject.Builder();
        builder.putString(BUNDLE_TAG_SELECTED_OPTION_KEY, selectedOptionKey);
        LocalPersistence.getInstance(getBaseContext()).put(this, outState, builder.build());
        super.onSaveInstanceState(outState);
    }

    private void setReservationOptions() {
        // With a missing or empty item list, no adapter is set and reservationOptionViewModels
        // stays unassigned.
        if (offerInfo != null && !CollectionUtil.isNullOrEmpty(offerInfo.getItemList())) {
            reservationOptionViewModels = ReservationUtil.getReservationOptionViewModels(offerInfo.getItemList(), pageData.getSelectedReservationOption());
            ReservationOptionsAdapter adapter = new ReservationOptionsAdapter(reservationOptionViewModels);
            RecyclerAdapterUtil.setAdapter(binding.frReservationOptionRvOptions, adapter, null, null, false);
        }
    }

    @Subscribe
    public void onOptionSelectionChanged(ReservationOptionSelectionEvent event) {
        if (event.isChecked()) {
            selectedOptionMap.clear();
            selectedOptionMap.put(event.getOption().getKey(), event.getOption());
            selectedOptionKey = event.getOption().getKey();
            pageData.setSelectedReservationOption(event.getOption());
            clearOtherOptionSelection(event.getOption().getKey());
        } else {
            selectedOptionMap.remove(event.getOption().getKey());
            if (CollectionUtil.isNullOrEmpty(selectedOptionMap)) {
                pageData.setSelectedReservationOption(null);
                selectedOptionKey = null;
            }
        }
        // Sets the event's own row to match the event in both branches, including the uncheck case
        // that clearOtherOptionSelection does not touch.
        event.getViewModel().setSelected(event.isChecked());
        notifyAdapterForChanges();
        setUiByOptionSelection();
    }

    private void setUiByOptionSelection() {
        setPriceData();
        setContinueButtonState();
    }

    private void setContinueButtonState() {
        // Enabled exactly when one option is held in selectedOptionMap.
        binding.frReservationOptionLlBottom.layoutGenericBottomBtnContinue.setEnabled(!CollectionUtil.isNullOrEmpty(selectedOptionMap));
    }

    private void setPriceData() {
        THYReservationOptionOfferItem offerItem = pageData.getSelectedReservationOption();
        // Passes the base fare of the selected offer's total fare. It passes null when there is no
        // selection or when the total fare or base fare is missing.
        updateTotalPrice((offerItem != null && offerItem.getTotalFare() != null && offerItem.getTotalFare().getBaseFare() != null)
                ? offerItem.getTotalFare().getBaseFare() : null);
    }

    @Override
    public boolean isRhsShow() {
        return false;
    }

    private void clearOtherOptionSelection(String key) {
        for (ReservationOptionViewModel vm : reservationOptionViewModels) {
            // A row is selected only when its id equals the key. TextUtils.equals tolerates a null
            // key, leaving every row unselected.
            vm.setSelected(TextUtils.equals(key, vm.getId()));
        }
    }

    private void notifyAdapterForChanges() {
        // Posted to the RecyclerView's queue so the refresh runs after the current event
        // completes. Each row gets a SELECTED or UNSELECTED payload, letting the view holder
        // update just the selection state instead of fully rebinding.
        binding.frReservationOptionRvOptions.post(() -> {
            if (binding.frReservationOptionRvOptions.getAdapter() != null) {
                for (int i = 0; i < reservationOptionViewModels.size(); i++) {
                    ReservationOptionViewModel vm = reservationOptionViewModels.get(i);
                    binding.frReservationOptionRvOptions.getAdapter().
                            notifyItemChanged(i, vm.isSelected() ? ReservationOptionVH.ReservationOptionSelection.SELECTED : ReservationOptionVH.ReservationOptionSelection.UNSELECTED);
                }
            }
        });
    }

    @Override
    public PaymentTransactionType getPaymentTransactionType() {
        return PaymentTransactionType.RESERVATION;
    }

    @Override
    public ButtonActionType getButtonActionType() {
        return ButtonActionType.CONTINUE;
    }
}
