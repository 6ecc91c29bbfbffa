/*
 * Fills the face-scan fields from the inflated tree: mapBindings reads the root and thirteen
 * id-tagged views into a fourteen-slot array, and the private constructor casts each slot into the
 * superclass. No variables or observed fields exist, so the binding lifecycle comes down to one
 * dirty flag. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under synchronized(this).
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrFaceScanBindingImpl extends FrFaceScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so only the id table below drives mapBindings.
        sIncludes = null;
        // Ids map to slots 1 to 13; slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_faceScanner, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_tvDirection, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_llLoading, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_tvVerifying, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_ivBarcodeBorderImage, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_clDetail, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_tvTitle, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_tvDetail, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_divider, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_clWarnings, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_tvWarning1, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_tvWarning2, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFaceScan_divider2, 13);
    }

    public FrFaceScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrFaceScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The arguments follow the superclass parameter order, so slot 6
        // becomes frFaceScanClDetail and slot 0 becomes mainLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (com.aldarex.arkface.UIFaceCapture) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's lookup tag once mapping is done.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start flags with the single invalidate bit and schedules the first
        // pass.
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
        // No variables exist, so nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is refused and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only clears the flag that made
            // hasPendingBindings return true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
