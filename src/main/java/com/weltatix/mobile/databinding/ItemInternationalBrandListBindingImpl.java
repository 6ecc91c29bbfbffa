/*
 * Binds a ConstraintLayout item made of seven child views located by ID, with no variables and no
 * observed fields. The static ID table gives each view a slot in the array that mapBindings fills,
 * and the constructor passes those slots to the superclass. The dirty flags only record that a
 * first, empty binding pass is still due, so executeBindings has nothing to set on the views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInternationalBrandListBindingImpl extends ItemInternationalBrandListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No included layouts, so every child is found through this ID table alone.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is taken by the root, so the seven child IDs use slots 1 to 7, which gives the
        // size of 8 passed to mapBindings.
        sViewsWithIds.put(com.weltatix.mobile.R.id.brandItem, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.brandItemLine, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_tvBrandName, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_tvAdviceTag, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_tvPrice, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.rv_itemBrandPackage, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_tvLastSeatText, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInternationalBrandListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemInternationalBrandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: tvAdviceTag sits in
        // slot 4 yet is passed before tvBrandName in slot 3. The 0 means no fields are observed.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
                , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
                , (com.weltatix.mobile.widget.TTextView) bindings[7]
                , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; it keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so every change notification returns
        // false and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a binding pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 straight away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
