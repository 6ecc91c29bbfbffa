/*
 * Fills its base class from the views found in the inflated tree and tracks the included bottom
 * bar as its one observed field. Two dirty bits are in use: onChangeFrInternetBankingLlBottom sets
 * 0x1 when the included binding reports field id 0, and invalidateAll sets 0x2. The layout has no
 * expressions of its own, so executeBindings only clears the bits and runs the included binding.
 * Invalidation, pending checks and the lifecycle owner are passed on to that child as well.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBookingInternetbankingBindingImpl extends FrBookingInternetbankingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included bottom bar's binding at 1, and the two id-only
        // views at 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits directly in the root view at slot 0, so its binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_btnFreePromo, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FrBookingInternetbankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrBookingInternetbankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, used for the included binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Ties the included bottom bar to this binding so executeBindings can run it through
        // executeBindingsOn.
        setContainedBinding(this.frInternetBankingLlBottom);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction the flags are 0x2. A change from the included
                // binding with field id 0 ORs in 0x1, giving 0x3, and executeBindings returns them
                // to 0.
                mDirtyFlags = 0x2L;
        }
        frInternetBankingLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frInternetBankingLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frInternetBankingLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bottom bar; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrInternetBankingLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrInternetBankingLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrInternetBankingLlBottom, int fieldId) {
        // Only field id 0 dirties this binding. Any other id from the included binding is ignored,
        // and the false result reports that nothing changed here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(frInternetBankingLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
