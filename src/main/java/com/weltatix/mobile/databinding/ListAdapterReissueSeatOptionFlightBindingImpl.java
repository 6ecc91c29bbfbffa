/*
 * Concrete binding for the flight row: mapBindings fills a 10-slot array from the inflated tree
 * using the id table, with slot 0 holding the root RelativeLayout. The private constructor casts
 * the slots into the parent's fields. With no variables, mDirtyFlags only marks a pending rebind,
 * which executeBindings clears without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ListAdapterReissueSeatOptionFlightBindingImpl extends ListAdapterReissueSeatOptionFlightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 9 must stay distinct and below the array size of 10, since index 0 holds
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemSeatOptionFlight_tvOrder, 1);
        sViewsWithIds.put(R.id.itemSeatOptionFlight_llDepartureAirportRoot, 2);
        sViewsWithIds.put(R.id.itemSeatOptionFlight_tvDepartureAirportCode, 3);
        sViewsWithIds.put(R.id.itemSeatOptionFlight_tvDepartureCity, 4);
        sViewsWithIds.put(R.id.itemSeatOptionFlight_tvDepartureTime, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.itemSeatOptionFlight_tvArrivalAirportCode, 7);
        sViewsWithIds.put(R.id.itemSeatOptionFlight_tvArrivalCity, 8);
        sViewsWithIds.put(R.id.itemSeatOptionFlight_tvArrivalTime, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListAdapterReissueSeatOptionFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the nine indexed ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListAdapterReissueSeatOptionFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at the id listed for that index in the table; for
        // example, bindings[1] is itemSeatOptionFlight_tvOrder as a TTextView. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        // The root is cast to RelativeLayout, so the layout's root element must be one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1L and schedules a rebind, so
        // hasPendingBindings is true until executeBindings runs.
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
        // Reports true for any id without storing anything, as this layout declares no variables.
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
