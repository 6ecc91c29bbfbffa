/*
 * Concrete binding behind FrProfileAddAddressDetailsBinding: it finds the layout's views once,
 * then keeps only a dirty flag, because the layout has no expressions to evaluate. The constructor
 * runs mapBindings over the root with a fixed table from view id to array slot, passes each cast
 * slot up to the abstract class, tags the root and marks itself invalid. The rebind it requests
 * reaches executeBindings, which only clears the flag, so hasPendingBindings turns false after the
 * first pass. mDirtyFlags is read and written only inside blocks synchronized on the instance.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrProfileAddAddressDetailsBindingImpl extends FrProfileAddAddressDetailsBinding  {

    /**
     * The layout has no include tags, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot its view takes in the bindings array. Slot 0 is the root, which
        // has no entry here, so the values run from 1 to 24. Changing an index means changing the
        // matching cast in the private constructor: btnContinue is 24 here, and bindings[24] is
        // cast to TButton there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAddAddressDetails_flBanner, 1);
        sViewsWithIds.put(R.id.frAddAddressDetails_tvThoseNumber, 2);
        sViewsWithIds.put(R.id.frAddAddressDetails_llPhotoCreditCard, 3);
        sViewsWithIds.put(R.id.frAddAddressDetails_cvsCountry, 4);
        sViewsWithIds.put(R.id.frAddAddressDetails_tvCountryError, 5);
        sViewsWithIds.put(R.id.frAddAddressDetails_tiStateError, 6);
        sViewsWithIds.put(R.id.frAddAddressDetails_etState, 7);
        sViewsWithIds.put(R.id.frAddAddressDetails_cvsState, 8);
        sViewsWithIds.put(R.id.frAddAddressDetails_tvStateError, 9);
        sViewsWithIds.put(R.id.frAddAddressDetails_tiCityError, 10);
        sViewsWithIds.put(R.id.frAddAddressDetails_etCity, 11);
        sViewsWithIds.put(R.id.frAddAddressDetails_tiPostCode, 12);
        sViewsWithIds.put(R.id.frAddAddressDetails_etAddPostCode, 13);
        sViewsWithIds.put(R.id.frAddAddressDetails_tiAddressOne, 14);
        sViewsWithIds.put(R.id.frAddAddressDetails_etAddressOne, 15);
        sViewsWithIds.put(R.id.frAddAddressDetails_tiAddressTwo, 16);
        sViewsWithIds.put(R.id.frAddAddressDetails_etAddressTwo, 17);
        sViewsWithIds.put(R.id.frAddAddressDetails_tvTaxType, 18);
        sViewsWithIds.put(R.id.frAddAddressDetails_cvsTaxType, 19);
        sViewsWithIds.put(R.id.frAddAddressDetails_tvTaxTypeError, 20);
        sViewsWithIds.put(R.id.frAddAddressDetails_tiTaxId, 21);
        sViewsWithIds.put(R.id.frAddAddressDetails_etTaxId, 22);
        sViewsWithIds.put(R.id.frAddAddressDetails_llBottom, 23);
        sViewsWithIds.put(R.id.frAddAddressDetails_btnContinue, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileAddAddressDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at index 0 plus the 24 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FrProfileAddAddressDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tells the base class there are no observable local fields, which matches
        // onFieldChange always returning false. Arguments follow the abstract class's parameter
        // order, not the slot order: the second argument, frAddAddressDetailsCvsCountry, reads
        // slot 4.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[24]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[4]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[8]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[19]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[15]
            , (com.weltatix.mobile.widget.TEdittext) bindings[17]
            , (com.weltatix.mobile.widget.TEdittext) bindings[11]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[14]
            , (com.weltatix.mobile.widget.TTextInput) bindings[16]
            , (com.weltatix.mobile.widget.TTextInput) bindings[10]
            , (com.weltatix.mobile.widget.TTextInput) bindings[12]
            , (com.weltatix.mobile.widget.TTextInput) bindings[6]
            , (com.weltatix.mobile.widget.TTextInput) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so the
        // library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings hold when they
            // write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the method returns true without changing state.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, a bind pass only clears the flag; view contents stay as the
            // layout and the calling code set them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
