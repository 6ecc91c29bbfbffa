/*
 * Concrete binding for the assistance-selection dialog: a static id-to-slot table lets mapBindings
 * collect the root and 18 named views into a 19-slot array, which the private constructor casts
 * and passes to the abstract class. The layout has no includes and no observed fields, so the only
 * state is mDirtyFlags, set to 0x1 by invalidateAll and cleared by executeBindings without
 * touching any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrAssistanceSelectionDialogBindingImpl extends FrAssistanceSelectionDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes in this layout, so mapBindings only needs the id table.
        sIncludes = null;
        // Slots 1 to 18 come from these ids and slot 0 is the root, which is why the array holds
        // 19 entries. For example the save button's id maps to slot 18, the first view argument
        // passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAssistanceSelection_rlTop, 1);
        sViewsWithIds.put(R.id.frAssistanceSelection_ivClose, 2);
        sViewsWithIds.put(R.id.frAssistanceSelection_tvCircle, 3);
        sViewsWithIds.put(R.id.frAssistanceSelection_tvPassengerName, 4);
        sViewsWithIds.put(R.id.frAssistanceSelection_cbVisually, 5);
        sViewsWithIds.put(R.id.frAssistanceSelection_cbHearing, 6);
        sViewsWithIds.put(R.id.frAssistanceSelection_clAssistance, 7);
        sViewsWithIds.put(R.id.frAssistanceSelection_ivAssistance, 8);
        sViewsWithIds.put(R.id.frAssistanceSelection_spnAssistance, 9);
        sViewsWithIds.put(R.id.frAssistanceSelection_ivSpnAssistance, 10);
        sViewsWithIds.put(R.id.frAssistanceSelection_cbMobility, 11);
        sViewsWithIds.put(R.id.frAssistanceSelection_clWheel, 12);
        sViewsWithIds.put(R.id.frAssistanceSelection_ivWheel, 13);
        sViewsWithIds.put(R.id.frAssistanceSelection_spnWheel, 14);
        sViewsWithIds.put(R.id.frAssistanceSelection_ivSpnWheel, 15);
        sViewsWithIds.put(R.id.frAssistanceSelection_tvInsufficientQuota, 16);
        sViewsWithIds.put(R.id.frAssistanceSelection_tvSpecialServiceContact, 17);
        sViewsWithIds.put(R.id.frAssistanceSelection_btnSave, 18);
    }
    /**
     * The root RelativeLayout from slot 0; the abstract class exposes no field for it, so it is
     * kept here only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrAssistanceSelectionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FrAssistanceSelectionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange is never given an id to handle; argument order
        // must match the abstract constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[18]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[6]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[11]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TSpinner) bindings[9]
            , (com.weltatix.mobile.widget.TSpinner) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the library put on the root during inflation.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no included binding or observed field can mark part of
                // the layout dirty.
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
        // Nothing is stored for any id; callers are told the variable was set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is clearing the flag, which makes hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
