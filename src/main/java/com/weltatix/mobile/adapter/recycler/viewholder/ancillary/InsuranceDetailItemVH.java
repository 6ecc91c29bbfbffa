/*
 * Binds an insurance detail row. The constructor casts the generic binding to this layout's
 * binding type, and bind runs the base bind before handing the model to the layout as its view
 * model.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.databinding.ItemAncillaryInsuranceDetailBinding;
import com.weltatix.mobile.util.ancillary.InsuranceDetailViewModel;

public class InsuranceDetailItemVH extends BaseAncillaryVH<InsuranceDetailViewModel>
{
    private ItemAncillaryInsuranceDetailBinding binding;

    public InsuranceDetailItemVH(ViewDataBinding binding)
    {
        super(binding);
        // The cast throws ClassCastException if this holder is built with a binding of any other
        // layout.
        this.binding = (ItemAncillaryInsuranceDetailBinding) binding;
    }

    @Override
    public void bind(InsuranceDetailViewModel model, int position)
    {
        super.bind(model, position);
        binding.setViewModel(model);
    }
}
