/*
 * Concrete binding for the upgrade gift layout. A static table maps twelve view ids to slots 1
 * through 12, and mapBindings fills a 13-slot array from the view tree. The private constructor
 * hands those slots to the superclass and keeps slot 0 as the root ConstraintLayout. With no
 * variables or observed fields, the dirty flag only records whether a rebind is pending.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemUpgradeGiftRightBindingImpl extends ItemUpgradeGiftRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the views are listed here, which differs from the
        // superclass's parameter order; the constructor maps them back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemUpgradeGiftRightRlEnd, 1);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightTvEndText, 2);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightTvEnd, 3);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightRlPeriod, 4);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightTvPeriodText, 5);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightTvPeriod, 6);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightRlRemain, 7);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightTvRemainText, 8);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightTvRemain, 9);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightRlUsed, 10);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightTvUsedText, 11);
        sViewsWithIds.put(R.id.itemUpgradeGiftRightTvUsed, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUpgradeGiftRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is twelve id slots plus slot 0 for the root; the count must exceed the largest index
        // in sViewsWithIds, or the array would have no slot for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemUpgradeGiftRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots out of sequence to fit the alphabetical parameters: slot 3 holds
        // TvEnd and slot 2 TvEndText, matching the table above, so TvEnd is passed before
        // TvEndText.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            );
        // Set before invalidateAll, which overwrites it with 0x1L and requests a rebind, so
        // hasPendingBindings reports true from construction until executeBindings clears it.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
