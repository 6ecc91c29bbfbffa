/*
 * Concrete binding for the same row layout. It gathers the layout's views into an eleven-slot
 * array, passes them to the base constructor in field order and tracks a single dirty flag.
 * executeBindings writes nothing to any view, so a rebind only clears that flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemDomesticReissueFlightAdapterBindingImpl extends ItemDomesticReissueFlightAdapterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed; it holds the
     * root, which is cast below to itemFlightSearchParentRlRoot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.itemFlightSearch_clPrice, 1);
        sViewsWithIds.put(R.id.itemFlightSearch_rbCheck, 2);
        sViewsWithIds.put(R.id.itemFlightSearch_tvNoAvailableSeat, 3);
        sViewsWithIds.put(R.id.itemFlightSearch_imBestPrice, 4);
        sViewsWithIds.put(R.id.itemFlightSearch_clFlightInfoView, 5);
        sViewsWithIds.put(R.id.itemFlightSearch_imPlaneLogo3, 6);
        sViewsWithIds.put(R.id.itemFlightSearch_imPlaneLogo2, 7);
        sViewsWithIds.put(R.id.itemFlightSearch_imPlaneLogo1, 8);
        sViewsWithIds.put(R.id.itemFlightSearch_imInfo, 9);
        sViewsWithIds.put(R.id.itemFlightSearch_llFlightDirectionView, 10);
    }
    
    public ItemDomesticReissueFlightAdapterBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    
    private ItemDomesticReissueFlightAdapterBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not field order. For example, the first argument is slot 5
        // (the flight-info layout) and the second is slot 1 (the price layout).
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.weltatix.mobile.widget.TFlightDirectionView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Clears the tag that marked the root for mapBindings; setRootTag then records this
        // binding on the root view.
        this.itemFlightSearchParentRlRoot.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used; any nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag, so a value set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. No view is updated, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change triggers
        // a rebind.
        return false;
    }
}
