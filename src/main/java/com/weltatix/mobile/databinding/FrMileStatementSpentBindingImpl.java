/*
 * Connects the views of the spent-miles statement layout to FrMileStatementSpentBinding and keeps
 * a single dirty flag. Construction maps the root into nine slots, hands slots 1 to 8 to the
 * superclass in its parameter order, then tags the root and invalidates. The layout declares no
 * variables or observable fields. For that reason, setVariable and onFieldChange change no state,
 * and executeBindings only clears the flag that invalidateAll set.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMileStatementSpentBindingImpl extends FrMileStatementSpentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.frMileStatementSpent_rvList goes to slot 4. The private constructor casts that slot
        // to RecyclerView and passes it as the fifth view argument, where it becomes
        // frMileStatementSpentRvList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frMileStatementSpent_clDownload, 1);
        sViewsWithIds.put(R.id.frMileStatementSpent_ivDownload, 2);
        sViewsWithIds.put(R.id.frMileStatementSpent_tvTitle, 3);
        sViewsWithIds.put(R.id.frMileStatementSpent_rvList, 4);
        sViewsWithIds.put(R.id.frMileStatementSpent_clButtons, 5);
        sViewsWithIds.put(R.id.frMileStatementSpent_tvMore, 6);
        sViewsWithIds.put(R.id.frMileStatementSpent_tvNotHaveTransaction, 7);
        sViewsWithIds.put(R.id.frLevelHistory_btnClaimSpent, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMileStatementSpentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrMileStatementSpentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the order of views in the layout. Argument positions follow the
        // superclass parameters, so slot 8 leads and slot 3 is last.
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
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the root view can later be resolved back to this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single bit 0x1.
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
        // Reports success for any variable id and stores nothing.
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
            // Only the flag is cleared and no view is written, so hasPendingBindings returns false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
