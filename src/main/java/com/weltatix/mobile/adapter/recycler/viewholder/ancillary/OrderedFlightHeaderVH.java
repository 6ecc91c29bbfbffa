/*
 * Binds the flight header shown above ordered ancillaries. The binding is cast once when the
 * holder is built, and bind passes the model to the layout's flight view model after the base
 * bind.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemAncillaryOrderedFlightHeaderBinding;
import com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel;

public class OrderedFlightHeaderVH extends BaseAncillaryVH<OrderedFlightHeaderViewModel>
{
	private ItemAncillaryOrderedFlightHeaderBinding binding;

	public OrderedFlightHeaderVH(ViewDataBinding vdbItem)
	{
        super(vdbItem);
		// Throws ClassCastException for a binding of another layout.
		this.binding = (ItemAncillaryOrderedFlightHeaderBinding) vdbItem;
	}

    @Override
    public void bind(OrderedFlightHeaderViewModel model, int position)
    {
        super.bind(model, position);
        binding.setFlightViewModel(model);
    }
}
