/*
 * Shows booking flight summaries together with a total row, choosing the row type from each item's
 * footer flag. Footer items get the total-price layout and FlightSummaryTotalVH. All other items
 * get the flight layout and FlightSummaryVH, which receives the selection listener and the
 * award-ticket flag. The adapter also implements OnSummarySelectedListener itself and passes both
 * callbacks on to the listener it was given.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.BaseFlightSummaryVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FlightSummaryTotalVH;
import com.weltatix.mobile.adapter.recycler.viewholder.FlightSummaryVH;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSummaryFlightViewModel;
import com.weltatix.mobile.util.interfaces.OnSummarySelectedListener;

import java.util.List;

public class BookingSummaryFlightRecyclerAdapter extends RecyclerViewBaseAdapter<FlightSummaryFlightViewModel, BaseFlightSummaryVH>
        implements OnSummarySelectedListener {

    private static final int VIEW_TYPE_FLIGHT = 1;
    private static final int VIEW_TYPE_TOTAL = 2;

    private OnSummarySelectedListener summarySelectedListener;
    private boolean awardTicketFlow;

    public BookingSummaryFlightRecyclerAdapter(List<FlightSummaryFlightViewModel> flightSearchViewModels, OnSummarySelectedListener summarySelectedListener, boolean awardTicketFlow) {
        super(flightSearchViewModels);
        this.summarySelectedListener = summarySelectedListener;
        this.awardTicketFlow = awardTicketFlow;
    }

    @Override
    public int getItemViewType(int position) {
        // A list of flight, flight, footer yields view types 1, 1, 2.
        return getItem(position).isFooter() ? VIEW_TYPE_TOTAL : VIEW_TYPE_FLIGHT;
    }

    @Override
    public BaseFlightSummaryVH getViewHolder(View view, int viewType) {
        // This switch and the one in getItemLayoutId must pair each type with a matching holder
        // and layout. An unknown type falls through to the flight case in both.
        switch (viewType) {
            case VIEW_TYPE_TOTAL:
                return new FlightSummaryTotalVH(view);
            case VIEW_TYPE_FLIGHT:
            default:
                // Holders receive the outer listener directly, not this adapter, so their clicks
                // do not pass through the forwarding methods below.
                return new FlightSummaryVH(view, summarySelectedListener, awardTicketFlow);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TOTAL:
                return R.layout.item_flight_total_price;
            case VIEW_TYPE_FLIGHT:
            default:
                return R.layout.list_adapter_booking_flight;
        }
    }

    @Override
    public void onFlightDetailSelected(int pos) {
        // The listener may be null; a selection is then dropped without effect.
        if (summarySelectedListener != null)
            summarySelectedListener.onFlightDetailSelected(pos);
    }

    @Override
    public void onSummarySelected(int pos) {
        if (summarySelectedListener != null)
            summarySelectedListener.onSummarySelected(pos);
    }
}
