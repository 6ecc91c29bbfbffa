/*
 * Builds the concrete binding for bs_change_password. The public constructor runs mapBindings over
 * the inflated tree into a twenty-slot array keyed by the static id table. The private constructor
 * casts each slot to the type of the matching parent field. No variables or observed fields exist,
 * so the only state is a dirty bit: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsChangePasswordBindingImpl extends BsChangePasswordBinding {

    /**
     * null because no included binding layouts are declared.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each of nineteen child ids to slots 1 to 19, leaving slot 0 for the root; the numbers
     * are array indices, not view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsChangePassword_clTitle, 1);
        sViewsWithIds.put(R.id.imageView8, 2);
        sViewsWithIds.put(R.id.bsChangePassword_tvTitle, 3);
        sViewsWithIds.put(R.id.bsChangePassword_tvFFIDTitle, 4);
        sViewsWithIds.put(R.id.bsChangePassword_etFFId, 5);
        sViewsWithIds.put(R.id.bsChangePassword_tvBirthDateTitle, 6);
        sViewsWithIds.put(R.id.constraintLayout6, 7);
        sViewsWithIds.put(R.id.bsChangePassword_etDateOfBirth, 8);
        sViewsWithIds.put(R.id.TTextView6, 9);
        sViewsWithIds.put(R.id.imageView9, 10);
        sViewsWithIds.put(R.id.bsChangePassword_tvCreatePwd, 11);
        sViewsWithIds.put(R.id.bsChangePassword_etCreatePwd, 12);
        sViewsWithIds.put(R.id.bsChangePassword_tvCreatePwdAgain, 13);
        sViewsWithIds.put(R.id.bsChangePassword_etPwdAgain, 14);
        sViewsWithIds.put(R.id.bsChangePassword_tvError, 15);
        sViewsWithIds.put(R.id.bsChangePassword_tvDescription, 16);
        sViewsWithIds.put(R.id.bsChangePassword_llButtons, 17);
        sViewsWithIds.put(R.id.bsChangePassword_btnCancel, 18);
        sViewsWithIds.put(R.id.bsChangePassword_btnContinue, 19);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 1.
     */
    private long mDirtyFlags = -1;

    public BsChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: root at 0 plus nineteen mapped ids. For example, R.id.TTextView6 is mapped
        // to 9, so bindings[9] becomes the TTextView6 field. Likewise bsChangePassword_btnContinue
        // maps to 19 and becomes bsChangePasswordBtnContinue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private BsChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices are not sequential because arguments follow the parent's field order,
        // not the id table. A cast fails with ClassCastException if a view in the layout has a
        // different type than its slot expects.
        super(bindingComponent, root, 0
                , (com.weltatix.mobile.widget.TTextView) bindings[9]
                , (com.weltatix.mobile.widget.TButton) bindings[18]
                , (com.weltatix.mobile.widget.TButton) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.weltatix.mobile.widget.EditTextRounded) bindings[12]
                , (com.weltatix.mobile.widget.TTextView) bindings[8]
                , (com.weltatix.mobile.widget.TTextView) bindings[5]
                , (com.weltatix.mobile.widget.EditTextRounded) bindings[14]
                , (android.widget.LinearLayout) bindings[17]
                , (com.weltatix.mobile.widget.TTextView) bindings[6]
                , (com.weltatix.mobile.widget.TTextView) bindings[11]
                , (com.weltatix.mobile.widget.TTextView) bindings[13]
                , (com.weltatix.mobile.widget.TTextView) bindings[16]
                , (com.weltatix.mobile.widget.TTextView) bindings[15]
                , (com.weltatix.mobile.widget.TTextView) bindings[4]
                , (com.weltatix.mobile.widget.TTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
        );
        // Clears the root's layout tag so that setRootTag can record this binding on the root.
        this.bsChangePasswordClBox.setTag(null);
        setRootTag(root);
        // Schedules one rebind by setting the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's monitor, the same lock taken when it is read or
        // cleared.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the superclass was told there are 0 local fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the dirty bit, since no expressions bind to these views.
            mDirtyFlags = 0;
        }
    }
}
