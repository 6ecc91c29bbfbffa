/*
 * Adapts a list of brand package contents to rows of the item_international_brandpackageinfo
 * layout using data binding. Each holder is built from the row's binding plus the same baggage,
 * refund and reissue contents and international flag that were given to the constructor, so every
 * row shares those values. Clicks on a row's root view go to the supplied listener along with the
 * clicked view.
 */
package com.weltatix.mobile.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.InternationalBrandPackageItemVH;
import com.weltatix.mobile.databinding.ItemInternationalBrandpackageinfoBinding;
import com.weltatix.mobile.network.responses.model.THYBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYRefundBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYReissueBrandPackageContent;
import com.weltatix.mobile.util.interfaces.OnBrandItemClickListener;

import java.util.List;

public class InternationalBrandPackageListAdapter extends RecyclerViewBaseAdapter<THYBrandPackageContent, InternationalBrandPackageItemVH>
{

    /**
     * Must be non-null: each row's click handler calls it without a check.
     */
    private OnBrandItemClickListener onBrandItemClickListener;
    private THYBrandPackageContent brandPackageContent;
    public THYRefundBrandPackageContent refundBrandPackageContent;
    public THYReissueBrandPackageContent reissueBrandPackageContent;
    private boolean isInternational;

    public InternationalBrandPackageListAdapter(List<THYBrandPackageContent> brandPackageContentList,
            OnBrandItemClickListener onBrandItemClickListener,
            THYBrandPackageContent baggageBrandPackageContent,
            THYRefundBrandPackageContent refundBrandPackageContent,
            THYReissueBrandPackageContent reissueBrandPackageContent,
            boolean isInternational)
    {
        super(brandPackageContentList);
        this.onBrandItemClickListener = onBrandItemClickListener;
        this.brandPackageContent = baggageBrandPackageContent;
        this.refundBrandPackageContent = refundBrandPackageContent;
        this.reissueBrandPackageContent = reissueBrandPackageContent;
        this.isInternational = isInternational;
    }

    @Override
    public InternationalBrandPackageItemVH getViewHolder(ViewDataBinding viewBinding, int viewType)
    {
        // The listener is attached when the holder is created, not when it is bound, so it is
        // given only the clicked view and no position or item.
        viewBinding.getRoot().setOnClickListener(view -> onBrandItemClickListener.onBrandClick(view));

        // The cast expects a binding of the item_international_brandpackageinfo layout, the only
        // layout getItemLayoutId returns for any view type.
        return new InternationalBrandPackageItemVH((ItemInternationalBrandpackageinfoBinding) viewBinding,
                brandPackageContent, refundBrandPackageContent, reissueBrandPackageContent, isInternational);
    }

    @Override
    public int getItemLayoutId(int viewType)
    {
        return R.layout.item_international_brandpackageinfo;
    }

    @Override
    public InternationalBrandPackageItemVH getViewHolder(View view, int viewType)
    {
        return null;
    }

    @Override
    public boolean isScreenSizeAutoFit()
    {
        return true;
    }

    @Override
    public boolean isBindingEnable()
    {
        return true;
    }
}
