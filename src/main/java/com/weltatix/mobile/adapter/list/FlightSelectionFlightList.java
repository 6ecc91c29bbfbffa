/*
 * Adapts a list of ancillary flight view models into rows inflated from the seat flight selection
 * layout, each held by a SeatFlightVH that is given the adapter's current listener. The adapter
 * also implements the selection callbacks itself and forwards each one to that listener.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.SeatFlightVH;
import com.weltatix.mobile.ui.booking.viewmodel.AncillaryFlightViewModel;
import com.weltatix.mobile.util.interfaces.OnFlightSelectionListener;

import java.util.List;

public class FlightSelectionFlightList extends RecyclerViewBaseAdapter<AncillaryFlightViewModel, SeatFlightVH> implements
        OnFlightSelectionListener {

    /**
     * Passed to each view holder when it is created, so setListener must be called before rows are
     * created; holders built earlier keep the value this field had then.
     */
    private OnFlightSelectionListener listener;

    public FlightSelectionFlightList(List<AncillaryFlightViewModel> seatFlightViewModels) {
        super(seatFlightViewModels);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_adapter_seat_flight_selection;
    }

    @Override
    public SeatFlightVH getViewHolder(View viewItem, int viewType) {
        return new SeatFlightVH(viewItem, listener);
    }

    /**
     * Both callbacks drop the event when no listener has been set.
     */
    @Override
    public void onClickedFlight(int flightPosition) {
        if (listener != null){
            listener.onClickedFlight(flightPosition);
        }
    }

    @Override
    public void onClickedInfo(String flightTitle) {
        if (listener != null){
            listener.onClickedInfo(flightTitle);
        }
    }

    public void setListener(OnFlightSelectionListener listener) {
        this.listener = listener;
    }
}
