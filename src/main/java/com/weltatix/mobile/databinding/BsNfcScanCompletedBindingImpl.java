/*
 * Fills the NFC-scan-completed binding's fields. It walks the view tree once, using a table from
 * view id to slot, and hands each slot to the parent constructor cast to its view type. With no
 * variables or observed fields, the only state is one dirty bit: set on invalidation, cleared when
 * bindings run.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsNfcScanCompletedBindingImpl extends BsNfcScanCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from ids, and slot 0 is the root, giving the 8 entries requested at
        // 247.
        sViewsWithIds.put(R.id.bsNfcScan_clTitle, 1);
        sViewsWithIds.put(R.id.imageView8, 2);
        sViewsWithIds.put(R.id.bsNfcScan_tvTitle, 3);
        sViewsWithIds.put(R.id.bsNfcScan_ivNfcScan, 4);
        sViewsWithIds.put(R.id.bsNfcScan_tvTopTitle, 5);
        sViewsWithIds.put(R.id.bsNfcScan_divider, 6);
        sViewsWithIds.put(R.id.bsNfcScan_btnContinue, 7);
    }

    public BsNfcScanCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BsNfcScanCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the parent's parameters: bindings[7] is the continue button and
        // bindings[0] is the box layout. A slot holding a different view type fails the cast.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Drops the tag the view walk used to recognise the root.
        this.bsNfcScanClBox.setTag(null);
        // Keeps this binding reachable from the root view through its tag.
        setRootTag(root);
        // Overrides the all-ones initial flags with bit 0 and queues the first, empty rebind.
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
        // Any id is reported as set, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate: clearing the flags is the whole bind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
