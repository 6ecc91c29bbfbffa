/*
 * Builds the concrete binding for the agreement layout. It maps the root and six id-bearing views
 * into an array, then passes them to the parent's fields. The layout binds no variables or
 * expressions, so the dirty flag only records whether a rebind is pending, and executeBindings
 * just clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrYouthClubAgreementBindingImpl extends FrYouthClubAgreementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array from mapBindings; slot 0 holds the root, so indices
        // run from 1 to 6 and the size passed below is 7.
        sViewsWithIds.put(R.id.frYouthClub_rvList, 1);
        sViewsWithIds.put(R.id.frYouthClub_line, 2);
        sViewsWithIds.put(R.id.frYouthClubTerms_clTerms, 3);
        sViewsWithIds.put(R.id.frYouthClubTerms_cbTerms, 4);
        sViewsWithIds.put(R.id.frYouthClubTerms_tvTerms, 5);
        sViewsWithIds.put(R.id.frYouthClub_btnContinue, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrYouthClubAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id is listed in
        // sViewsWithIds at that slot, e.g. frYouthClub_btnContinue at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrYouthClubAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[6] (the button)
        // comes first and bindings[1] (the list) third. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then records this binding on root so the
        // view's binding can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit this binding uses, under the same lock that
                // hasPendingBindings and executeBindings take; requestRebind then schedules
                // executeBindings.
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
            // After this, hasPendingBindings reports false until the next invalidateAll; no view
            // changes because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
