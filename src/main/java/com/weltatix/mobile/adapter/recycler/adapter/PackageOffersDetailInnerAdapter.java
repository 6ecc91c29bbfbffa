/*
 * Lists the services of a package in one data-bound layout. Each holder also receives a flag for
 * whether the item image is shown.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.PackageOfferItemDetailInnerVH;
import com.weltatix.mobile.databinding.ItemPackageOffersDetailListInnerItemBinding;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;

import java.util.List;

public class PackageOffersDetailInnerAdapter extends RecyclerViewBaseAdapter<THYPacketViewService, PackageOfferItemDetailInnerVH> {

    /**
     * Set once per adapter and given unchanged to every holder; the one-argument constructor makes
     * it true.
     */
    private final boolean itemImageVisible;

    public PackageOffersDetailInnerAdapter(List<THYPacketViewService> items) {
        super(items);
        itemImageVisible = true;
    }

    public PackageOffersDetailInnerAdapter(List<THYPacketViewService> items, boolean itemImageVisible) {
        super(items);
        this.itemImageVisible = itemImageVisible;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_package_offers_detail_list_inner_item;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * Holders are built from a binding instead, so this View-based overload returns null.
     */
    @Override
    public PackageOfferItemDetailInnerVH getViewHolder(View view, int viewType) {
        return null;
    }

    /**
     * The cast relies on the inner-item layout generating
     * ItemPackageOffersDetailListInnerItemBinding.
     */
    @Override
    public PackageOfferItemDetailInnerVH getViewHolder(ViewDataBinding binding, int viewType) {
        return new PackageOfferItemDetailInnerVH((ItemPackageOffersDetailListInnerItemBinding)binding, itemImageVisible);
    }
}
