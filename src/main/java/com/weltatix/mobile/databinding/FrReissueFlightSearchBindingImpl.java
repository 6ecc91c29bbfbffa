/*
 * Concrete binding for the reissue flight search layout. It has nine id-tagged views and an
 * included international flight search layout inside a FrameLayout. The public constructor maps
 * the root into a 12-slot array, and the private constructor casts the slots and stores the
 * included binding privately as mboundView11. No variables or observed fields exist, so one dirty
 * flag tracks full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also act on the included binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrReissueFlightSearchBindingImpl extends FrReissueFlightSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Capacity 12 matches the binding array. The include entry places the included layout
        // found inside slot 1 into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"fr_booking_international_flight_search"}, new int[] {2}, new int[] {com.weltatix.mobile.R.layout.fr_booking_international_flight_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Tagged views take slots 3 to 11, each read back by the same index in the private
        // constructor.
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_llNoFlight, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvNoFlight_description, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightSearch_tabLayout, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_llBottom, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_clTotal, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvTitle, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvTotal, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_pbTotal, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_btnContinue, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.weltatix.mobile.databinding.FrBookingInternationalFlightSearchBinding mboundView11;

    /**
     * Starts all set, so pending work is reported until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FrReissueFlightSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the FrameLayout at 1, the included binding at 2 and the tagged
        // views at 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrReissueFlightSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the included binding is not observed as a field, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.ui.booking.view.CustomTabLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weltatix.mobile.databinding.FrBookingInternationalFlightSearchBinding) bindings[2];
        // Registers the included binding as a child so its rebinds are driven through this
        // binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child holds its own flags, so it has to be invalidated directly for its views to
        // refresh.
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
        // A clean parent still reports pending work when the child has some.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the included binding observes with it.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change notification is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags first means a change that arrives during the child's rebind sets a
        // fresh bit.
        executeBindingsOn(mboundView11);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
