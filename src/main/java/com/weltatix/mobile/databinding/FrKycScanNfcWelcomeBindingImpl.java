/*
 * Builds the NFC scan welcome binding by filling an eight-slot view array from the layout and
 * passing the views to the parent class's constructor. It has no variables or observable fields,
 * so executeBindings only clears the lock-guarded dirty flag that invalidateAll sets.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrKycScanNfcWelcomeBindingImpl extends FrKycScanNfcWelcomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view ids fill slots 1 to 7, and the root layout fills slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frKycScanNfcWelcome_clTop, 1);
        sViewsWithIds.put(R.id.frKycScanNfcWelcome_clInfo, 2);
        sViewsWithIds.put(R.id.frKycScanNfcWelcome_lavNfc, 3);
        sViewsWithIds.put(R.id.frKycScanNfcWelcome_tvWelcome, 4);
        sViewsWithIds.put(R.id.frKycScanNfcWelcome_tvWelcomeDetail, 5);
        sViewsWithIds.put(R.id.frKycScanNfcWelcome_divider, 6);
        // The start button's slot, 7, is the highest index, hence the array size of 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.frKycScanNfcWelcome_btnStartScan, 7);
    }

    public FrKycScanNfcWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects. For example, bindings[3] becomes
     * the LottieAnimationView, and bindings[0] is the root ConstraintLayout.
     */
    private FrKycScanNfcWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        // Clears the root's lookup tag so that setRootTag can attach this binding to the view.
        this.frKycScanNfcWelcomeClAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the object lock, then schedules a pass that runs
     * executeBindings.
     */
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

    /**
     * Returns true for any id without storing the value, because nothing in this binding reads a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Does no view updates. It only zeroes the flag so that hasPendingBindings reports no pending
     * pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
