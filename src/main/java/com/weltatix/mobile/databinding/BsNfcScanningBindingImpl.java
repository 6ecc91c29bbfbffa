/*
 * Binds the NFC-scanning layout's views for the data binding library and tracks whether a rebind
 * is pending. The constructor collects the views into a ten-slot array, hands them to the
 * inherited BsNfcScanningBinding fields, tags the root with this binding and then marks itself
 * dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock. invalidateAll sets it and requests a rebind, hasPendingBindings reports whether
 * it is non-zero, and executeBindings clears it without setting anything on a view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsNfcScanningBindingImpl extends BsNfcScanningBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left out because it
     * holds the root, so the values run from 1 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsNfcScanning_clTitle, 1);
        sViewsWithIds.put(R.id.imageView8, 2);
        sViewsWithIds.put(R.id.bsNfcScanning_tvTitle, 3);
        sViewsWithIds.put(R.id.bsNfcScanning_ivNfcScan, 4);
        sViewsWithIds.put(R.id.bsNfcScanning_tvTopTitle, 5);
        sViewsWithIds.put(R.id.bsNfcScanning_tvTopDesc, 6);
        sViewsWithIds.put(R.id.bsNfcScanning_divider, 7);
        sViewsWithIds.put(R.id.bsNfcScanning_progressBar, 8);
        sViewsWithIds.put(R.id.bsNfcScanning_tvProgress, 9);
    }

    public BsNfcScanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must equal the highest slot index plus one. mapBindings walks the view tree and
        // fills each slot whose id appears in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BsNfcScanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the root's layout tag once mapBindings has used it. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.bsNfcScanningClBox.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored here, so variableId and variable are ignored and true comes
            // back for every id.
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
