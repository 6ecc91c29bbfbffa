/*
 * Concrete binding for fr_profile_sofort: it gathers the layout's views into an eleven-slot array,
 * fills the parent's fields from it and tracks one dirty flag. Slot 0 holds the root
 * RelativeLayout, and the static table puts the ten ids at slots 1 to 10. The private constructor
 * casts each slot to its field type, keeps the root privately and queues a first bind.
 * invalidateAll sets mDirtyFlags, hasPendingBindings reads it and executeBindings clears it, all
 * under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProfileSofortBindingImpl extends FrProfileSofortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot, e.g. R.id.frMilesSofort_cbSelection to 10, and bindings[10]
        // becomes the third view argument.
        sViewsWithIds.put(R.id.frMilesSofort_rlCountry, 1);
        sViewsWithIds.put(R.id.frMilesSofort_tvCountryTitle, 2);
        sViewsWithIds.put(R.id.frMilesSofort_tvCountry, 3);
        sViewsWithIds.put(R.id.frMilesSofort_rlCountryCvs, 4);
        sViewsWithIds.put(R.id.frMilesSofort_cvsCountry, 5);
        sViewsWithIds.put(R.id.frMilesSofort_llBottom, 6);
        sViewsWithIds.put(R.id.frMilesSofort_btnDelete, 7);
        sViewsWithIds.put(R.id.frMilesSofort_btnContinue, 8);
        sViewsWithIds.put(R.id.frMilesSofort_llDefaultPayment, 9);
        sViewsWithIds.put(R.id.frMilesSofort_cbSelection, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileSofortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the root slot plus ten ids, so index 10 is the last valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrProfileSofortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order is not slot order: the continue button, slot 8, comes before the delete
        // button, slot 7.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[10]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        // The root RelativeLayout has no parent field, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Sets the flag and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the field's all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variableId gives true, and no value is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; all view content is left to the caller.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
