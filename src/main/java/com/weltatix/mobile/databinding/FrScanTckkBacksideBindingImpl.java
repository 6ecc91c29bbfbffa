/*
 * Connects the TCKK back-side scan layout's views to the fields of FrScanTckkBacksideBinding and
 * keeps a pending-rebind flag. Construction maps the inflated root into a nine-slot array using
 * the id table below, then passes the casted slots to the parent. The flag word, read and written
 * only under the instance lock, is raised by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings. No data reaches the views through it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrScanTckkBacksideBindingImpl extends FrScanTckkBacksideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0, the root, has no entry and is resolved separately.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frScanTckkBackSide_uiBackSideReader, 1);
        sViewsWithIds.put(R.id.frScanTckkBackSide_clDetail, 2);
        sViewsWithIds.put(R.id.frScanTckkBackSide_tvTitle, 3);
        sViewsWithIds.put(R.id.frScanTckkBackSide_tvDetail, 4);
        sViewsWithIds.put(R.id.frScanTckkBackSide_divider, 5);
        sViewsWithIds.put(R.id.frScanTckkBackSide_cameraOverlay, 6);
        sViewsWithIds.put(R.id.frScanTckkBackSide_llLoading, 7);
        sViewsWithIds.put(R.id.frScanTckkBackSide_tvVerifying, 8);
    }

    public FrScanTckkBacksideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: one root plus the eight ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrScanTckkBacksideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, so the indices jump (6, 2, 5, 7, 4,
        // 3, 8, 1, 0). Each cast must match the view type at that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.aldarex.arktckk.layout.backside.UITCKKBackSideReader) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the tag on the root layout view after mapping.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this call narrows the flags to bit 0
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Triggers a scheduled rebind that later calls executeBindings.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to zero is the whole rebind; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
