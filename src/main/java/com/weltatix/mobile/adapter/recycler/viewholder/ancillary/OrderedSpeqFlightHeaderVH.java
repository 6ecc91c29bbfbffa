/*
 * Binds the flight header for ordered special-equipment rows. The constructor keeps the binding,
 * and bind runs the base bind and then sets the layout's flight view model.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemSpeqOrderedFlightHeaderBindingImpl;
import com.weltatix.mobile.util.flight.viewmodel.OrderedSpeqFlightHeaderViewModel;

public class OrderedSpeqFlightHeaderVH extends BaseAncillaryVH<OrderedSpeqFlightHeaderViewModel>
{
	private ItemSpeqOrderedFlightHeaderBindingImpl binding;

	public OrderedSpeqFlightHeaderVH(ViewDataBinding vdbItem)
	{
        super(vdbItem);
		// The cast targets the generated Impl class, so the binding passed in must be an instance
		// of exactly that class or a subclass of it.
		this.binding = (ItemSpeqOrderedFlightHeaderBindingImpl) vdbItem;
	}

    @Override
    public void bind(OrderedSpeqFlightHeaderViewModel model, int position)
    {
        super.bind(model, position);
        binding.setFlightViewModel(model);
    }
}
