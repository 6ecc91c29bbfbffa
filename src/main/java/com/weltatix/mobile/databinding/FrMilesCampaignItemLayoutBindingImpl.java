/*
 * Binds the campaign item layout's views into its abstract base and tracks only whether a rebind
 * is pending. There is no separate root field; the root is clMain itself, taken from slot 0. The
 * dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which touches no view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesCampaignItemLayoutBindingImpl extends FrMilesCampaignItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 hold the ids; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    /**
     * Starts with every bit set, and the constructor's invalidateAll then leaves 0x1; both values
     * count as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrMilesCampaignItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrMilesCampaignItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: cardView comes first, from slot 9, and
        // bindings[0], the root, is passed as clMain.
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
        // Clears the root's tag through clMain, since both are the same view, then attaches this
        // binding to the root.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, because the base receives a local field count of 0,
        // so every notice is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag without writing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
