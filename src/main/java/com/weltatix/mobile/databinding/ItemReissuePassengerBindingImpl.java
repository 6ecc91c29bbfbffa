/*
 * Supplies the concrete binding for the reissue-passenger card. A static table maps 13 view ids to
 * slots 1 to 13, mapBindings fills a 14-slot array from the root, and the private constructor
 * gives those slots to the parent's fields and keeps slot 0, the root MaterialCardView. No
 * variables or observable fields are tracked, so binding does no view work. mDirtyFlags, guarded
 * by synchronized(this), only records whether a rebind is pending.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ItemReissuePassengerBindingImpl extends ItemReissuePassengerBinding {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root card, so the ids take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemReissuePassenger_topSeparator, 1);
        sViewsWithIds.put(R.id.itemReissuePassenger_clBox, 2);
        sViewsWithIds.put(R.id.itemReissuePassenger_tvShortName, 3);
        sViewsWithIds.put(R.id.itemReissuePassenger_tvName, 4);
        sViewsWithIds.put(R.id.itemReissuePassenger_cbSelect, 5);
        sViewsWithIds.put(R.id.itemReissuePassenger_cbSelectContact, 6);
        sViewsWithIds.put(R.id.itemReissuePassenger_clContactInformation, 7);
        sViewsWithIds.put(R.id.itemReissuePassenger_tvContactInformationHeader, 8);
        sViewsWithIds.put(R.id.itemReissuePassenger_ivEmail, 9);
        sViewsWithIds.put(R.id.itemReissuePassenger_tvEmail, 10);
        sViewsWithIds.put(R.id.itemReissuePassenger_ivPhone, 11);
        sViewsWithIds.put(R.id.itemReissuePassenger_tvPhone, 12);
        sViewsWithIds.put(R.id.itemReissuePassenger_tvEdit, 13);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemReissuePassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the highest slot, 13, plus one for the root, so every index in
        // sViewsWithIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReissuePassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the local field count. The slots are picked in the parent's parameter
        // order, so cbSelect, slot 5, comes first and topSeparator, slot 1, comes seventh.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[5]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // The root is cast to MaterialCardView, so this layout's root must be that widget type or
        // construction throws ClassCastException.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The root tag is cleared first, then setRootTag stores this binding on the root so
        // bind(view) can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 marks all bindings as stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
