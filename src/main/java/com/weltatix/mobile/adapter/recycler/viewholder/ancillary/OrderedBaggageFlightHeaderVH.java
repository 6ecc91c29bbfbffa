/*
 * Binds the flight header shown above ordered baggage. The constructor keeps the binding cast to
 * its concrete type, and bind runs the base bind before giving the model to the layout's flight
 * view model variable.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemAncillaryDetailBaggageHeaderBinding;
import com.weltatix.mobile.util.flight.viewmodel.OrderedBaggageFlightHeaderViewModel;

public class OrderedBaggageFlightHeaderVH extends BaseAncillaryVH<OrderedBaggageFlightHeaderViewModel>
{
	private ItemAncillaryDetailBaggageHeaderBinding binding;

	public OrderedBaggageFlightHeaderVH(ViewDataBinding vdbItem)
	{
        super(vdbItem);
		// A binding of any other layout fails here with ClassCastException.
		this.binding = (ItemAncillaryDetailBaggageHeaderBinding) vdbItem;
	}

    @Override
    public void bind(OrderedBaggageFlightHeaderViewModel model, int position)
    {
        super.bind(model, position);
        binding.setFlightViewModel(model);
    }
}
