/*
 * Binds one passenger's paid-meal detail row. The constructor casts the binding to its concrete
 * type, and bind passes the model to the layout after the base bind has run.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemAncillaryPassengerPaidMealDetailBinding;
import com.weltatix.mobile.util.paidmeal.viewmodel.PassengerPaidMealItemViewModel;

public class PassengerPaidMealItemVH extends BaseAncillaryVH<PassengerPaidMealItemViewModel>
{
	private ItemAncillaryPassengerPaidMealDetailBinding binding;

	public PassengerPaidMealItemVH(ViewDataBinding vdbItem)
	{
        super(vdbItem);
		// Throws ClassCastException if the adapter creates this holder with a binding of another
		// layout.
		this.binding = (ItemAncillaryPassengerPaidMealDetailBinding) vdbItem;
	}

    @Override
    public void bind(PassengerPaidMealItemViewModel model, int position)
    {
        super.bind(model, position);
        binding.setPassengerPaidMealItemViewModel(model);
    }
}
