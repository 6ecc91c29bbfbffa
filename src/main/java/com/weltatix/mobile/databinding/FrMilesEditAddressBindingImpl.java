/*
 * Fills the edit address binding's view fields from the inflated layout and tracks one dirty flag,
 * since the layout has no variables or observed fields. The static table assigns slot numbers 1 to
 * 12 to view ids, and mapBindings returns a 13-slot array with the root at slot 0. The private
 * constructor casts the slots into the superclass's parameter order before requesting the first
 * rebind. hasPendingBindings reports the flag, and executeBindings only resets it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesEditAddressBindingImpl extends FrMilesEditAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // relativeLayout3 takes slot 1 and is cast back as the last superclass argument, while
        // slot 0 is the root kept in mboundView0.
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.frEditAddress_ivClose, 2);
        sViewsWithIds.put(R.id.frEditAddress_cvCheckBoxAddressType, 3);
        sViewsWithIds.put(R.id.frEditAddress_tiAddress, 4);
        sViewsWithIds.put(R.id.frEditAddress_etAddress, 5);
        sViewsWithIds.put(R.id.frEditAddress_etPostCode, 6);
        sViewsWithIds.put(R.id.frEditAddress_cvsCountry, 7);
        sViewsWithIds.put(R.id.frEditAddress_cvsCity, 8);
        sViewsWithIds.put(R.id.frEditAddress_cvsArea, 9);
        sViewsWithIds.put(R.id.frEditAddress_llButtons, 10);
        sViewsWithIds.put(R.id.frEditAddress_btnCancel, 11);
        sViewsWithIds.put(R.id.frEditAddress_btnSave, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMilesEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the 12 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrMilesEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: cancel comes from
        // slot 11 and save from slot 12, then the spinners run area 9, city 8, country 7.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (com.weltatix.mobile.widget.TButton) bindings[12]
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[3]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[9]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[8]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[5]
            , (com.weltatix.mobile.widget.TEdittext) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.weltatix.mobile.widget.TTextInput) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1L and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
