/*
 * Fills the fields of BsPrivacyBinding from an inflated bs_privacy tree and keeps a dirty flag for
 * rebinding. The static table gives each view id a slot, mapBindings walks the root once into a
 * seven-slot array, and the private constructor casts each slot to its field, with slot 0 kept as
 * the root ConstraintLayout. No variable or observable field feeds the views, so a rebind only
 * clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsPrivacyBindingImpl extends BsPrivacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must stay below the array size passed to mapBindings; adding a view needs a
        // new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsPrivacySettings_clTitle, 1);
        sViewsWithIds.put(R.id.bsPrivacySettings_tvTitle, 2);
        sViewsWithIds.put(R.id.bsPrivacy_ttPrivacySettings, 3);
        sViewsWithIds.put(R.id.bsPrivacy_btnAccept, 4);
        sViewsWithIds.put(R.id.bsPrivacy_btnReject, 5);
        sViewsWithIds.put(R.id.bsPrivacy_btnChangeSettings, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BsPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root's slot 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BsPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read out of order: accept
        // is 4, change settings 6, reject 5. Each cast throws ClassCastException if the view with
        // that id is of another type.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[4]
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it; the next line then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's lock, as in every method that touches it;
        // requestRebind runs after the lock is released.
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
        // Stores nothing; both arguments are ignored.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so no field update schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
