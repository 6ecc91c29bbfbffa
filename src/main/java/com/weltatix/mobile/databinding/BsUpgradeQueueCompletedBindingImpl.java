/*
 * Fills BsUpgradeQueueCompletedBinding's view fields by walking the inflated hierarchy once with
 * mapBindings, then tracks pending rebinds in a single dirty-flag long. No view is changed during
 * a binding pass, so invalidateAll followed by executeBindings only sets and clears that flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsUpgradeQueueCompletedBindingImpl extends BsUpgradeQueueCompletedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids map to slots 1 to 10, and the root takes slot 0. R.id.rlEmptyArea maps to 7, which
     * the private constructor casts to RelativeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.ivTitleLine, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivSuccessOrFail, 4);
        sViewsWithIds.put(R.id.clDescription, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.rlEmptyArea, 7);
        sViewsWithIds.put(R.id.bsUpgradeQueueRvFlights, 8);
        sViewsWithIds.put(R.id.tvDescriptionBottom, 9);
        sViewsWithIds.put(R.id.btnDone, 10);
    }

    public BsUpgradeQueueCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BsUpgradeQueueCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout, or a ClassCastException is
        // thrown here. bindings[0] becomes clMain.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.weltatix.mobile.widget.TButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.clMain.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, leaving only bit 0 set and requesting the
        // first pass.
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
        // Reads the flag under the same lock that the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores variableId and variable and returns true.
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
            // There is nothing to apply, so the pass ends by marking the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
