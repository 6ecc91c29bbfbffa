/*
 * Connects the inflated AliPay booking layout to typed view references and keeps its rebind state.
 * The static tables tell mapBindings where each view goes: slot 0 is the root ConstraintLayout,
 * slot 1 the included bottom price-and-continue binding, and slots 2 to 9 the views with ids. The
 * private constructor passes those slots to the superclass fields, registers the included binding
 * and schedules a first rebind. The layout binds no expressions, so the dirty-flag methods only
 * record that a rebind is due and pass invalidation, lifecycle owner and execution on to the
 * included binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingAliPayBindingImpl extends FrBookingAliPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; include set 0 belongs to the root at slot 0 and places
        // layout_bottom_price_and_continue in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Each id maps to the array index the constructor casts; for example frAliPay_btnFreePromo
        // lands in slot 3 and becomes the TButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAliPay_llFreePromo, 2);
        sViewsWithIds.put(R.id.frAliPay_btnFreePromo, 3);
        sViewsWithIds.put(R.id.frAliPay_imLogo, 4);
        sViewsWithIds.put(R.id.frAliPay_imInfo, 5);
        sViewsWithIds.put(R.id.frAliPay_tvInfo, 6);
        sViewsWithIds.put(R.id.frAliPay_llAttention, 7);
        sViewsWithIds.put(R.id.frAliPay_imAttention, 8);
        sViewsWithIds.put(R.id.frAliPay_tvAttention, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrBookingAliPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrBookingAliPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is the only observed field, and it
        // is id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        // Registers the included binding as a child, so its changes reach onFieldChange and its
        // bindings run together with this one.
        setContainedBinding(this.frAliPayLlBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it calls into frAliPayLlBottom and requests a rebind, which needs
        // every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so the all-ones starting value is replaced by the
                // single 0x2 bit that marks everything stale.
                mDirtyFlags = 0x2L;
        }
        frAliPayLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frAliPayLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frAliPayLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrAliPayLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrAliPayLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrAliPayLlBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0x1 makes hasPendingBindings report true, and returning true
                    // tells the framework a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child executes, so a change that arrives
            // during execution sets a new bit and still triggers a later rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frAliPayLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frAliPayLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
