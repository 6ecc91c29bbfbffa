/*
 * Binds a flight header item into its layout by passing the model to the data binding as the
 * flight detail variable. The constructor casts the binding to ItemSeatFlightHeaderBinding, so any
 * other binding type throws.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemSeatFlightHeaderBinding;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;

public class SeatOptionTitleVH extends BaseSeatDetailVH {
    public ItemSeatFlightHeaderBinding binding;

    public SeatOptionTitleVH(ViewDataBinding binding) {
        super(binding);
        this.binding = (ItemSeatFlightHeaderBinding) binding;
    }

    @Override
    public void bind(FlightDetailSeatItem model, int position) {
        super.bind(model, position);
        binding.setFlightDetail(model);
    }
}
