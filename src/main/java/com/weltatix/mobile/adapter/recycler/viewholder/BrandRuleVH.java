/*
 * Shows one brand rule as text plus an icon; the two views are looked up once in the constructor
 * and filled on each bind.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.widget.TTextView;

public class BrandRuleVH extends FareBaseVH {

    public AppCompatImageView imRuleIcon;
    public TTextView tvRule;

    public BrandRuleVH(ViewDataBinding binding) {
        super(binding);
        bindViews();
    }


    @Override
    public void bind(FareRulesViewModel model, final int position) {
        super.bind(model, position);

        // getBrandRulesViewModel must be non-null here; its icon value is used as a drawable
        // resource id.
        tvRule.setText(model.getBrandRulesViewModel().getRule());
        imRuleIcon.setImageResource(model.getBrandRulesViewModel().getIcon());

    }

    private void bindViews() {
        tvRule = getBinding().getRoot().findViewById(R.id.itemBrandRules_tvRule);
        imRuleIcon = getBinding().getRoot().findViewById(R.id.itemBrandRules_imRuleIcon);
    }
}
