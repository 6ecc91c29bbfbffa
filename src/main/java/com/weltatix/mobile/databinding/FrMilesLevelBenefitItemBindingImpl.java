/*
 * Binds the miles level benefit item layout to typed view fields. The one-argument constructor
 * calls mapBindings, which walks the root once and fills a four-slot array using the id-to-slot
 * table built in the static block. The private constructor then passes slot 2, wrapped as a card
 * binding, and slot 3, a text view, to the parent, and keeps slots 0 and 1 as the two linear
 * layouts. No variables are declared, so the dirty flag only tracks whether a first pass is
 * pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMilesLevelBenefitItemBindingImpl extends FrMilesLevelBenefitItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings receives null for that table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 and 3 are found by view id; the constructor reads slots 0 and 1 as the root
        // and content layouts.
        sViewsWithIds.put(R.id.frmilesLevelBenefitItem_msCard, 2);
        sViewsWithIds.put(R.id.frmilesLevelBenefitItem_tvDescription, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public FrMilesLevelBenefitItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the two id-mapped views plus the root and content layouts, so
        // valid indices are 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrMilesLevelBenefitItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched. Slot 2 is wrapped in a card binding
        // only when it is non-null, so a missing card view leaves that field null instead of
        // failing in bind.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? ItemMsCardBinding.bind((View) bindings[2]) : null
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers after the views have been captured.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, standing for "everything".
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is set on the views; clearing the flag is the whole pass, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
