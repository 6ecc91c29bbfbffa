/*
 * Shows one seat price legend entry by setting the seat icon resource and the seat type text on
 * the bound layout directly. This bind does not call super.bind, so only these two views change.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.LayoutSeatPriceBinding;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatPriceViewModel;

public class SeatPriceViewHolder extends BindableViewHolder<LayoutSeatPriceBinding, SeatPriceViewModel> {
    public SeatPriceViewHolder(LayoutSeatPriceBinding binding) {
        super(binding);
    }

    @Override
    public void bind(SeatPriceViewModel item, int position) {
        // getSeatIcon() must return a valid drawable resource id, because setImageResource loads
        // it straight away.
        getBinding().seatPriceIvSeat.setImageResource(item.getSeatIcon());
        getBinding().seatPriceTvSeatType.setText(item.getSeatType());
    }
}
