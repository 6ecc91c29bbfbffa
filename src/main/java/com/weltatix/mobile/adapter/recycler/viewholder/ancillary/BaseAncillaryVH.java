/*
 * Common base for the ancillary list holders: it narrows RecyclerViewBaseViewHolder to view models
 * extending BaseAncillaryViewModel and passes the binding straight up, adding no state or
 * behavior.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

public abstract class BaseAncillaryVH<T extends BaseAncillaryViewModel> extends RecyclerViewBaseViewHolder<T>
{
    public BaseAncillaryVH(ViewDataBinding vdbItem)
    {
        super(vdbItem);
    }
}
