/*
 * Concrete binding for dg_forgot_password. mapBindings scans the root once into an 8-slot array:
 * slot 0 is the root RelativeLayout, and slots 1 to 7 come from the id table. The private
 * constructor casts those slots into the superclass's parameter order. As in the other data
 * bindings, construction marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag, because there are no variables to apply.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class DgForgotPasswordBindingImpl extends DgForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array. Each slot must match the index the
        // private constructor casts for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dgForgotPassword_rlRoot, 1);
        sViewsWithIds.put(R.id.dgForgotPassword_tvDescription, 2);
        sViewsWithIds.put(R.id.dgForgotPassword_viSeperator, 3);
        sViewsWithIds.put(R.id.dgForgotPassword_tiEmail, 4);
        sViewsWithIds.put(R.id.dgForgotPassword_etEmail, 5);
        sViewsWithIds.put(R.id.dgForgotPassword_tiMsNo, 6);
        sViewsWithIds.put(R.id.dgForgotPassword_etMsNo, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DgForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots means 7 id'd views plus the root in slot 0. Example: dgForgotPassword_etMsNo
        // maps to 7, and bindings[7] is passed as the second view argument, so it becomes
        // dgForgotPasswordEtMsNo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DgForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TEdittext) bindings[5]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextInput) bindings[4]
            , (com.weltatix.mobile.widget.TTextInput) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // The top-level RelativeLayout sits in slot 0, which is separate from the FrameLayout in
        // slot 1 that the superclass exposes as dgForgotPasswordRlRoot.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup for that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one invalidate-all bit; requestRebind then defers executeBindings so that
                // repeated calls collapse into a single pass.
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
        // Returns true for any id while storing nothing, so a call here never changes a view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: hasPendingBindings turns false and every view
            // keeps its XML state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
