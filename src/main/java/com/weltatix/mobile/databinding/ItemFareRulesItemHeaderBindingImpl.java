/*
 * Binds the fare-rules header item layout, which declares no data variables. The public
 * constructor maps six view slots: the root is slot 0, and the five id-bearing children take slots
 * 1–5 as listed in sViewsWithIds. Those views are handed to the superclass. invalidateAll sets
 * flag 0x1 and requests a rebind, and hasPendingBindings reports true until executeBindings resets
 * the flags to zero without writing to any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemFareRulesItemHeaderBindingImpl extends ItemFareRulesItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the bindings array that the private constructor reads back;
        // e.g. slot 3 (dgRules_btnInfo) becomes the first AppCompatImageView argument and slot 1
        // the last.
        sViewsWithIds.put(R.id.itemFareRulesIcon_ivActionIcon, 1);
        sViewsWithIds.put(R.id.dgRules_tvTitle, 2);
        sViewsWithIds.put(R.id.dgRules_btnInfo, 3);
        sViewsWithIds.put(R.id.dgRules_tvClassTitle, 4);
        sViewsWithIds.put(R.id.dgRules_tvValue, 5);
    }

    public ItemFareRulesItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFareRulesItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the root layout's tag once its view is mapped; setRootTag then ties this binding
        // to root so it can be found from that view later.
        this.dgRulesClHeader.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in this layout, every id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags start all-ones, so the binding counts as pending until the first pass; with no
        // expressions, a pass only resets them to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
