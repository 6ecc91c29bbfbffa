/*
 * Builds the concrete binding for the address-details layout. Two static tables map the layout's
 * views into a 25-slot array that mapBindings fills, and the private constructor casts each slot
 * into the matching parent field. The layout has no variables or expressions, so the rest of the
 * class only keeps dirty flags and passes invalidation, pending checks, the lifecycle owner and
 * executeBindings on to the included bottom-bar binding. Every read or write of mDirtyFlags inside
 * a method here is done under synchronized(this).
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrPaymentAddAddressDetailsBindingImpl extends FrPaymentAddAddressDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include, layout_bottom_price_and_continue, which is
        // stored in bindings slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Each view id gets its own slot from 2 to 24. Together with slots 0 and 1 this uses
        // indices 0 to 24, which is why the array size is 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_flBanner, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tvThoseNumber, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_llPhotoCreditCard, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_cvsCountry, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tvCountryError, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tiStateError, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_etState, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tvState, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_cvsState, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tvStateError, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tiCityError, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_etCity, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tiPostCode, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_etAddPostCode, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tiAddressOne, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_etAddressOne, 17);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tiAddressTwo, 18);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_etAddressTwo, 19);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tvTaxType, 20);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_cvsTaxType, 21);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tvTaxTypeError, 22);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tiTaxId, 23);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_etTaxId, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrPaymentAddAddressDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 25-entry array using the two tables.
        // A new slot means raising 25 here and in IncludedLayouts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FrPaymentAddAddressDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 marks the included binding as the one observed field, id 0, which is the id
        // onFieldChange handles. Each index follows the tables, so bindings[5] is the country
        // spinner and bindings[1] is the bottom-bar binding.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[5]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[10]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[21]
            , (com.weltatix.mobile.widget.TEdittext) bindings[15]
            , (com.weltatix.mobile.widget.TEdittext) bindings[17]
            , (com.weltatix.mobile.widget.TEdittext) bindings[19]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[24]
            , (android.widget.FrameLayout) bindings[2]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weltatix.mobile.widget.TTextInput) bindings[16]
            , (com.weltatix.mobile.widget.TTextInput) bindings[18]
            , (com.weltatix.mobile.widget.TTextInput) bindings[12]
            , (com.weltatix.mobile.widget.TTextInput) bindings[14]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Registering the included binding as a child must come after super, because that is where
        // the field is assigned.
        setContainedBinding(this.frAddAddressDetailsLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root so
        // it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits with the catch-all flag, and the call is
                // also forwarded so the child rebinds in the same pass.
                mDirtyFlags = 0x2L;
        }
        frAddAddressDetailsLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending is true if this binding has any dirty bit or if the included binding still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frAddAddressDetailsLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the arguments are ignored and true is returned for
        // every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets observable data inside the included layout follow the same
        // lifecycle.
        frAddAddressDetailsLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, and any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeFrAddAddressDetailsLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrAddAddressDetailsLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrAddAddressDetailsLlBottom, int fieldId) {
        // field 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any bits already set, and returning true tells ViewDataBinding to
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during the child's
            // execution sets them again rather than being lost. The only work is running the
            // included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frAddAddressDetailsLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frAddAddressDetails_llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
