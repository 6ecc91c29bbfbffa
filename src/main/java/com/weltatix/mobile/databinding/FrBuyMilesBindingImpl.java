/*
 * Maps the views of the buy miles layout into the fields of its abstract binding. The id table
 * assigns slots 1 to 12, the root ConstraintLayout takes slot 0, and the private constructor casts
 * each slot. Nothing is observed and no variables exist, so the dirty flags only record a request
 * for a full rebind. executeBindings clears that request without writing to any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBuyMilesBindingImpl extends FrBuyMilesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null and only the id table drives the
        // mapping.
        sIncludes = null;
        // The twelve ids here plus the root at slot 0 make up the 13 slots passed to mapBindings.
        // Each slot number must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvBuyMilesDescription, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.constraintLayout9, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvCanBeBuyTitle, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvCanBeBuyAmount, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvNumberOfMiles, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.etAmountOfMiles, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvAmountError, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.clBottom, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.clPrice, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvTotalTitle, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvTotal, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.btnBuy, 12);
    }

    public FrBuyMilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrBuyMilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields match onFieldChange, which handles no fields.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            );
        // Here the root is clContainer from slot 0, so its tag is cleared before setRootTag stores
        // this binding on it.
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag is in use: 0x1, for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no include, pending work depends only on this flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view of this layout is written
            // here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true, and the value is discarded.
        return true;
    }

    // bit 0: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
