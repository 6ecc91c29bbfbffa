/*
 * Connects the paid-meal selection summary screen's views to their binding object, which has no
 * expressions of its own and only forwards work to two included layouts: a reserved-flight item
 * and a bottom price-and-continue bar. The constructor runs mapBindings over four view slots and
 * hands the results to the superclass. It then registers both included bindings as children and
 * schedules a first rebind. Changes reported by either child set one bit each in mDirtyFlags.
 * executeBindings clears those bits and runs each child's pending bindings, flight before bottom
 * bar.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

/**
 * Adds to its parent binding a private handle on the root ConstraintLayout and the dirty-flag
 * bookkeeping for the two child bindings.
 */
public class FrPaidMealSelectionSummaryBindingImpl extends com.weltatix.mobile.databinding.FrPaidMealSelectionSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root layout, 1 and 2 hold the included layouts, and 3 holds the
        // RecyclerView found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both layouts are included directly inside the view at slot 0; each name lines up by
        // position with its slot and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"item_reserved_flight", "layout_bottom_price_and_continue"},
            new int[] {1, 2},
            new int[] {com.weltatix.mobile.R.layout.item_reserved_flight, com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no binding tag, so it is located by id and placed in slot
        // 3.
        sViewsWithIds.put(R.id.frPaidMealSelectionSummary_rvSelection, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrPaidMealSelectionSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrPaidMealSelectionSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer ids 0 and 1 for the flight and bottom
        // bindings, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[2]
            , (com.weltatix.mobile.databinding.ItemReservedFlightBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registering the included bindings as contained lets the library route their change
        // notifications back to this binding through onFieldChange.
        setContainedBinding(this.frPaidMealSelectionSummaryClBottom);
        setContainedBinding(this.frPaidMealSelectionSummaryFlight);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag that mapBindings used to find this view is cleared once the view is stored.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits above the two child bits and marks a full rebind, so
                // hasPendingBindings reports true even before any child has changed.
                mDirtyFlags = 0x4L;
        }
        frPaidMealSelectionSummaryFlight.invalidateAll();
        frPaidMealSelectionSummaryClBottom.invalidateAll();
        // Each child is invalidated first so the single scheduled rebind also refreshes both
        // included layouts.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; if they are zero, the result depends only on whether
            // either child still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frPaidMealSelectionSummaryFlight.hasPendingBindings()) {
            return true;
        }
        if (frPaidMealSelectionSummaryClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frPaidMealSelectionSummaryFlight.setLifecycleOwner(lifecycleOwner);
        frPaidMealSelectionSummaryClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 is ignored and reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeFrPaidMealSelectionSummaryFlight((com.weltatix.mobile.databinding.ItemReservedFlightBinding) object, fieldId);
            case 1 :
                return onChangeFrPaidMealSelectionSummaryClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrPaidMealSelectionSummaryFlight(com.weltatix.mobile.databinding.ItemReservedFlightBinding FrPaidMealSelectionSummaryFlight, int fieldId) {
        // Only field id 0 marks the flight binding dirty; any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrPaidMealSelectionSummaryClBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrPaidMealSelectionSummaryClBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported while
            // the children rebind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frPaidMealSelectionSummaryFlight);
        executeBindingsOn(frPaidMealSelectionSummaryClBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are stored here; every id is accepted and reported as set.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frPaidMealSelectionSummaryFlight
        flag 1 (0x2L): frPaidMealSelectionSummaryClBottom
    flag mapping end*/
}
