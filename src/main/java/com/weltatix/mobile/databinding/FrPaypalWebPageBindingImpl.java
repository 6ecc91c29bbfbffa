/*
 * Concrete binding for fr_paypal_web_page: static tables let mapBindings place each view in a
 * 7-slot array, and the private constructor casts those slots into the parent's fields. It watches
 * one local field, the included price-and-continue binding, whose changes set bit 0 of
 * mDirtyFlags; invalidateAll sets bit 1. A binding pass clears the flags under the lock on this
 * and then runs the included binding's pending work, evaluating nothing of its own.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrPaypalWebPageBindingImpl extends FrPaypalWebPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include entry puts layout_bottom_price_and_continue inside the view at
        // slot 1 and its binding at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {2},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Slots 3 to 6 are filled by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.bsChangePassword_clTitle, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.imageView8, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.autofitTextView, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayPal_wvPayPal, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FrPaypalWebPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrPaypalWebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes clPaypal; the 1 is the single local field watched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[2]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.clPaypal.setTag(null);
        // Lets the included binding route its rebind requests through this one.
        setContainedBinding(this.frPayPalLlBottom);
        // Slot 1 is the view that holds the include; it is kept only to clear its tag.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets bind(view) and DataBindingUtil.getBinding find this binding from the root.
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs; executeBindings does the same work for any set bit, so
                // dropping bit 0 loses nothing.
                mDirtyFlags = 0x2L;
        }
        frPayPalLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's flags are separate, so its pending work also counts as pending here.
        if (frPayPalLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        frPayPalLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrPayPalLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrPayPalLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrPayPalLlBottom, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0 and returns true, which makes the base class schedule a
            // rebind.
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
            // Cleared before the child runs, so a change during the pass sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frPayPalLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing; every variable id is reported as handled.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frPayPalLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
