/*
 * Concrete binding for fr_profile_ideal that finds all its views in one pass over the tree and
 * tracks a single dirty flag. The constructor maps the tree into an array indexed by the slots in
 * sViewsWithIds. It then casts each slot to the type the parent constructor expects, tags the root
 * with this binding and schedules a rebind. executeBindings sets no view properties and
 * onFieldChange always returns false, so a rebind does nothing except clear the flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrProfileIdealBindingImpl extends FrProfileIdealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the numbers start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMilesIdeal_tvSelectedBank, 1);
        sViewsWithIds.put(R.id.frMilesIdeal_llBankList, 2);
        sViewsWithIds.put(R.id.frMilesIdeal_llBottom, 3);
        sViewsWithIds.put(R.id.frMilesIdeal_btnDelete, 4);
        sViewsWithIds.put(R.id.frMilesIdeal_btnContinue, 5);
        sViewsWithIds.put(R.id.frMilesIdeal_llDefaultPayment, 6);
        sViewsWithIds.put(R.id.frMilesIdeal_cbSelection, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileIdealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven ids registered above. sIncludes
        // is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrProfileIdealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds. For example, frMilesIdeal_btnContinue is
        // registered at 5, so bindings[5] becomes frMilesIdealBtnContinue. A wrong index would
        // throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (com.weltatix.mobile.widget.TButton) bindings[4]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried before setRootTag stores this binding on it, so the
        // binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending rebind; requestRebind then schedules executeBindings.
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
            // Writes nothing to the views. Clearing the flag makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
