/*
 * Shows a summary of paid-meal choices for one origin-destination option, lets the user change
 * each passenger's meal per flight segment, updates the bottom price, and then either saves the
 * choices over the network or hands them back to the page flow. onViewCreated reads the shared
 * page data and the bundle, copies the saved selections into a working map, and calls
 * setUiBySelection. setUiBySelection redraws the flight header, totals, price details, button
 * state and list from that map. Adapter callbacks edit the working map and call setUiBySelection
 * again. onClickContinue writes the map back to the page data, and network results arrive through
 * the Otto @Subscribe handlers.
 */
package com.weltatix.mobile.ui.paidmeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.FlightSsrInfoPaidMealAdapter;
import com.weltatix.mobile.databinding.FrPaidMealSelectionSummaryBinding;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetFlightDetailRequest;
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.SavePaidMealResponse;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealCatalog;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.viewmodel.PortViewModel;
import com.weltatix.mobile.ui.paidmeal.viewmodel.FlightPaidMealSelectionVM;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.paidmeal.PaidMealUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FRPaidMealSelectionSummary extends FRBaseBottomPrice implements FlightSsrInfoPaidMealAdapter.FlightSsrInfoPaidMealAdapterListener {

    private final static String BUNDLE_TAG_OPTION = "bundleTagOption";
    private final static String BUNDLE_TAG_STARTER_MODULE = "bundleTagStarterModule";
    /**
     * Stored in place of an enum ordinal when no flow starter module is given; an ordinal is never
     * negative, so -1 cannot be confused with a real module.
     */
    private final static int NON_EXISTING_START_MODULE = -1;

    private FrPaidMealSelectionSummaryBinding binding;
    private THYOriginDestinationOption option;
    private PageDataPaidMeal pageDataPaidMeal;
    /**
     * Working copy of the selections, keyed by the id from
     * formatIdByPassengerAndFlightSegment(segmentRph, passengerRph), so each passenger-segment
     * pair holds at most one meal. It is written back to the page data only in onClickContinue.
     */
    private HashMap<String, SelectedPaidMeal> selectedPaidMealList;

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public boolean isBackEnable() {
        return true;
    }

    @Override
    public ButtonActionType getButtonActionType() {
        return ButtonActionType.CONTINUE;
    }

    /**
     * Same as the other factory with the module and transaction-type parameters swapped; it only
     * delegates.
     */
    public static FRPaidMealSelectionSummary newInstance(THYOriginDestinationOption option, PaymentTransactionType transactionType, FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaries) {
        return newInstance(option, flowStarterModule, transactionType, ancillaries);
    }

    /**
     * Serializes the option and stores the module ordinal, or -1 when the module is null, then
     * lets the base class add the transaction type, module and ancillaries to the same fragment's
     * arguments.
     */
    public static FRPaidMealSelectionSummary newInstance(THYOriginDestinationOption option, FlowStarterModule flowStarterModule, PaymentTransactionType transactionType, HashSet<AncillaryType> ancillaries) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_OPTION, option);

        if (flowStarterModule != null) {
            bundle.putInt(BUNDLE_TAG_STARTER_MODULE, flowStarterModule.ordinal());
        } else {
            bundle.putInt(BUNDLE_TAG_STARTER_MODULE, NON_EXISTING_START_MODULE);
        }

        FRPaidMealSelectionSummary fragment = new FRPaidMealSelectionSummary();
        fragment.setArguments(bundle);
        FRBaseBottomPrice.setBaseArguments(fragment, transactionType, flowStarterModule, ancillaries);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_paid_meal_selection_summary;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        properties.setTitle(getStrings(R.string.PaidMealSelectionSummary));
        properties.setUseToolbarElevation(true);
        return properties;
    }

    @Override
    public void onBindFragment(ViewDataBinding binder) {
        super.onBindFragment(binder);
        binding = (FrPaidMealSelectionSummaryBinding) binder;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The page data must be a PageDataPaidMeal or this cast throws. The order of the following
        // calls matters: the option from the bundle and the copied map are both read by
        // setUiBySelection.
        pageDataPaidMeal = (PageDataPaidMeal) getPageData();

        readBundleData();

        setSelectionForFlightSegment();

        setUiBySelection();

        binding.frPaidMealSelectionSummaryClBottom.layoutGenericBottomBtnContinue.setOnClickListener(v -> onClickContinue());
    }

    @Override
    public void readBundleData() {
        super.readBundleData();

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // When the arguments bundle is null, the method returns early and the option keeps its
        // previous value.
        option = (THYOriginDestinationOption) bundle.getSerializable(BUNDLE_TAG_OPTION);
    }

    private void setPaidMealSummary() {
        // Builds one view model per flight segment in SELECTION mode from the option, the
        // travelers, their paid-meal list and the current working map.
        ArrayList<FlightPaidMealSelectionVM> viewModels = PaidMealUtil.getViewModelForFlightSegment(option, pageDataPaidMeal.getTravelerPassengers(), pageDataPaidMeal.getPassengerPaidMealList(), selectedPaidMealList, PaidMealLayoutMode.SELECTION);
        binding.frPaidMealSelectionSummaryRvSelection.setLayoutManager(RecyclerViewUtil.getLayoutManager(getContext()));
        // Passing this as the listener routes row taps and clear actions back to
        // onSelectedPassengerOfThisFlightSegment and
        // onClearPaidMealSelectedPassengerOfThisFlightSegment.
        binding.frPaidMealSelectionSummaryRvSelection.setAdapter(new FlightSsrInfoPaidMealAdapter(viewModels, null, this, null));
    }

    private void setSelectionForFlightSegment() {
        // A new map is filled entry by entry, so later puts and removes do not change the page
        // data's map until Continue. The SelectedPaidMeal values themselves are shared between
        // both maps. A null or empty source leaves the map empty.
        selectedPaidMealList = new HashMap<>();
        if (pageDataPaidMeal.getSelectedPaidMealMap() != null) {
            if (!pageDataPaidMeal.getSelectedPaidMealMap().isEmpty()) {
                for (Map.Entry<String, SelectedPaidMeal> entry : pageDataPaidMeal.getSelectedPaidMealMap().entrySet()) {
                    selectedPaidMealList.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    private void setUiBySelection() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(option.getFirstDepartureDate());
        binding.frPaidMealSelectionSummaryFlight.itemReservedFlightTfDvFlightDate.setCalendar(calendar);

        THYPort departurePort = FlightUtil.getDeparturePort(option);
        THYPort arrivalPort = FlightUtil.getArrivalPort(option);

        // Empty strings are the fallback so PortViewModel still gets values when a port cannot be
        // resolved.
        String departureCode = "";
        String departureName = "";
        String arrivalCode = "";
        String arrivalName = "";

        if (departurePort != null) {
            departureCode = departurePort.getCode();
            departureName = departurePort.getName();
        }
        if (arrivalPort != null) {
            arrivalCode = arrivalPort.getCode();
            arrivalName = arrivalPort.getName();
        }

        binding.frPaidMealSelectionSummaryFlight.itemReservedFlightPortItems
                .setPortViewModel(new PortViewModel(departureCode, departureName, arrivalCode, arrivalName));


        // The request carries the option's segments. The reply is handled by
        // onResponse(GetFlightDetailResponse), which opens the detail dialog.
        binding.frPaidMealSelectionSummaryFlight.itemReservedFlightIvInfo.setOnClickListener(v -> {
            GetFlightDetailRequest request = new GetFlightDetailRequest();
            request.setFlightSegmentList(option.getFlightSegments());
            enqueue(request);
        });

        // The meal total is always summed. Booking, pay-and-fly, my-trips ancillary payment and
        // check-in flows also add the other ancillary fares, and every one of them except my-trips
        // ancillary payment adds the grand total. For example, a booking flow sums nine entries, a
        // my-trips ancillary payment sums eight, and any other flow sums only the meal total.
        List<THYFare> totalList = new ArrayList<>();
        totalList.add(PaidMealUtil.getTotalForSelectedPaidMeal(selectedPaidMealList));

        if (isBookingFlow() || isPayAndFlyFlow() || isMyTripsAncillaryPayment() || isCheckInFlow()) {
            if (!isMyTripsAncillaryPayment()) {
                totalList.add(pageDataPaidMeal.getGrandTotal());
            }
            totalList.add(pageDataPaidMeal.getSeatFare());
            totalList.add(pageDataPaidMeal.getBaggageFare());
            totalList.add(pageDataPaidMeal.getPackageOfferFare());
            totalList.add(pageDataPaidMeal.getPetcAvihFare());
            totalList.add(pageDataPaidMeal.getCipFare());
            totalList.add(pageDataPaidMeal.getSpeqFare());
            totalList.add(pageDataPaidMeal.getSeatPackageOfferFare());
        }

        THYFare total = PriceUtil.sumPrices(totalList);
        updateTotalPrice(total);

        // The page data is deep-cloned so the fares nulled below change only what the
        // price-details view receives, not the shared page data.
        PageDataPaidMeal pageData = (PageDataPaidMeal) Utils.deepClone(this.pageDataPaidMeal);
        pageData.setPaidMealFare(PaidMealUtil.getTotalForSelectedPaidMeal(selectedPaidMealList));
        // This flow list differs from the one used for the total: here pay-and-fly is absent while
        // manage-flight and award-ticket are included. Outside these flows, the price details keep
        // only the paid-meal fare.
        if (!isBookingFlow() && !isMyTripsAncillaryPayment() && !isManageFlightFlow() && !isAwardTicketFlow() && !isCheckInFlow()) {
            pageData.setSeatFare(null);
            pageData.setBaggageFare(null);
            pageData.setPassengerBaggageList(null);
            pageData.setPackageOfferFare(null);
            pageData.setPetcAvihFare(null);
            pageData.setSeatPackageOfferFare(null);
            pageData.setSpeqFare(null);
            pageData.setCipFare(null);
        }
        updatePriceDetails(pageData);

        // An option already marked as having a selection keeps Continue enabled. Otherwise
        // Continue is enabled only when the working map holds a paid-meal selection.
        if (option.isSelectionMade()) {
            setActionButtonStateWithBackground(true);
        } else {
            setActionButtonStateWithBackground(PaidMealUtil.hasPaidMealSelection(selectedPaidMealList));
        }

        // The list gets a fresh adapter on every call, which is how it picks up edits made through
        // the dialog or a clear action.
        setPaidMealSummary();
    }

    public void onClickContinue() {
        // selectionMade is reset and then recomputed by looking up every segment-by-passenger key.
        // For example, two segments and three passengers give six lookups, and any single hit sets
        // it to true.
        this.option.setSelectionMade(false);

        for(THYBookingFlightSegment segment : option.getFlightSegments()) {
            for(THYTravelerPassenger passenger : pageDataPaidMeal.getTravelerPassengers()) {
                SelectedPaidMeal selectedPaidMeal = selectedPaidMealList.get(PaidMealUtil.formatIdByPassengerAndFlightSegment(segment.getRph(), passenger.getRph()));
                if (selectedPaidMeal != null) {
                    this.option.setSelectionMade(true);
                }
            }
        }

        // The page data now holds a reference to the working map itself; savePaidMail reads it
        // from there.
        pageDataPaidMeal.setSelectedPaidMealMap(selectedPaidMealList);

        // In single-selection mode the choices are saved through the network; otherwise the code
        // navigates with goToPage keyed by this class's simple name.
        if (pageDataPaidMeal.isSinglePaidMealSelection()) {
            completeFlow();
        } else {
            goPrevious();
        }
    }

    private void completeFlow() {
        savePaidMail();
    }

    private void goPrevious() {
        goToPage(FRPaidMealSelectionSummary.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // The page data's map is copied back into the working map with put, so a local entry for a
        // key the page data lacks stays in place. A null or empty page-data map replaces the
        // working map with a new empty one.
        pageDataPaidMeal.setAlreadyInFlow(true);

        if (pageDataPaidMeal.getSelectedPaidMealMap() != null && !pageDataPaidMeal.getSelectedPaidMealMap().isEmpty()) {
            for (Map.Entry<String, SelectedPaidMeal> entry : pageDataPaidMeal.getSelectedPaidMealMap().entrySet()) {
                selectedPaidMealList.put(entry.getKey(), entry.getValue());
            }
        } else {
            selectedPaidMealList = new HashMap<>();
        }

        if (pageDataPaidMeal.isSinglePaidMealSelection()) {
            // In single-selection mode back ends the activity with RESULT_CANCELED, and nothing is
            // saved.
            getBaseActivity().setResult(Activity.RESULT_CANCELED);
            getBaseActivity().finish();
        } else {
            goPrevious();
        }
    }

    /**
     * FlightSsrInfoPaidMealAdapter Listener
     */
    @Override
    public void onSelectedPassengerOfThisFlightSegment(String flightSegmentRph, String passengerRph) {
        // The current meal's SSR code is passed to the dialog; it stays null when the pair has no
        // selection.
        String selectedPaidMealSsrCode = null;

        if (selectedPaidMealList != null && !selectedPaidMealList.isEmpty() && selectedPaidMealList.get(PaidMealUtil.formatIdByPassengerAndFlightSegment(flightSegmentRph, passengerRph)) != null) {
            selectedPaidMealSsrCode = selectedPaidMealList.get(PaidMealUtil.formatIdByPassengerAndFlightSegment(flightSegmentRph, passengerRph)).getSsrCode();
        }

        // Each catalog whose segment and passenger match opens its own dialog. The dialog callback
        // captures the catalog, so it always writes under that catalog's key.
        for (THYPassengerPaidMealCatalog catalog : pageDataPaidMeal.getPassengerPaidMealCatalogList()) {
            if (catalog.getSegmentRph().equals(flightSegmentRph) && catalog.getPassengerRph().equals(passengerRph)) {
                showFragment(FRPaidMealSelectionDialog.Companion.newInstance(catalog.getMenuList(), selectedPaidMealSsrCode, (selectedPosition) -> {
                    // A position of -1 from the dialog removes the pair's selection. Any other
                    // position builds a SelectedPaidMeal from the menu item at that index, and
                    // that entry replaces whatever the key held before.
                    if (selectedPosition == -1) {
                        selectedPaidMealList.remove(PaidMealUtil.formatIdByPassengerAndFlightSegment(catalog.getSegmentRph(), catalog.getPassengerRph()));
                    } else {
                        SelectedPaidMeal selectedPaidMeal
                                = new SelectedPaidMeal(catalog.getPassengerRph(),
                                catalog.getSegmentRph(),
                                catalog.getMenuList().get(selectedPosition).getFare(),
                                catalog.getMenuList().get(selectedPosition).getSsrCode(),
                                catalog.getMenuList().get(selectedPosition).getMealTitle(),
                                catalog.getMenuList().get(selectedPosition).getMealDescription(),
                                catalog.getMenuList().get(selectedPosition).getImageUrl(),
                                1,
                                catalog.getMenuList().get(selectedPosition).getAncillaryItemType());

                        selectedPaidMealList.put(PaidMealUtil.formatIdByPassengerAndFlightSegment(catalog.getSegmentRph(), catalog.getPassengerRph()), selectedPaidMeal);
                    }

                    // Redrawing after every dialog result keeps the totals, the button state and
                    // the list in step with the map.
                    setUiBySelection();
                }));
            }
        }
    }

    @Override
    public void onClearPaidMealSelectedPassengerOfThisFlightSegment(String flightSegmentRph, String passengerRph) {
        // Removing an absent key changes nothing, and the UI is redrawn either way.
        selectedPaidMealList.remove(PaidMealUtil.formatIdByPassengerAndFlightSegment(flightSegmentRph, passengerRph));
        setUiBySelection();
    }

    private void savePaidMail() {
        // Sends the map stored in onClickContinue together with the page data's last name and PNR.
        // The reply arrives in onResponse(SavePaidMealResponse) or in onError.
        enqueue(PaidMealUtil.savePaidMeal(pageDataPaidMeal.getSelectedPaidMealMap(), pageDataPaidMeal.getLastName(), pageDataPaidMeal.getPnr()));
    }

    @Subscribe
    public void onResponse(SavePaidMealResponse response) {
        // An unsuccessful result is ignored here and the screen stays open. On success, the bundle
        // carries the passenger meal list, the meal total computed from the working map, the
        // ancillary view models and the saved map.
        if (response.getResultInfo().isSuccess()) {
            ArrayList<BaseAncillaryViewModel> ancillaryList = AncillaryUtil.getPaidMealDetailViewModel(pageDataPaidMeal.getCurrentFlights(), new ArrayList<>(pageDataPaidMeal.getPassengersByPnrType()), pageDataPaidMeal.getSelectedPaidMealMap());
            Intent intent = new Intent();
            intent.putExtras(PaidMealUtil.getPassengerPaidMealBundle(pageDataPaidMeal.getPassengerPaidMealList(),
                    PaidMealUtil.getTotalForSelectedPaidMeal(selectedPaidMealList),
                    ancillaryList,
                    pageDataPaidMeal.getSelectedPaidMealMap()));
            // Result code for a completed meal selection
            getBaseActivity().setResult(13, intent);
            getBaseActivity().finish();
        }
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse response) {
        showFragment(FRFlightDetailDialogNew.newInstance(response.getFlightDetailInfo()));
    }

    @Subscribe
    public void onError(ErrorModel errorModel) {
        // A non-empty status description is shown in a dialog; a null model or an empty
        // description falls back to a generic toast.
        if (errorModel != null && !TextUtils.isEmpty(errorModel.getStatusDesc())) {
            DialogUtils.showMessageDialog(getContext(), R.string.Warning, errorModel.getStatusDesc(), R.string.Ok);
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared before super so no callback keeps a reference to the destroyed
        // view hierarchy.
        binding = null;
        super.onDestroyView();
    }
}
