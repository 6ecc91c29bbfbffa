/*
 * Binds an insurance fare row. The binding is cast once in the constructor, and each bind runs the
 * base bind and then sets the model as the layout's view model.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemAncillaryDetailInsuranceFareBinding;
import com.weltatix.mobile.util.ancillary.InsuranceFareViewModel;

public class InsuranceFareItemVH extends BaseAncillaryVH<InsuranceFareViewModel>
{
	private ItemAncillaryDetailInsuranceFareBinding binding;

	public InsuranceFareItemVH(ViewDataBinding vdbItem)
	{
        super(vdbItem);
		// Throws ClassCastException if a binding of another layout is passed in.
		this.binding = (ItemAncillaryDetailInsuranceFareBinding) vdbItem;
	}

    @Override
    public void bind(InsuranceFareViewModel model, int position)
    {
        super.bind(model, position);
        binding.setViewModel(model);
    }
}
