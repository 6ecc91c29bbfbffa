/*
 * Concrete binding for the info dialog layout. A static table gives each view with an id an index,
 * the public constructor runs mapBindings once to fill a 7-slot array, and the private constructor
 * casts those slots into the base fields. With no variables or observables bound, invalidateAll,
 * hasPendingBindings and executeBindings only raise and clear a dirty flag, and they never change
 * a view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrIrrEmdListInfoDialogBindingImpl extends FrIrrEmdListInfoDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root RelativeLayout, so the six ids use 1 to 6, which matches the
        // count of 7 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dgIrrEmdInfo_rlTitle, 1);
        sViewsWithIds.put(R.id.dgIrrEmdInfo_tvToolbarTitle, 2);
        sViewsWithIds.put(R.id.dgIrrEmdInfo_ivClose, 3);
        sViewsWithIds.put(R.id.dgIrrEmdInfo_rvList, 4);
        sViewsWithIds.put(R.id.dgIrrEmdInfo_llButton, 5);
        sViewsWithIds.put(R.id.dgIrrEmdInfo_btnContinue, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrIrrEmdListInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrIrrEmdListInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes must agree with the table. For example, ivClose was put at 3, so
        // bindings[3] becomes the ImageView argument. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then records this binding on root for
        // later lookups by bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call the flag is 1, so a rebind stays pending until executeBindings clears
        // it.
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
        // Nothing is stored for any variable id, and the call still answers true.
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
            // This uses the same lock as invalidateAll, so a check from another thread sees either
            // the pending or the cleared state, never a partial one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
