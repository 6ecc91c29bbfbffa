/*
 * Divider row holder that binds no model data of its own.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.price;

import androidx.databinding.ViewDataBinding;

public class PriceBreakDownDividerVH extends BasePriceBreakDownVH {

    public PriceBreakDownDividerVH(ViewDataBinding binding) {
        super(binding);
    }
}
