/*
 * Binds the payment-failure layout to FrBookingPaymentFailBinding. A static id table places the
 * seven views with ids in slots 1 to 7 of an 8-slot array, and slot 0 holds the root. The layout
 * has no includes, variables or observed fields, so the dirty mask uses one bit: invalidateAll
 * sets it, and executeBindings clears it with no other work.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBookingPaymentFailBindingImpl extends FrBookingPaymentFailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentFail_llInfo, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentFail_tvInfo, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentFail_llDetailedDescription, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentFail_tvDetailedDescription, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentFail_llBottom, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentFail_btnStartAgain, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentFail_btnTryAgain, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingPaymentFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrBookingPaymentFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark the root view for binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Once it is set, hasPendingBindings reports true until
                // the next executeBindings.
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
        // Accepts any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, because no view value here depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
