/*
 * Shows a member's booked flights grouped by booking reference, or a panel that leads to a new
 * booking when there are none. onViewCreated pulls the reservation page data. When a
 * ReservationLoadedEvent arrives, onEvent reads the member's origin-destination options from that
 * data, switches between the list and the panel, and calls populateFlightList to flatten the
 * options into rows for a RecyclerView adapter. Tapping the panel opens the booking screen and
 * closes the current activity.
 */
package com.weltatix.mobile.ui.reissue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.miles.util.model.OptionItem;

import d.g.a.k;
import app.mobile.core.adapter.list.ReservationFlightAdapter;
import app.mobile.core.base.BaseFragment;
import app.mobile.core.ui.reissue.MyReservationClickListener;
import app.mobile.core.ui.reissue.common.event.ReservationLoadedEvent;
import app.mobile.core.ui.reissue.ReservationPageData;

import java.util.ArrayList;

public class FRMyReservation extends BaseFragment {

    @Bind(R.id.frMyBookings_lvFlights)
    public RecyclerView lvFlights;
    @Bind(R.id.frMyBookings_rvMissingPnr)
    public LinearLayout rlMissingPnr;

    /**
     * Set in onViewCreated; onEvent reads it without a null check, so the event must not arrive
     * before the view is created.
     */
    public ReservationPageData pageData;
    /**
     * Rebuilt as a fresh list on each event that carries member reservation info, and read by
     * populateFlightList.
     */
    public ArrayList<THYOriginDestinationOption> originDestinationOptions;

    public static FRMyReservation newInstance() {
        Bundle bundle = new Bundle();
        FRMyReservation fragment = new FRMyReservation();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.frMyBookings_rvMissingPnr)
    public void onClickedNoFlights() {
        // The booking activity is started before the host activity finishes, so the user lands on
        // booking and this screen's activity is closed.
        openActivity(ACBooking.class);
        getBaseActivity().finish();
    }

    @k
    public void onEvent(ReservationLoadedEvent event) {
        // When member reservation info is null nothing changes: both views keep their visibility
        // and the option list is left as it was. A null list and an empty list are treated alike,
        // showing the panel and hiding the flight list.
        if (pageData.getMemberReservationInfo() != null) {
            originDestinationOptions = new ArrayList<>();
            if (pageData.getMemberReservationInfo().getReservationOriginDestinationOptionList() == null) {
                rlMissingPnr.setVisibility(View.VISIBLE);
                lvFlights.setVisibility(View.GONE);
            }else if (pageData.getMemberReservationInfo().getReservationOriginDestinationOptionList().size() == 0) {
                rlMissingPnr.setVisibility(View.VISIBLE);
                lvFlights.setVisibility(View.GONE);
            } else {
                originDestinationOptions.addAll(pageData.getMemberReservationInfo().getReservationOriginDestinationOptionList());
                populateFlightList();
                rlMissingPnr.setVisibility(View.GONE);
                lvFlights.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_my_bookings;
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_My_Reservation_Selected_My_Flight";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageData = (ReservationPageData) getPageData();
    }

    /**
     * Flattens the options into adapter rows. Each segment of an option becomes one non-header
     * row, followed by one header row titled with that option's booking reference. For example,
     * options with 2 and 1 segments yield 5 rows: segment, segment, header, segment, header.
     */
    public final void populateFlightList() {
        ArrayList<OptionItem> optionItems = new ArrayList<>();

        for (int i = 0; i < originDestinationOptions.size(); i++) {
            for (int j = 0; j < originDestinationOptions.get(i).getFlightSegments().size(); j++) {
                OptionItem optionItem = new OptionItem();
                optionItem.setHeader(false);
                optionItem.setPnr(originDestinationOptions.get(i).getPnr());
                // Each segment is cast to THYBookingFlightSegment to reach the airport, time and
                // flight code getters; a segment of any other type throws ClassCastException here.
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
            optionItems.add(optionItem);
        }

        ReservationFlightAdapter adapter = new ReservationFlightAdapter(optionItems, new MyReservationClickListener(this));
        // A new vertical layout manager and adapter are installed on every call, replacing the
        // rows from any earlier event.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lvFlights.setNestedScrollingEnabled(false);
        lvFlights.setLayoutManager(llm);
        lvFlights.setAdapter(adapter);
    }
}
