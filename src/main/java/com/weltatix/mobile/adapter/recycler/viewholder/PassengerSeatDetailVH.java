/*
 * Binds a FlightDetailSeatItem to an ItemPassengerSeatDetailBinding layout by handing it to the
 * layout's data binding after the base seat holder has bound it.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemPassengerSeatDetailBinding;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;

public class PassengerSeatDetailVH extends BaseSeatDetailVH {

    public ItemPassengerSeatDetailBinding binding;

    public PassengerSeatDetailVH(ViewDataBinding binding) {
        super(binding);
        // The cast throws ClassCastException if the caller passes any other binding type.
        this.binding = (ItemPassengerSeatDetailBinding) binding;
    }

    @Override
    public void bind(FlightDetailSeatItem model, int position) {
        super.bind(model, position);
        this.binding.setFlightDetailSeatItem(model);
    }

}
