/*
 * Connects the Klarna booking layout's views to the typed fields of its base binding and forwards
 * rebind work to one included bottom-bar binding. Static tables give each tracked view a slot:
 * slot 0 is the root ConstraintLayout, slot 1 the included layout, and slots 2 to 11 the views
 * with ids. mapBindings fills a 12-slot array from these tables, and the private constructor casts
 * each slot into the superclass constructor. The layout has no variables or expressions of its
 * own, so a dirty-flag word records only a change in the included binding or a full invalidation,
 * and each rebind clears it and runs the included binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingKlarnaBindingImpl extends FrBookingKlarnaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 is the highest slot index plus one, and it must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits under slot 0 (the root) and goes into slot 1; the three arrays are
        // parallel, with one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot that the private constructor reads back, so renumbering a
        // slot here means changing the matching cast as well.
        sViewsWithIds.put(R.id.frPayment_svKlarna, 2);
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 3);
        sViewsWithIds.put(R.id.frPayment_btnFreePromo, 4);
        sViewsWithIds.put(R.id.frPayment_imKlarna, 5);
        sViewsWithIds.put(R.id.frPayment_imInfoDesc, 6);
        sViewsWithIds.put(R.id.frPayment_tvKlarnaDesc, 7);
        sViewsWithIds.put(R.id.frAddAddressDetails_cvCountry, 8);
        sViewsWithIds.put(R.id.frBookingKlarna_cvsCountry, 9);
        sViewsWithIds.put(R.id.frBookingKlarna_tvCountryError, 10);
        sViewsWithIds.put(R.id.frPayment_imInfoDesc2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrBookingKlarnaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrBookingKlarnaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, the first view argument comes from slot 8 (id frAddAddressDetails_cvCountry).
        // The 1 is the local field count, with the included binding watched as field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.frKlarnaAddAddressDetailsLlBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup from that view finds it.
        setRootTag(root);
        // Starts with a full invalidation, so the first pass binds everything, including the
        // included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything is dirty; assigning it instead of OR-ing drops the narrower
                // 0x1 bit, which 0x2 already covers.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately before
        // the rebind is scheduled.
        frKlarnaAddAddressDetailsLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work remains; the included binding is checked only after this lock
            // is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frKlarnaAddAddressDetailsLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frKlarnaAddAddressDetailsLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFrKlarnaAddAddressDetailsLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrKlarnaAddAddressDetailsLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrKlarnaAddAddressDetailsLlBottom, int fieldId) {
        // Only field id 0 raises bit 0x1; other ids return false and trigger no rebind.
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
            // This binding's own views have no expressions, so the flags are cleared without being
            // read, and the included binding then runs its pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frKlarnaAddAddressDetailsLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frKlarna_add_address_details_llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
