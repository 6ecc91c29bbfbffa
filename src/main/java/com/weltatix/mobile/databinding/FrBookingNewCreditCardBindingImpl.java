/*
 * Binds the new-credit-card booking layout. Two static tables tell the binding library where each
 * view goes in a 24-slot array, and the constructors fill that array from the inflated tree and
 * pass the typed views to the parent class. The layout has no variables or expressions of its own,
 * so the remaining overrides keep one dirty bitmask and forward invalidation, the lifecycle owner
 * and rebinds to the included bottom price-and-continue binding. A whole change reported for that
 * include sets bit 0, a full invalidation sets bit 1, and executeBindings clears both before
 * running the include's bindings.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.BR;

public class FrBookingNewCreditCardBindingImpl extends FrBookingNewCreditCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for 24 entries, matching the count passed to mapBindings. Only entry 0 is filled,
        // because the include sits directly under the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The included bottom layout gets its own binding, stored in slot 3, which the private
        // constructor casts to LayoutBottomPriceAndContinueBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {3},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Maps view ids to array slots so that mapBindings can place each view with one of these
        // ids. Each number must agree with the cast in the private constructor; for example,
        // frNewCreditCard_etCardNumber maps to 15, and bindings[15] is cast to TTextInput.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_nsvRoot, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_llFreePromo, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_btnFreePromo, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_svHorizontal, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_llLogo, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etName, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etAddName, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etSurname, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etAddSurname, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etEmail, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etAddEmail, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etCardNumber, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etAddCardNumber, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_ivCreditCardPhoto, 17);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_tiExpiryDate, 18);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etExpiryDate, 19);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etCvc, 20);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_etAddCvc, 21);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_ivCvc, 22);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frNewCreditCard_tvSeeOptions, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Null whenever mapBindings left slot 2 empty; see the conditional bind in the constructor.
     */
    @Nullable
    private final com.weltatix.mobile.databinding.LayoutInstallmentBinding mboundView11;

    /**
     * Walks the root's view tree once to fill the 24-slot array, then hands that array to the
     * private constructor.
     */
    public FrBookingNewCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FrBookingNewCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which onFieldChange
        // dispatches to the include. The arguments follow the parent constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TEdittext) bindings[16]
            , (com.weltatix.mobile.widget.TEdittext) bindings[21]
            , (com.weltatix.mobile.widget.TEdittext) bindings[14]
            , (com.weltatix.mobile.widget.TEdittext) bindings[10]
            , (com.weltatix.mobile.widget.TEdittext) bindings[12]
            , (com.weltatix.mobile.widget.TTextInput) bindings[15]
            , (com.weltatix.mobile.widget.TTextInput) bindings[20]
            , (com.weltatix.mobile.widget.TTextInput) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[19]
            , (com.weltatix.mobile.widget.TTextInput) bindings[9]
            , (com.weltatix.mobile.widget.TTextInput) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Links the include to this binding, so a rebind it requests is routed through this one.
        setContainedBinding(this.frNewCreditCardLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 may be empty, so LayoutInstallmentBinding.bind runs only when a view was found
        // there.
        this.mboundView11 = bindings[2] != null ? com.weltatix.mobile.databinding.LayoutInstallmentBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first rebind before the constructor
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bit 0 is dropped, because the
                // include is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it must be invalidated explicitly as well.
        frNewCreditCardLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending only in the include, so its state also counts as pending here.
        if (frNewCreditCardLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        frNewCreditCardLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing; no field in this class holds a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bottom binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFrNewCreditCardLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrNewCreditCardLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrNewCreditCardLlBottom, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and returns true; a single-field id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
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
            // The flags are cleared under the lock before the include runs, so an invalidation
            // that arrives during the pass sets new bits and keeps the binding pending.
            mDirtyFlags = 0;
        }
        // This layout binds no values itself; the whole pass is running the include's pending
        // bindings.
        executeBindingsOn(frNewCreditCardLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frNewCreditCardLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
