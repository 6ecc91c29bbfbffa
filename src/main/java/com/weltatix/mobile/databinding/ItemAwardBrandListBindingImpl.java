/*
 * Builds the award brand list binding by collecting the layout's views into a 10-slot array and
 * handing nine of them to the superclass fields. The root layout, at slot 0, is kept in a private
 * field. The layout has no variables, so the dirty flag only tracks whether a bind pass is still
 * pending, and executeBindings just clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.RotateLayout;
import com.weltatix.mobile.widget.TTextView;

public class ItemAwardBrandListBindingImpl extends ItemAwardBrandListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public ItemAwardBrandListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 10 slots: slot 0 is the root and slots 1 to 9 are filled from the id table in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemAwardBrandListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 3 is the brand item layout and slot 1 is the rotate layout, matching
        // the first two superclass parameters; the later casts follow the same parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (RotateLayout) bindings[1],
                (TTextView) bindings[6], (TTextView) bindings[5],
                (TTextView) bindings[4], (AutofitTextView) bindings[2],
                (TTextView) bindings[9], (TTextView) bindings[8],
                (RecyclerView) bindings[7]);
        // Slot 0 is the root layout; its tag is reset and it is held only here, since the
        // superclass has no field for it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Every id maps to a slot from 1 to 9, matching the indices read in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemBrandList_rotateCabinType, 1);
        sViewsWithIds.put(R.id.itemBrandList_tvCabinType, 2);
        sViewsWithIds.put(R.id.brandItem, 3);
        sViewsWithIds.put(R.id.itemBrandList_tvBrandName, 4);
        sViewsWithIds.put(R.id.itemBrandList_tvBrandClass, 5);
        sViewsWithIds.put(R.id.itemBrandList_tvAdviceTag, 6);
        sViewsWithIds.put(R.id.rv_itemBrandPackage, 7);
        sViewsWithIds.put(R.id.itemBrandList_tvPrice, 8);
        sViewsWithIds.put(R.id.itemBrandList_tvLastSeatText, 9);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, so the flag just records that a bind pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // this layout has no bound expressions; only the dirty state is cleared
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings report false after the
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }
}
