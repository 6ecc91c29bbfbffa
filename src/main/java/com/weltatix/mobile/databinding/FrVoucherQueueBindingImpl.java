/*
 * Implements FrVoucherQueueBinding. The constructor scans the inflated tree once with mapBindings,
 * putting the root and the eleven views with ids into a 12-slot array by the indices in
 * sViewsWithIds. It then passes them, cast, to the parent constructor. With no variables or
 * observed fields (local field count 0), the binding cycle is one flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it, always under
 * the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrVoucherQueueBindingImpl extends FrVoucherQueueBinding {

    /**
     * Null means there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // binding index of each view with an id
    static {
        // Index 0 is taken by the root view, so numbering starts at 1 and runs without gaps to 11;
        // each index is the array slot where mapBindings stores the view with that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frVoucherQueueClTop, 1);
        sViewsWithIds.put(R.id.frVoucherQueueTvShortName, 2);
        sViewsWithIds.put(R.id.frVoucherQueueTvFullName, 3);
        sViewsWithIds.put(R.id.frVoucherQueueDivider, 4);
        sViewsWithIds.put(R.id.frVoucherQueueClTopInfo, 5);
        sViewsWithIds.put(R.id.frVoucherQueueIvInfo, 6);
        sViewsWithIds.put(R.id.frVoucherQueueRvFlights, 7);
        sViewsWithIds.put(R.id.frVoucherQueueRlTerms, 8);
        sViewsWithIds.put(R.id.frVoucherQueueCbTerms, 9);
        sViewsWithIds.put(R.id.frVoucherQueueTvTerms, 10);
        sViewsWithIds.put(R.id.frVoucherQueueBtnContinue, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrVoucherQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root at 0 plus views at 1 to 11. A new view with an id needs
        // a new index here, in sViewsWithIds, and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrVoucherQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot in the parent's parameter order: bindings[11] (BtnContinue)
        // comes first, bindings[9] (CbTerms) next, bindings[10] (TvTerms) last. A wrong slot fails
        // the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            );
        // Slot 0 is the root ConstraintLayout, kept only here because the parent has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing its tag removes the layout marker mapBindings read; setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending pass; with nothing bound, that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 alone; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the flag is already set, so the scheduled pass sees
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 1 and this returns true; once executeBindings
            // has run it is 0 and this returns false.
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
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
