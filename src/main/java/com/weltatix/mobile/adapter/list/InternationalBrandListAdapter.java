/*
 * Gives the base RecyclerViewBaseAdapter one item layout and data-binding view holders for a list
 * of BrandViewModel entries. It also passes the isChangeFlight flag into each holder it builds.
 * When these hooks are called is decided by the base class.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.InternationalBrandItemVH;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;

import java.util.List;

public class InternationalBrandListAdapter extends RecyclerViewBaseAdapter<BrandViewModel, InternationalBrandItemVH> {

    /**
     * Passed by value into each holder when it is created, so a later change to this field affects
     * only holders created afterwards.
     */
    public boolean isChangeFlight;
    public InternationalBrandListAdapter(List<BrandViewModel> brandViewModelList, boolean isChangeFlight) {
        super(brandViewModelList);
        this.isChangeFlight = isChangeFlight;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_international_brand_list;
    }

    @Override
    public InternationalBrandItemVH getViewHolder(ViewDataBinding binding, int viewType) {
        return new InternationalBrandItemVH(binding, isChangeFlight);
    }

    @Override
    public InternationalBrandItemVH getViewHolder(View view, int viewType) {
        return null;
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
