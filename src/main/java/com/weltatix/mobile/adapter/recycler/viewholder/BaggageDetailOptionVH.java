/*
 * Shows a baggage detail option row: after the shared base bind, the model is handed to the row's
 * data binding, which must be an ItemOptionBaggageDetailBinding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemOptionBaggageDetailBinding;
import com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel;

public class BaggageDetailOptionVH extends BaggageDetailVH {
    public ItemOptionBaggageDetailBinding binding;
    public BaggageDetailOptionVH(ViewDataBinding binding) {
        super(binding);
        // The cast throws ClassCastException if the holder is built from another layout's binding.
        this.binding = (ItemOptionBaggageDetailBinding)binding;

    }

    @Override
    public void bind(BaggageDetailViewModel model, int position) {
        super.bind(model, position);
        binding.setBaggageDetail(model);
    }
}
