/*
 * Builds the NFC-scan-ready binding from a view tree. A static id-to-slot table drives one walk of
 * the tree, and the resulting slots are cast and passed to the parent constructor. No variables or
 * observed fields exist, so the rebind cycle only sets and clears a single dirty bit.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsNfcScanReadyBindingImpl extends BsNfcScanReadyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids take slots 1 to 7 and the root takes slot 0, hence the array size of 8.
        sViewsWithIds.put(R.id.bsNfcScan_clTitle, 1);
        sViewsWithIds.put(R.id.imageView8, 2);
        sViewsWithIds.put(R.id.bsNfcScan_tvTitle, 3);
        sViewsWithIds.put(R.id.bsNfcScan_ivNfcScan, 4);
        sViewsWithIds.put(R.id.bsNfcScan_tvTopTitle, 5);
        sViewsWithIds.put(R.id.bsNfcScan_tvTopDesc, 6);
        sViewsWithIds.put(R.id.bsNfcScan_divider, 7);
    }

    public BsNfcScanReadyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BsNfcScanReadyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] becomes the box layout, and bindings[7] becomes the divider, passed third.
        // Each cast must match the view actually found at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the root's tag once the walk has consumed it.
        this.bsNfcScanClBox.setTag(null);
        // Ties this binding to the root view's tag for later lookup.
        setRootTag(root);
        // Runs after the initializer set all flag bits: it leaves only bit 0 set and requests the
        // first rebind.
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
        // Returns true for every id; no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is watched and no change triggers work.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the bind step does, which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
