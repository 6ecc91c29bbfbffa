/*
 * Fills the thank-you binding's eight view fields from an inflated tree and keeps a one-bit dirty
 * flag. A static ID table assigns slots 1 to 8, and the root takes slot 0 and is held privately as
 * mboundView0. Because there are no variables or observed fields, executeBindings does nothing but
 * clear the flag that invalidateAll set.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrKycThankYouBindingImpl extends FrKycThankYouBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the index in the bindings array where that view lands. For example,
        // frKycThankYou_btnCancel at 8 is read back as bindings[8] and passed as the first view to
        // the superclass.
        sViewsWithIds.put(R.id.frKycThankYou_clInfo, 1);
        sViewsWithIds.put(R.id.frKycThankYou_ivIcon, 2);
        sViewsWithIds.put(R.id.frKycThankYou_tvDearName, 3);
        sViewsWithIds.put(R.id.frKycThankYou_tvCompleted, 4);
        sViewsWithIds.put(R.id.frKycThankYou_divider, 5);
        sViewsWithIds.put(R.id.frKycThankYou_ivReturnBack, 6);
        sViewsWithIds.put(R.id.frKycThankYou_tvReturnJourney, 7);
        sViewsWithIds.put(R.id.frKycThankYou_btnCancel, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrKycThankYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrKycThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        // The superclass has no field for the root, so it is kept here. Clearing its tag and then
        // setting the root tag lets the binding be found again from the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Accepts any id without storing the argument, since this binding holds no variables.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
