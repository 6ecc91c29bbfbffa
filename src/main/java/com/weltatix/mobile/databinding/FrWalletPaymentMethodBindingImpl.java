/*
 * Provides the concrete binding for fr_wallet_payment_method. mapBindings fills 11 slots from the
 * inflated tree: slot 0 is the root RelativeLayout, slot 2 is the included
 * layout_bottom_price_and_continue binding, and slots 3 to 10 are the views with ids passed to the
 * base constructor. The included binding is registered as a child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own state
 * and then forward to that child, so both refresh in the same pass.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrWalletPaymentMethodBindingImpl extends FrWalletPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 11 slots. It records that the view in slot 0
        // holds one include, layout_bottom_price_and_continue, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"layout_bottom_price_and_continue"},
                    new int[] {2}, new int[] {R.layout.layout_bottom_price_and_continue});
        // The id table covers slots 3 to 10. Slot 1 appears in neither table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frWalletPaymentMethod_tvDescription, 3);
        sViewsWithIds.put(R.id.frWalletPaymentMethod_llPayWithWallet, 4);
        sViewsWithIds.put(R.id.frWalletPaymentMethod_tvPayWithWalletTitle, 5);
        sViewsWithIds.put(R.id.frWalletPaymentMethod_imArrow, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.frWalletPaymentMethod_llPayWithCard, 8);
        sViewsWithIds.put(R.id.frWalletPaymentMethod_tvPayWithCardTitle, 9);
        sViewsWithIds.put(R.id.line2, 10);
    }
    // views
    @Nullable
    private final com.weltatix.mobile.databinding.LayoutInstallmentBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding mboundView02;

    public FrWalletPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must match the size given to IncludedLayouts, because both tables index the
        // same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrWalletPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. For example, slot 6, the arrow image, comes
        // first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Slot 1 is wrapped only when a view was placed there; otherwise the field stays null, as
        // its @Nullable allows.
        this.mboundView0 = bindings[1] != null ? com.weltatix.mobile.databinding.LayoutInstallmentBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Slot 2 already holds a binding object rather than a view, because mapBindings creates
        // included bindings itself.
        this.mboundView02 = (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[2];
        // Records this binding as the child's container, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so its expressions run again in the same rebind.
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included child has some.
        if (mboundView02.hasPendingBindings()) {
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
        // The child gets the same owner so that any LiveData in its own expressions is observed
        // against the same lifecycle.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears this binding's flag under the lock; the child keeps its own flag.
            mDirtyFlags = 0;
        }
        // Lets the included binding write its own values after this one has finished.
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
