/*
 * Drives one page of a multi-page flight change, where the user picks a replacement for one booked
 * flight. pageIndex picks an entry of the reissue page data's updated-flight index list, and that
 * entry (flightIndex) names the flight being replaced. On view creation it builds a date
 * histogram, lists the flights already changed and the old flight, then loads availability from
 * cached results or by a request. A picked flight goes through onPriceSelected, an optional
 * different-flight check and a validation step, and ValidateFlightResponse writes it into the
 * shared updated-flight list. continueProcess then opens the next page or, on the last page, sends
 * the add-flight calculation, whose response stores the prices and opens the passenger selection
 * summary or payment details.
 */
package com.weltatix.mobile.ui.reissue;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.InternationalBrandListAdapter;
import com.weltatix.mobile.adapter.recycler.adapter.DomesticFlightAdapter;
import com.weltatix.mobile.adapter.recycler.adapter.InternationalFlightAdapter;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.FrReissueChangeFlightStep2Binding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest;
import com.weltatix.mobile.network.requests.GetCalculateAddFlightRequest;
import com.weltatix.mobile.network.requests.IRREventLogRequest;
import com.weltatix.mobile.network.requests.ValidateFlightRequest;
import com.weltatix.mobile.network.responses.AvailabilityReissueDetails;
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResponse;
import com.weltatix.mobile.network.responses.CheckDifferentFlightResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse;
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.ValidateFlightResponse;
import com.weltatix.mobile.network.responses.model.IRREventLogInfo;
import com.weltatix.mobile.network.responses.model.THYAddAFlightValidation;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.FRBaseAvailability;
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick;
import com.weltatix.mobile.ui.booking.util.model.EventOnClick;
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent;
import com.weltatix.mobile.ui.booking.view.HistogramDomesticDateAdapter;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.ui.booking.yus.FRDomesticBaseFlightSearch;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem;
import com.weltatix.mobile.ui.reissue.view.CVChangedFlightItem;
import com.weltatix.mobile.ui.reissue.yus.DomesticReissueFlightAdapter;
import com.weltatix.mobile.util.BookingUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.FlightListType;
import com.weltatix.mobile.util.enums.IRREventLogType;
import com.weltatix.mobile.util.enums.IRROperationLogType;
import com.weltatix.mobile.util.enums.IRRType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.interfaces.HistogramDateAdapterListener;
import com.weltatix.mobile.util.irr.IRREventLogUtil;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FRChangeFlightStep2 extends FRDomesticBaseFlightSearch<FrReissueChangeFlightStep2Binding> implements HistogramDateAdapterListener {
    public TextView tvBrandName, tvFareRules;
    public TextView tvShowCurrentTicketBrand, tvOriginalPackageInfo;
    public LinearLayout llShowCurrentFlightBrand, llChangedFlights;
    public ImageView imArrowShowPackage;
    public RecyclerView recyclerView, rvFlightChange;
    public RecyclerView rvHistogram;
    public RelativeLayout rlPageContent;
    public RelativeLayout rlOriginalPackageInfo;
    public FrameLayout flInternationalBrandList;
    /**
     * Position of this page in the updated-flight index list, read from the "tagPageIndex"
     * argument; stays -1 when no argument is given.
     */
    private int pageIndex = -1;
    /**
     * Index into both the current and the updated flight lists of the flight changed on this page,
     * copied in onViewCreated from the updated-flight index list at pageIndex.
     */
    private int flightIndex = -1;
    public RelativeLayout rlMiles;
    public TTextView ttvMilesCardType;
    public TTextView ttvMilesCount;
    /**
     * Flight list adapter chosen in setFlightAdapter; its runtime type decides how item clicks and
     * brand clicks are routed in the event handlers.
     */
    private RecyclerViewBaseAdapter adapter;
    /**
     * Row of the international adapter that was clicked last, kept so the miles-for-brands
     * response is applied to that same row.
     */
    private int selectedOptionIndex = -1;
    /**
     * Set when a validated selection on the last page sends the calculation request, so that the
     * calculation response only shows the price instead of leaving the page; cleared once that
     * response is handled.
     */
    private boolean isSelectedFlight = false;
    public ImageView ivExpand;
    public ExpandableLayout elOldList;
    public CVCancelFlightListItem cvcOldItem;
    /**
     * View models built for the current availability list; getBrandPackageListForCurrentFlight
     * searches them for the booking's current brand package.
     */
    private List<FlightSearchViewModel> flightSearchViewModels;

    /**
     * Adds the page index to the base availability arguments under the same key that onCreate
     * reads back.
     */
    public static FRChangeFlightStep2 newInstance(int pageIndex) {
        Bundle args = FRBaseAvailability.arguments();
        args.putInt("tagPageIndex", pageIndex);
        FRChangeFlightStep2 frChangeFlightStep2 = new FRChangeFlightStep2();
        frChangeFlightStep2.setArguments(args);
        return frChangeFlightStep2;
    }

    /**
     * The title shows a one-based page number and the number of flights to change; for example,
     * page index 1 with three indexes in the list gives 2 and 3. Without an index list the
     * inherited title is kept.
     */
    @NonNull
    @Override
    public ToolbarProperties getToolbarProperties(){
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setUseToolbarElevation(false);
        if (((PageDataReissue) getPageData()).getUpdatedFlightIndexs() != null)
            toolbarProperties.setTitle(getStrings(R.string.ChangeFlightAnd,
                    pageIndex + 1,
                    ((PageDataReissue) getPageData()).getUpdatedFlightIndexs().size()
            ));
        return toolbarProperties;
    }

    /**
     * Reuses the fixed main screen key as the analytics screen name.
     */
    @Nullable
    @Override
    public String getGAScreenName() {
        return getGAMainScreenKey();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to -1 when the argument is missing.
            pageIndex = getArguments().getInt("tagPageIndex", -1);
        }
    }

    /**
     * Continuing from the base flow goes straight to continueProcess, which saves the selection
     * and opens the next page or requests the final calculation.
     */
    @Override
    public void onProcessContinue() {
        continueProcess();
    }

    /**
     * Stores the picked flight as selectedFlight. It then either asks the server whether the
     * flight counts as different from the current booking, passing whether the flow is IRR and
     * whether it is an award booking, or skips that check and goes straight on to validation.
     */
    @Override
    @Subscribe
    public void onPriceSelected(BookingSelectedFlightEvent flightEvent) {
        super.onPriceSelected(flightEvent);
        THYOriginDestinationOption optionDestination = flightEvent.getOriginDestinationOption();
        selectedFlight = flightEvent;

        if (((PageDataReissue) pageData).isCheckFlightDifferentActive())
            enqueue(FlightUtil.createCheckDifferentFlightRequest(pageData.getCurrentFlights(), optionDestination,
                    ((PageDataReissue) pageData).getIrrType() != null, pageData.isAward()));
        else
            onPriceSelectedContinue();
    }

    /**
     * A positive result goes on to validation. A negative one only changes the continue state, and
     * the selection is not written into the page data.
     */
    @Subscribe
    public void onResponse(CheckDifferentFlightResponse response) {
        if (response.getResult())
            onPriceSelectedContinue();
        else
            setContinueState(true);
    }

    /**
     * When a flight other than the first one is selected, it is validated together with the previous flight.
     * For the first flight it continues without a request.
     */
    private void onPriceSelectedContinue() {
        // Example: pageIndex 1 with the index list [0, 3] pairs updated flight 0, chosen on the
        // page before, with the new choice.
        if (pageIndex != 0) {
            ValidateFlightRequest validateFlightRequest = new ValidateFlightRequest();
            ArrayList<THYOriginDestinationOption> list = new ArrayList<>();
            // Pairs the flight chosen on the previous page with the new choice, so the two are
            // validated together.
            list.add(pageData.getUpdatedFlights().get(getReissuePageData().getUpdatedFlightIndexs().get(pageIndex - 1)));
            list.add(selectedFlight.getOriginDestinationOption());

            validateFlightRequest.setOriginDestinationInformations(list);
            enqueue(validateFlightRequest);
        } else {
            // Page 0 has no earlier choice to validate against, so the handler is called directly
            // with an empty response and follows the same path as a server reply.
            onResponse(new ValidateFlightResponse());
        }
    }

    /**
     * Errors are told apart by service method. Availability failures either offer an economy
     * retry, when no business flight was found, or show the error layout and hide the package
     * info. Calculation failures are logged as an IRR event and hide the total's progress bar.
     * Different-flight check failures make the continue button gray and unclickable. Any other
     * method is ignored here.
     */
    @Override
    @Subscribe
    public void onError(ErrorModel response) {
        if (response.getServiceMethod() == ServiceMethod.GET_AVAILABILITY.getMethodId()) {
            if (response.getStatusCode() == StatusCode.BUSINESS_FLIGHT_NOT_FOUND.getCode())
                showBusinessFlightNotFoundWarning(response);
            else {
                errorMessage = response.getStatusDesc();
                showErrorLayout();
                setOriginalPackageInfoTextAndVisibility(false);
            }
        } else if (response.getServiceMethod() == ServiceMethod.GET_CALCULATE_ADD_FLIGHT.getMethodId()) {
            sendIRREventLogRequest(response.getStatusDesc());
            Utils.setViewVisibility(pbTotal, false);
        } else if (response.getServiceMethod() == ServiceMethod.CHECK_DIFFERENT_FLIGHT.getMethodId()) {
            if (btnContinue != null) {
                btnContinue.setClickable(false);
                btnContinue.setTextAppearance(R.style.TextNormal_White);
                btnContinue.setBackgroundResource(R.drawable.button_gray);
            }
        }
    }

    /**
     * The positive answer repeats the availability request with the economy fare family.
     * Cancelling or closing falls back to the error layout with the server's message, and only
     * closing also hides the package info.
     */
    private void showBusinessFlightNotFoundWarning(ErrorModel model) {
        final DGWarning warning = new DGWarning(getActivity());
        warning.setTitle(getStrings(R.string.Warning));
        warning.setContentText(getStrings(R.string.ReissueBusinessFlightNotFound));
        warning.setNegativeButtonText(getStrings(R.string.Cancel));
        warning.setPositiveButtonText(getStrings(R.string.Ok));
        warning.showCloseButton();
        warning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                getAvailableRequest(FareFamilyType.ECONOMY.getFareType());
            }

            @Override
            public void onNegativeClicked() {
                errorMessage = model.getStatusDesc();
                showErrorLayout();
            }

            @Override
            public void onClosedDialog() {
                errorMessage = model.getStatusDesc();
                showErrorLayout();
                setOriginalPackageInfoTextAndVisibility(false);
            }
        });
        warning.show();
    }

    /**
     * Has to run after bindViews and after the package toggle's tag is set, because both package
     * listeners cast that tag to a boolean.
     */
    private void handleClickListeners() {
        ivExpand.setOnClickListener(v -> expandOldList());
        btnContinue.setOnClickListener(v -> onClickedContinue());
        tvSortAndFilter.setOnClickListener(v -> onClickedFilter());
        tvShowCurrentTicketBrand.setOnClickListener(v -> onShowCurrentTicketBrandClick());
        imArrowShowPackage.setOnClickListener(v -> onShowCurrentTicketBrandClick());
    }

    /**
     * The rotation is chosen from the state before the toggle: an expanded list turns the arrow
     * from 180 to 360, a collapsed one from 0 to 180.
     */
    public void expandOldList() {
        if (elOldList.isExpanded()) {
            Utils.rotateView(ivExpand, 180, 360);
        } else {
            Utils.rotateView(ivExpand, 0, 180);
        }
        elOldList.toggle();
    }

    /**
     * Chooses the list adapter by flow. IRR uses the reissue adapter over the international view
     * models. Award rebuilds one-way domestic view models and uses the domestic adapter. Every
     * other case uses the international adapter. The package info is hidden in the IRR and the
     * default cases, and the last argument of setAdapter is false only for IRR.
     */
    @Override
    public void setFlightAdapter(final ArrayList<THYOriginDestinationOption> data, final boolean fromMenuItem) {
        super.setFlightAdapter(data, fromMenuItem);

        flightSearchViewModels = BookingViewModelCreator
                .getInternationalFlightSearchList(data,
                        null, BookingUtil.getFlightListType(pageData),
                        pageData.getBrandInfoList(), pageData.getTripType(),
                        true, justFlexibleBrands);

        FlightListType type = BookingUtil.getFlightListType(pageData);

        boolean iRR = getReissuePageData().getIrrType() != null;

        if (iRR) {
            adapter = new DomesticReissueFlightAdapter(flightSearchViewModels);
            setOriginalPackageInfoTextAndVisibility(false);
        } else if (pageData.isAward()) {
            // For award bookings these view models replace the ones built above, so later brand
            // lookups search these instead.
            flightSearchViewModels = BookingViewModelCreator
                    .getFlightSearchList(data,
                            null, BookingUtil.getFlightListType(getReissuePageData()),
                            false, TripType.ONEWAY, null, true, false, null);
            adapter = new DomesticFlightAdapter(flightSearchViewModels, true, false, true, true);
        } else {
            adapter = new InternationalFlightAdapter(true, type, flightSearchViewModels);
            setOriginalPackageInfoTextAndVisibility(false);
        }

        // rvFlight comes from the base class; the adapter set here is the one that
        // notifyDataSetChanged refreshes after a selection.
        RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, null, !iRR);
    }

    /**
     * It shows current selected flight's package info.
     *
     * @param value true to show the package info
     */
    private void setOriginalPackageInfoTextAndVisibility(boolean value) {
        if (value) {
            rlOriginalPackageInfo.setVisibility(View.VISIBLE);
            String currentTicketBrandStr = Strings.getString(R.string.CurrentTicketBrandInfo, true);
            // The placeholder is filled with the booking's brand name. When there is no brand name
            // the whole block is hidden, but the text is still set.
            if (currentTicketBrandStr.contains("<option.ticketbrand>")) {
                if (pageData.getBrandName() != null) {
                    currentTicketBrandStr = currentTicketBrandStr.replace("<option.ticketbrand>", pageData.getBrandName());
                } else {
                    rlOriginalPackageInfo.setVisibility(View.GONE);
                }
            }
            tvOriginalPackageInfo.setText(currentTicketBrandStr);
            // Without a brand code there is no package to show, so the show-package link and its
            // arrow are hidden.
            if (pageData.getBrandCode() == null)
                hideShowPackageButton();
        } else
            rlOriginalPackageInfo.setVisibility(View.GONE);
    }

    private void hideShowPackageButton() {
        tvShowCurrentTicketBrand.setVisibility(View.GONE);
        imArrowShowPackage.setVisibility(View.GONE);
    }

    /**
     * The dates first go through DateUtil.singularizeCheapestDate. The histogram adapter is
     * created once with a horizontal layout, and on later calls only its prices are replaced and
     * refreshed. The listener is set again each time, so taps on a date reach onDateSelected in
     * this fragment.
     */
    @Override
    public void setCheapestPriceAdapter(final Date selectedDate, ArrayList<THYDailyPrice> list) {
        ArrayList<THYDailyPrice> newPriceList = DateUtil.singularizeCheapestDate(list);
        HistogramDomesticDateAdapter histogramRecyclerViewAdapter = (HistogramDomesticDateAdapter) rvHistogram.getAdapter();

        if (histogramRecyclerViewAdapter == null) {
            RecyclerAdapterUtil.setLinearLayoutToHorizontal(rvHistogram);
            histogramRecyclerViewAdapter = new HistogramDomesticDateAdapter(newPriceList, false);
            setHistogramAdapter(rvHistogram, histogramRecyclerViewAdapter);
        } else {
            histogramRecyclerViewAdapter.setPrices(newPriceList);
            histogramRecyclerViewAdapter.notifyDataSetChanged();
        }
        histogramRecyclerViewAdapter.setListener(this);
        // On the first call this runs before the delayed attach below has put the adapter on the
        // list.
        Utils.selectDataInHistogram(rvHistogram, histogramRecyclerViewAdapter);
    }

    private void setHistogramAdapter(final RecyclerView histogramRecyclerView, final HistogramDomesticDateAdapter histogramRecyclerViewAdapter) {
        // Attaches the adapter 300 ms later rather than at once.
        histogramRecyclerView.postDelayed(() -> histogramRecyclerView.setAdapter(histogramRecyclerViewAdapter), 300);
    }

    /**
     * Looks up the views by id in the binding root; these fields stay null until onViewCreated has
     * called this.
     */
    private void bindViews() {
        llShowCurrentFlightBrand = getBinding().getRoot().findViewById(R.id.frChangeFlightTwo_llShowCurrentTicket);
        llChangedFlights = getBinding().getRoot().findViewById(R.id.frChangeFlightTwo_llChangedFlights);
        tvFareRules = getBinding().getRoot().findViewById(R.id.frFlightSearch_tvFareRules);
        tvBrandName = getBinding().getRoot().findViewById(R.id.itemBrandList_tvBrandName);
        tvShowCurrentTicketBrand = getBinding().getRoot().findViewById(R.id.frChangeFlightTwo_tvShowCurrentTicketBrand);
        imArrowShowPackage = getBinding().getRoot().findViewById(R.id.frChangeFlightTwo_imArrowShowPackage);
        recyclerView = getBinding().getRoot().findViewById(R.id.rv_itemBrandPackage);
        rvFlightChange = getBinding().getRoot().findViewById(R.id.frFlightSearch_rvFlightChange);
        rlPageContent = getBinding().getRoot().findViewById(R.id.frChangeFlightTwo_rlPageContent);
        rlOriginalPackageInfo = getBinding().getRoot().findViewById(R.id.frFlightSearch_originalPackageInfo);
        flInternationalBrandList = getBinding().getRoot().findViewById(R.id.include_item_international_brand_list);
        tvOriginalPackageInfo = getBinding().getRoot().findViewById(R.id.frChangeFlightTwo_tvOriginalPackageInfo);
        ivExpand = getBinding().getRoot().findViewById(R.id.frIntChangeFlightTwo_ivExpand);
        elOldList = getBinding().getRoot().findViewById(R.id.frIntChangeFlightTwo_elOldFlightList);
        cvcOldItem = getBinding().getRoot().findViewById(R.id.frIntChangeFlightTwo_cvcFlightsOld);
        rlMiles = getBinding().getRoot().findViewById(R.id.frFlightSearch_llMiles);
        ttvMilesCardType = getBinding().getRoot().findViewById(R.id.frFlightSearch_tvCardType);
        ttvMilesCount = getBinding().getRoot().findViewById(R.id.frFlightSearch_tvTotalMiles);
        rvHistogram = getBinding().getRoot().findViewById(R.id.frFlightSearch_rvHistogram);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        // Page data is cast to reissue page data here, and the rest of the class relies on that
        // type.
        pageData = (PageDataReissue) getPageData();

        // The total bar is shown only on the last page, where the price of the whole change is
        // calculated.
        if (getReissuePageData().getUpdatedFlightIndexs() != null && pageIndex == getReissuePageData().getUpdatedFlightIndexs().size() - 1)
            clTotal.setVisibility(View.VISIBLE);
        else
            clTotal.setVisibility(View.GONE);

        // Reads the index of the flight this page replaces; it is used by the old-flight view, the
        // fare family and the requests below.
        if (getReissuePageData().getUpdatedFlightIndexs() != null && getReissuePageData().getUpdatedFlightIndexs().get(pageIndex) != null)
            flightIndex = getReissuePageData().getUpdatedFlightIndexs().get(pageIndex);

        createDateViewsForSelectedDate(pageData.getDepartureDate());

        // Cheapest prices for the histogram are requested before availability.
        getPriceRateForDateRequest();

        // Counts how many changed flights already have a replacement shown (selectedIndex) and how
        // many rows were added (addedCount), walking the updated flights in list order.
        int selectedIndex = 0;
        int addedCount = 0;
        for (int i = 0; i < pageData.getUpdatedFlights().size(); i++) {
            LinearLayout cvChangedFlightItem;
            if (pageData.getUpdatedFlights().get(i).isChangedFlight()) {
                THYOriginDestinationOption before = pageData.getCurrentFlights().get(i);
                THYOriginDestinationOption after = null;
                // Changed flights before this page's position already have a chosen replacement,
                // so their rows show before and after; the row for this page shows only the old
                // flight.
                if (selectedIndex < pageIndex) {
                    after = pageData.getUpdatedFlights().get(i);
                    selectedIndex++;
                }
                // Adds rows for the earlier pages plus this one. Example: pageIndex 1 with changed
                // flights at 0, 2 and 3 gives a before-and-after row for 0, an old-only row for 2
                // and no row for 3.
                if (addedCount < pageIndex + 1) {
                    cvChangedFlightItem = new CVChangedFlightItem(getContext(), before, after);
                    // addView is posted to the view's message queue. ValidateFlightResponse later
                    // takes the child at pageIndex as this page's row, which relies on rows being
                    // added in this order.
                    llChangedFlights.post(() -> llChangedFlights.addView(cvChangedFlightItem));
                    addedCount++;
                }
            }
        }

        // true marks the current brand package list as collapsed; showCurrentFlightBrand flips it
        // on each tap.
        llShowCurrentFlightBrand.setTag(true);

        // The old flight is shown read-only, with no checkbox and disabled, for comparison with
        // the new choice.
        cvcOldItem.init(requireContext());
        cvcOldItem.setCheckBoxVisibility(false);
        cvcOldItem.setEnableState(false);
        THYOriginDestinationOption option = pageData.getCurrentFlights().get(flightIndex);

        THYOriginDestinationOption clearedOption = ReissueUtil.Companion.clearWkKkSegments(option);

        ArrayList<THYOriginDestinationOption> combinedList = new ArrayList<>();
        combinedList.add(clearedOption);
        // The cleared option is wrapped in a one-element list to run it through the IRR-type
        // filter.
        ArrayList<THYOriginDestinationOption> filterIRR2 = ReissueUtil.Companion.getUpdatedOptionList(combinedList, getReissuePageData().getIrrType(), false);

        // Falls back to the cleared option when the filter returns nothing.
        if (CollectionUtil.isNullOrEmpty(filterIRR2)) {
            cvcOldItem.refreshViewContent(clearedOption, 0);
        } else {
            cvcOldItem.refreshViewContent(filterIRR2.get(0), 0);
        }

        // When availability for this page is already cached, the list is rebuilt or reattached
        // from it without a new request; otherwise availability is requested.
        THYOriginDestinationInformation destinationInformation = getOriginDestinationInformation();
        if (destinationInformation == null) {
            getAvailableRequest();
        } else {
            // A missing adapter is rebuilt and the saved list state is restored; an existing one
            // is only attached again.
            if (adapter == null) {
                setFlightAdapter(destinationInformation.getOriginDestinationOptions());
                setListSavedState(savedInstanceState);
            } else {
                RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, null, true);
            }
            // Restoring the last selection is delayed by 15 ms so that it runs after the list
            // adapter is attached.
            if (rvFlight != null)
                rvFlight.postDelayed(this::setLastSelectedFlight, 15);
        }

        // For award bookings with a logged-in member the miles row is shown. Card type and total
        // miles are filled only when the miles info exists, otherwise the row stays visible with
        // its texts unset.
        if (pageData.isAward() && THYApp.getInstance().getLoginInfo() != null) {
            THYMemberDetailInfo user = THYApp.getInstance().getLoginInfo();
            rlMiles.setVisibility(View.VISIBLE);
            if (user.getMyMiles() != null) {
                ttvMilesCardType.setText(user.getMyMiles().getCardType().getName());
                ttvMilesCount.setText(Strings.getString(R.string.MilesAndVersion, Utils.getDotedString(String.valueOf(user.getMyMiles().getTotalMiles()))));
            }
        }

        handleClickListeners();
    }

    /**
     * IRR flows other than OHAL and DELAY limit the dates to the IRR departure date and its
     * allowed range up and down; all other flows use the default cheapest-price dates around
     * selectedDate.
     */
    private void createDateViewsForSelectedDate(final Date selectedDate) {
        setCheapestPriceAdapter(selectedDate, shouldLimitDatesForIRR() ? DateUtil.getIRRCheapestPriceDates(selectedDate, getReissuePageData().getIrrDepartureDate(), getReissuePageData().getIrrDateRangeUp(), getReissuePageData().getIrrDateRangeDown()) : DateUtil.getCheapestPriceDates(selectedDate));
    }

    /**
     * Award bookings use the fare basis code of the first segment of the current flight. Otherwise
     * it is the mapped fare family for flightIndex, or an empty string when the index is outside
     * the updated list or the map is empty. A business upgrade in the EMD warning labels replaces
     * all of these with the economy fare type.
     */
    private String getFareFamily() {
        String result = "";

        if (pageData.isAward() && pageData.getCurrentFlights() != null && pageData.getCurrentFlights().get(flightIndex) != null)
            result = pageData.getCurrentFlights().get(flightIndex).getFlightSegments().get(0).getFareBasisCode();
        else if (!CollectionUtil.listContainsIndex(pageData.getUpdatedFlights(), flightIndex))
            result = "";
        else if (!CollectionUtil.isNullOrEmpty(pageData.getOptionsFlightFamilyMap()))
            result = pageData.getOptionsFlightFamilyMap().get(flightIndex);

        return ReissueUtil.Companion.hasBusinessUpgrade(getReissuePageData().getIrrEmdWarningLabelList()) ? FareFamilyType.ECONOMY.getFareType() : result;
    }

    private void getAvailableRequest() {
        getAvailableRequest(getFareFamily());
    }

    /**
     * Returns without sending when the base builder gives no request. Adds the reissue details:
     * IRR flag, PNR, surname, the current flight and the IRR type name, which is null outside IRR.
     */
    private void getAvailableRequest(String family) {
        GetAvailabilityBaseRequest request = sendAvailabilityRequest(family, ReissueActionType.CHANGE, pageData.getBrandCode(), flightIndex);
        if (request == null) return;
        request.setAvailabilityReissueDetails(new AvailabilityReissueDetails(getReissuePageData().getIrrType() != null,
                getReissuePageData().getPnr(),
                getReissuePageData().getLastName(),
                getReissuePageData().getCurrentFlights().get(flightIndex),
                getReissuePageData().getIrrType() != null ? getReissuePageData().getIrrType().name() : null));
        request.setTicketDesignatorCode(getReissuePageData().getTicketDesignatorCode());
        // Economy is forced again on the request itself, so a family passed in, such as from the
        // dialog, is overridden too when there is a business upgrade.
        if (ReissueUtil.Companion.hasBusinessUpgrade(getReissuePageData().getIrrEmdWarningLabelList()))
            request.setFareFamily(FareFamilyType.ECONOMY.getFareType());

        enqueue(request);
    }

    /**
     * Uses the same fare family and ticket designator code as the availability request.
     */
    private void getPriceRateForDateRequest() {
        sendCheapestPriceRequest(pageData.isAward(), getFareFamily(), getReissuePageData().getTicketDesignatorCode());
    }

    /**
     * Builds the add-flight calculation for the whole change. The added list holds the updated
     * flight at each entry of the updated-flight index list; the removed list holds the current
     * flight at each remove index. The removed list is extended for schedule IRR cancels and for
     * lifted or flown segments, and replaced by the ticket's options in purge or no-itinerary
     * cases. The reply is handled in onResponse(GetCalculateAddFlightResponse).
     */
    private void sendCalculateRequest() {

        GetCalculateAddFlightRequest request = new GetCalculateAddFlightRequest();
        request.setWalletAndOtherPaymentExist(pageData.isWalletAndOtherPaymentExist());
        request.setOffload(pageData.getOffload());
        request.setPnr(pageData.getPnr());
        request.setSurname(pageData.getLastName());
        request.setTicketed(pageData.isTicketed());
        request.setAction(ReissueActionType.CHANGE);
        request.setItinTotalFareList(pageData.getItinTotalFareList());
        request.setAirTravelerList(pageData.getTravelerPassengers());
        request.setGrandTotal(((PageDataReissue) pageData).getGrandTotalFare());

        if (pageData instanceof PageDataReissue) {
            if (((PageDataReissue) pageData).isPnrDivideFlow())
                request.setAirTravelerList((ArrayList) ((PageDataReissue) pageData).getSelectedPassengers());
            request.setDivideReservation(((PageDataReissue) pageData).isPnrDivideFlow());
        }
        request.setLastNameList(((PageDataReissue) pageData).getSurnameListForCheckSurname());
        request.setCurrentOptionList(pageData.getCurrentFlights());

        if (pageData.getOffload() != null)
            request.setOffload(pageData.getOffload());
        ArrayList<THYOriginDestinationOption> updatedList = new ArrayList<>();
        for (Integer i : getReissuePageData().getUpdatedFlightIndexs()) {
            updatedList.add(pageData.getUpdatedFlights().get(i));
        }
        ArrayList<THYOriginDestinationOption> optionList = new ArrayList<>();
        for (Integer i : getReissuePageData().getUpdatedFlightIndexesForRemove()) {
            optionList.add(pageData.getCurrentFlights().get(i));
        }
        // A schedule IRR on a cancel-flight reissue removes every current flight; ones already
        // listed are not added twice.
        if (getReissuePageData().getIrrType() != null && getReissuePageData().getIrrType().equals(IRRType.SCHEDULE)
                && pageData.getReissueType().equals(ReissueType.CANCEL_FLIGHT))
            addAllCurrentFlightsToRemoved(optionList);

        // For award bookings the brand codes are cleared from the added options before sending.
        if (pageData.isAward())
            ReissueUtil.Companion.clearBrandCodeFromAddedList(updatedList);
        request.setAddedOptionList(updatedList);
        request.setAward(pageData.isAward());
        request.setiRR(getReissuePageData().getIrrType() != null);

        if (pageData instanceof PageDataReissue)
            if (pageData.isLiftedOrFlown()) {
                optionList.addAll(((PageDataReissue) pageData).getLiftedListForRemove());
            }

        request.setRemovedOptionList(optionList);

        // Purge, no-itinerary and segment-inequality cases send the ticket's option list as the
        // current list, and purge or no-itinerary also send it as the removed list, replacing the
        // one built above.
        if (getReissuePageData().isPurge() || getReissuePageData().isNoitin() || getReissuePageData().isSegmentInequality()) {
            request.setPurge(getReissuePageData().isPurge());
            request.setNoitin(getReissuePageData().isNoitin());
            request.setSegmentInequality(getReissuePageData().isSegmentInequality());
            request.setCurrentOptionList(getReissuePageData().getTicketOptionList());
            if (getReissuePageData().isNoitin() || getReissuePageData().isPurge())
                request.setRemovedOptionList(getReissuePageData().getTicketOptionList());
        }
        if (getReissuePageData().getIrrType() != null) {
            request.setIrrStatus(getReissuePageData().getIrrType().name());
        }
        request.setIssueDate(getReissuePageData().getIssueDate());
        request.setDivert(getReissuePageData().isDivert());
        request.setDivertedRphList(getReissuePageData().getDivertedRphList());
        request.setDefaultEmdCurrencyCode(getReissuePageData().getDefaultCurrencyCode());
        request.setTaxWithMiles(getReissuePageData().isTaxWithMiles());
        enqueue(request);
    }

    /**
     * Appends each current flight that the list does not already contain, compared by equals, and
     * returns the same list it was given.
     */
    private ArrayList<THYOriginDestinationOption> addAllCurrentFlightsToRemoved(ArrayList<THYOriginDestinationOption> removedList) {
        for (THYOriginDestinationOption option : pageData.getCurrentFlights()) {
            if (!removedList.contains((option))) {
                removedList.add(option);
            }
        }
        return removedList;
    }

    /**
     * true only for IRR types other than OHAL and DELAY.
     */
    private boolean shouldLimitDatesForIRR(){
        return getReissuePageData().getIrrType() != null && getReissuePageData().getIrrType() != IRRType.OHAL && getReissuePageData().getIrrType() != IRRType.DELAY;
    }

    /**
     * Creates the brand list once, and only when a package matching the booking's brand code
     * exists; later calls only refresh the existing adapter, and nothing is shown when no package
     * matches.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setCurrentFlightBrandRecycler() {
        if (rvFlightChange.getAdapter() == null && !CollectionUtil.isNullOrEmpty(getBrandPackageListForCurrentFlight(pageData.getBrandCode()))) {
            rvFlightChange.setHasFixedSize(false);
            rvFlightChange.setNestedScrollingEnabled(false);

            RecyclerAdapterUtil.setLinearLayoutToVertical(rvFlightChange);
            InternationalBrandListAdapter adapter = new InternationalBrandListAdapter(getBrandPackageListForCurrentFlight(pageData.getBrandCode()), true);
            rvFlightChange.setAdapter(adapter);
        } else if (rvFlightChange.getAdapter() != null) {
            rvFlightChange.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Scans the options in list order and returns a one-element list holding the first brand view
     * model whose first brand code equals the given code. Returns null, not an empty list, when
     * nothing matches.
     */
    private List<BrandViewModel> getBrandPackageListForCurrentFlight(String currentBrandName) {
        List<BrandViewModel> brandViewModelList = new ArrayList<>();
        for (FlightSearchViewModel viewModel : flightSearchViewModels) {
            for (BrandViewModel brandViewModel : viewModel.getInternationalBrandViewModels()) {
                if (brandViewModel.getBookingPriceInfo().getBrandCodeList().get(0).equals(currentBrandName)) {
                    brandViewModelList.add(brandViewModel);
                    return brandViewModelList;
                }
            }
        }
        return null;
    }


    /**
     * Tag true means collapsed. Expanding turns the arrow from 0 to 180, shows the brand list and
     * fills it; collapsing turns it from 180 to 360 and hides the list.
     */
    private void showCurrentFlightBrand() {
        if ((boolean) llShowCurrentFlightBrand.getTag()) {
            Utils.rotateView(imArrowShowPackage, 0, 180);
            llShowCurrentFlightBrand.setTag(false);
            flInternationalBrandList.setVisibility(View.VISIBLE);
            setCurrentFlightBrandRecycler();
        } else {
            Utils.rotateView(imArrowShowPackage, 180, 360);
            flInternationalBrandList.setVisibility(View.GONE);
            llShowCurrentFlightBrand.setTag(true);
        }
    }

    /**
     * Marks the selection as changed and stores it at flightIndex in the shared updated list,
     * where later pages and the calculation read it. Pages before the last open step 1 for the
     * next page index; the last page sends the calculation request.
     */
    public void continueProcess() {
        selectedFlight.getOriginDestinationOption().setChangedFlight(true);
        // Removing and then inserting at the same index keeps the list's size and order, so the
        // other indexes stay valid.
        pageData.getUpdatedFlights().remove(flightIndex);
        pageData.getUpdatedFlights().add(flightIndex, selectedFlight.getOriginDestinationOption());

        if (pageIndex < getReissuePageData().getUpdatedFlightIndexs().size() - 1)
            showFragment(new FragmentFactory.Builder(FRChangeFlightStep1.Companion.newInstance(pageIndex + 1)).setAnimation(AnimationType.ENTER_FROM_RIGHT).build());
        else
            sendCalculateRequest();

    }

    /**
     * Sent only when the page data asks for IRR event logs; a non-null message is attached as the
     * log's error message.
     */
    private void sendIRREventLogRequest(String errorMessage) {
        if (pageData instanceof PageDataReissue && ((PageDataReissue) getPageData()).isSendIRREventLog()) {
            IRREventLogRequest request = IRREventLogUtil.Companion.createIRREventLogRequestWithActionType(IRROperationLogType.REISSUE, IRREventLogType.CHANGE_TICKET_SELECT_FLIGHT);

            if (errorMessage != null) {
                IRREventLogInfo info = request.getIrrLogInfo();
                Objects.requireNonNull(info).setErrorMessage(errorMessage);
            }
            enqueue(request);
        }
    }

    /**
     * Hands the stored selection to the base class's continue handling.
     */
    public void onClickedContinue() {
        super.onClickedContinue(selectedFlight);
    }

    /**
     * Passes the arrival port first and the departure port second to the filter dialog.
     */
    public void onClickedFilter() {
        showFilterDialog(pageData.getArrivalPort(), pageData.getDeparturePort());
    }

    /**
     * Brand percentages come from the last availability response, so this needs availability to
     * have arrived.
     */
    private void sendCalculateBrandMilesRequest(THYOriginDestinationOption option) {
        enqueue(Utils.calculateFlightMilesForBrandsRequest(option, BookingUtil.getBrandPercentageMap(availabilityResponse.getAvailabilityInfo().getBrandInfoList())));
    }

    /**
     * Applies the miles to the row stored in selectedOptionIndex. Only the international adapter
     * path sends this request, which the cast expects.
     */
    @Subscribe
    public void onResponse(CalculateFlightMilesForBrandsResponse response) {
        if (response.getResultInfo() != null && response.getResultInfo().getOptionId() != null)
            handleCalculateFlightMilesForBrandsResponse(((InternationalFlightAdapter) adapter).getItem(selectedOptionIndex), selectedOptionIndex, response.getResultInfo());
    }

    @Subscribe
    public void onResponse(GetCheapestPricesResponse response) {
        // Cheapest-price replies are handed to the base class.
        super.onCheapestPriceResponse(response);
    }

    /**
     * Each segment of the selected option gets the booking designator code at its own position,
     * the total passenger count and the chosen brand code; for example, the second segment gets
     * the second code. A missing or empty code list shows a generic error toast and stops before
     * anything is stored.
     */
    @Subscribe
    public void onResponse(ValidateFlightResponse response) {
        if (CollectionUtil.isNullOrEmpty(selectedFlight.getResBookDesigCodeList())) {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
            return;
        }
        int count = 1;
        for (THYBookingFlightSegment bookingFlightSegment : selectedFlight.getOriginDestinationOption().getFlightSegments()) {
            bookingFlightSegment.setResBookDesigCode(selectedFlight.getResBookDesigCodeList().get(count - 1));
            bookingFlightSegment.setPassengerTypeQuantity(pageData.getTotalPassengerCount());
            bookingFlightSegment.setBrandCode(selectedFlight.getBrandCode());
            count++;
        }

        // Clears the shown total until a new price arrives.
        tvTotal.setText("");
        selectedFlight.getOriginDestinationOption().setChangedFlight(true);
        // Stores the validated choice at flightIndex in the shared updated list, as
        // continueProcess does.
        pageData.getUpdatedFlights().remove(flightIndex);
        pageData.getUpdatedFlights().add(flightIndex, selectedFlight.getOriginDestinationOption());

        // On the last page the selection triggers a calculation whose response only shows the
        // price. The domestic branch also rebuilds the list from cached availability when there is
        // no adapter yet.
        if (pageData.isDomesticFlight()) {
            if (pageIndex == getReissuePageData().getUpdatedFlightIndexs().size() - 1) {
                isSelectedFlight = true;
                sendCalculateRequest();
            }
            if (adapter != null) adapter.notifyDataSetChanged();
            else {
                setFlightAdapter(getOriginDestinationInformation().getOriginDestinationOptions());
            }
            setContinueState(false);
        } else {
            if (pageIndex == getReissuePageData().getUpdatedFlightIndexs().size() - 1) {
                isSelectedFlight = true;
                sendCalculateRequest();
            }
            setContinueState(false);
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        ((CVChangedFlightItem) llChangedFlights.getChildAt(pageIndex)).setSelected(selectedFlight.getOriginDestinationOption());
    }

    @Subscribe
    public void onResponse(SortAndFilterSelectionEvent filterSelectionEvent) {
        super.filterFlights(filterSelectionEvent);
    }

    /**
     * Handles both uses of the calculation. With isSelectedFlight set it only shows the price and
     * refreshes the list. Otherwise it stores the change's prices and options in the page data and
     * leaves for the next screen.
     */
    @Subscribe
    public void onResponse(GetCalculateAddFlightResponse response) {
        Utils.setViewVisibility(pbTotal, false);
        if (response.getInfo() == null) return;
        pageData.setChangeType(response.getInfo().getChangeType());
        pageData.setMessageExistPaymentType(response.getInfo().getMessageExistPaymentType());
        THYAddAFlightValidation added = response.getInfo();
        if (pageData.isAward()) {
            // With tax paid in miles the grand total is taken as is. Otherwise the passenger fare
            // component gives both the mile amount and the base fare.
            if (getReissuePageData().isTaxWithMiles()) {
                getReissuePageData().setGrandTotal(response.getInfo().getGrandTotal());
                getReissuePageData().setMilePriceUpdated(true);
            } else {
                if (ReissueUtil.Companion.getPassengerFareFromComponentList(added.getPriceSummaryComponentList()) != null) {
                    getReissuePageData().setGrandMile(ReissueUtil.Companion.getPassengerFareFromComponentList(added.getPriceSummaryComponentList()).getBaseFareMile());
                    getReissuePageData().setGrandTotal(ReissueUtil.Companion.getPassengerFareFromComponentList(added.getPriceSummaryComponentList()).getBaseFare());
                    getReissuePageData().setMilePriceUpdated(true);
                } else if (added.getGrandTotal() != null && added.getGrandTotal().getAmount() == 0.0) {
                    getReissuePageData().setGrandMile(new THYFare("MILE", null, 0.0));
                }
            }
        }
        if (isSelectedFlight) {
            onPriceInfoReceived(added.getGrandTotal(), added.isGrandTotalPayment());
            isSelectedFlight = false;
            if (adapter != null) adapter.notifyDataSetChanged();
            else setFlightAdapter(getOriginDestinationInformation().getOriginDestinationOptions());
        } else {
            // Saves the refund flag, parsed price models, cancel prices, passenger statuses and
            // tax, and clears the passenger fares before moving on.
            pageData.setRefund(added.isRefund());
            pageData.setPriceModels(PriceUtil.parseInnerPriceModels(added.getPriceSummaryComponentList()));
            getReissuePageData().setCancelPrices(added.getPriceSummaryComponentList());
            // Award bookings keep the grand total set from the mile data above.
            if (!pageData.isAward())
                pageData.setGrandTotal(added.getGrandTotal());
            getReissuePageData().setReissuePassengerStatusList(response.getReissuePassengerStatusList());
            pageData.setTax(added.getFareSummary().getTax());
            pageData.setPassengerFares(null);

            ArrayList<THYOriginDestinationOption> addedList = new ArrayList<>();
            ArrayList<THYOriginDestinationOption> removedList = new ArrayList<>();
            // Added and removed options come from the same indexes, so each added flight has the
            // current flight it replaces at the same position; lifted or flown segments are
            // appended to the removed list.
            for (Integer integer : getReissuePageData().getUpdatedFlightIndexs()) {
                addedList.add(pageData.getUpdatedFlights().get(integer));
                removedList.add(pageData.getCurrentFlights().get(integer));
            }
            if (pageData.isLiftedOrFlown() && pageData instanceof PageDataReissue) {
                removedList.addAll(((PageDataReissue) pageData).getLiftedListForRemove());
            }

            getReissuePageData().setAddedOptions(addedList);
            getReissuePageData().setRemovedOptions(removedList);

            pageData.setGoToPayment(added.isGrandTotalPayment());

            // The divide flow goes to the passenger selection summary, every other flow to payment
            // details.
            if (pageData instanceof PageDataReissue && ((PageDataReissue) pageData).isPnrDivideFlow())
                showFragment(FRReissuePassengerSelectionSummary.Companion.newInstance());
            else
                showFragment(FRPaymentDetails.Companion.newInstance());
        }
        // Award bookings show the tax total together with the mile total, on both paths.
        if (pageData.isAward() && response.getInfo().getGrandTotal() != null && response.getInfo().getGrandTaxTotal() != null)
            tvTotal.setText(PriceUtil.getSpannableAmountWithMile(response.getInfo().getGrandTaxTotal(), response.getInfo().getGrandTotal(), true));
    }

    @Subscribe
    public void onResponse(GetAvailabilityResponse response) {
        // Availability replies are handed to the base class.
        super.onAvailabilityResponse(response);
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse response) {
        // A flight detail is shown only when the reply carries detail info.
        if (response != null && response.getFlightDetailInfo() != null)
            showFlightDetail(response.getFlightDetailInfo());
    }

    public void onShowCurrentTicketBrandClick() {
        showCurrentFlightBrand();
    }

    /**
     * A brand tap shows the progress bar, lets the adapter mark the brand, then builds a
     * selected-flight event from the tapped option and runs the normal selection path. Any adapter
     * other than the international one is cast to the domestic adapter here.
     */
    @Subscribe
    public void onEventBrandOnClick(BrandSelectedChange event) {
        Utils.setViewVisibility(pbTotal, true);
        if (adapter instanceof InternationalFlightAdapter) {
            ((InternationalFlightAdapter) adapter).onEventBookingPriceSelected(event);
            onPriceSelected(BookingViewModelCreator.getSelectedFlightEvent(((InternationalFlightAdapter) adapter).getItem(event.getOptionPosition()).getOption(), event, true));
        } else {
            ((DomesticFlightAdapter) adapter).onEventBrandOnClick(event);
            onPriceSelected(BookingViewModelCreator.getSelectedFlightEvent(((FlightSearchViewModel) adapter.getItem(event.getOptionPosition())).getOption(), event));
        }
    }

    /**
     * International rows remember the index and request brand miles before the adapter handles the
     * click; domestic rows are handled by the adapter. In both cases the list scrolls to the row.
     * The reissue adapter has no brand step, so a row tap selects the flight at once, logs an IRR
     * event and starts the selection path.
     */
    @Subscribe
    public void onEventOnClick(final EventOnClick event) {
        if (adapter instanceof InternationalFlightAdapter) {
            selectedOptionIndex = event.getIndex();
            sendCalculateBrandMilesRequest(((InternationalFlightAdapter) adapter).getItem(selectedOptionIndex).getOption());
            ((InternationalFlightAdapter) adapter).onEventOnClick(event);
            scrollFlightPosition(event.getIndex());
        } else if (adapter instanceof DomesticFlightAdapter) {
            ((DomesticFlightAdapter) adapter).onEventOnClick(event);
            scrollFlightPosition(event.getIndex());
        } else {
            ((DomesticReissueFlightAdapter) adapter).onEventOnClick(event);
            selectedFlight = BookingViewModelCreator.getInternationalSelectedFlightEvent(((DomesticReissueFlightAdapter) adapter).getItem(event.getIndex()).getOption(), event.getIndex());
            sendIRREventLogRequest(null);
            onPriceSelected(selectedFlight);
        }
    }

    /**
     * Centres the tapped date, stores it as the departure date, then reloads the cheapest prices
     * and availability for it.
     */
    @Override
    public void onDateSelected(final Date selectedDate, int position, int viewWidth) {
        Utils.scrollCenter(position, rvHistogram);
        ((PageDataReissue) pageData).setDepartureDate(selectedDate);
        getPriceRateForDateRequest();
        getAvailableRequest();
    }

    @Override
    public void onTabDisabled(Date selectedDate) {
    }

    /**
     * Requests the flight detail only when the event carries an option; the reply is shown by the
     * GetFlightDetailResponse handler.
     */
    @Subscribe
    public void onEventInfoOnClick(EventInfoOnClick event) {
        if (event.getOption() != null)
            getFlightDetail(event.getOption());
    }

    /**
     * Fixed analytics key, also returned as the screen name.
     */
    @Nullable
    @Override
    public String getGAMainScreenKey() {
        return "My_Trips_Pnr_Change_Flight_Results";
    }

    /**
     * Layout inflated for this page; bindViews looks its views up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fr_reissue_change_flight_step_2;
    }
}
