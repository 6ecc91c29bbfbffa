/*
 * Binds a FlightDetailSeatItem to an ItemSeatFlightManageBinding layout by handing it to the
 * layout's data binding after the base seat holder has bound it.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemSeatFlightManageBinding;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;

public class PassengerSeatDetailManageVH extends BaseSeatDetailVH {
    private ItemSeatFlightManageBinding binding;

    public PassengerSeatDetailManageVH(ViewDataBinding binding) {
        super(binding);
        // The cast throws ClassCastException if any other binding type is passed.
        this.binding = (ItemSeatFlightManageBinding) binding;
    }

    @Override
    public void bind(FlightDetailSeatItem model, int position) {
        super.bind(model, position);
        binding.setFlightDetailSeatItem(model);
    }
}
