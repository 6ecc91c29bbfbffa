/*
 * Wires up the views of a reissue flight-change layout. That layout has eight id-tagged views and
 * one included flight search layout. No variables are bound, so the class only tracks dirty state
 * and passes invalidation, lifecycle owner and rebinding down to the included binding. The public
 * constructor maps the root into an 11-slot array using the two static tables. The private
 * constructor casts each slot to its view type, registers the included binding and marks
 * everything dirty. Changes reported by the included binding set bit 0 through onFieldChange, and
 * executeBindings clears all flags before rebinding that child.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrReissueDomesticChangeFlightStep2BindingImpl extends FrReissueDomesticChangeFlightStep2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The capacity of 11 matches the binding array size. The include entry says the layout in
        // slot 1 (the FrameLayout) holds the included search layout, whose binding lands in slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"fr_booking_domestic_flight_search"}, new int[] {2}, new int[] {com.weltatix.mobile.R.layout.fr_booking_domestic_flight_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 given here must match the indices cast in the private constructor; a
        // mismatch would hand the superclass the wrong view type.
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_llOld, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_llOldHeader, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_ivExpand, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_elOldFlightList, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_cvcFlightsOld, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_elChangedFlight, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_llChangedFlights, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_llNew, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Starts with every bit set. Bit 0 (0x1) means the included binding changed, and bit 1 (0x2)
     * means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FrReissueDomesticChangeFlightStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots: 0 is the root, 1 is the FrameLayout, 2 is the included
        // binding and 3 to 10 are the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrReissueDomesticChangeFlightStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves local field id 0 for the included binding, which is
        // the id onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem) bindings[7]
            , (com.weltatix.mobile.widget.ExpandableNonHeightLayout) bindings[8]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weltatix.mobile.databinding.FrBookingDomesticFlightSearchBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The bound root and FrameLayout have their tag cleared once mapped, because they are kept
        // as private fields rather than passed to the superclass.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.frChangeFlightTwoLlincluded);
        setRootTag(root);
        // Marks the binding dirty at the end of construction so the first frame runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2 instead of OR-ing it in, so any pending bit 0 is
            // dropped, since a full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty state, so it must be invalidated separately or its views
        // would not be refreshed.
        frChangeFlightTwoLlincluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a clean parent with a dirty child
        // still reports true.
        if (frChangeFlightTwoLlincluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe with the same lifecycle.
        frChangeFlightTwoLlincluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through and returns false.
                return onChangeFrChangeFlightTwoLlincluded((com.weltatix.mobile.databinding.FrBookingDomesticFlightSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrChangeFlightTwoLlincluded(com.weltatix.mobile.databinding.FrBookingDomesticFlightSearchBinding FrChangeFlightTwoLlincluded, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 alongside any bits already set; returning true asks the framework
                    // to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change arriving during
            // the child's rebind sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; this class has no expressions of its own.
        executeBindingsOn(frChangeFlightTwoLlincluded);
    }

    /* flag mapping
        flag 0 (0x1L): fr_change_flight_two_llincluded
        flag 1 (0x2L): null
    flag mapping end*/
}
