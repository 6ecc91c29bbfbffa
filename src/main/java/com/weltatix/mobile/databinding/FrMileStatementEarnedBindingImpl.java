/*
 * Wires the views of the Earned mile-statement layout into the fields of
 * FrMileStatementEarnedBinding and tracks whether a rebind is pending. The public constructor runs
 * mapBindings over the inflated root to fill a nine-slot array. The private constructor casts each
 * slot into the superclass constructor, tags the root and calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock: invalidation
 * sets it and execution clears it, because the layout has no variables or observed fields to
 * apply.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMileStatementEarnedBindingImpl extends FrMileStatementEarnedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and the highest slot, 8, is why an array size of 9 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frMileStatementEarned_clDownload, 1);
        sViewsWithIds.put(R.id.frMileStatementEarned_ivDownload, 2);
        sViewsWithIds.put(R.id.frMileStatementEarned_tvTitle, 3);
        sViewsWithIds.put(R.id.frMileStatementEarned_rvList, 4);
        sViewsWithIds.put(R.id.frMileStatementEarned_clButtons, 5);
        sViewsWithIds.put(R.id.frMileStatementEarned_tvMore, 6);
        sViewsWithIds.put(R.id.frMileStatementEarned_tvNotHaveTransaction, 7);
        sViewsWithIds.put(R.id.frLevelHistory_btnClaimEarned, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMileStatementEarnedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrMileStatementEarnedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 8 comes first
        // because the claim button is the first view parameter. The 0 declares that no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Any nonzero value counts as a pending rebind until
                // executeBindings resets it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
