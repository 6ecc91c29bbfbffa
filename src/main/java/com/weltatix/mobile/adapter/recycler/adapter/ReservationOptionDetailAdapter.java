/*
 * Supplies the base adapter with one data-bound layout, so each row is inflated through
 * DataBindingUtil and wrapped in a ReservationOptionDetailVH that receives the typed binding.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.ReservationOptionDetailVH;
import com.weltatix.mobile.databinding.ItemReservationOptionDetailBinding;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionDetailViewModel;

import java.util.List;

public class ReservationOptionDetailAdapter extends RecyclerViewBaseAdapter<ReservationOptionDetailViewModel, ReservationOptionDetailVH> {

    public ReservationOptionDetailAdapter(List<ReservationOptionDetailViewModel> items) {
        super(items);
    }


    @Override
    public ReservationOptionDetailVH getViewHolder(ViewDataBinding binding, int viewType) {
        // The binding was inflated from item_reservation_option_detail, so the cast to its
        // generated binding class matches whatever view type is passed.
        return new ReservationOptionDetailVH((ItemReservationOptionDetailBinding) binding);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_reservation_option_detail;
    }

    @Override
    public ReservationOptionDetailVH getViewHolder(View view, int viewType) {
        // The base adapter calls this View factory only when isBindingEnable returns false, which
        // this class never does.
        return null;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
