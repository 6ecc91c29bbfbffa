/*
 * Fills FrBookingSofortBinding from a 6-slot array built by mapBindings and keeps the included
 * bottom binding in step with it. Slot 0 is the root RelativeLayout, slot 1 the include, and slots
 * 2 to 5 the promo row, promo button, logo and country spinner. No views of this layout are set
 * here; mDirtyFlags bit 0 marks a change reported by the included binding and bit 1 marks
 * invalidateAll. executeBindings clears the flags and forwards the pass to the included binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBookingSofortBindingImpl extends FrBookingSofortBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots, matching the 6 given to mapBindings: root, include and four views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include under the root (index 0) goes to slot 1 as layout_bottom_price_and_continue.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Each index must match a cast below; for example, frSofort_cvsCountry at 5 becomes
        // frSofortCvsCountry through bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_btnFreePromo, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSofort_imLogo, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSofort_cvsCountry, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public FrBookingSofortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrBookingSofortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order (3, 2, 5, 4, 1), not in slot order.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            );
        // Registers the included binding as a child, so its rebinds run through this binding.
        setContainedBinding(this.frSofortLlBottom);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping marker tag on the root, and setRootTag then stores this binding
        // there.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment keeps only bit 1, the catch-all flag, and drops any earlier bit 0.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so one pass refreshes both.
        frSofortLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first under the lock, then the included binding's pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frSofortLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it observes alongside this one.
        frSofortLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, as no bound values here read a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrSofortLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrSofortLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding frSofortLlBottom, int fieldId) {
        // Only the all-properties id 0 marks bit 0 and asks for a rebind.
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
            // Flags are cleared before forwarding, so changes raised meanwhile survive for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this pass.
        executeBindingsOn(frSofortLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frSofort_llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
