/*
 * Maps the root plus thirteen id-bearing views of fr_miles_campaign_top_item_layout into a 14-slot
 * array, casts each slot into the parent's fields and tags the root with this binding. The layout
 * includes nothing and has no variables or observables, so invalidation sets one bit and
 * executeBindings only clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMilesCampaignTopItemLayoutBindingImpl extends FrMilesCampaignTopItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include, so mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, so id slots start at 1 and end at 13.
        sViewsWithIds.put(R.id.clFrameMain, 1);
        sViewsWithIds.put(R.id.cvMainCard, 2);
        sViewsWithIds.put(R.id.clContent, 3);
        sViewsWithIds.put(R.id.tvRecommendedTitle, 4);
        sViewsWithIds.put(R.id.clRootBackground, 5);
        sViewsWithIds.put(R.id.rbSelect, 6);
        sViewsWithIds.put(R.id.tvCampaignMainAmount, 7);
        sViewsWithIds.put(R.id.tvCampaignUpperAmount, 8);
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.tvPercentage, 10);
        sViewsWithIds.put(R.id.tvCampaignComment, 11);
        sViewsWithIds.put(R.id.tvCampaignPriceNew, 12);
        sViewsWithIds.put(R.id.tvCampaignPriceOld, 13);
    }

    public FrMilesCampaignTopItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrMilesCampaignTopItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every call.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        // clMain is the root from slot 0; clearing its tag removes the marker mapBindings used to
        // find it.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for invalidate-all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No child bindings exist, so only this object's own bits decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied after the bits are cleared, so a rebind of this layout changes no
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
