/*
 * Holds a spacer row typed to TransparentDividerViewModel. It keeps no binding field and does not
 * override bind, so the base class handles all of its binding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.util.ancillary.TransparentDividerViewModel;

public class TransparentDividerVH extends BaseAncillaryVH<TransparentDividerViewModel>
{
    public TransparentDividerVH(ViewDataBinding vdbItem)
    {
        super(vdbItem);
    }
}
