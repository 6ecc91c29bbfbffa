/*
 * Shows a price breakdown row whose sub-items sit in a nested list inside an expandable layout,
 * opened and closed by tapping an arrow icon. Each bind call builds a new adapter for the nested
 * list from the model's sub-items and sets up the click listener. A click rotates the arrow based
 * on the expanded state, then toggles the layout.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.price;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import butterknife.BindInt;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.PriceBreakDownAdapter;
import com.weltatix.mobile.databinding.ItemPriceBreakDownExpandableBindingImpl;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;

/**
 * ViewHolder for BUP expandable items.
 */
public class PriceBreakDownExpandableVH extends BasePriceBreakDownVH {

    private ItemPriceBreakDownExpandableBindingImpl binding;

    /**
     * The generated view binding class fills this value from the integer resource.
     */
    @BindInt(R.integer.bup_view_expand_duration)
    public int expandAnimDuration;

    @Override
    public void bind(PriceBreakDownViewModel viewModel, int pos) {
        super.bind(viewModel, pos);
        binding.setViewModel(viewModel);
        PriceBreakDownAdapter priceBreakDownAdapter = new PriceBreakDownAdapter(viewModel.getSubItems());
        RecyclerAdapterUtil.setAdapter(binding.itemPriceBreakDownExpandableRvExpandItems,
                priceBreakDownAdapter, null, null, false, false);
        binding.itemPriceBreakDownExpandableIvExpand.setOnClickListener(view -> onClickExpand());
        if (Utils.isRTL()) {
            binding.itemPriceBreakDownExpandableIvExpand.setRotation(90);
        }
    }

    private void onClickExpand() {
        // The state is read before toggle, so an expanded layout turns the arrow back to 0 degrees
        // and a collapsed one turns it to 90 degrees, or -90 in RTL.
        toggleArrow(binding.itemPriceBreakDownExpandableIvExpand, binding.itemPriceBreakDownExpandableElExpand.isExpanded());
        binding.itemPriceBreakDownExpandableElExpand.toggle();

    }

    private void toggleArrow(ImageView iv, boolean isExpanded) {
        if (isExpanded) {
            Utils.rotateView(iv, Utils.isRTL() ? -90 : 90, 0, expandAnimDuration);
        } else {
            Utils.rotateView(iv, 0, Utils.isRTL() ? -90 : 90, expandAnimDuration);
        }
    }

    public PriceBreakDownExpandableVH(ViewDataBinding binding) {
        super(binding);
        // The cast throws ClassCastException unless the binding is the expandable item binding.
        this.binding = (ItemPriceBreakDownExpandableBindingImpl) binding;
    }
}
