/*
 * Connects the inflated BKM booking layout to typed view references and tracks when it needs
 * rebinding. The static tables size the binding array at four: slot 0 is the root RelativeLayout,
 * slot 1 the included bottom binding, and slots 2 and 3 the free-promo row and button. The private
 * constructor passes these to the superclass, registers the included binding and schedules a first
 * rebind. Since no expressions are bound, invalidation, pending checks, lifecycle owner and
 * execution are forwarded to the included binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingBkmBindingImpl extends FrBookingBkmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; the root's include set puts layout_bottom_price_and_continue in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // frPayment_llFreePromo goes to slot 2 and frPayment_btnFreePromo to slot 3, matching the
        // casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(R.id.frPayment_btnFreePromo, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingBkmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrBookingBkmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 first, then slot
        // 3, then slot 2.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Makes frBkmLlBottom observed as local field 0 and executed together with this binding.
        setContainedBinding(this.frBkmLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, because it invalidates frBkmLlBottom and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single 0x2 stale bit.
                mDirtyFlags = 0x2L;
        }
        frBkmLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state counts as this binding's, so callers see one
        // combined answer.
        if (frBkmLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frBkmLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrBkmLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrBkmLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrBkmLlBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a change in the included binding; returning true asks for a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before delegating, so a change reported during execution sets a new bit and
            // is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frBkmLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frBkmLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
