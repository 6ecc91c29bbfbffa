/*
 * Binds the breed selection layout's views to fields, with no data variables involved. The static
 * table gives each id'd view a slot in the array that mapBindings fills, and the constructor casts
 * those slots into the parent's fields. The dirty flag only records whether a rebind is
 * outstanding, and since the layout has no expressions, executeBindings just clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrPetcAvihBreedSelectionBindingImpl extends FrPetcAvihBreedSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow slot 0, which mapBindings reserves for the root view, so the array
        // size passed below is 8.
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihBreedSelection_rlTop, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihBreedSelection_ttTitle, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihBreedSelection_llClose, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihBreedSelection_llSearch, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihBreedSelection_etSearch, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihBreedSelection_rvBreedList, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihBreedSelection_btnApply, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrPetcAvihBreedSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrPetcAvihBreedSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. The casts reorder slots into the
        // parent's parameter order, so slot 7, the apply button, comes first.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view before invalidateAll schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 stands for the whole rebind, and any
                // nonzero value makes hasPendingBindings report true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that runs here, because the layout has no bound
            // expressions.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
