/*
 * Binds the add-new-passenger layout to typed view fields. The constructor walks the inflated view
 * tree once, gathers thirty id-tagged views plus the root into a slot array and hands them to the
 * superclass, then marks the binding dirty. The layout has no binding variables or observed
 * fields, so setVariable, onFieldChange and executeBindings do no view work. The only shared state
 * is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the instance lock. Calls run in the order constructor, invalidateAll,
 * requestRebind, then executeBindings.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrAddnewpassengerBindingImpl extends FrAddnewpassengerBinding {

    /**
     * No included layouts, so mapBindings gets null here and looks only at the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the
        // root, so the ids take 1 to 30 and the array needs 31 entries. Adding a view means a new
        // id, a new slot number and a larger count in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frAddNewPassenger_bgView, 1);
        sViewsWithIds.put(R.id.frAddNewPassenger_tvTitle, 2);
        sViewsWithIds.put(R.id.frAddNewPassenger_ivClose, 3);
        sViewsWithIds.put(R.id.frAddNewPassenger_svScroll, 4);
        sViewsWithIds.put(R.id.frAddNewPassenger_tiAddName, 5);
        sViewsWithIds.put(R.id.frAddNewPassenger_etAddName, 6);
        sViewsWithIds.put(R.id.frAddNewPassenger_tiAddLastName, 7);
        sViewsWithIds.put(R.id.frAddNewPassenger_etAddLastName, 8);
        sViewsWithIds.put(R.id.frAddNewPassenger_cbGenderForm, 9);
        sViewsWithIds.put(R.id.frAddNewPassenger_tiBirthday, 10);
        sViewsWithIds.put(R.id.frAddNewPassenger_etAddDateOfBirth, 11);
        sViewsWithIds.put(R.id.frAddNewPassenger_tiEmail, 12);
        sViewsWithIds.put(R.id.frAddNewPassenger_etAddEmail, 13);
        sViewsWithIds.put(R.id.frAddNewPassenger_infantGroup, 14);
        sViewsWithIds.put(R.id.frAddNewPassenger_tvProgramName, 15);
        sViewsWithIds.put(R.id.frAddNewPassenger_spnProgram, 16);
        sViewsWithIds.put(R.id.frAddNewPassenger_tiAddFlyerNumber, 17);
        sViewsWithIds.put(R.id.frAddNewPassenger_etAddFlyerNumber, 18);
        sViewsWithIds.put(R.id.frAddNewPassenger_cbCitizenShipForm, 19);
        sViewsWithIds.put(R.id.frAddNewPassenger_tiAddTCKN, 20);
        sViewsWithIds.put(R.id.frAddNewPassenger_etAddTCKN, 21);
        sViewsWithIds.put(R.id.frAddNewPassenger_llSavePassenger, 22);
        sViewsWithIds.put(R.id.frAddNewPassenger_cbSavePassenger, 23);
        sViewsWithIds.put(R.id.frAddNewPassenger_saveAreaGroup, 24);
        sViewsWithIds.put(R.id.frAddNewPassenger_llMs, 25);
        sViewsWithIds.put(R.id.frAddNewPassenger_cbSaveMS, 26);
        sViewsWithIds.put(R.id.frAddNewPassenger_divider, 27);
        sViewsWithIds.put(R.id.frAddNewPassenger_llSaveLocal, 28);
        sViewsWithIds.put(R.id.frAddNewPassenger_cbSaveLocal, 29);
        sViewsWithIds.put(R.id.frAddNewPassenger_btnAddPassenger, 30);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 and held only here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns an array of 31 views indexed by the slots in
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public FrAddnewpassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type and passes the views in the superclass's parameter order,
     * which is not slot order. For example, the add button is the second view argument but lives
     * in slot 30, and the title text view is last but sits in slot 2. A wrong index gives a
     * ClassCastException when the types differ, or silently binds the wrong view when they match.
     */
    private FrAddnewpassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[30]
            , (com.weltatix.mobile.widget.TFormCheckBox) bindings[19]
            , (com.weltatix.mobile.widget.TFormCheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[23]
            , (android.view.View) bindings[27]
            , (com.weltatix.mobile.widget.TEdittext) bindings[11]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[18]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[6]
            , (com.weltatix.mobile.widget.TEdittext) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.weltatix.mobile.widget.TTextInput) bindings[17]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[5]
            , (com.weltatix.mobile.widget.TTextInput) bindings[20]
            , (com.weltatix.mobile.widget.TTextInput) bindings[10]
            , (com.weltatix.mobile.widget.TTextInput) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point; this narrows
        // it to 0x1 so that one first rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any invalidateAll until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no binding expressions to apply to views;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
