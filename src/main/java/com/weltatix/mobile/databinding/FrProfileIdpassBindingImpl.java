/*
 * Concrete binding for fr_profile_idpass that resolves its thirteen child views plus the root in a
 * single tree walk. The results go into the slots declared in sViewsWithIds. Each slot is then
 * cast and handed to the parent constructor, the root is tagged with this binding, and a first
 * rebind is scheduled. Tracking uses one dirty flag. Since executeBindings touches no views and no
 * fields are observed, a rebind only resets that flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrProfileIdpassBindingImpl extends FrProfileIdpassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each registered id gets a fixed slot in the array returned by mapBindings. Slot 0 is the
        // root, so these slots run from 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frIdPass_frInfo, 1);
        sViewsWithIds.put(R.id.frIdPass_cvCheckBoxTitle, 2);
        sViewsWithIds.put(R.id.frIdPass_viewCheckBoxDivider, 3);
        sViewsWithIds.put(R.id.frIdPass_cvsAcademicTitle, 4);
        sViewsWithIds.put(R.id.frIdPass_viewCheckBoxDivider2, 5);
        sViewsWithIds.put(R.id.frIdPass_tvCheckBoxTitleError, 6);
        sViewsWithIds.put(R.id.frIdPass_etNameError, 7);
        sViewsWithIds.put(R.id.frIdPass_etName, 8);
        sViewsWithIds.put(R.id.frIdPass_etSurnameError, 9);
        sViewsWithIds.put(R.id.frIdPass_etSurname, 10);
        sViewsWithIds.put(R.id.frIdPass_tiDateOfBirth, 11);
        sViewsWithIds.put(R.id.frIdPass_etDateOfBirth, 12);
        sViewsWithIds.put(R.id.frIdPass_btnUpdate, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileIdpassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = one root slot plus the thirteen ids above. No included layouts are mapped, because
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrProfileIdpassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot registered for that id. For example, frIdPass_btnUpdate
        // is at 13, so bindings[13] becomes frIdPassBtnUpdate, and frIdPass_frInfo at 1 becomes
        // frIdPassFrInfo. A wrong slot gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[2]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[4]
            , (com.weltatix.mobile.widget.TEdittext) bindings[12]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[10]
            , (com.weltatix.mobile.widget.TTextInput) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextInput) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's earlier tag; setRootTag then attaches this binding to the root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Records a pending rebind before requestRebind schedules executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Sets no view properties. Resetting the flag is all that happens, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
