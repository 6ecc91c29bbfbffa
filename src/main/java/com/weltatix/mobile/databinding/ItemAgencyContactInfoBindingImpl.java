/*
 * Concrete binding for the agency contact item layout. It resolves the CardView root and sixteen
 * child views once and carries no variables or observed fields. The constructor fills a
 * seventeen-slot array through mapBindings, maps the slots onto the parent's parameters, clears
 * the root's tag and stores this binding on the root. After that only mDirtyFlags changes:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ItemAgencyContactInfoBindingImpl extends ItemAgencyContactInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each child id a slot from 1 to 16; slot 0 belongs to the root, which has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemContactInformationUpdate_clBox, 1);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_tvShortName, 2);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_tvName, 3);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_cbSelectContact, 4);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_tvEmailDesc, 5);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_separator, 6);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_etEmail, 7);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_tVEmailErrorMessage, 8);
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_clPhoneCodeBox, 10);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_ivFlag, 11);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_tvPhoneCode, 12);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_ivPhoneCodeArrow, 13);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_tvPhoneCodeDesc, 14);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_etPhone, 15);
        sViewsWithIds.put(R.id.itemContactInformationUpdate_tVPhoneErrorMessage, 16);
    }
    /**
     * The root CardView, held here because the parent class declares no field for it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemAgencyContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus the sixteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemAgencyContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, not the parameter list. For example, guideline1 maps to 9, so
        // bindings[9] is the first view argument, and the clBox id maps to 1, so bindings[1] is
        // the third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[7]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as stale, and requestRebind schedules a
                // later executeBindings.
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
        // Always returns false because nothing is observed, matching the local field count of 0
        // passed to the parent, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Writes to no view; clearing the flag is its only effect, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set and becomes 1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
