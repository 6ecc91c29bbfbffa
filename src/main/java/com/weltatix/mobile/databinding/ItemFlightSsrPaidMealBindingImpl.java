/*
 * Binds a layout holding an included segment-header binding, a passenger list and an info text,
 * and keeps this binding's rebind state in step with that header. The static tables tell
 * mapBindings which slot of the bindings array each view lands in. The private constructor hands
 * those slots to the superclass. invalidateAll, hasPendingBindings and executeBindings each read
 * or reset the shared mDirtyFlags under a lock and then delegate to the header. No variables are
 * bound here, so a binding pass only refreshes the header.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFlightSsrPaidMealBindingImpl extends ItemFlightSsrPaidMealBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included header, 2 the passenger list and 3 the info
        // text; the size must match the 4 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The header layout is included under the root, index 0, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"item_flight_segment_header"},
                new int[]{1}, new int[]{com.weltatix.mobile.R.layout.item_flight_segment_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSsrPaidMeal_rvPassengers, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSsrPaidMeal_tvInfoMessage, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFlightSsrPaidMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 equals the IncludedLayouts size, and the returned array is indexed by the slots
        // set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFlightSsrPaidMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is just the included header, handled
        // as field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (com.weltatix.mobile.databinding.ItemFlightSegmentHeaderBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.weltatix.mobile.widget.TTextView) bindings[3]
        );
        // Registers the header as contained in this binding, so its pending bindings are run from
        // executeBindings here.
        setContainedBinding(this.itemFlightHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh; the header is invalidated as well, since this binding
            // only rebinds through it.
            mDirtyFlags = 0x2L;
        }
        itemFlightHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here too.
        if (itemFlightHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemFlightHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemFlightHeader((com.weltatix.mobile.databinding.ItemFlightSegmentHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemFlightHeader(com.weltatix.mobile.databinding.ItemFlightSegmentHeaderBinding ItemFlightHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0 so a binding pass is due; any fieldId other than 0 leaves the flags
                // alone and returns false.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the header runs, so a change raised during that run sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemFlightHeader);
    }
    // bit 0: itemFlightHeader changed, bit 1: everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;
}
