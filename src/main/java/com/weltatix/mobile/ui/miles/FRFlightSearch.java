/*
 * Runs one leg of an award-ticket (miles) flight search and moves the booking toward payment. When
 * the view is created it reads the shared CalculatorPageData and fills the header, the date tabs
 * and the ports. It then either sends an availability request or shows the saved options for the
 * same leg. The k-annotated onResponse methods take network results and pass most of them to
 * base-class handlers. Picking a price stamps the fare family on the chosen segments, and
 * performSearch stores the leg in the page data. On a round trip's outbound leg it opens a new
 * instance for the return leg; otherwise it requests fares in miles, and that response opens the
 * payment detail screen.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetFaresMilesRequest;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse;
import com.weltatix.mobile.network.responses.GetFaresMilesResponse;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.network.responses.model.THYFareInfo;
import com.weltatix.mobile.network.responses.model.THYInternationalMulticities;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.booking.FRBaseAvailability;
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent;
import com.weltatix.mobile.ui.booking.view.CustomTabLayout;
import com.weltatix.mobile.ui.common.FRBaseFlightSearch;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.util.enums.TransactionType;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import app.core.common.adapter.flight.FlightOptionAdapter;
import app.core.common.base.BaseFragment;
import app.core.common.base.model.ModuleType;
import app.core.common.ui.miles.CalculatorPageData;
import app.core.common.util.DateUtil;
import app.core.common.util.MilesFormatter;
import app.core.common.util.toolbar.ToolbarProperties;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FRFlightSearch extends FRBaseFlightSearch implements CustomTabLayout.TabListener {

    /**
     * The four values go into the fragment arguments through FRBaseAvailability.createArguments;
     * returnLeg decides which dates, ports and request list this instance uses.
     */
    public static FRFlightSearch newInstance(boolean returnLeg, THYOriginDestinationInformation returnInfo,
                                             THYOriginDestinationInformation departureInfo, THYInternationalMulticities multicities) {

        FRFlightSearch frFlightSearch = new FRFlightSearch();
        frFlightSearch.setArguments(FRBaseAvailability.createArguments(returnLeg, returnInfo, departureInfo, multicities));
        return frFlightSearch;
    }

    @Bind(R.id.frFlightSearch_tabLayout)
    public CustomTabLayout tabLayout;

    @Bind(R.id.frFlightSearch_tvCardType)
    public TTextView tvCardType;

    @Bind(R.id.frFlightSearch_tvTotalMiles)
    public TTextView tvTotalMiles;

    @Bind(R.id.frFlightSearch_tvCabinTitle)
    public AutofitTextView tvCabinTitle;

    /**
     * Kept past view recreation: if it is still set when the view is rebuilt, onViewCreated puts
     * it on the new list instead of rebuilding the options.
     */
    public FlightOptionAdapter adapter;
    /**
     * Set in onViewCreated from the first flight item of the page data, and changed in
     * onDateSelected by the tab date picks.
     */
    public FlightItem selectedFlightItem;

    @Override
    public int getLayoutResId() {
        return R.layout.fr_miles_flight_search;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        final ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setNavigationIcon(ToolbarProperties.NavigationIcon.BACK);
        toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setLayout(R.layout.toolbar_booking_general);
        toolbarProperties.setElevated(false);

        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle icicle) {
        super.onViewCreated(view, icicle);

        ((ACMiles) getHostActivity()).updateTitle();
        // Later steps read pageData directly, so the page data must be a CalculatorPageData.
        pageData = (CalculatorPageData) getPageData();
        if (pageData != null && pageData.getFlightItems() != null && !pageData.getFlightItems().isEmpty()) {
            selectedFlightItem = pageData.getFlightItems().get(0);
        }
        showMemberMiles();

        // The return leg starts its date tabs on the return date, and the outbound leg on the
        // departure date.
        final Date date = isReturnLeg() ? pageData.getReturnDate() : pageData.getDepartureDate();
        loadDailyPrices(date);
        refreshResults();
        selectPorts();
        updateLegState(true);

        // A new search runs when nothing is saved or the saved leg differs from the current one.
        // Otherwise the saved options are shown without a network call, and hideProgress closes
        // the loader.
        final THYOriginDestinationInformation info = getSavedInformation();
        if (info == null) {
            searchAvailability();

        } else if (!isSameInformation(info)) {
            searchAvailability();

        } else {
            // A null adapter means the options were never shown in this fragment, so they are
            // built from the saved information and any saved instance state is reapplied.
            if (adapter == null) {
                displayOptions(info.getOriginDestinationOptions());
                restoreOptions(icicle);

            } else {
                lvFlight.setAdapter(adapter);
            }
            hideProgress();
        }
    }

    /**
     * The picked date replaces the current leg's date on the selected flight item, then the
     * results are cleared and a new availability search is sent.
     */
    @Override
    public void onDateSelected(Date date) {
        if (isReturnLeg()) {
            selectedFlightItem.setReturnDate(date);

        } else {
            selectedFlightItem.setDepartureDate(date);
        }

        // When the dates conflict, move the return date three days past the departure
        if (selectedFlightItem.getReturnDate() != null &&
                DateUtil.compare(selectedFlightItem.getDepartureDate(), selectedFlightItem.getReturnDate()) < 0) {
            // Example: a departure moved to the 10th with a return on the 8th sets the return to
            // the 13th.
            final Calendar c = Calendar.getInstance();
            c.setTime(selectedFlightItem.getDepartureDate());
            c.add(Calendar.DAY_OF_MONTH, 3);
            selectedFlightItem.setReturnDate(c.getTime());
        }

        refreshResults();
        searchAvailability();
    }

    /**
     * Daily prices come from DateUtil for the selected date; the tab layout is put in award-ticket
     * mode before the prices are set.
     */
    public final void loadDailyPrices(Date selectedDate) {
        final ArrayList<THYDailyPrice> dailyPrice = DateUtil.getDailyPrices(selectedDate);
        tabLayout.setAwardTicket(true);
        tabLayout.setPrices(dailyPrice);
        showDailyPrices(selectedDate, dailyPrice);
    }

    @Override
    public void showDailyPrices(Date selectedDate, ArrayList<THYDailyPrice> dailyPrices) {
        tabLayout.setDailyPrices(dailyPrices);
        // After a 500 ms delay the tab for the date is selected with the listener detached, so
        // this selection is not reported back to this fragment as a user's date pick.
        tabLayout.postDelayed(() -> {
            tabLayout.setListener(null);
            tabLayout.selectDate(selectedDate);
            tabLayout.setListener(FRFlightSearch.this);
        }, 500);
    }

    @Override
    public void showOptions(ArrayList<THYOriginDestinationOption> options, boolean needToFilter) {
        super.showOptions(options, needToFilter);
        // Each options list gets a new adapter with the current filter options, and it is stored
        // so a rebuilt view can reuse it.
        adapter = new FlightOptionAdapter(getContext(), options, this,
                getFilterOptions());
        lvFlight.setAdapter(adapter);
    }

    @k
    public void onResponse(SortAndFilterSelectionEvent event) {
        super.handleSortAndFilter(event);
    }

    @k
    public void onResponse(GetAvailabilityResponse response) {
        super.handleAvailability(response);
    }

    @k
    public void onResponse(GetCheapestPricesResponse response) {
        super.handleCheapestPrices(response);
    }

    @k
    public void onResponse(GetFlightDetailResponse response) {
        // A flight detail response is shown only when it carries detail info; otherwise it is
        // ignored.
        if (response != null && response.getFlightDetailInfo() != null) {
            showFlightDetail(response.getFlightDetailInfo());
        }
    }

    @k
    public void onResponse(GetFaresMilesResponse response) {
        handleFaresMilesResponse(response);
    }

    @k
    @Override
    public void onPriceSelected(BookingSelectedFlightEvent event) {
        // After the base handles the selection, each segment of the chosen option gets the fare
        // family code as both its booking designator code and its fare basis code.
        super.handleSelection(event);

        for (THYBookingFlightSegment flightSegment : event
                .getOriginDestinationOption().getFlightSegments()) {
            flightSegment.setResBookDesigCode(multicities.getFareFamilyCode());
            flightSegment.setFareBasisCode(multicities.getFareFamilyCode());
        }

        updateLegState(false);

        // The adapter is refreshed only if it exists, so the list shows the new selection.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @k
    @Override
    public void onError(ErrorModel errorModel) {
        super.onError(errorModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.frFlightSearch_btnContinue)
    public void onClickedContinue() {
        // Continues with the event stored by the base class from the last price selection.
        super.continueBooking(super.selectedEvent);
    }

    @OnClick(R.id.frFlightSearch_tvSortAndFilter)
    public void onClickedFilter() {
        // The arrival port is passed first and the departure port second.
        showFilter(pageData.getArrivalPort(), pageData.getDeparturePort());
    }

    /**
     * Copies the HES code flags and award account code from the money fares into the page data,
     * stores the returned options after copying fare basis codes onto them, and opens payment
     * detail with the whole response.
     */
    public final void handleFaresMilesResponse(GetFaresMilesResponse response) {
        THYFareInfo fareInfoWithMoney = response.getFaresWithMoney();
        if (fareInfoWithMoney != null) {
            pageData.setHesCodeAvailable(fareInfoWithMoney.isHesCodeAvailable());
            pageData.setHesCodePassportMandatory(fareInfoWithMoney.isHesCodePassportMandatory());

            if (fareInfoWithMoney.getGetFaresResponse() != null &&
                    fareInfoWithMoney.getGetFaresResponse().getPriceInfo() != null)
                pageData.setAwardAccountCode(fareInfoWithMoney.getGetFaresResponse().getPriceInfo().getAwardAccountCode());

        } else {
            // Without money fares the HES code is marked unavailable, the award account code is
            // cleared, and the stored options become null.
            pageData.setHesCodeAvailable(false);
            pageData.setAwardAccountCode((String) null);
        }

        List<THYOriginDestinationOption> options = fareInfoWithMoney != null
                ? fareInfoWithMoney.getGetFaresResponse().getOriginDestinationOptionList() : null;

        copyFareBasisCodes(options);
        pageData.setOriginDestinationOptions((ArrayList<THYOriginDestinationOption>) options);

        BaseFragment fragment = FRPaymentDetail.newInstance(response);

        showFragment(fragment);
    }

    // Takes the fare basis code of the stored segment with the same departure and arrival dates
    public final void copyFareBasisCodes(List<THYOriginDestinationOption> options) {
        if (options == null || options.size() == 0)
            return;

        for (int i = 0; i < options.size(); i++) {
            THYOriginDestinationOption option = options.get(i);
            List<THYBookingFlightSegment> segments = option.getFlightSegments();
            for (THYBookingFlightSegment segment : segments) {
                for (int j = 0; j < pageData.getFlightInformation().getOriginDestinationOptions().size(); j++) {
                    THYOriginDestinationOption pageDataOption = pageData.getFlightInformation().getOriginDestinationOptions().get(j);
                    for (THYBookingFlightSegment pageDataSegment : pageDataOption.getFlightSegments()) {
                        // Both dates must be equal: a segment departing 10:00 and arriving 12:00
                        // takes its code only from a stored segment with those same two times.
                        if (segment.getDepartureDate().equals(pageDataSegment.getDepartureDate()) &&
                                segment.getArrivalDate().equals(pageDataSegment.getArrivalDate())) {

                            segment.setFareBasisCode(pageDataSegment.getFareBasisCode());
                        }
                    }
                }
            }
        }
    }

    public final void refreshResults() {
        // Reloads the results with true and no data through the base reloadResults.
        reloadResults(true, null);
    }

    /**
     * Asks for fares in miles for the stored origin-destination information, with the reservation
     * status sent as the Initiate enum name, through the same send path as availability.
     */
    public final void requestFaresMiles() {
        GetFaresMilesRequest request = new GetFaresMilesRequest();
        request.setPassengerTypeList(pageData.getPassengerTypes());
        request.setResStatus(BookingResStatus.Initiate.name());
        request.addOriginDestinationInformation(pageData.getOriginDestinationInformation());

        sendAvailabilityRequest(request);
    }

    /**
     * Builds the leg list for the availability request from the page data's dates and ports.
     */
    public final void searchAvailability() {
        ArrayList<THYOriginDestinationInformationReq> informationList = new ArrayList<>();
        THYOriginDestinationInformationReq departureReq = new THYOriginDestinationInformationReq();
        departureReq.setDepartureDateTime(new THYDepartureDateTimeReq(pageData.getDepartureDate()));
        departureReq.setDeparturePortInfo(pageData.getDeparturePort());
        departureReq.setArrivalPortInfo(pageData.getArrivalPort());

        THYOriginDestinationInformationReq returnReq;
        // A return request exists only on round trips and reverses the route: the arrival port
        // becomes the origin for codes, country codes and multiport flags.
        if (pageData.getTripType() == TripType.ROUNDTRIP) {
            returnReq = new THYOriginDestinationInformationReq();
            returnReq.setDepartureDateTime(new THYDepartureDateTimeReq(pageData.getReturnDate()));
            returnReq.setDepartureAirportCode(pageData.getArrivalPort().getCode());
            returnReq.setArrivalAirportCode(pageData.getDeparturePort().getCode());
            returnReq.setOriginCountryCode(pageData.getArrivalPort().getCity().getCountry().getCode());
            returnReq.setDestinationCountryCode(pageData.getDeparturePort().getCity().getCountry().getCode());
            returnReq.setOriginMultiport(pageData.getArrivalPort().isMultiple());
            returnReq.setDestinationMultiport(pageData.getDeparturePort().isMultiple());

        } else {
            returnReq = null;
        }

        // The return leg sends only the return request; the outbound leg sends the departure
        // request and, on a round trip, the return request after it. Example: a round trip A to B
        // sends [A→B, B→A] on the outbound leg and [B→A] on the return leg.
        if (isReturnLeg()) {
            informationList.add(returnReq);

        } else {
            informationList.add(departureReq);
            if (returnReq != null) {
                informationList.add(returnReq);
            }
        }

        GetAvailabilityRequest request = new GetAvailabilityRequest();
        // The spa flag is set unless the module type is REISSUE; the request is always an award
        // ticket using the fare family code from multicities.
        request.setSpa(getModuleType() != ModuleType.REISSUE);
        request.setPassengerTypeList(pageData.getPassengerTypes());
        request.setOriginDestinationInformationList(informationList);
        request.setTripType(pageData.getTripType().getValue());
        request.setTransactionType(TransactionType.AWARD_TICKET);
        request.setFareFamily(multicities.getFareFamilyCode());
        request.setDomestic(pageData.isDomestic());

        sendAvailabilityRequest(request);
    }

    @Override
    public void performSearch() {
        // True only on a round trip's return leg, so that leg is stored as the return information
        // and every other case as the departure information.
        addFlightLeg(pageData.getTripType().isRoundTrip() && isReturnLeg());

        // A round trip's outbound leg opens a new instance for the return leg; a one-way trip or a
        // finished return leg goes on to request fares in miles.
        if (pageData.getTripType().isRoundTrip() && !isReturnLeg()) {
            showFragment(newInstance(true, null,
                    getReturnInformation(), multicities));

        } else {
            requestFaresMiles();
        }
    }

    /**
     * Needs a prior price selection, since it reads the base selectedEvent. It marks the chosen
     * option as a return flight or not and wraps it with the leg's date and route codes.
     */
    public final void addFlightLeg(boolean isReturnFlight) {
        THYOriginDestinationInformation flightInformation = new THYOriginDestinationInformation();

        super.selectedEvent.getOriginDestinationOption().setReturnFlight(isReturnFlight);
        if (isReturnFlight) {
            flightInformation.setDepartureDateTime(pageData.getReturnDate());
            // For the return leg, origin and destination are the arrival and departure port codes
            // swapped.
            flightInformation.setOriginLocation(pageData.getArrivalPort().getCode());
            flightInformation.setDestinationLocation(pageData.getDeparturePort().getCode());
            flightInformation.addOriginDestinationOption(super.selectedEvent.getOriginDestinationOption());
            pageData.setReturnInformation(flightInformation);

        } else {
            flightInformation.setDepartureDateTime(pageData.getDepartureDate());
            flightInformation.setOriginLocation(pageData.getDeparturePort().getCode());
            flightInformation.setDestinationLocation(pageData.getArrivalPort().getCode());
            flightInformation.addOriginDestinationOption(super.selectedEvent.getOriginDestinationOption());
            pageData.setDepartureInformation(flightInformation);
        }
    }

    public final void selectPorts() {
        THYPort departure, arrival;

        // The return leg shows the ports reversed, so the header matches the direction flown.
        if (!isReturnLeg()) {
            departure = pageData.getDeparturePort();
            arrival = pageData.getArrivalPort();

        } else {
            departure = pageData.getArrivalPort();
            arrival = pageData.getDeparturePort();
        }

        showPorts(departure, arrival);
    }

    /**
     * The card type and total miles are filled only when member info with miles exists. The card
     * type name also needs a card type, and the total is formatted by MilesFormatter into the
     * MilesAndVersion string.
     */
    public final void showMemberMiles() {
        final THYMemberDetailInfo memberInfo = THYApp.getInstance().getMemberInfo();
        if (memberInfo != null && memberInfo.getMyMiles() != null) {
            if (memberInfo.getMyMiles().getCardType() != null)
                tvCardType.setText(memberInfo.getMyMiles().getCardType().getName());

            tvTotalMiles.setText(getFormattedString(R.string.MilesAndVersion,
                    MilesFormatter.formatMiles(String.valueOf(memberInfo.getMyMiles().getTotalMiles())))
            );
        }

        // The cabin title shows the fare family name when multicities is present.
        if (multicities != null)
            tvCabinTitle.setText(multicities.getFareFamily());
    }
}
