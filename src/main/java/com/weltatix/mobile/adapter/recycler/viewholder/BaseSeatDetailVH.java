/*
 * Base holder for seat detail items that also acts as a seat edit listener itself, forwarding each
 * edit click to the listener given through setListener.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.util.interfaces.OnPassengerSeatEditListener;

public class BaseSeatDetailVH extends RecyclerViewBaseViewHolder<FlightDetailSeatItem> implements OnPassengerSeatEditListener {
    private OnPassengerSeatEditListener listener;

    public BaseSeatDetailVH(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(FlightDetailSeatItem flightDetailSeatItem, int position) {
        super.bind(flightDetailSeatItem, position);
    }

    @Override
    public void onSeatEditClicked(String pnrName, String seat, int adapterPosition) {
        // Without a listener the click is dropped with no error; the name, seat and adapter
        // position are passed on unchanged.
        if (listener != null) {
            listener.onSeatEditClicked(pnrName, seat, adapterPosition);
        }
    }

    public void setListener(OnPassengerSeatEditListener listener) {
        this.listener = listener;
    }
}
