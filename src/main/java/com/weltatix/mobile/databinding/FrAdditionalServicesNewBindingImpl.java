/*
 * Concrete binding for fr_additional_services_new that has no variables of its own but must keep
 * its included bottom binding in step with itself. The constructor maps the root, the include and
 * the RecyclerView into three slots, registers the include as a contained binding, and invalidates
 * both bindings. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the included binding, so a caller only needs to drive this
 * outer object.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrAdditionalServicesNewBindingImpl extends FrAdditionalServicesNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include named layout_bottom_price_and_continue sits under the root (index 0) and is
        // bound into slot 1. The constructor casts that slot to
        // LayoutBottomPriceAndContinueBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_rvItems, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrAdditionalServicesNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrAdditionalServicesNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, number 0, which onFieldChange below routes to
        // the included binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.frSummaryLlBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation and bit 0x1 marks a change reported by the
            // include. Assigning instead of or-ing drops a pending 0x1, and executeBindings clears
            // every bit either way.
            mDirtyFlags = 0x2L;
        }
        frSummaryLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller that checks only this
        // binding does not miss it.
        if (frSummaryLlBottom.hasPendingBindings()) {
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
        // Forwarded so that the included binding observes the same owner as this one.
        frSummaryLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrSummaryLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrSummaryLlBottom(LayoutBottomPriceAndContinueBinding FrSummaryLlBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only field id 0 from the include marks this binding dirty; any other id
                    // returns false and changes nothing.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The include has no expressions here, so this is the only work done, and it rebinds the
        // include right after the flags are cleared.
        executeBindingsOn(frSummaryLlBottom);
    }
}
