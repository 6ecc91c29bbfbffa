/*
 * Builds the view holder for the add-new-companion profile layout. The static table gives 22 view
 * ids the slots 1 to 22 of an array, and the public constructor has the data binding library fill
 * a 23-slot array by walking the root view. The private constructor then passes those slots to the
 * parent as typed views. No layout variables or observed fields exist, so the rebind cycle only
 * moves a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProfileAddNewCompanionsBindingImpl extends FrProfileAddNewCompanionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so null is passed for them.
        sIncludes = null;
        // Each number is the position mapBindings writes that view to in the bindings array. Slot
        // 0 is not listed because it holds the layout root, which is read back as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.frAddNewCompanions_ivClose, 2);
        sViewsWithIds.put(R.id.frAddNewCompanions_llStationaryObj, 3);
        sViewsWithIds.put(R.id.frAddNewCompanions_clCompanionConfirm, 4);
        sViewsWithIds.put(R.id.frAddNewCompanions_cbCompanionConfirm, 5);
        sViewsWithIds.put(R.id.frAddNewCompanions_btnSave, 6);
        sViewsWithIds.put(R.id.frAddNewCompanions_svScroll, 7);
        sViewsWithIds.put(R.id.frAddNewCompanions_cvCheckBoxTitle, 8);
        sViewsWithIds.put(R.id.frAddNewCompanions_tiName, 9);
        sViewsWithIds.put(R.id.frAddNewCompanions_etName, 10);
        sViewsWithIds.put(R.id.frAddNewCompanions_tiSurname, 11);
        sViewsWithIds.put(R.id.frAddNewCompanions_etSurname, 12);
        sViewsWithIds.put(R.id.frAddNewCompanions_etEmail, 13);
        sViewsWithIds.put(R.id.frAddNewCompanions_etDateOfBirth, 14);
        sViewsWithIds.put(R.id.frAddNewCompanions_cvsFfpPrograme, 15);
        sViewsWithIds.put(R.id.frAddNewCompanions_etFFPNumber, 16);
        sViewsWithIds.put(R.id.frAddNewCompanions_cvCheckBoxCitizen, 17);
        sViewsWithIds.put(R.id.frAddNewCompanions_llTcknHes, 18);
        sViewsWithIds.put(R.id.frAddNewCompanions_tiTCKN, 19);
        sViewsWithIds.put(R.id.frAddNewCompanions_etTCKN, 20);
        sViewsWithIds.put(R.id.frAddNewCompanions_tiHES, 21);
        sViewsWithIds.put(R.id.frAddNewCompanions_etHES, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileAddNewCompanionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, covering slots 0 to 22; it must stay one above the highest slot
        // in sViewsWithIds or the last view would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FrProfileAddNewCompanionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnSave maps
        // to 6, so bindings[6] is passed first as the TButton, while relativeLayout3 in slot 1 is
        // passed last. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[17]
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[8]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[15]
            , (com.weltatix.mobile.widget.TEdittext) bindings[14]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[16]
            , (com.weltatix.mobile.widget.TEdittext) bindings[22]
            , (com.weltatix.mobile.widget.TEdittext) bindings[10]
            , (com.weltatix.mobile.widget.TEdittext) bindings[12]
            , (com.weltatix.mobile.widget.TEdittext) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[21]
            , (com.weltatix.mobile.widget.TTextInput) bindings[9]
            , (com.weltatix.mobile.widget.TTextInput) bindings[11]
            , (com.weltatix.mobile.widget.TTextInput) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clearing the root's tag removes the layout marker used to locate it, and setRootTag then
        // records this binding on the root so it can be looked up from the view later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, since there are no expressions to track; this replaces
                // the field's all-ones starting value when the constructor calls here.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a flag set or cleared on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is no change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
