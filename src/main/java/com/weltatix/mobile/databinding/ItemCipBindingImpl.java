/*
 * Concrete binding for the item_cip layout. mapBindings walks the view tree once and fills a
 * nine-slot array: slot 0 holds the root, slot 1 the included item_reserved_flight binding, and
 * slots 2 to 8 the views listed in sViewsWithIds. The private constructor hands those slots to
 * ItemCipBinding by index. The layout binds no variables, so a rebind only clears the dirty flags
 * and runs the included binding. The included binding is observed as local field 0 and receives
 * this binding's lifecycle owner and invalidation, so the two stay in step.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCipBindingImpl extends ItemCipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the nine-slot binding array. The setIncludes call records that the view
        // in slot 0 contains an include of item_reserved_flight, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_reserved_flight"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.item_reserved_flight});
        // Maps each view id to its slot in the bindings array. For example,
        // itemFlightSsr_rvPassengers lands in bindings[8], which the constructor passes on as
        // itemFlightSsrRvPassengers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSsr_PackageOffersView, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSsr_llWarning, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSsr_llWarning1, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSsr_llWarning2, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSsr_tvTermsCondition, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemDeparturePortName_tt, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSsr_rvPassengers, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must cover the highest slot used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observed slot used by the included
        // binding (local field 0). Each cast index matches the slot assigned in the static block.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.ItemReservedFlightBinding) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weltatix.mobile.widget.PackageOffersView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root LinearLayout; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        // Registers the included binding so that changes to it are observed and reported to
        // onFieldChange as local field 0.
        setContainedBinding(this.itemCipReservedFlight);
        setRootTag(root);
        // Marks everything dirty at construction so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it. The included binding is invalidated too, so both rebind together.
                mDirtyFlags = 2;
        }
        itemCipReservedFlight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are written under the same lock in onChangeItemCipReservedFlight and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding as well.
        if (itemCipReservedFlight.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        itemCipReservedFlight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCipReservedFlight((com.weltatix.mobile.databinding.ItemReservedFlightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCipReservedFlight(com.weltatix.mobile.databinding.ItemReservedFlightBinding ItemCipReservedFlight, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1; returning true tells the base class that a rebind is
            // needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag, then runs the included binding's pending work, since this layout
            // has no bindings of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemCipReservedFlight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCipReservedFlight
    flag mapping end*/
}
