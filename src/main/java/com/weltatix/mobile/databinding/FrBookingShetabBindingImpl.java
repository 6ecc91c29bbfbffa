/*
 * Fills FrBookingShetabBinding from a 4-slot array built by mapBindings and keeps its included
 * bottom binding in step with it. Slot 0 is the root RelativeLayout, slot 1 the include, and slots
 * 2 and 3 the promo row and button. No views of this layout are set here; mDirtyFlags bit 0
 * records a change reported by the included binding and bit 1 records invalidateAll. Each pass
 * clears the flags and runs the included binding's pending work.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBookingShetabBindingImpl extends FrBookingShetabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots, the same count passed to mapBindings: root, include and two views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include directly under the root (index 0) lands in slot 1, bound as
        // layout_bottom_price_and_continue.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // These indices must match the casts below: frPayment_llFreePromo at 2 becomes bindings[2]
        // and frPayment_btnFreePromo at 3 becomes bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_btnFreePromo, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public FrBookingShetabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrBookingShetabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's parameter order: 3, then 2, then 1.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            );
        // Makes the included binding a child of this one, so its rebinds run through this binding.
        setContainedBinding(this.frShetabLlBottom);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag used during mapping, and setRootTag then records this binding on
        // the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR leaves only bit 1 set, the flag that stands for all
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means both are refreshed in the next pass.
        frShetabLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then the included binding is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frShetabLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding observing with the same lifecycle owner.
        frShetabLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since this layout binds no variables here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrShetabLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrShetabLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding frShetabLlBottom, int fieldId) {
        // Only the all-properties id 0 sets bit 0 and asks for a rebind.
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
            // Cleared before the forwarded work, so a change raised during it is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frShetabLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frShetab_llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
