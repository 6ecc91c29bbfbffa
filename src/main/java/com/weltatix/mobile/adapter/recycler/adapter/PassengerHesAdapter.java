/*
 * Lists passenger entries in one data-bound layout, building one PassengerHesVH per row from its
 * binding.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.PassengerHesVH;
import com.weltatix.mobile.util.PassengerHesVM;

import java.util.List;

public class PassengerHesAdapter extends RecyclerViewBaseAdapter<PassengerHesVM, PassengerHesVH> {

    public PassengerHesAdapter(List<PassengerHesVM> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_passenger_hes_code;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * Holders come only from the binding overload below, so this View-based one returns null.
     */
    @Override
    public PassengerHesVH getViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    public PassengerHesVH getViewHolder(ViewDataBinding binding, int viewType) {
        return new PassengerHesVH(binding);
    }
}
