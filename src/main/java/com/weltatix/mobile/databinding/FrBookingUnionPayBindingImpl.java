/*
 * Builds the concrete binding for the union pay layout. It has four slots: the root RelativeLayout
 * at 0, the included bottom price layout at 1, and the promo container and button at 2 and 3. The
 * include is the single observed field. Its whole-object changes set dirty bit 0, and
 * invalidateAll sets bit 1. executeBindings clears both bits and rebinds only that child, because
 * the layout has no variables or expressions.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBookingUnionPayBindingImpl extends FrBookingUnionPayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 4 must equal the count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // These slots, 2 and 3, match the bindings[2] and bindings[3] casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_btnFreePromo, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingUnionPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrBookingUnionPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: the button comes from
        // slot 3 and its container from slot 2.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            );
        // The child is registered before invalidateAll, so it is already tracked when the first
        // pass is requested.
        setContainedBinding(this.frUnionPayLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bit 0: 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        frUnionPayLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when the parent is clean, it still reports pending work if the include has any.
        if (frUnionPayLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frUnionPayLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrUnionPayLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrUnionPayLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrUnionPayLlBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps bit 1 if it is already set: 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a child change during executeBindingsOn sets bits
            // again and causes another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frUnionPayLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true, because no variable exists to store it in.
        return true;
    }

    // bit 0: included bottom layout changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
