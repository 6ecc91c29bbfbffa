/*
 * Holds a divider row that needs no data; it extends BaseAncillaryVH raw, with no view-model type
 * argument.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

public class AncillaryHorizontalDividerVH extends BaseAncillaryVH
{
    public AncillaryHorizontalDividerVH(ViewDataBinding vdbItem)
    {
        super(vdbItem);
    }
}
