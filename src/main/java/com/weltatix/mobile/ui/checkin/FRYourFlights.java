/*
 * Shows the signed-in member's bookings as one flat list of flight segments grouped by booking
 * reference, or a panel that leads to booking when there are none. When the view is created,
 * destination options already held are reused; otherwise a member-flight request is sent using the
 * member's last name. The response fills mDestinationOptions, switches which views are visible,
 * and has setupFlightList build the rows and the adapter. Once a flight is chosen, the
 * search-passenger response finds that flight's number in the check-in data and moves to the next
 * step. The flight-passenger response then opens either the summary or the passenger selection
 * screen.
 */
package com.weltatix.mobile.ui.checkin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetMemberFlightRequest;
import com.weltatix.mobile.network.responses.GetFlightPassengerResponse;
import com.weltatix.mobile.network.responses.GetMemberFlightResponse;
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary;
import com.weltatix.mobile.ui.checkin.domestic.FRDomesticPassengerSelection;
import com.weltatix.mobile.ui.miles.util.model.OptionItem;

import d.g.a.k;
import app.mobile.core.adapter.recycler.FlightListAdapter;
import app.mobile.core.screen.checkin.BaseCheckInFragment;
import app.mobile.core.screen.checkin.FlightSelectListener;
import app.mobile.core.screen.checkin.model.CheckInViewModel;
import app.mobile.core.util.AlertUtils;
import app.mobile.core.util.checkin.CheckInHelper;
import app.mobile.core.util.flight.FlightUtils;
import app.mobile.core.util.toolbar.ToolbarProperties;

import java.util.ArrayList;

/**
 * This class represents the view of your flights. This page shows the flights of user.
 * The user select one flight to check in.
 */
public class FRYourFlights extends BaseCheckInFragment {

    @Bind(R.id.frYourFlights_lvFlights)
    public RecyclerView lvFlights;
    @Bind(R.id.frYourFlights_rvMissingPnr)
    public RelativeLayout rlMissingPnr;
    @Bind(R.id.frYourFlights_vFooterLine)
    public View footerLine;
    /**
     * Flat row list handed to the adapter; it is rebuilt from scratch on every setupFlightList
     * call.
     */
    public ArrayList<OptionItem> mOptionItemList;
    /**
     * Null means no options are held yet, which makes onViewCreated send a new request. An empty
     * list means the member has no flights.
     */
    public ArrayList<THYOriginDestinationOption> mDestinationOptions;
    public FlightListAdapter mExpandableAdapter;
    /**
     * mSelectedOption and mSelectedIndex must be set before getSelectedFlightNumber runs. That
     * method dereferences the option and indexes its segment list with mSelectedIndex.
     */
    public THYOriginDestinationOption mSelectedOption;
    public int mSelectedIndex;


    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static FRYourFlights newInstance() {
        FRYourFlights frYourFlights = new FRYourFlights();
        Bundle args = new Bundle();
        frYourFlights.setArguments(args);
        return frYourFlights;
    }

    /**
     * Starts from the base toolbar, then sets a menu button, hides the action and sets the
     * select-flight title.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setButtonType(ToolbarProperties.ToolbarButtonType.MENU);
        properties.setActionVisible(false);
        properties.setTitle(getText(R.string.SelectFlight, new Object[0]));
        return properties;
    }

    /**
     * Opens the booking activity and finishes the host activity, so going back does not return to
     * this screen.
     */
    @OnClick(2131298920)
    public void onClickedNoFlights() {
        openActivity(ACBooking.class);
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_checkin_your_flights;
    }

    /**
     * Leaves the views unchanged when the response or its result info is null. A null option list
     * and an empty one both show the missing-booking panel and hide the list and footer.
     */
    @k
    public void onResponse(GetMemberFlightResponse response) {
        if (response != null && response.getResultInfo() != null) {
            mDestinationOptions = response.getResultInfo().getBookingOriginDestinationOptionList();
            if (mDestinationOptions == null) {
                rlMissingPnr.setVisibility(View.VISIBLE);
                lvFlights.setVisibility(View.GONE);
                footerLine.setVisibility(View.GONE);
            } else if (mDestinationOptions.size() == 0) {
                rlMissingPnr.setVisibility(View.VISIBLE);
                lvFlights.setVisibility(View.GONE);
                footerLine.setVisibility(View.GONE);
            } else {
                rlMissingPnr.setVisibility(View.GONE);
                lvFlights.setVisibility(View.VISIBLE);
                footerLine.setVisibility(View.VISIBLE);
                setupFlightList();
            }
        }
    }


    /**
     * If options survived from an earlier view, the visibility logic runs again without any
     * network call. A null list from a previous response is not kept as empty, so it leads to a
     * fresh request here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mDestinationOptions != null) {
            if (mDestinationOptions.size() == 0) {
                rlMissingPnr.setVisibility(View.VISIBLE);
                lvFlights.setVisibility(View.GONE);
                footerLine.setVisibility(View.GONE);
            } else {
                rlMissingPnr.setVisibility(View.GONE);
                lvFlights.setVisibility(View.VISIBLE);
                footerLine.setVisibility(View.VISIBLE);
                setupFlightList();
            }
        } else {
            // The request is sent only when the member, the name and the last name are all
            // non-null; otherwise nothing is requested and the layout keeps its defaults.
            if (THYApp.getInstance().getMember() != null && THYApp.getInstance().getMember().getName() != null
                    && THYApp.getInstance().getMember().getName().getLastName() != null) {
                GetMemberFlightRequest memberFlightRequest = new GetMemberFlightRequest();
                memberFlightRequest.setSurname(THYApp.getInstance().getMember().getName().getLastName());
                sendRequest(memberFlightRequest);
            }
        }
    }

    /**
     * Example: with mSelectedIndex 1, this returns the flight number of the second segment of the
     * selected option.
     */
    public final String getSelectedFlightNumber() {
        return mSelectedOption.getFlightSegments().get(mSelectedIndex).getFlightCode().getFlightNumber();
    }

    /**
     * Setups expandable list
     */
    public final void setupFlightList() {
        // For each booking, one row per segment is added, followed by a header row with inner
        // index -1. For example, bookings with 2 and 1 segments give seg(0,0), seg(0,1),
        // header(0), seg(1,0), header(1), which is five rows. The header comes after its segments
        // in list order.
        mOptionItemList = new ArrayList<>();

        for (int i = 0; i < mDestinationOptions.size(); i++) {

            for (int j = 0; j < mDestinationOptions.get(i).getFlightSegments().size(); j++) {
                OptionItem optionItem = new OptionItem();
                optionItem.setHeader(false);
                optionItem.setGroup(i);
                optionItem.setInnerGroupindex(j);
                optionItem.setPnr(mDestinationOptions.get(i).getPnr());
                optionItem.setArrivalAirport(mDestinationOptions.get(i).getFlightSegments().get(j).getArrivalAirportObject());
                optionItem.setArrivalAirportCode(mDestinationOptions.get(i).getFlightSegments().get(j).getArrivalAirportCode());
                optionItem.setArrivalDateTime(mDestinationOptions.get(i).getFlightSegments().get(j).getArrivalDateTime());
                optionItem.setDepartureAirport(mDestinationOptions.get(i).getFlightSegments().get(j).getDepartureAirportObject());
                optionItem.setDepartureAirportCode(mDestinationOptions.get(i).getFlightSegments().get(j).getDepartureAirportCode());
                optionItem.setDepartureDateTime(mDestinationOptions.get(i).getFlightSegments().get(j).getDepartureDateTime());
                optionItem.setFlightCode(mDestinationOptions.get(i).getFlightSegments().get(j).getFlightCode());
                mOptionItemList.add(optionItem);
            }

            OptionItem optionItem = new OptionItem();
            optionItem.setHeader(true);
            optionItem.setTitle(mDestinationOptions.get(i).getPnr());
            optionItem.setPnr(mDestinationOptions.get(i).getPnr());
            optionItem.setGroup(i);
            optionItem.setInnerGroupindex(-1);
            mOptionItemList.add(optionItem);
        }

        // The selection listener receives this fragment, so a tapped row can reach the fields used
        // by getSelectedFlightNumber.
        mExpandableAdapter = new FlightListAdapter(getContext(), mOptionItemList, new FlightSelectListener(this));
        LinearLayoutManager llmd = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is turned off, and the list uses a vertical, non-reversed linear
        // layout.
        lvFlights.setNestedScrollingEnabled(false);
        lvFlights.setLayoutManager(llmd);
        lvFlights.setAdapter(mExpandableAdapter);
    }

    /**
     * Stops if the base validation fails for the member's last name. This line dereferences the
     * member and name without the null checks used in onViewCreated.
     */
    @k
    public void onResponse(GetSearchPassengerResponse response) {
        if (!super.validateResponse(response, THYApp.getInstance().getMember().getName().getLastName())) {
            return;
        }
        // An index of -1 means the selected flight number was not found; the page then keeps
        // whatever flight and index it already had.
        int index = FlightUtils.findFlightIndex(response.getCheckInInfo().getOriginDestinationFlightList(), getSelectedFlightNumber());
        if (index != -1) {
            super.page.setFlight(response.getCheckInInfo().getOriginDestinationFlightList().get(index));
            super.page.setFlightIndex(index);
        }

        setPageData(super.page);

        // With no flight info, only an alert is shown. Agency bookings with passengers update the
        // page and advance. Agency bookings without passengers open the passenger list for the
        // surname. Other bookings advance directly.
        if (super.page.getFlightInfo() != null) {
            if (response.getCheckInInfo().isAgency()) {
                if (!CheckInHelper.isPassengerListEmpty(super.page.getCheckInInfo().getPassengerList())) {
                    super.page.updatePassengers(super.page.getCheckInInfo().getPassengerList());
                    openScreen(CheckInHelper.createNextStep(super.page));
                } else {
                    openPassengerList(null, super.page.getSurname());
                }
            } else {
                openScreen(CheckInHelper.createNextStep(super.page));
            }
        } else {
            AlertUtils.showAlert(getContext(), getText(R.string.FlightNotAvailableCheckin, new Object[0]));
        }
    }

    /**
     * Handles the passenger list for the chosen flight and stops early when the page is invalid.
     */
    @k
    public void onResponse(GetFlightPassengerResponse response) {
        if (isPageInvalid()) {
            return;
        }
        // When a summary is required, passenger data is stored on the page before the view model
        // is built. The flag then chooses between the summary screen and domestic passenger
        // selection.
        boolean isSummaryPage = CheckInHelper.isSummaryRequired(super.page.getFlightInfo(), super.page.getCheckInInfo().getPassengerList());
        if (isSummaryPage) {
            super.page.setPassengerData(CheckInHelper.getPassengerData(super.page.getCheckInInfo().getPassengerList()));
        }
        CheckInViewModel viewModel = CheckInHelper.createViewModel(
                super.page.getFlightInfo(),
                super.page.getDepartureInfo(),
                super.page.getSession(),
                super.page.getSurname(),
                super.page.getCheckInInfo().isRequiredApis(),
                super.page.getApisStatus(),
                true);
        openScreen(isSummaryPage ? FRCheckInSummary.newInstance(viewModel) : FRDomesticPassengerSelection.newInstance(viewModel));
    }
}
