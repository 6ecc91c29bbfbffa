/*
 * Concrete binding for item_reserved_flight. Static tables tell mapBindings where each of the 5
 * tracked views lands in the bindings array, including the included item_flight_ports layout. The
 * constructor passes those slots up, registers the included binding and requests a first rebind. A
 * long of dirty bits, guarded by the instance lock, records pending work. executeBindings clears
 * it and rebinds only the included layout, since this layout binds no expressions of its own.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemReservedFlightBindingImpl extends ItemReservedFlightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the inner ConstraintLayout) hosts one include of item_flight_ports, whose
        // binding is stored at slot 2 of the 5-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_flight_ports"},
            new int[] {2},
            new int[] { com.weltatix.mobile.R.layout.item_flight_ports});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views found by ID go to slots 3 and 4; slot 0 is the root card.
        sViewsWithIds.put(R.id.itemReservedFlight_tfDvFlightDate, 3);
        sViewsWithIds.put(R.id.itemReservedFlight_ivInfo, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemReservedFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReservedFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable local field, the included binding,
        // handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.weltatix.mobile.databinding.ItemFlightPortsBinding) bindings[2]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[3]
            );
        this.itemFlightSsrCvFlightContainer.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebinds
        // are coordinated from here.
        setContainedBinding(this.itemReservedFlightPortItems);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full rebind. The included binding is invalidated too, so both
                // refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        itemReservedFlightPortItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (itemReservedFlightPortItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemReservedFlightPortItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemReservedFlightPortItems((com.weltatix.mobile.databinding.ItemFlightPortsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemReservedFlightPortItems(ItemFlightPortsBinding ItemReservedFlightPortItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 records a change in the included binding; returning true tells the
                    // framework this binding must rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemReservedFlightPortItems);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemReservedFlightPortItems
        flag 1 (0x2L): null
    flag mapping end*/
}
