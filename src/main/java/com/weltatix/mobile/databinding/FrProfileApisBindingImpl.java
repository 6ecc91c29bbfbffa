/*
 * Fills the fr_profile_apis view holder from an inflated tree. A static table gives 14 view ids
 * the slots 1 to 14, mapBindings collects a 15-slot array from the root, and the private
 * constructor passes the slots to the parent as typed views. Since the layout declares no
 * variables or observed fields, binding only sets and clears a single dirty flag under this
 * object's lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProfileApisBindingImpl extends FrProfileApisBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the mapped array; slot 0 is left out because it holds the
        // root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frApis_nsvScroll, 1);
        sViewsWithIds.put(R.id.frApis_etName, 2);
        sViewsWithIds.put(R.id.frApis_etSurname, 3);
        sViewsWithIds.put(R.id.frApis_cvCitizenship, 4);
        sViewsWithIds.put(R.id.frApis_cvCitizenshipError, 5);
        sViewsWithIds.put(R.id.frApis_etDateofBirth, 6);
        sViewsWithIds.put(R.id.frApis_cvcGender, 7);
        sViewsWithIds.put(R.id.frApis_etPassportNumber, 8);
        sViewsWithIds.put(R.id.frApis_tvPassportError, 9);
        sViewsWithIds.put(R.id.frApis_cvsPassportCountry, 10);
        sViewsWithIds.put(R.id.frApis_cvsPassportCountryError, 11);
        sViewsWithIds.put(R.id.frApis_etPassportExpiryDate, 12);
        sViewsWithIds.put(R.id.frApis_tvExpireDateError, 13);
        sViewsWithIds.put(R.id.frApis_btnUpdate, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileApisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one above the highest slot (14, the update button).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FrProfileApisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor. bindings[14], the update button, goes first,
        // and bindings[1], the scroll view, goes twelfth; casting a slot to the wrong type would
        // throw when the binding is built.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[14]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[7]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TEdittext) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties this binding to the root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists to store; every call reports true, whatever the id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since no expressions update views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
