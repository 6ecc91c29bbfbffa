/*
 * Splits reservation options into two row kinds by each item's disabled flag. getItemViewType
 * turns the flag into a type constant, and the base adapter then passes that constant to
 * getItemLayoutId and getViewHolder to pick the layout and the matching holder subclass. Both
 * holders share the BaseReservationOptionVH type, so the base adapter's bind path stays generic.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.BaseReservationOptionVH;
import com.weltatix.mobile.adapter.recycler.viewholder.DisabledReservationOptionVH;
import com.weltatix.mobile.adapter.recycler.viewholder.ReservationOptionVH;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionViewModel;

import java.util.List;

public class ReservationOptionsAdapter extends RecyclerViewBaseAdapter<ReservationOptionViewModel, BaseReservationOptionVH> {

    /**
     * These two constants replace the base adapter's position-as-type, so RecyclerView can reuse a
     * view for any row of the same kind.
     */
    private final static int TYPE_RESERVATION_OPTION = 1;
    private final static int TYPE_DISABLED_RESERVATION_OPTION = 2;

    public ReservationOptionsAdapter(List<ReservationOptionViewModel> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position) {
        // getItem returns null for an out-of-range position, so this relies on RecyclerView
        // passing only positions below getItemCount.
        if (getItem(position).isDisabled()) {
            return TYPE_DISABLED_RESERVATION_OPTION;
        } else {
            return TYPE_RESERVATION_OPTION;
        }
    }

    @Override
    public BaseReservationOptionVH getViewHolder(View view, int viewType) {
        if (viewType == TYPE_DISABLED_RESERVATION_OPTION) {
            return new DisabledReservationOptionVH(view);
        } else {
            return new ReservationOptionVH(view);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Must stay in step with getViewHolder: any type other than the disabled one falls to the
        // enabled layout and holder.
        if (viewType == TYPE_DISABLED_RESERVATION_OPTION){
            return R.layout.item_disabled_reservation_option;
        } else {
            return R.layout.item_reservation_option;
        }
    }
}
