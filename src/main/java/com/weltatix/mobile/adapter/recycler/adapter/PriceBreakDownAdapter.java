/*
 * Shows a price breakdown in which each item's own type picks a view type, and that view type in
 * turn picks both the layout and the holder class. Title, divider and expandable items have their
 * own pair. Every other item type falls back to the single-price row.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.price.BasePriceBreakDownVH;
import com.weltatix.mobile.adapter.recycler.viewholder.price.PriceBreakDownDividerVH;
import com.weltatix.mobile.adapter.recycler.viewholder.price.PriceBreakDownExpandableVH;
import com.weltatix.mobile.adapter.recycler.viewholder.price.PriceBreakDownTitleVH;
import com.weltatix.mobile.adapter.recycler.viewholder.price.PriceBreakDownVH;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;

import java.util.List;

public class PriceBreakDownAdapter extends RecyclerViewBaseAdapter<PriceBreakDownViewModel, BasePriceBreakDownVH> {

    /**
     * These constants exist only inside this adapter. getItemViewType produces them, and
     * getItemLayoutId and getViewHolder decode them.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_DIVIDER = 3;
    private static final int TYPE_EXPANDABLE = 4;

    public PriceBreakDownAdapter(List<PriceBreakDownViewModel> items) {
        super(items);
    }

    /**
     * The single-price layout is the default, so TYPE_ITEM and any unexpected value both use it.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int res = R.layout.item_price_break_down_single;
        if(viewType== TYPE_DIVIDER){
            res = R.layout.item_divider_gray_dark;
        }else if(viewType==TYPE_HEADER){
            res = R.layout.item_price_break_down_title;
        }else if(viewType==TYPE_EXPANDABLE){
            res = R.layout.item_price_break_down_expandable;
        }
        return res;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public BasePriceBreakDownVH getViewHolder(View view, int viewType) {
        return null;
    }

    /**
     * The fallback branch makes PriceBreakDownVH the holder for TYPE_ITEM and any unmatched value,
     * in step with the default layout above.
     */
    @Override
    public BasePriceBreakDownVH getViewHolder(ViewDataBinding binding, int viewType) {
        if(viewType==TYPE_HEADER){
            return new PriceBreakDownTitleVH(binding);
        }else if(viewType==TYPE_DIVIDER){
            return new PriceBreakDownDividerVH(binding);
        }else if(viewType==TYPE_EXPANDABLE){
            return new PriceBreakDownExpandableVH(binding);
        }else{
            return new PriceBreakDownVH(binding);
        }
    }

    /**
     * For example, a DIVIDER item yields 3, which maps to item_divider_gray_dark and
     * PriceBreakDownDividerVH. Any item type not listed in the switch yields TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        switch (getItems().get(position).getItemType()){
            case TITLE:
                return TYPE_HEADER;
            case DIVIDER:
                return TYPE_DIVIDER;
            case EXPANDABLE_PRICE_ITEM:
                return TYPE_EXPANDABLE;
            default:
                return TYPE_ITEM;
        }
    }
}
