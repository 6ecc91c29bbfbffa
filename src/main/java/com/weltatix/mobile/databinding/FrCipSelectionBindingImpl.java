/*
 * Connects the views of an inflated layout to typed fields and keeps one included bottom-bar
 * binding in step with this one. The static tables tell mapBindings where each view lands: slot 0
 * is the root, slot 1 the included layout's binding and slot 2 the RecyclerView. The public
 * constructor maps the tree, and the private one hands the slots to the superclass and schedules a
 * first rebind. Dirty bits live in one long guarded by synchronized(this), and executeBindings
 * only clears them and forwards to the included binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrCipSelectionBindingImpl extends FrCipSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 3 matches the slot count given to mapBindings; setIncludes(0, ...) places the
        // include under slot 0 and its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCipSelection_rvSelection, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrCipSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrCipSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included binding, reported to
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            );
        setContainedBinding(this.frManageBookingClBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it calls into frManageBookingClBottom, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so flag 0 is dropped and only flag 1 (0x2L) stays set; the
                // included binding is invalidated separately.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (frManageBookingClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and ignores the value, since no variable is read anywhere in this
        // binding.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frManageBookingClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrManageBookingClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1L and returns true; any other id marks nothing and returns false.
     */
    private boolean onChangeFrManageBookingClBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrManageBookingClBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Flags are cleared first, so a change that arrives during the forwarded pass sets fresh
        // bits instead of being wiped.
        executeBindingsOn(frManageBookingClBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frManageBookingClBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
