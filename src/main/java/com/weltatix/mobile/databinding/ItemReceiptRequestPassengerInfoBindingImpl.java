/*
 * Supplies the concrete binding for the passenger-info row. A static table maps each view id to a
 * slot index, mapBindings fills a 15-slot array from the root view, and the private constructor
 * gives slots 1 to 14 to the parent's fields and keeps slot 0 as the root. No variables or
 * observable fields are tracked, so setVariable, onFieldChange and executeBindings write no views.
 * The only mutable state is mDirtyFlags, read and written under synchronized(this): invalidateAll
 * sets it to 1 and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ItemReceiptRequestPassengerInfoBindingImpl extends ItemReceiptRequestPassengerInfoBinding {

    /**
     * No included layouts have to be resolved, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is taken by the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemPassengerInfo_clPassenger, 1);
        sViewsWithIds.put(R.id.itemPassengerInfo_clName, 2);
        sViewsWithIds.put(R.id.itemPassengerInfo_cbPassengerSelection, 3);
        sViewsWithIds.put(R.id.itemPassengerInfo_tvNameHeader, 4);
        sViewsWithIds.put(R.id.itemPassengerInfo_tvName, 5);
        sViewsWithIds.put(R.id.itemPassengerInfo_separator, 6);
        sViewsWithIds.put(R.id.itemPassengerInfo_clTicketNumber, 7);
        sViewsWithIds.put(R.id.itemPassengerInfo_tvTicketNumberHeader, 8);
        sViewsWithIds.put(R.id.itemPassengerInfo_tvTicketNumber, 9);
        sViewsWithIds.put(R.id.itemPassengerInfo_ivTicketNumber, 10);
        sViewsWithIds.put(R.id.itemPassengerInfo_seperator2, 11);
        sViewsWithIds.put(R.id.itemPassengerInfo_tvAdditionalServiceHeader, 12);
        sViewsWithIds.put(R.id.itemPassengerInfo_rvAdditionalServiceDetail, 13);
        sViewsWithIds.put(R.id.itemPassengerInfo_seperator3, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiptRequestPassengerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is the highest slot in sViewsWithIds (14) plus one for the root, so
        // every index put in the table fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemReceiptRequestPassengerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, 0, is the local field count. The casts pick slots in the parent's
        // parameter order, so the checkbox, slot 3, comes first and the name container, slot 2,
        // comes second.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag before setRootTag stores this binding on the root, so a later
        // bind(view) on the root finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, so this one bit marks everything as
                // stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones start value that applies before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value, so nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there is no expression to write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
