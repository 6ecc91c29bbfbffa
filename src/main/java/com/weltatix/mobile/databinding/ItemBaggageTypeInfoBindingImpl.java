/*
 * Concrete binding for item_baggage_type_info that locates its nine views once and tracks a dirty
 * flag, but writes no values to them. The constructor has mapBindings fill a ten-slot array with
 * slot 0 as the root, then passes slots 1 to 9 to the parent in parameter order. It then calls
 * invalidateAll, which leaves hasPendingBindings true until executeBindings resets mDirtyFlags to
 * 0 under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemBaggageTypeInfoBindingImpl extends ItemBaggageTypeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the parent's parameter order. For example,
        // R.id.itemBaggageTypeInfo_clOverWeight maps to 7, and bindings[7] is the first argument
        // the constructor passes, so it fills itemBaggageTypeInfoClOverWeight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_tvNameInitials, 1);
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_tvPassengerName, 2);
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_tvStandard, 3);
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_tvStandardTitle, 4);
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_tvPurchasedBaggage, 5);
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_tvPurchasedBaggageTitle, 6);
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_clOverWeight, 7);
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_tvOverWeight, 8);
        sViewsWithIds.put(R.id.itemBaggageTypeInfo_ivOverWeight, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBaggageTypeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array length: one root slot plus the nine mapped ids. A new view id would
        // need both a new entry in sViewsWithIds and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBaggageTypeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
