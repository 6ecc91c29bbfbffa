/*
 * Shows package offers with a plain View-based layout and holder chosen from each item's
 * PackageOfferType. The holders of both types receive the select listener passed to the
 * constructor.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.PackageOfferBaseVH;
import com.weltatix.mobile.adapter.recycler.viewholder.PackageOfferMultipleVH;
import com.weltatix.mobile.adapter.recycler.viewholder.PackageOfferVH;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferSelectListener;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferType;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferViewModel;

import java.util.List;

/**
 * View types are the ordinal values of PackageOfferType. Layout choice and holder creation decode
 * them the same way, so all three methods must change together if that enum's order changes.
 */
public class PackageOffersAdapter extends RecyclerViewBaseAdapter<PackageOfferViewModel, PackageOfferBaseVH> {

    private PackageOfferSelectListener itemSelectListener;

    public PackageOffersAdapter(List<PackageOfferViewModel> items, PackageOfferSelectListener listener) {
        super(items);
        itemSelectListener = listener;
    }

    /**
     * Offer types other than single and multiple passenger map to -1, which is not a layout
     * resource.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int res = -1;
        if (viewType == PackageOfferType.SINGLE_PASSENGER_PACKAGE.ordinal()) {
            res = R.layout.item_package_offers;
        } else if (viewType == PackageOfferType.MULTIPLE_PASSENGER_PACKAGE.ordinal()) {
            res = R.layout.item_package_offers_multiple;
        }
        return res;
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getPackageOfferType().ordinal();
    }

    /**
     * Binding is off, so holders are built by the View overload below.
     */
    @Override
    public boolean isBindingEnable() {
        return false;
    }

    /**
     * Single-passenger and multiple-passenger types get their own holder, and both receive the
     * shared select listener. Any other type returns null.
     */
    @Override
    public PackageOfferBaseVH getViewHolder(View view, int viewType) {
        if (viewType == PackageOfferType.SINGLE_PASSENGER_PACKAGE.ordinal()) {
            return new PackageOfferVH(view, itemSelectListener);
        } else if (viewType == PackageOfferType.MULTIPLE_PASSENGER_PACKAGE.ordinal()) {
            return new PackageOfferMultipleVH(view, itemSelectListener);
        }
        return null;
    }

    /**
     * The id is the row position, so an item's id changes whenever rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
