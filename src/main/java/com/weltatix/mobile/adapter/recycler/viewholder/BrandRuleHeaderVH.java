/*
 * Header row for brand rules; bind reads nothing from the model and skips the base bind, so the
 * row shows only what its layout defines.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;

public class BrandRuleHeaderVH extends FareBaseVH {

    public BrandRuleHeaderVH(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(FareRulesViewModel model, final int position) {

    }
}
