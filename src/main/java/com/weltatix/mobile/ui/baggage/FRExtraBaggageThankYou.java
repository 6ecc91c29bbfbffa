/*
 * Thank-you screen whose success message is the extra-baggage string; it fills an SSR info list, a
 * check-in list and an exit-seat banner from the reservation detail and the booking data held by
 * FRBaseThankYou. onViewCreated sets up the banner first, then the check-in list, then the SSR
 * list. Tapping a check-in row stores its index and sends a passenger search. The
 * GetSearchPassengerResponse handler later reads that index to open check-in, so these two steps
 * depend on their order. Flight-info events from the event bus lead to a flight detail request
 * whose response opens a detail dialog, and a banner click starts the exit-seat activity with the
 * current booking.
 */
package com.weltatix.mobile.ui.baggage;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.FlightSsrInfoAdapter;
import com.weltatix.mobile.network.requests.GetFlightDetailRequest;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.checkin.ACCheckin;
import com.weltatix.mobile.ui.common.FRBaseThankYou;
import com.weltatix.mobile.ui.common.FRFlightDetailDialog;
import com.weltatix.mobile.ui.common.util.model.OnItemClickListener;
import com.weltatix.mobile.ui.exitseat.ACExitSeat;
import com.weltatix.mobile.widget.BannerCardView;

import com.squareup.otto.Subscribe;
import app.mobile.core.adapter.list.CheckinListAdapter;
import app.mobile.core.data.WebInfoManager;
import app.mobile.core.ui.baggage.GlobalLayoutListener;
import app.mobile.core.ui.baggage.event.FlightInfoClickedEvent;
import app.mobile.core.ui.baggage.ssr.SsrItem;
import app.mobile.core.ui.baggage.ssr.SsrType;
import app.mobile.core.ui.managebooking.checkin.model.CheckinOption;
import app.mobile.core.util.LayoutManagerHelper;
import app.mobile.core.util.AlertUtils;
import app.mobile.core.util.MilesFormatter;
import app.mobile.core.util.CollectionUtils;
import app.mobile.core.util.ssr.SsrUtils;
import app.mobile.core.util.checkin.CheckinHelper;
import app.mobile.core.util.list.ListUtils;
import app.mobile.core.util.list.RecyclerViewUtils;
import app.mobile.core.util.page.ToolbarProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemClickListener so the check-in adapter can report row taps back through
 * onItemClick.
 */
public class FRExtraBaggageThankYou extends FRBaseThankYou implements OnItemClickListener {

    @Bind(R.id.frManageBooking_rvSsr)
    public RecyclerView rvSsr;

    @Bind(R.id.frManageBooking_rvCheckin)
    public RecyclerView rvCheckin;

    @Bind(R.id.frExtraBaggageThankYou_clRoot)
    public ConstraintLayout clRoot;

    @Bind(R.id.frExtraBaggageThankYou_bvExitSeat)
    public BannerCardView bvExitSeat;

    /**
     * Index of the check-in row tapped last. onItemClick writes it before the passenger search is
     * sent, and the search response reads it. It stays 0 until a row is tapped.
     */
    public int selectedIndex;

    /**
     * The reservation detail goes through the base class helper; the methods below check
     * getReservationDetail for null before using it.
     */
    public static FRExtraBaggageThankYou newInstance(THYReservationDetailInfo reservationDetailInfo) {
        FRExtraBaggageThankYou frExtraBaggageThankYou = new FRExtraBaggageThankYou();
        setReservationDetail(frExtraBaggageThankYou, reservationDetailInfo);
        return frExtraBaggageThankYou;
    }

    @Override
    public String getSuccessMessage() {
        return getStrings(R.string.ExtraBaggageSuccessful);
    }

    @Override
    public THYFare getTotalFare() {
        // The reservation's grand total is used when present; otherwise the fare stored in the
        // booking data is returned.
        if (getReservationDetail() != null && getReservationDetail().getGrandTotal() != null) {
            return getReservationDetail().getGrandTotal();
        }

        return bookingData.getFare();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        return super.getToolbarProperties();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_extra_baggage_thank_you;
    }

    @Override
    public void onBackPressed() {
        // Back finishes the whole host activity instead of returning to a previous fragment.
        getHostActivity().finish();
    }

    @Override
    public boolean isBackEnable() {
        return true;
    }

    public final void setupBanner() {
        // Registers a global layout listener, built with this fragment, on the root layout so it
        // gets a callback on each layout pass of the view tree.
        clRoot.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        // The same key is used to look up the web info and is passed to the banner along with it.
        THYWebInfo thyWebInfo = WebInfoManager.getInstance().getWebInfo("BANNER_EXITSEAT");
        bvExitSeat.setBanner(thyWebInfo, "BANNER_EXITSEAT");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupBanner();

        setupCheckinList();

        // The SSR list is built only when there is a reservation detail with at least one
        // origin-destination option; otherwise rvSsr is left without an adapter.
        if (getReservationDetail() != null && !CollectionUtils.isEmpty(getReservationDetail().getOriginDestinationOptionList())) {

            ArrayList<THYTravelerPassenger> selectedPassengers = new ArrayList<>(bookingData.getSelectedPassengers());

            // Builds INFO-type SSR rows from the reservation's flights, the selected passengers
            // and the reservation's passenger baggage list, together with the booking's SSR
            // filter.
            ArrayList<SsrItem> newSsrList = SsrUtils.buildSsrItems(
                    getReservationDetail().getOriginDestinationOptionList(),
                    selectedPassengers,
                    getReservationDetail().getPassengerBaggageList(),
                    null,
                    bookingData.getSsrFilter(),
                    SsrType.INFO
            );

            // With nested scrolling off, the list no longer drives nested scrolls of its own, and
            // fixed size tells RecyclerView that adapter changes do not alter its size.
            rvSsr.setNestedScrollingEnabled(false);
            rvSsr.setLayoutManager(LayoutManagerHelper.createLayoutManager(getContext()));
            rvSsr.setHasFixedSize(true);
            FlightSsrInfoAdapter flightSsrInfoAdapter = new FlightSsrInfoAdapter(newSsrList, true);
            rvSsr.setAdapter(flightSsrInfoAdapter);
        }

    }

    @OnClick(R.id.frExtraBaggageThankYou_bvExitSeat)
    public void onExitSeatClicked() {

        // Stays null when the booking has no selected passengers, so the exit-seat activity
        // receives null rather than an empty list.
        ArrayList<THYTravelerPassenger> selectedPassengerList = null;

        if (bookingData.hasSelectedPassengers()) {
            selectedPassengerList = new ArrayList<>(bookingData.getSelectedPassengers());
        }

        // The boolean after the contact passenger is true when the booking has at least one
        // origin-destination option. Both the booking's last name and this fragment's getLastName
        // are passed.
        startActivity(ACExitSeat.createBannerIntent(getContext(),
                bookingData.getPnr(),
                bookingData.getLastName(),
                bookingData.isMultiCity(),
                bookingData.getContactPassenger(),
                !ListUtils.isEmpty(bookingData.getOriginDestinationOptions()),
                selectedPassengerList,
                bookingData.getAncillaryTypes(),
                getLastName()
        ));



    }

    @Subscribe
    public void onFlightInfoClickedEvent(FlightInfoClickedEvent event) {

        // The event is ignored when the booking has no origin-destination options.
        if (bookingData.getOriginDestinationOptions() != null) {
            THYOriginDestinationOption originDestinationOption = null;

            // The loop does not stop at the first match, so if several options share the event's
            // id, the last one is used; with no match, no request is sent.
            for (THYOriginDestinationOption option : bookingData.getOriginDestinationOptions()) {
                if (option.getOptionId().equals(event.getId())) {
                    originDestinationOption = option;
                }
            }

            if (originDestinationOption != null) {
                GetFlightDetailRequest getFlightDetailRequest = new GetFlightDetailRequest();
                getFlightDetailRequest.setFlightSegmentList(originDestinationOption.getFlightSegments());
                // Only the matched option's flight segments go into the request; its answer
                // arrives in onResponse(GetFlightDetailResponse).
                sendRequest(getFlightDetailRequest);
            }
        }
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse response) {
        // Opens the flight detail dialog with the detail info carried by the response.
        navigateTo(FRFlightDetailDialog.newInstance(response.getFlightDetailInfo()));

    }

    public final void setupCheckinList() {
        // With no reservation or no check-in options, the method returns before rvCheckin gets an
        // adapter, so no row can be tapped.
        if (getReservationDetail() == null || CollectionUtils.isEmpty(getReservationDetail().getCheckinOptionList()))
            return;

        List<CheckinOption> checkinOptions = CheckinHelper.toCheckinOptions(getReservationDetail().getCheckinOptionList());

        CheckinListAdapter checkinListAdapter = new CheckinListAdapter(checkinOptions);
        // Row taps come back to this fragment, where onItemClick starts the passenger search.
        checkinListAdapter.setOnItemClickListener(this);

        MilesFormatter.setNestedScrollEnabled(rvCheckin, true);
        RecyclerViewUtils.setup(rvCheckin, checkinListAdapter, null, false);
    }

    @Override
    public void onItemClick(int index) {
        // The index must be stored before the request goes out, because the response handler reads
        // it to choose the flight to check in.
        selectedIndex = index;
        sendRequest(CheckinHelper.createRequest(bookingData.getLastName(), bookingData.getPnr()));
    }

    @Subscribe
    public void onResponse(GetSearchPassengerResponse response) {
        // A response that arrives while isLoading reports true is dropped without any alert.
        if (isLoading())
            return;
        // A missing response, missing check-in info or an empty origin-destination flight list
        // shows a generic error instead of opening check-in.
        if (response == null || response.getCheckInInfo() == null || CollectionUtils.isEmpty(response.getCheckInInfo().getOriginDestinationFlightList())) {
            AlertUtils.showAlert(getContext(), getStrings(R.string.error_something_wrong));
            return;
        }

        // Opens check-in at the stored row index with the search result and a fresh list of the
        // selected passengers.
        startActivity(ACCheckin.createIntent(getHostActivity(), bookingData.getPnr(), bookingData.getLastName(),
                response.getCheckInInfo(), selectedIndex,
                new ArrayList<THYTravelerPassenger>(bookingData.getSelectedPassengers())));

    }
}
