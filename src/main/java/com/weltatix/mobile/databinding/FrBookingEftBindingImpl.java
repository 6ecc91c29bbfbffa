/*
 * Builds the fr_booking_eft binding and links it to the binding of the included bottom layout.
 * Static tables put the include in slot 1 and the two other views in slots 2 and 3, with the root
 * at 0. The constructor registers the included binding as a contained child and as local field 0.
 * Invalidation, pending checks, the lifecycle owner and rebind passes are each passed on to the
 * child, and a field-0 change reported by the child sets flag 0x1 here.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingEftBindingImpl extends FrBookingEftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 4 binding slots. Only index 0, the root, holds an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include under the root is tagged layout_bottom_price_and_continue, is stored in slot
        // 1 and is built from that layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // The two plain views take the slots after the include: 2 for the promo container and 3
        // for its button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(R.id.frPayment_btnFreePromo, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingEftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the include at 1, the promo container at 2 and the promo button
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrBookingEftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Makes this binding the child's container, so a rebind requested by the child is passed
        // up to this one.
        setContainedBinding(this.frEftLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Bit 0x1 is kept for changes reported by
                // frEftLlBottom.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both bindings rebind together.
        frEftLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (frEftLlBottom.hasPendingBindings()) {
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
        // Passed on so the included layout uses the same lifecycle owner as this binding.
        frEftLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, frEftLlBottom, is the only one; any other ID falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrEftLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrEftLlBottom(LayoutBottomPriceAndContinueBinding FrEftLlBottom, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other field
        // ID is ignored and returns false.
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
        // Runs the child's pending bindings inside this pass. The child is contained, so its own
        // rebind requests are routed through this binding.
        executeBindingsOn(frEftLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frEftLlBottom
    flag mapping end*/
}
