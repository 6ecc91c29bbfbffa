/*
 * Single price row holder: it keeps the single item binding and, on each bind, gives the view
 * model to that binding after the base holder's bind.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.price;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemPriceBreakDownSingleBindingImpl;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;

public class PriceBreakDownVH extends BasePriceBreakDownVH {

    private ItemPriceBreakDownSingleBindingImpl binding;

    @Override
    public void bind(PriceBreakDownViewModel viewModel, int pos) {
        super.bind(viewModel, pos);
        binding.setViewModel(viewModel);
    }

    public PriceBreakDownVH(ViewDataBinding binding) {
        super(binding);
        // The cast throws for any binding other than the single item binding.
        this.binding = (ItemPriceBreakDownSingleBindingImpl) binding;
    }
}
