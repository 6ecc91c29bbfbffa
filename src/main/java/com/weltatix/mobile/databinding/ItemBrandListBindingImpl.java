/*
 * Builds the concrete binding for the brand list item. A static id table gives each of the ten
 * views a slot in the array that mapBindings fills, the constructor casts those slots into the
 * parent's fields, and the root view is tagged and marked dirty. The layout declares no variables
 * and no observed fields, so executeBindings only clears mDirtyFlags under the instance lock and
 * writes nothing to the views. The flags start with every bit set, so the binding counts as
 * pending from creation.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemBrandListBindingImpl extends ItemBrandListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null: this layout gives mapBindings no included-layout table.
        sIncludes = null;
        // Index 0 is the root, and the ids take slots 1 to 10 as listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemBrandList_rotateCabinType, 1);
        sViewsWithIds.put(R.id.itemBrandList_tvCabinType, 2);
        sViewsWithIds.put(R.id.brandItem, 3);
        sViewsWithIds.put(R.id.itemBrandList_tvBrandName, 4);
        sViewsWithIds.put(R.id.itemBrandList_tvAdviceTag, 5);
        sViewsWithIds.put(R.id.rv_itemBrandPackage, 6);
        sViewsWithIds.put(R.id.itemBrandList_tvBrandList, 7);
        sViewsWithIds.put(R.id.itemBrandList_tvPrice, 8);
        sViewsWithIds.put(R.id.itemBrandList_tvRefundAmount, 9);
        sViewsWithIds.put(R.id.itemBrandList_tvLastSeatText, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBrandListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBrandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. brandItem sits in slot 3,
        // so bindings[3] is the first view argument. A slot that does not match its parameter type
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.weltatix.mobile.widget.RotateLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared before the binding tags the root
        // view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
