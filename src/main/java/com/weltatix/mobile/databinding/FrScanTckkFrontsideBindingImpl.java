/*
 * Binds the TCKK front-side scan layout's views into the fields of FrScanTckkFrontsideBinding and
 * tracks whether a rebind is outstanding. The public constructor collects nine views from the root
 * via mapBindings and the id table, then hands them to the parent in its declared order. One flag
 * word, touched only under the instance lock, is set by invalidateAll, tested by
 * hasPendingBindings and zeroed by executeBindings. The views receive no values through this
 * cycle.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrScanTckkFrontsideBindingImpl extends FrScanTckkFrontsideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to an array slot; the root takes slot 0 and needs no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frScanTckkFrontSide_uiFrontSideReader, 1);
        sViewsWithIds.put(R.id.frScanTckkFrontSide_clDetail, 2);
        sViewsWithIds.put(R.id.frScanTckkFrontSide_tvTitle, 3);
        sViewsWithIds.put(R.id.frScanTckkFrontSide_tvDetail, 4);
        sViewsWithIds.put(R.id.frScanTckkFrontSide_divider, 5);
        sViewsWithIds.put(R.id.frScanTckkFrontSide_cameraOverlay, 6);
        sViewsWithIds.put(R.id.frScanTckkFrontSide_llLoading, 7);
        sViewsWithIds.put(R.id.frScanTckkFrontSide_tvVerifying, 8);
    }

    public FrScanTckkFrontsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 covers the root slot and the eight registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrScanTckkFrontsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's parameter order rather than slot order; for example, the
        // reader at slot 1 is passed eighth. A cast that does not match the view in its slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.aldarex.arktckk.layout.frontside.UITCKKFrontSideReader) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Drops the tag on the root layout view now that mapping is complete.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer sets all bits, leaving only bit 0 set, and queues
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the base class's rebind pass, which calls executeBindings.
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
        // Any id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all a rebind does; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
