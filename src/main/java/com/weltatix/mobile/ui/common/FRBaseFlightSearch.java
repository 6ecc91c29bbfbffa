/*
 * Shared flight-list screen logic built on the availability base. It reacts to list item
 * callbacks, saves and restores the list's scroll state, and swaps the list for a no-flight panel
 * when results or filters leave nothing to show. The error and filter-error method pairs toggle
 * the same views, use the list's own visibility as the flag, and slide the bottom bar off screen
 * by its height or back to 0. Cheapest-price responses feed a price adapter for the selected date.
 * showMoreFlights widens the list either through the current filter or by loading the full list of
 * return options.
 */
package com.weltatix.mobile.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.FlightSearchListAdapter;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.FRBaseAvailability;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.util.Date;

/**
 * FRBaseFlightSearch
 * Flight search base fragment
 */
public abstract class FRBaseFlightSearch extends FRBaseAvailability implements FlightSearchListAdapter.OnFlightInfoListener,
        AbsListView.OnScrollListener {
    @BindView(R.id.frFlightSearch_lvFlight)
    public ListView lvFlight;
    @BindView(R.id.frFlightSearch_llBottom)
    public ConstraintLayout clBottom;

    @Override
    public void onClickedFlightDetail(THYOriginDestinationOption originDestinationOption) {
        getFlightDetail(originDestinationOption);
    }

    @Override
    public void onExpandedLastItem(final int position) {
        scrollToPosition(position);
    }

    /**
     * Posting defers the smooth scroll until the list has handled pending layout, so a position
     * the adapter just added can be reached.
     */
    @Override
    public void scrollToPosition(int position) {
        lvFlight.post(() -> lvFlight.smoothScrollToPosition(position));
    }

    /**
     * The list state is stored under tagListState, the same key setListSavedState reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (lvFlight != null && lvFlight.onSaveInstanceState() != null) {
            outState.putParcelable("tagListState", lvFlight.onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * The message is updated on every call, but the view changes run only once, because the method
     * returns early when the list is already gone. In the reissue module, the stop info row is
     * hidden when the page data is not reissue page data.
     */
    @Override
    public void showErrorLayout() {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            tvNoflightDesc.setText(errorMessage);
            if (!(pageData instanceof PageDataReissue) && getModuleType() == ModuleType.REISSUE)
                llStopInfo.setVisibility(View.GONE);
        }
        if (lvFlight.getVisibility() == View.GONE)
            return;
        lvFlight.setVisibility(View.GONE);
        rlSortAndFilter.setVisibility(View.INVISIBLE);
        if (layoutFlights != null) {
            layoutFlights.setVisibility(View.GONE);
        }
        llNoflight.setVisibility(View.VISIBLE);
        if (btnShowMore != null) {
            btnShowMore.setVisibility(View.GONE);
        }
        // Moves the bottom bar down by its full height, out of view; hideErrorLayout moves it back
        // to 0.
        clBottom.animate().translationY(clBottom.getHeight());
    }

    @Override
    public void hideErrorLayout() {
        if (lvFlight.getVisibility() == View.VISIBLE)
            return;
        lvFlight.setVisibility(View.VISIBLE);
        rlSortAndFilter.setVisibility(View.VISIBLE);
        llNoflight.setVisibility(View.GONE);
        if (layoutFlights != null) {
            layoutFlights.setVisibility(View.VISIBLE);
        }
        clBottom.animate().translationY(0);
    }

    /**
     * Works like showErrorLayout, except that the sort and filter bar stays visible so the filter
     * can still be changed. The reissue stop-info rule is not applied here.
     */
    @Override
    public void showFilterErrorLayout() {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            tvNoflightDesc.setText(errorMessage);
        }
        if (lvFlight.getVisibility() == View.GONE)
            return;
        lvFlight.setVisibility(View.GONE);
        if (layoutFlights != null) {
            layoutFlights.setVisibility(View.GONE);
        }
        llNoflight.setVisibility(View.VISIBLE);
        Utils.setViewVisibility(btnShowMore, false);
        clBottom.animate().translationY(clBottom.getHeight());
    }

    /**
     * Mirror of showFilterErrorLayout; the sort and filter bar is left alone because it was never
     * hidden.
     */
    @Override
    public void hideFilterErrorLayout() {
        if (lvFlight.getVisibility() == View.VISIBLE)
            return;
        lvFlight.setVisibility(View.VISIBLE);
        llNoflight.setVisibility(View.GONE);
        if (layoutFlights != null) {
            layoutFlights.setVisibility(View.VISIBLE);
        }
        clBottom.animate().translationY(0);
    }

    @Override
    public void onCheapestPriceResponse(GetCheapestPricesResponse response) {
        super.onCheapestPriceResponse(response);
        setCheapestPriceAdapter(
                getSelectedDate(),
                response.getCheapestPricesInfo().getDailyPriceList()
        );
    }

    public void setListSavedState(Bundle savedInstanceState) {
        // Restores the saved list scroll position after a short delay
        if (savedInstanceState != null && savedInstanceState.containsKey("tagListState")) {
            // The key must match the one written in onSaveInstanceState; the restore runs 350 ms
            // later on the list's message queue.
            lvFlight.postDelayed(() -> lvFlight.onRestoreInstanceState(savedInstanceState.getParcelable("tagListState")), 350);
        }
    }

    /**
     * Uses the return date on a return leg and the departure date otherwise. Any missing date
     * counts as a mismatch; for example, a null return date gives true without any comparison.
     * Otherwise the result is true only when DateUtil reports that the two dates differ.
     */
    public boolean selectedDateAndFlightDateDoesNotMatch(THYOriginDestinationInformation originDestinationInformation) {
        Date selectedDate = isReturnFlight() ? pageData.getReturnDate() : pageData.getDepartureDate();
        Date flightDepartureDate = originDestinationInformation.getDepartureDateTime();

        return selectedDate == null || flightDepartureDate == null || DateUtil.getCompareDates(selectedDate, flightDepartureDate) != 0;
    }

    /**
     * -1 means no flight is selected.
     */
    public int getSelectedFlightPosition() {
        return selectedFlight == null ? -1 : selectedFlight.getPosition();
    }

    public THYBookingPriceInfo getSelectedPriceInfo() {
        return selectedFlight == null ? null : selectedFlight.getBookingPriceInfo();
    }

    /**
     * Does nothing until the list has an adapter. With active filter options it reruns the filter.
     * Without them, it shows all return options, scrolls to the index FlightUtil derives from the
     * list size and premiumFlightListLimit, and hides the show-more button. With no return
     * information and no filter, nothing happens.
     */
    public void showMoreFlights() {
        if (lvFlight.getAdapter() == null)
            return;

        if (filterOptions != null) {
            filterFlights(filterOptions, false);
        } else {
            if (pageData.getReturnInformation() != null) {
                setFlightAdapter(pageData.getReturnInformation().getOriginDestinationOptions());
                scrollToPosition(FlightUtil.getLatestPremiumIndex(
                        pageData.getReturnInformation().getOriginDestinationOptions().size(),
                        premiumFlightListLimit)
                );
                Utils.setViewVisibility(btnShowMore, false);
            }
        }
    }
}
