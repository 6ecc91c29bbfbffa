/*
 * Binds a LinearLayout holding an info row (state icon and text) and a loader row (progress bar
 * and text), all found by ID, with no variables or observed fields. The static table assigns each
 * child a slot in the array filled by mapBindings, and the private constructor casts those slots
 * to the view types the superclass expects. mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings, tracks only whether a pass is due.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInternationalBrandpackageinfoBindingImpl extends ItemInternationalBrandpackageinfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six child IDs take slots 1 to 6 after the root in slot 0, hence the 7 passed to
        // mapBindings.
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_llBrandPackageInfo, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_ivBrandPackageInfoState, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_tvBrandPackageInfoText, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_llBrandPackageLoader, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_progressBar, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_tvBrandPackageLoaderText, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemInternationalBrandpackageinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemInternationalBrandpackageinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: the state ImageView in slot 2
        // comes first, ahead of the info LinearLayout in slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (com.weltatix.mobile.widget.TTextView) bindings[3]
                , (com.weltatix.mobile.widget.TTextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 exists here, and it means a full pass is due.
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
        // The switch has no cases because there are no observed fields, so every change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass has no view updates, so it only resets the flags under the same lock used by
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
