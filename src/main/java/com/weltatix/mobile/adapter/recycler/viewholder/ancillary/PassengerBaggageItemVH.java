/*
 * Binds one passenger's baggage detail row. The binding is cast once and kept final, and bind sets
 * the model on the layout after the base bind.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemAncillaryPassengerBaggageDetailBinding;
import com.weltatix.mobile.util.baggage.viewmodel.PassengerBaggageItemViewModel;

public class PassengerBaggageItemVH extends BaseAncillaryVH<PassengerBaggageItemViewModel>
{
	private final ItemAncillaryPassengerBaggageDetailBinding binding;

	public PassengerBaggageItemVH(ViewDataBinding vdbItem)
	{
        super(vdbItem);
		// A binding of another layout fails here with ClassCastException, when the holder is
		// created rather than on bind.
		this.binding = (ItemAncillaryPassengerBaggageDetailBinding) vdbItem;
	}

    @Override
    public void bind(PassengerBaggageItemViewModel model, int position)
    {
        super.bind(model, position);
        binding.setPassengerBaggageViewModel(model);
    }

}
