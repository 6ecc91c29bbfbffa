/*
 * Concrete binding for the forgot-account-info layout, with no bound variables and no observable
 * fields. Its rebind machinery tracks only one dirty bit, and executing bindings just clears it.
 * The public constructor maps the view tree into an array indexed by the numbers in sViewsWithIds
 * and hands the slots to the base constructor. It then tags the root and marks everything dirty,
 * which requests a rebind.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsForgotAccountInfoLayoutBindingImpl extends BsForgotAccountInfoLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is absent here; it holds the
        // root, which mapBindings finds by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bs_ForgotAccountInfo_clTitle, 1);
        sViewsWithIds.put(R.id.imageView8, 2);
        sViewsWithIds.put(R.id.bs_ForgotAccountInfo_tvTitle, 3);
        sViewsWithIds.put(R.id.constraintLayout7, 4);
        sViewsWithIds.put(R.id.bsForgotAccountInfo_tvTopDesc, 5);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator, 6);
        sViewsWithIds.put(R.id.bsForgotAccountInfo_rdGroup, 7);
        sViewsWithIds.put(R.id.bsForgotAccountInfo_rbForgotPassword, 8);
        sViewsWithIds.put(R.id.view13, 9);
        sViewsWithIds.put(R.id.bsForgotAccountInfo_rbForgotAccountInfo, 10);
        sViewsWithIds.put(R.id.bsForgotAccountInfo_btnContinue, 11);
    }

    public BsForgotAccountInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven IDs in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BsForgotAccountInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, while the indexes follow sViewsWithIds. For
        // example, the continue button comes from slot 11, and slot 0, the root, becomes
        // bsForgotAccountInfoClBox. The 0 is the count of observable fields.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.TRadioButton) bindings[10]
            , (com.weltatix.mobile.widget.TRadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Clears the layout marker tag from the root once mapping is done. setRootTag then records
        // this binding on the root so later lookups can find it.
        this.bsForgotAccountInfoClBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, meaning "rebind everything"; it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending rebind rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and reports success, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, because there are no expressions to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //   dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
