/*
 * Lists seat price entries through the shared base adapter using data binding, with one row layout
 * for every view type.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.SeatPriceViewHolder;
import com.weltatix.mobile.databinding.LayoutSeatPriceBinding;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatPriceViewModel;

import java.util.List;

public class SeatPriceAdapter extends RecyclerViewBaseAdapter<SeatPriceViewModel, SeatPriceViewHolder> {

    public SeatPriceAdapter(List<SeatPriceViewModel> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_seat_price;
    }

    @Override
    public SeatPriceViewHolder getViewHolder(View v, int viewType) {
        // This overload returns null; only the binding overload below builds holders.
        return null;
    }

    @Override
    public SeatPriceViewHolder getViewHolder(ViewDataBinding binding, int viewType) {
        // The cast holds because getItemLayoutId returns layout_seat_price for every view type,
        // and data binding names that layout's binding class LayoutSeatPriceBinding.
        return new SeatPriceViewHolder((LayoutSeatPriceBinding) binding);
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
