/*
 * Connects an inflated layout to typed view fields and a bottom-bar include: the static tables
 * tell mapBindings which of eight slots each tagged view fills, and the constructor passes those
 * slots to the superclass. No variables are declared, so the only binding state is mDirtyFlags,
 * guarded by synchronized(this). Each rebind pass forwards to the included binding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all reach it. onFieldChange marks this
 * binding dirty when the include reports an all-properties change.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrExtraBaggageSelectionBindingImpl extends FrExtraBaggageSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Its one entry says the view in slot 0 contains the layout_bottom_price_and_continue
        // include, whose binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Tagged views fill slots 2 to 7; slots 0 and 1 come from the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frExtraBaggageSelection_svRoot, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frExtraBaggageSelection_rvSelection, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frExtraBaggage_llFeeWarning, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.llExtraBaggage_terms, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.extraBaggage_cbTerms, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.extraBaggage_tvTerms, 7);
    }

    public FrExtraBaggageSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrExtraBaggageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count, for the include at local id 0. The arguments are in the
        // order the superclass constructor takes, not in slot order.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TCheckBox) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tag mapBindings used to place the root in slot 0.
        this.frExtraBaggageSelectionClRoot.setTag(null);
        setContainedBinding(this.frManageBookingClBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-invalidate flag; it replaces the all-ones start value once
                // the constructor calls this method.
                mDirtyFlags = 0x2L;
        }
        frManageBookingClBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts here because this binding's executeBindings is what
        // runs it.
        if (frManageBookingClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frManageBookingClBottom.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrManageBookingClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrManageBookingClBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrManageBookingClBottom, int fieldId) {
        // fieldId 0 is the all-properties id, and returning true asks for a rebind.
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
            // The flags are cleared under the lock before the pass, so a change during the pass
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frManageBookingClBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frManageBookingClBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
