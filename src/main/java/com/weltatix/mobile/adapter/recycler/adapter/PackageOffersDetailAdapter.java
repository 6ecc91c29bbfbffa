/*
 * Lists package detail entries in one data-bound layout. Each holder also receives a flag for
 * whether airports are shown.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.PackageOfferItemDetailVH;
import com.weltatix.mobile.databinding.ItemPackageOffersDetailListItemBinding;
import com.weltatix.mobile.network.responses.model.THYPacketView;

import java.util.List;

public class PackageOffersDetailAdapter extends RecyclerViewBaseAdapter<THYPacketView, PackageOfferItemDetailVH> {

    /**
     * Fixed at construction; the one-argument constructor defaults it to true.
     */
    private boolean airportsVisible;

    public PackageOffersDetailAdapter(List<THYPacketView> items) {
        super(items);
        airportsVisible = true;
    }

    public PackageOffersDetailAdapter(List<THYPacketView> items, boolean airportsVisible) {
        super(items);
        this.airportsVisible = airportsVisible;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_package_offers_detail_list_item;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * Holders for this adapter are built from a binding by the overload below; this View overload
     * returns null.
     */
    @Override
    public PackageOfferItemDetailVH getViewHolder(View view, int viewType) {
        return null;
    }

    /**
     * The cast works because this layout's generated binding class is
     * ItemPackageOffersDetailListItemBinding. Every holder gets the same airportsVisible value.
     */
    @Override
    public PackageOfferItemDetailVH getViewHolder(ViewDataBinding binding, int viewType) {
        return new PackageOfferItemDetailVH((ItemPackageOffersDetailListItemBinding) binding, airportsVisible);
    }
}
