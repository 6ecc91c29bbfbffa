/*
 * Common parent for the price breakdown view holders, fixing the bound item type to
 * PriceBreakDownViewModel so that each subclass receives that model in bind.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.price;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;

/**
 * Base ViewHolder class for price break down type views.
 */
public abstract class BasePriceBreakDownVH extends RecyclerViewBaseViewHolder<PriceBreakDownViewModel> {

    public BasePriceBreakDownVH(ViewDataBinding binding) {
        super(binding);
    }
}
