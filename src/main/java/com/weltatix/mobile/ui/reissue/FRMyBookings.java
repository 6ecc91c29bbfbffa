/*
 * Lists the flights of the current booking in a RecyclerView, or shows a panel that leads to
 * booking when there are none. onViewCreated takes pageData from the host and sets the empty-state
 * text. When a reservation-loaded event arrives, onEvent copies the booking's options, and
 * setupFlightList flattens them into header and segment rows for the adapter. Tapping the panel
 * starts the booking activity and finishes the host.
 */
package com.weltatix.mobile.ui.reissue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.miles.util.model.OptionItem;

import d.g.a.k;
import app.main.core.adapter.flight.ReservationFlightAdapter;
import app.main.core.base.BaseFragment;
import app.main.core.ui.reissue.FlightAdapterListener;
import app.main.core.ui.reissue.ReservationPageData;
import app.main.core.ui.reissue.data.events.ReservationLoadedEvent;

import java.util.ArrayList;

public class FRMyBookings extends BaseFragment {
    @Bind(R.id.frMyBookings_lvFlights)
    public RecyclerView lvFlights;
    @Bind(R.id.frMyBookings_rvMissingPnr)
    public LinearLayout rlMissingPnr;
    @Bind(R.id.frMyBookings_tvContent)
    public TextView tvContent;
    /**
     * Data
     **/
    public ReservationFlightAdapter adapter;
    /**
     * Rows handed to the adapter; each setupFlightList call rebuilds this list from options.
     */
    public ArrayList<OptionItem> optionItems;
    /**
     * The booking's options for the current event, replaced with a new list on every event.
     */
    public ArrayList<THYOriginDestinationOption> options;
    public ReservationPageData pageData;

    /**
     * Creates a new instance.
     *
     * @return Return FRMyBookings
     */
    public static FRMyBookings newInstance() {
        Bundle bundle = new Bundle();
        FRMyBookings fragment = new FRMyBookings();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_my_bookings;
    }

    @OnClick(R.id.frMyBookings_rvMissingPnr)
    public void onClickedNoFlights() {
        openActivity(ACBooking.class);
        // The host activity is finished right after launching, so going back does not return to
        // this screen.
        getHostActivity().finish();
    }

    @k
    public void onEvent(ReservationLoadedEvent event) {
        // With no booking info, both views keep their current visibility. Only a null or empty
        // option list switches to the missing-booking panel.
        if (pageData.getBookingInfo() == null) {
            return;
        }

        options = new ArrayList<>();

        if (pageData.getBookingInfo().getBookingOriginDestinationOptionList() == null) {
            rlMissingPnr.setVisibility(View.VISIBLE);
            lvFlights.setVisibility(View.GONE);
            return;
        }

        if (pageData.getBookingInfo().getBookingOriginDestinationOptionList().size() == 0) {
            rlMissingPnr.setVisibility(View.VISIBLE);
            lvFlights.setVisibility(View.GONE);
            return;
        }

        // Options are copied one by one into the new list, so each event replaces earlier options
        // instead of adding to them.
        for (int i = 0; i < pageData.getBookingInfo().getBookingOriginDestinationOptionList().size(); i++) {
            options.add(pageData.getBookingInfo().getBookingOriginDestinationOptionList().get(i));
        }

        // The rows and adapter are built before the list is made visible and the panel is hidden.
        setupFlightList();

        rlMissingPnr.setVisibility(View.GONE);
        lvFlights.setVisibility(View.VISIBLE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onEvent reads pageData, which is assigned only here, so it depends on the view having
        // been created first.
        pageData = (ReservationPageData) getPageData();

        tvContent.setText(getLocalizedString(R.string.YouHaveNotAFlight));
    }

    /**
     * Flattens each option into a header row carrying its booking code, followed by one row per
     * segment. For example, two segments produce header, segment, segment, which is three rows.
     */
    public final void setupFlightList() {
        optionItems = new ArrayList();
        for (int i = 0; i < options.size(); i++) {
            // Create Flight List For RecyclerView
            for (int u = 0; u < options.get(i).getFlightSegments().size(); u++) {
                OptionItem item = new OptionItem();
                item.setHeader(false);
                item.setPnr(options.get(i).getPnr());
                item.setArrivalAirport(options.get(i).getFlightSegments().get(u).getArrivalAirportObject());
                item.setArrivalAirportCode(options.get(i).getFlightSegments().get(u).getArrivalAirportCode());
                item.setArrivalDateTime(options.get(i).getFlightSegments().get(u).getArrivalDateTime());
                item.setDepartureAirport(options.get(i).getFlightSegments().get(u).getDepartureAirportObject());
                item.setDepartureAirportCode(options.get(i).getFlightSegments().get(u).getDepartureAirportCode());
                item.setDepartureDateTime(options.get(i).getFlightSegments().get(u).getDepartureDateTime());
                item.setFlightCode(options.get(i).getFlightSegments().get(u).getFlightCode());
                optionItems.add(item);
            }
            OptionItem item = new OptionItem();
            item.setHeader(true);
            item.setTitle(options.get(i).getPnr());
            item.setPnr(options.get(i).getPnr());
            // The header is inserted ahead of the segment rows just appended, at the current size
            // minus the segment count. For example, with 4 rows from earlier options and 2 new
            // segments, the size is 6, so the header goes to index 4; for a first option with 2
            // segments it goes to index 0.
            optionItems.add(optionItems.size() - options.get(i).getFlightSegments().size(), item);
        }

        // Setup Adapter of RecyclerView
        adapter = new ReservationFlightAdapter(optionItems, new FlightAdapterListener(this));

        // Setup RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lvFlights.setNestedScrollingEnabled(false);
        lvFlights.setLayoutManager(layoutManager);
        lvFlights.setAdapter(adapter);
    }
}
