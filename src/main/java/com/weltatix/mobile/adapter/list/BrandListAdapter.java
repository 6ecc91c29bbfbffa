/*
 * Shows brand options through data-bound BrandItemVH holders. The award flag picks the row layout,
 * and the price, change-flight and award flags are passed to each holder.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.BrandItemVH;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;

import java.util.List;

public class BrandListAdapter extends RecyclerViewBaseAdapter<BrandViewModel, BrandItemVH> {

    private final boolean showPrice;
    private final boolean isChangeFlight;
    private final boolean isAward;

    public BrandListAdapter(List<BrandViewModel> brandViewModels, boolean showPrice, boolean isChangeFlight, boolean isAward) {
        super(brandViewModels);
        this.showPrice = showPrice;
        this.isChangeFlight = isChangeFlight;
        this.isAward = isAward;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // viewType is ignored, so all rows in one adapter share a single layout; award lists use
        // their own.
        return !isAward ? R.layout.item_brand_list : R.layout.item_award_brand_list;
    }

    @Override
    public BrandItemVH getViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    public BrandItemVH getViewHolder(ViewDataBinding v, int viewType) {
        // Each holder receives the same three flags. They are fixed at construction because the
        // fields are final.
        return new BrandItemVH(v, showPrice, isChangeFlight, isAward);
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public boolean isScreenSizeAutoFit() {
        return true;
    }
}
