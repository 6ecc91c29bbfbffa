/*
 * Adapts a list of THYTravelerPassenger to rows built by data binding from
 * list_adapter_reissue_traveler_passenger, each held in a PassengerVH. List storage is handed to
 * RecyclerViewBaseAdapter.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.PassengerVH;
import com.weltatix.mobile.databinding.ListAdapterReissueTravelerPassengerBinding;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.util.List;

public class ReissueTravelerPassengersAdapter extends RecyclerViewBaseAdapter<THYTravelerPassenger, PassengerVH> {

    public ReissueTravelerPassengersAdapter(final List<THYTravelerPassenger> list) {
        super(list);
    }

    @Override
    public boolean isBindingEnable() {
        // Reports that rows use data binding, which pairs with the binding-based getViewHolder
        // below.
        return true;
    }

    @Override
    public PassengerVH getViewHolder(ViewDataBinding binding, int viewType) {
        // Casts to the reissue passenger binding type, so a binding inflated from another layout
        // would throw ClassCastException.
        return new PassengerVH((ListAdapterReissueTravelerPassengerBinding) binding);
    }

    @Override
    public PassengerVH getViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.list_adapter_reissue_traveler_passenger;
    }
}
