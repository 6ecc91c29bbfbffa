package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemAncillaryPassengerSpeqDetailBinding;
import com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel;

public class PassengerSpeqItemVH extends BaseAncillaryVH<PassengerSpeqItemViewModel>
{
	private ItemAncillaryPassengerSpeqDetailBinding binding;

	public PassengerSpeqItemVH(ViewDataBinding vdbItem)
	{
        super(vdbItem);
		// The adapter must inflate the passenger speq detail layout for this view type; any other
		// ViewDataBinding makes this cast throw ClassCastException.
		this.binding = (ItemAncillaryPassengerSpeqDetailBinding) vdbItem;
	}

    @Override
    public void bind(PassengerSpeqItemViewModel model, int position)
    {
        super.bind(model, position);
        binding.setPassengerSpeqViewModel(model);
    }
}
