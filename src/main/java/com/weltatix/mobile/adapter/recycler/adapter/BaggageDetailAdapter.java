/*
 * Shows baggage details as two row kinds from one list: items that carry a port view model become
 * option rows, and all others become passenger rows. getItemViewType picks the kind, and
 * getItemLayoutId and getViewHolder map that kind to a layout and a data-bound holder.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.BaggageDetailOptionVH;
import com.weltatix.mobile.adapter.recycler.viewholder.BaggageDetailPassengerVH;
import com.weltatix.mobile.adapter.recycler.viewholder.BaggageDetailVH;
import com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel;

import java.util.List;

public class BaggageDetailAdapter extends RecyclerViewBaseAdapter<BaggageDetailViewModel, BaggageDetailVH> {

    private static final int VIEW_TYPE_OPTION = 0;
    private static final int VIEW_TYPE_PASSENGER = 1;
    /**
     * Same list instance given to the base adapter; getItemViewType reads it directly.
     */
    private List<BaggageDetailViewModel> items;

    public BaggageDetailAdapter(List<BaggageDetailViewModel> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        BaggageDetailViewModel viewModel = items.get(position);
        // A non-null port view model marks an option row; null marks a passenger row.
        return (viewModel.getPortViewModel() != null) ? VIEW_TYPE_OPTION : VIEW_TYPE_PASSENGER;
    }

    @Override
    public BaggageDetailVH getViewHolder(ViewDataBinding binding, int itemViewType) {
        switch (itemViewType) {
            case VIEW_TYPE_OPTION:
                return new BaggageDetailOptionVH(binding);
            case VIEW_TYPE_PASSENGER:
                return new BaggageDetailPassengerVH(binding);
        }
        // Unknown view types get no holder here.
        return null;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public BaggageDetailVH getViewHolder(View view, int itemViewType) {
        return null;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_OPTION:
                return R.layout.item_option_baggage_detail;
            case VIEW_TYPE_PASSENGER:
                return R.layout.item_passenger_baggage_detail;
        }
        // Unknown view types fall back to the passenger layout.
        return R.layout.item_passenger_baggage_detail;
    }
}
