/*
 * Binds the PNR view pager page, whose root is a LinearLayout. Nine id-bearing views get slots 1
 * to 9 in a table that mapBindings uses to fill a ten-slot array. The private constructor passes
 * those views to the superclass in the order its parameters declare. With no variables, the rebind
 * cycle only sets and clears one dirty bit under the instance monitor.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingMultiCityPnrViewPagerBindingImpl extends FrBookingMultiCityPnrViewPagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings; 0 is left for the root, so nine entries
        // need the array size of ten passed below.
        sViewsWithIds.put(R.id.frPnrPager_tvFromCode, 1);
        sViewsWithIds.put(R.id.frPnrPager_tvFromAirport, 2);
        sViewsWithIds.put(R.id.frPnrPager_tvToCode, 3);
        sViewsWithIds.put(R.id.frPnrPager_tvToAirport, 4);
        sViewsWithIds.put(R.id.frPnrPager_tvDepartureTitle, 5);
        sViewsWithIds.put(R.id.frPnrPager_fdvDeparture, 6);
        sViewsWithIds.put(R.id.frPnrPager_llReturn, 7);
        sViewsWithIds.put(R.id.frPnrPager_tvReturnTitle, 8);
        sViewsWithIds.put(R.id.frPnrPager_fdvReturn, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public FrBookingMultiCityPnrViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrBookingMultiCityPnrViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass parameters: slot 6 is the first argument and slot 3 the
        // last; 0 is the observable field count.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[6]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with bit 0 and requests the first rebind.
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
        // Ignores the id and value and returns true for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass, since no expressions write to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
