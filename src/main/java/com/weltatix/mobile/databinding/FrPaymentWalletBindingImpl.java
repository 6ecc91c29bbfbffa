/*
 * Concrete binding for fr_payment_wallet. The static tables tell mapBindings where each view with
 * an id, and the included layout, sit in a flat array, and the private constructor casts those
 * array slots into the parent's fields. A binding pass evaluates no expressions of its own: it
 * clears the dirty flags and runs the included price-and-continue binding. Bit 0 of mDirtyFlags is
 * set when the included binding reports a change and bit 1 by invalidateAll, and every access
 * after construction holds the lock on this. Pending-work checks and the lifecycle owner are
 * passed on to the included binding as well.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrPaymentWalletBindingImpl extends FrPaymentWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the length of the bindings array; the include entry says the view in slot 0
        // contains layout_bottom_price_and_continue, whose binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {3},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Maps view ids to array slots 4 to 17; slots 0 to 3 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_llPayWithWallet, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_tvPayWithWalletTitle, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_tvCurrentBalance, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_tvTotal, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_clWallet, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_tvWallet, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_vwWallet, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_rlTK, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_tvTKTitle, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_tvTK, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_vwTK, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_rlCard, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_tvCardTitle, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaymentWallet_tvCard, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound from slot 2 only when that slot holds a view; otherwise it stays null.
     */
    @Nullable
    private final com.weltatix.mobile.databinding.LayoutInstallmentBinding mboundView1;

    public FrPaymentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 18-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FrPaymentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included binding, watched as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            );
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.frPaymentMethodInfoLlTaxLayout);
        // Clears the tag that mapBindings used to locate this view.
        this.frPaymentWalletLlPayWithWalletDetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object childBinding;
        childBinding = bindings[2];
        this.mboundView1 = childBinding != null ? com.weltatix.mobile.databinding.LayoutInstallmentBinding.bind((android.view.View) childBinding) : null;
        // Stores this binding on the root so bind(view) and DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty so the first frame runs a full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, which drops a pending bit 0; executeBindings does the
                // same work whichever bits are set, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so its pending work runs when
        // executeBindings calls executeBindingsOn.
        frPaymentMethodInfoLlTaxLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the child keeps its own flags; its pending work counts
        // as pending here.
        if (frPaymentMethodInfoLlTaxLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        frPaymentMethodInfoLlTaxLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFrPaymentMethodInfoLlTaxLayout((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrPaymentMethodInfoLlTaxLayout(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrPaymentMethodInfoLlTaxLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0, and returning true makes the base class schedule a
            // rebind; other field ids return false.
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
            // Flags are cleared before the child runs, so a change reported during the pass sets a
            // new bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass, rather than on a separate
        // frame.
        executeBindingsOn(frPaymentMethodInfoLlTaxLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; every id is reported as handled.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frPaymentMethodInfoLlTaxLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
