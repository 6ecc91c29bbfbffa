/*
 * Fills the fields of the miles protect binding from a view tree and keeps minimal rebind state.
 * Construction walks the root once into a 21-slot array: slot 0 is the ScrollView root, slot 1 an
 * inner ConstraintLayout, and slots 2 to 20 the views found by id, which are cast and passed to
 * the superclass. No variables or observable fields are used, so the dirty mask only records that
 * a full pass is due, and executeBindings just clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesProtectBindingImpl extends FrMilesProtectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so the nested card layout in slot 2 is found only by
        // its id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes the constructor reads; for example
        // frMilesProtect_btnProtect goes to slot 15 and is cast to TButton.
        sViewsWithIds.put(R.id.item_ms_card_layout, 2);
        sViewsWithIds.put(R.id.frMilesProtect_ivCardInfo, 3);
        sViewsWithIds.put(R.id.frMilesProtect_tvProgressDesc, 4);
        sViewsWithIds.put(R.id.frMilesProtect_progressBar, 5);
        sViewsWithIds.put(R.id.frMilesProtect_llMileInfo, 6);
        sViewsWithIds.put(R.id.frMilesProtect_cvValidDate, 7);
        sViewsWithIds.put(R.id.frMilesProtect_cvStatusMiles, 8);
        sViewsWithIds.put(R.id.frMilesProtect_clProtectStatus, 9);
        sViewsWithIds.put(R.id.frMilesProtect_vpProtectStatus, 10);
        sViewsWithIds.put(R.id.frMileProtect_ivArrowLeft, 11);
        sViewsWithIds.put(R.id.frMileProtect_cpiProtectStatus, 12);
        sViewsWithIds.put(R.id.frMileProtect_ivArrowRight, 13);
        sViewsWithIds.put(R.id.frMilesProtect_groupIndicator, 14);
        sViewsWithIds.put(R.id.frMilesProtect_btnProtect, 15);
        sViewsWithIds.put(R.id.frAwardTicket_tvInformation, 16);
        sViewsWithIds.put(R.id.frMilesProtect_clConvert, 17);
        sViewsWithIds.put(R.id.frMilesProtect_ivConvertMiles, 18);
        sViewsWithIds.put(R.id.frMileProtect_tvProtectTitle, 19);
        sViewsWithIds.put(R.id.frMileProtect_ivArrowTransformMill, 20);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FrMilesProtectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, since the highest slot used is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FrMilesProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange returns false. The card binding is
        // made by ItemMsCardBinding.bind on the slot 2 view, or is null when that slot is empty.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.weltatix.mobile.widget.CVInfoItem) bindings[8]
            , (com.weltatix.mobile.widget.CVInfoItem) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TViewPager) bindings[10]
            , bindings[2] != null ? com.weltatix.mobile.databinding.ItemMsCardBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Both unnamed containers have the lookup tags that mapping relied on cleared once they
        // are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0 in place of the all-ones start value.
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
        // Only this binding's mask is checked; the card binding is not registered as contained, so
        // its pending work is not reported here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the mask; no view is written during binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
