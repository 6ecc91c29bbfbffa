/*
 * Wires the passport front-side scan screen's views into the FrScanPassportBinding fields and
 * tracks whether a rebind is pending. The public constructor resolves nine views from the inflated
 * root through mapBindings. It uses sViewsWithIds to place each view id in an array slot, then
 * hands the slots to the parent constructor in that constructor's parameter order. A single
 * dirty-flag word, guarded by the instance lock, records pending work: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, without pushing any values into the
 * views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrScanPassportBindingImpl extends FrScanPassportBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frScanPassport_uiPassportFrontSideReader, 1);
        sViewsWithIds.put(R.id.frScanPassport_clDetail, 2);
        sViewsWithIds.put(R.id.frScanPassport_tvTitle, 3);
        sViewsWithIds.put(R.id.frScanPassport_tvDetail, 4);
        sViewsWithIds.put(R.id.frScanPassport_divider, 5);
        sViewsWithIds.put(R.id.frScanPassport_cameraOverlay, 6);
        sViewsWithIds.put(R.id.frScanPassport_llLoading, 7);
        sViewsWithIds.put(R.id.frScanPassport_tvVerifying, 8);
    }

    public FrScanPassportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array: slot 0 for the root layout plus the eight ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrScanPassportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not slot order: the overlay
        // (slot 6) comes first and the reader (slot 1) eighth. A wrong index gives a
        // ClassCastException or a field bound to the wrong view. The 0 is the number of observed
        // local fields, which matches onFieldChange tracking nothing.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.aldarex.arkpassport.frontside.UIPassportFrontSideReader) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag left on the root layout view once it has been mapped.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags drop from all bits set to only bit 0
        // before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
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
        // No observable fields are registered, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; hasPendingBindings then returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
