/*
 * Concrete binding for the item_cip_info layout, with no variables and no included layouts.
 * mapBindings fills an eleven-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 10
 * hold the views mapped in sViewsWithIds. The private constructor hands those slots to
 * ItemCipInfoBinding by index. The dirty flag only records that a pass is pending, and
 * executeBindings merely clears it, because there is nothing to bind.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCipInfoBindingImpl extends ItemCipInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so there are no nested bindings.
        sIncludes = null;
        // Maps each view id to its slot. For example, itemCip_tvPackageIncluded goes to
        // bindings[10], which the constructor passes on as itemCipTvPackageIncluded.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_cvHeader, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_tvNameInitials, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_tvPassengerName, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_cvPassengerSelection, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_cbSelect, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_tvLoungeName, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_tvPriceInitial, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_tvCipPrice, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_tvCipPriceFree, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemCip_tvPackageIncluded, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCipInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slot 0 for the root plus the ten mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCipInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked; each cast index
        // matches the slot assigned in the static block.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, so hasPendingBindings reports true until executeBindings
                // runs.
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
