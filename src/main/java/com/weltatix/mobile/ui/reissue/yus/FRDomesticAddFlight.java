/*
 * Adds one more domestic flight to an existing booking during a ticket change: a horizontal date
 * histogram and a flight list are filled by cheapest-price and availability requests, and picking
 * a fare sends an add-flight price calculation. Each selection or continue action rebuilds and
 * enqueues that calculation request, and the bus-delivered response either only shows the new
 * total or stores the priced itinerary in the shared page data and moves on. Two flags, isSelected
 * and userSelection, decide which of those outcomes a response gets. onViewCreated must cast
 * pageData to PageDataReissue before anything reads it.
 */
package com.weltatix.mobile.ui.reissue.yus;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.DomesticFlightAdapter;
import com.weltatix.mobile.databinding.FrBookingDomesticFlightSearchBinding;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetCalculateAddFlightRequest;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse;
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.FRBaseAvailability;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick;
import com.weltatix.mobile.ui.booking.util.model.EventOnClick;
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent;
import com.weltatix.mobile.ui.booking.view.HistogramDomesticDateAdapter;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.ui.booking.yus.FRDomesticBaseFlightSearch;
import com.weltatix.mobile.ui.reissue.FRPaymentDetails;
import com.weltatix.mobile.ui.reissue.FRReissuePassengerSelectionSummary;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;
import com.weltatix.mobile.util.BookingUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.interfaces.HistogramDateAdapterListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FRDomesticAddFlight extends FRDomesticBaseFlightSearch<FrBookingDomesticFlightSearchBinding>
        implements HistogramDateAdapterListener {

    /**
     * While true, the next calculation response only shows the total and is then cleared; a brand
     * tap sets it again. Once false, responses commit the itinerary.
     */
    private boolean isSelected = true;
    /**
     * Cleared in onViewCreated when availability data is already at hand, so the next committing
     * response saves page data without leaving the screen; that response sets it back to true.
     */
    private boolean userSelection = true;
    /**
     * Kept on the fragment, so a recreated view reattaches this adapter instead of rebuilding the
     * list.
     */
    private DomesticFlightAdapter adapter;
    /**
     * Holds only the flight option priced by the latest calculation request; the committing
     * response copies it into the reissue page data.
     */
    public ArrayList<THYOriginDestinationOption> addedOptions;

    public static FRDomesticAddFlight newInstance() {
        // Starts from the base availability arguments, so the search setup is shared with the
        // other availability screens.
        Bundle args = FRBaseAvailability.arguments();
        FRDomesticAddFlight fragment = new FRDomesticAddFlight();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_domestic_flight_search;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        toolbarProperties.setToolbarLayoutId(R.layout.toolbar_booking_general_black);
        toolbarProperties.setToolbarSizeExtended(true);
        toolbarProperties.setUseToolbarElevation(false);
        return toolbarProperties;
    }

    @Override
    public void onDateSelected(Date date, int position, int left) {
        Utils.scrollCenter(position, rvHistogram);
        getReissuePageData().setDepartureDate(date);
        getPriceRateForDateRequest();
        getAvailableRequest();
    }

    @Override
    public void onTabDisabled(Date date) {

    }

    @Override
    public void onProcessContinue() {
        sendCalculateAddFlightRequest();
    }

    @Override
    @Subscribe
    public void onPriceSelected(BookingSelectedFlightEvent flightEvent) {
        // The base class handles the selection first; the calculation request below reads
        // selectedFlight, so it must be non-null here.
        super.onPriceSelected(flightEvent);
        sendCalculateAddFlightRequest();
        flightEvent.getBookingPriceInfo().setSelectedPrice(true);
    }

    @Override
    @Subscribe
    public void onError(ErrorModel errorModel) {
        super.onError(errorModel);
    }

    @Override
    public void setFlightAdapter(ArrayList<THYOriginDestinationOption> originDestionOptionList, boolean clearAdapterItems) {
        super.setFlightAdapter(originDestionOptionList, clearAdapterItems);
        // Turns the options into list rows for the current trip type and direction, with the other
        // arguments left null or false.
        List<FlightSearchViewModel> flightSearchViewModels = BookingViewModelCreator.getFlightSearchList(originDestionOptionList, null,
                BookingUtil.getFlightListType(pageData), true, pageData.getTripType(), null,
                false, isReturnFlight(), null);

        adapter = new DomesticFlightAdapter(flightSearchViewModels,
                false, false, false, false);

        // Each call replaces the list adapter, so the field always matches what rvFlight shows.
        RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, null, true);
        // Posted so the analytics report runs after the list has been laid out.
        rvFlight.post(() -> sendShownFlightsToAnalytics());
    }

    @Override
    public void setCheapestPriceAdapter(Date date, ArrayList<THYDailyPrice> thyDailyPriceList) {
        HistogramDomesticDateAdapter histogramRecyclerViewAdapter = (HistogramDomesticDateAdapter) rvHistogram.getAdapter();

        // No adapter yet means the first fill: the list is made horizontal and the adapter is
        // attached through the delayed setter; later calls only swap the price data.
        if (histogramRecyclerViewAdapter == null) {
            RecyclerAdapterUtil.setLinearLayoutToHorizontal(rvHistogram);
            histogramRecyclerViewAdapter = new HistogramDomesticDateAdapter(thyDailyPriceList);
            setHistogramAdapter(rvHistogram, histogramRecyclerViewAdapter);

        } else {
            histogramRecyclerViewAdapter.setPrices(thyDailyPriceList);
            histogramRecyclerViewAdapter.notifyDataSetChanged();
        }

        // Set in both branches so taps on any histogram cell reach onDateSelected.
        histogramRecyclerViewAdapter.setListener(this);

        Utils.selectDataInHistogram(rvHistogram, histogramRecyclerViewAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageData = (PageDataReissue) getPageData();

        // Each current flight is deep-cloned, so later edits to the updated list leave the booked
        // flights untouched; a null current list gives an empty updated list.
        ArrayList<THYOriginDestinationOption> updatedFlights = new ArrayList<>();

        if (pageData.getCurrentFlights() != null) {
            for (THYOriginDestinationOption flight : pageData.getCurrentFlights()) {
                THYOriginDestinationOption clonedFlight = Utils.deepClone(flight);
                updatedFlights.add(clonedFlight);
            }
        }

        pageData.setUpdatedFlights(updatedFlights);

        // The histogram is first built locally around the departure date, then the cheapest-price
        // request fills in real prices.
        createDateViewsForSelectedDate(pageData.getDepartureDate());
        getPriceRateForDateRequest();
        THYOriginDestinationInformation originDestinationInformation = getOriginDestinationInformation();

        // Without stored availability data the list is requested from the server; otherwise the
        // stored options or the kept adapter are shown without a new request.
        if (originDestinationInformation == null) {
            getAvailableRequest();
        } else {
            if (adapter == null) {
                setFlightAdapter(originDestinationInformation.getOriginDestinationOptions());
                setListSavedState(savedInstanceState);
            } else {
                RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, null, true);
                rvFlight.post(() -> sendShownFlightsToAnalytics());
            }

            // Restores the earlier pick and marks that the next committing response is not a user
            // action.
            setLastSelectedFlight();
            userSelection = false;
        }

        setToolbarTextViews();
        handleClickListeners();
    }

    private void handleClickListeners() {
        // Continue passes the current selectedFlight, whatever the list holds at tap time.
        getBinding().frFlightSearchBtnContinue.setOnClickListener(v -> onClickedContinue(selectedFlight));
        getBinding().frFlightSearchTvSortAndFilter.setOnClickListener(v -> showFilterDialog(pageData.getArrivalPort(), pageData.getDeparturePort()));
    }

    private void createDateViewsForSelectedDate(Date date) {
        ArrayList<THYDailyPrice> thyDailyPriceList = DateUtil.getCheapestPriceDates(date);
        setCheapestPriceAdapter(date, thyDailyPriceList);
    }

    private void getAvailableRequest() {
        sendAvailabilityRequest(null, ReissueActionType.ADD, pageData.getBrandCode(), -1);
    }

    private void getPriceRateForDateRequest() {
        sendCheapestPriceRequest(false, null, null);
    }

    private void sendCalculateAddFlightRequest() {
        GetCalculateAddFlightRequest request = new GetCalculateAddFlightRequest();
        // Every field comes from the shared page data, so the request always reflects the booking
        // as loaded, not the edited list.
        request.setWalletAndOtherPaymentExist(pageData.isWalletAndOtherPaymentExist());
        request.setOffload(pageData.getOffload());
        request.setPnr(pageData.getPnr());
        request.setSurname(pageData.getLastName());
        request.setTicketed(pageData.isTicketed());
        request.setItinTotalFareList(pageData.getItinTotalFareList());
        request.setAction(ReissueActionType.ADD);
        request.setDivideReservation(false);
        // In the split-booking flow only the chosen passengers are priced and the split flag is
        // set; otherwise all traveller passengers are sent.
        if (pageData instanceof PageDataReissue && ((PageDataReissue) pageData).isPnrDivideFlow()) {
            request.setDivideReservation(true);
            request.setAirTravelerList((ArrayList) ((PageDataReissue) pageData).getSelectedPassengers());
        } else {
            request.setAirTravelerList(pageData.getTravelerPassengers());
        }
        request.setCurrentOptionList(pageData.getCurrentFlights());
        request.setLastNameList(((PageDataReissue) pageData).getSurnameListForCheckSurname());

        if (pageData.getOffload() != null)
            request.setOffload(pageData.getOffload());

        // A new list per request, so a response never carries an option from an earlier pick.
        addedOptions = new ArrayList<>();
        addedOptions.add(selectedFlight.getOriginDestinationOption());

        if (pageData instanceof PageDataReissue) {
            if (((PageDataReissue) pageData).getIrrType() != null)
                request.setIrrStatus(((PageDataReissue) pageData).getIrrType().name());

            request.setIssueDate(((PageDataReissue) pageData).getIssueDate());
        }

        request.setAddedOptionList(addedOptions);
        request.setAward(pageData.isAward());
        request.setDefaultEmdCurrencyCode(getReissuePageData().getDefaultCurrencyCode());
        enqueue(request);
    }

    private void setHistogramAdapter(final RecyclerView rvHistogram, final HistogramDomesticDateAdapter histogramRecyclerViewAdapter) {
        // Attaching is delayed by 300 ms, so getAdapter() stays null until this runs and a call
        // before then takes the first-fill branch again.
        rvHistogram.postDelayed(() -> {
            rvHistogram.setAdapter(histogramRecyclerViewAdapter);
        }, 300);
    }

    private void setToolbarTextViews() {
        setToolbar(pageData.getDeparturePort(), pageData.getArrivalPort());
    }

    @Subscribe
    public void onResponse(GetCheapestPricesResponse response) {
        super.onCheapestPriceResponse(response);
    }

    @Subscribe
    public void onResponse(SortAndFilterSelectionEvent filterSelectionEvent) {
        super.filterFlights(filterSelectionEvent);
    }

    @Subscribe
    public void onResponse(GetCalculateAddFlightResponse response) {
        // The total is shown for every calculation response, whichever branch follows.
        tvTotal.setText(PriceUtil.getSpannableAmount(response.getInfo().getGrandTotal()));

        // First response after a pick: shows the total, calls setContinueState(false), hides the
        // total spinner and clears the flag so later responses commit.
        if (isSelected) {
            isSelected = false;
            setContinueState(false);
            Utils.setViewVisibility(pbTotal, false);
        } else {
            // The committed list is rebuilt from a fresh clone of the current flights plus the
            // added option, so repeated commits never add the option twice.
            selectedFlight.getOriginDestinationOption().setChangedFlight(true);
            pageData.setUpdatedFlights(Utils.deepClone(pageData.getCurrentFlights()));

            pageData.getUpdatedFlights().add(selectedFlight.getOriginDestinationOption());
            pageData.setChangeType(response.getInfo().getChangeType());

            // Sorted by the first segment's departure time; an added 08:00 flight ahead of a
            // booked 14:00 flight ends up first in the list.
            Collections.sort(pageData.getUpdatedFlights(), (o1, o2)
                    -> ((THYBookingFlightSegment) o1.getFlightSegments().get(0)).getDepartureDateTime()
                    .compareTo(((THYBookingFlightSegment) o2.getFlightSegments().get(0)).getDepartureDateTime()));

            pageData.setPriceModels(PriceUtil.parseInnerPriceModels((response.getInfo().getPriceSummaryComponentList())));
            pageData.setGrandTotal(response.getInfo().getGrandTotal());
            pageData.setRefund(response.getInfo().isRefund());
            pageData.setGoToPayment(response.getInfo().isGrandTotalPayment());
            ((PageDataReissue) pageData).setReissuePassengerStatusList(response.getReissuePassengerStatusList());
            pageData.setTax(response.getInfo().getFareSummary().getTax());
            // Cleared so the next screen does not reuse per-passenger fares from an earlier
            // calculation.
            pageData.setPassengerFares(null);

            if (addedOptions != null)
                ((PageDataReissue) pageData).setAddedOptions(addedOptions);

            // A response that follows the restored pick saves all page data but stays on this
            // screen; the flag is reset so the next response navigates.
            if (!userSelection) {
                setContinueState(false);
                userSelection = true;
                return;
            }

            // The split-booking flow goes on to the passenger selection summary; every other case
            // goes on to payment details.
            if (pageData instanceof PageDataReissue) {
                if (((PageDataReissue) pageData).isPnrDivideFlow())
                    showFragment(FRReissuePassengerSelectionSummary.Companion.newInstance());
                else
                    showFragment(FRPaymentDetails.Companion.newInstance());
            } else {
                showFragment(FRPaymentDetails.Companion.newInstance());
            }
        }
    }

    @Subscribe
    public void onResponse(GetAvailabilityResponse response) {
        // The base class fills the flight list; the domestic flag is then stored only when the
        // response carries availability info.
        super.onAvailabilityResponse(response);

        if (response != null && response.getAvailabilityInfo() != null) {
            pageData.setDomesticFlight(response.getAvailabilityInfo().isDomestic());
        }
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse response) {
        if (response != null && response.getFlightDetailInfo() != null) {
            showFlightDetail(response.getFlightDetailInfo());
        }
    }

    @Subscribe
    public void onEventBrandOnClick(BrandSelectedChange brandSelectedChange) {
        // The adapter updates its brand state first, then isSelected is set so the calculation
        // triggered below only refreshes the total, using the option at the tapped position.
        adapter.onEventBrandOnClick(brandSelectedChange);
        isSelected = true;
        BookingSelectedFlightEvent bookingSelectedFlightEvent =
                BookingViewModelCreator.getSelectedFlightEvent(adapter.getItem(brandSelectedChange
                        .getOptionPosition()).getOption(), brandSelectedChange);
        onPriceSelected(bookingSelectedFlightEvent);
    }

    @Subscribe
    public void onEventInfoOnClick(EventInfoOnClick eventInfoOnClick) {
        // Flight detail is requested only for events that carry an option; its reply arrives
        // through the flight-detail response handler.
        if (eventInfoOnClick.getOption() != null) {
            getFlightDetail(eventInfoOnClick.getOption());
        }
    }

    @Subscribe
    public void onEventOnClick(EventOnClick eventOnClick) {
        // The adapter applies the click first, then the list scrolls to the clicked index.
        adapter.onEventOnClick(eventOnClick);
        scrollFlightPosition(eventOnClick.getIndex());
    }
}
