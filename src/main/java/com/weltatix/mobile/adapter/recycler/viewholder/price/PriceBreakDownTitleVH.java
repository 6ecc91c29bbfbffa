/*
 * Title row holder: it keeps the title item binding and, on each bind, gives the view model to
 * that binding after the base holder's bind has run.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.price;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemPriceBreakDownTitleBindingImpl;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;

public class PriceBreakDownTitleVH extends BasePriceBreakDownVH {

    private final ItemPriceBreakDownTitleBindingImpl binding;

    public PriceBreakDownTitleVH(ViewDataBinding binding) {
        super(binding);
        // The cast throws for any binding other than the title item binding.
        this.binding = (ItemPriceBreakDownTitleBindingImpl) binding;
    }

    @Override
    public void bind(PriceBreakDownViewModel viewModel, int pos) {
        super.bind(viewModel, pos);
        binding.setViewModel(viewModel);
    }
}
