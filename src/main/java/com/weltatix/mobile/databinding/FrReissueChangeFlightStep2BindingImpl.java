/*
 * Concrete binding for the change-flight step 2 layout. A static block records one included layout
 * and the views that carry ids, each with its slot in a 13-entry array filled by mapBindings. The
 * public constructor runs mapBindings and forwards the array to the private constructor. That
 * constructor casts slots 3 to 12 into the base-class fields, keeps the root, the frame and the
 * included binding privately, and requests a first rebind. The layout has no variables or observed
 * fields, so executeBindings only clears the dirty flag and runs the included layout's bindings.
 * Invalidation, pending checks and the lifecycle owner are passed to that included binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrReissueChangeFlightStep2BindingImpl extends FrReissueChangeFlightStep2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 must equal the count passed to mapBindings. setIncludes(1, ...) states that
        // the view in slot 1 contains an include of fr_booking_international_flight_search, and
        // that the include's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"fr_booking_international_flight_search"},
            new int[] {2},
            new int[] {R.layout.fr_booking_international_flight_search});
        // Each id is mapped to its slot in the bindings array. The private constructor reads the
        // same slots, so changing a number here means changing the matching cast below as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frIntChangeFlightTwo_llOld, 3);
        sViewsWithIds.put(R.id.frIntChangeFlightTwo_llOldHeader, 4);
        sViewsWithIds.put(R.id.frIntChangeFlightTwo_ivExpand, 5);
        sViewsWithIds.put(R.id.frIntChangeFlightTwo_elOldFlightList, 6);
        sViewsWithIds.put(R.id.frIntChangeFlightTwo_cvcFlightsOld, 7);
        sViewsWithIds.put(R.id.frChangeFlightTwo_llChangedFlights, 8);
        sViewsWithIds.put(R.id.frChangeFlightTwo_rlPageContent, 9);
        sViewsWithIds.put(R.id.frFlightSearch_llNoFlight, 10);
        sViewsWithIds.put(R.id.frFlightSearch_tvNoFlight_description, 11);
        sViewsWithIds.put(R.id.frFlightSearch_rvHistogram, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.weltatix.mobile.databinding.FrBookingInternationalFlightSearchBinding mboundView11;

    public FrReissueChangeFlightStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns the array indexed by the slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrReissueChangeFlightStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem) bindings[7]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on the root and the frame only help locate them during mapping, so they are
        // cleared once the views have been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weltatix.mobile.databinding.FrBookingInternationalFlightSearchBinding) bindings[2];
        // Makes this binding the container of the included one, so rebind requests coming from the
        // included binding are routed through this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Marks everything dirty, so the first frame after construction runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing here is bound individually; any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // The included layout is invalidated as well, so both bindings refresh in the same pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes under the same lifecycle as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions are bound at this level, so the only remaining work is the included
        // layout's pending bindings.
        executeBindingsOn(mboundView11);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no field change can ever require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
