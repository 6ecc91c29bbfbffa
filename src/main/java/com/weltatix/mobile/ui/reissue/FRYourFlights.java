/*
 * Shows a signed-in member's flights grouped by booking reference and loads a booking's details
 * when one of its flights is tapped. onViewCreated either uses options already placed in
 * originDestinationOptions or requests the member's flights by last name. The flights response
 * switches between the list, the panel and the footer line, then calls buildOptionItems. That
 * method flattens the options into rows and installs an adapter whose click handler requests
 * reservation details. The details response fills the page data and opens the detail screen.
 */
package com.weltatix.mobile.ui.reissue;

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
import com.weltatix.mobile.network.responses.GetMemberFlightResponse;
import com.weltatix.mobile.network.responses.GetOffersResponse;
import com.weltatix.mobile.network.responses.GetReservationDetailResponse;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.miles.util.model.OptionItem;

import d.g.a.k;
import app.mobile.core.adapter.list.YourFlightsAdapter;
import app.mobile.core.ui.reissue.ReservationBaseFragment;
import app.mobile.core.ui.reissue.ReservationPageData;
import app.mobile.core.util.AlertUtils;
import app.mobile.core.util.ReservationRequestUtil;
import app.mobile.core.util.toolbar.ToolbarProperties;

import java.util.ArrayList;

public class FRYourFlights extends ReservationBaseFragment {

    @Bind(R.id.frYourFlights_lvFlights)
    public RecyclerView lvFlights;
    @Bind(R.id.frYourFlights_rvMissingPnr)
    public RelativeLayout rlMissingPnr;
    @Bind(R.id.frYourFlights_vFooterLine)
    public View footerLine;


    /**
     * Flattened rows built by buildOptionItems. The click handler indexes into this list by
     * adapter position, so it must be the same list the adapter holds.
     */
    public ArrayList<OptionItem> optionItems;
    public YourFlightsAdapter adapter;
    /**
     * Checked in onViewCreated: when it is already non-null it is shown without a network call;
     * otherwise it is filled from the member flight response.
     */
    public ArrayList<THYOriginDestinationOption> originDestinationOptions;
    /**
     * Option of the last tapped flight row; set before its detail request is sent.
     */
    public THYOriginDestinationOption selectedOption;

    public static FRYourFlights newInstance() {
        FRYourFlights fragment = new FRYourFlights();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Uses the base toolbar but shows the menu button instead of back, with a localized title.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setButtonType(ToolbarProperties.ToolbarButtonType.MENU);
        toolbarProperties.setBackButtonVisible(false);
        toolbarProperties.setTitle(getLocalizedString(R.string.MenuBusinessUpgrade));

       return toolbarProperties;
    }

    @OnClick(R.id.frYourFlights_rvMissingPnr)
    public void onClickedNoFlights() {
        openActivity(ACBooking.class);
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_checkin_your_flights;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigns the page data field inherited from the base fragment, which the detail response
        // handler later updates.
        super.pageData = (ReservationPageData) getPageData();

        // Three cases. Preset options are shown directly, and an empty list shows the panel. With
        // no options but a member last name, flights are requested. With neither, nothing is
        // requested and the views keep their layout visibility.
        if(originDestinationOptions != null) {
            if (originDestinationOptions.size() == 0) {
                rlMissingPnr.setVisibility(View.VISIBLE);
                lvFlights.setVisibility(View.GONE);
                footerLine.setVisibility(View.GONE);
            } else {
                rlMissingPnr.setVisibility(View.GONE);
                lvFlights.setVisibility(View.VISIBLE);
                footerLine.setVisibility(View.VISIBLE);

                buildOptionItems();
            }
        }else if(THYApp.getInstance().getMemberInfo() != null && THYApp.getInstance().getMemberInfo().getName() != null &&THYApp.getInstance().getMemberInfo().getName().getLastName() != null) {
            GetMemberFlightRequest request = new GetMemberFlightRequest();
            request.setSurname(THYApp.getInstance().getMemberInfo().getName().getLastName());
            sendRequest(request);
        }
    }

    @k
    public void onResponse(GetMemberFlightResponse response) {
        // A null response or null result info changes nothing. A null or empty option list shows
        // the panel and hides both the list and the footer line.
        if(response != null && response.getResultInfo() != null) {
            originDestinationOptions = response.getResultInfo().getBookingOriginDestinationOptionList();

            if (originDestinationOptions == null) {
                rlMissingPnr.setVisibility(View.VISIBLE);
                lvFlights.setVisibility(View.GONE);
                footerLine.setVisibility(View.GONE);
            }else if (originDestinationOptions.size() == 0) {
                rlMissingPnr.setVisibility(View.VISIBLE);
                lvFlights.setVisibility(View.GONE);
                footerLine.setVisibility(View.GONE);
            } else {
                rlMissingPnr.setVisibility(View.GONE);
                lvFlights.setVisibility(View.VISIBLE);
                footerLine.setVisibility(View.VISIBLE);

                buildOptionItems();
            }
        }
    }

    /**
     * Each segment row records its option index as its group and its segment index within that
     * option. An option's header row comes after its segments, with inner index -1. For options
     * with 2 and 1 segments the rows are (0,0), (0,1), header (0,-1), (1,0), header (1,-1).
     */
    public final void buildOptionItems() {
        optionItems = new ArrayList<>();

        for (int i = 0; i < originDestinationOptions.size(); i++) {
            for (int j = 0; j < originDestinationOptions.get(i).getFlightSegments().size(); j++) {
                OptionItem optionItem = new OptionItem();
                optionItem.setHeader(false);
                optionItem.setGroup(i);
                optionItem.setInnerGroupindex(j);
                optionItem.setPnr(originDestinationOptions.get(i).getPnr());
                optionItem.setArrivalAirport(((THYBookingFlightSegment) originDestinationOptions.get(i).getFlightSegments().get(j)).getArrivalAirportObject());
                optionItem.setArrivalAirportCode(((THYBookingFlightSegment) originDestinationOptions.get(i).getFlightSegments().get(j)).getArrivalAirportCode());
                optionItem.setArrivalDateTime(((THYBookingFlightSegment) originDestinationOptions.get(i).getFlightSegments().get(j)).getArrivalDateTime());
                optionItem.setDepartureAirport(((THYBookingFlightSegment) originDestinationOptions.get(i).getFlightSegments().get(j)).getDepartureAirportObject());
                optionItem.setDepartureAirportCode(((THYBookingFlightSegment) originDestinationOptions.get(i).getFlightSegments().get(j)).getDepartureAirportCode());
                optionItem.setDepartureDateTime(((THYBookingFlightSegment) originDestinationOptions.get(i).getFlightSegments().get(j)).getDepartureDateTime());
                optionItem.setFlightCode(((THYBookingFlightSegment) originDestinationOptions.get(i).getFlightSegments().get(j)).getFlightCode());
                optionItems.add(optionItem);
            }
            // Header row of the PNR group
            OptionItem optionItem = new OptionItem();
            optionItem.setHeader(true);
            optionItem.setTitle(originDestinationOptions.get(i).getPnr());
            optionItem.setPnr(originDestinationOptions.get(i).getPnr());
            optionItem.setGroup(i);
            optionItem.setInnerGroupindex(-1);
            optionItems.add(optionItem);
        }

        // Taps on header rows are ignored. A segment tap maps back to its option through the group
        // index, so every segment of one booking requests the same details, using that booking
        // reference and the member's last name.
        adapter = new YourFlightsAdapter(getContext(), optionItems, position -> {
            OptionItem optionItem = optionItems.get(position);

            if (!optionItem.isHeader()) {
                selectedOption = originDestinationOptions.get(optionItem.getGroup());
                if(selectedOption != null) {
                    sendRequest(ReservationRequestUtil.getReservationDetailRequest(selectedOption.getPnr(), THYApp.getInstance().getMemberInfo().getName().getLastName()));
                }
            }
        });
        // A new layout manager and adapter are installed on each build, replacing the rows from
        // any earlier response.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lvFlights.setNestedScrollingEnabled(false);
        lvFlights.setLayoutManager(llm);
        lvFlights.setAdapter(adapter);
    }

    @k
    public void onResponse(GetReservationDetailResponse response) {
        final THYReservationDetailInfo info = response.getInfo();

        // A response with no detail info shows a generic error and leaves the page data unchanged.
        if (info == null) {
            AlertUtils.showError(getContext(), getLocalizedString(R.string.error_something_wrong));
            return;
        }

        // The detail is stored with the surname already in the page data. The booking reference is
        // overwritten only when the response carries one, before the detail screen opens.
        pageData.setReservationDetail(info, pageData.getSurname());

        if (info.getPnr() != null) {
            pageData.setPnr(info.getPnr());
        }

        openReservationDetail();
    }

    /**
     * Handling stays entirely in the base class; this override only adds the annotation that the
     * other response handlers in this class also carry.
     */
    @Override
    @k
    public void onResponse(GetOffersResponse response) {
        super.onResponse(response);
    }
}
