/*
 * Shows a baggage detail passenger row: after the shared base bind, the model is handed to the
 * row's data binding, which must be an ItemPassengerBaggageDetailBinding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemPassengerBaggageDetailBinding;
import com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel;

public class BaggageDetailPassengerVH extends BaggageDetailVH {
    public ItemPassengerBaggageDetailBinding binding;
    public BaggageDetailPassengerVH(ViewDataBinding binding) {
        super(binding);
        // The cast throws ClassCastException if the holder is built from another layout's binding.
        this.binding = (ItemPassengerBaggageDetailBinding)binding;

    }

    @Override
    public void bind(BaggageDetailViewModel model, int position) {
        super.bind(model, position);
        binding.setBaggageDetail(model);
    }

}
