/*
 * Concrete binding for fr_flightstatus_route that finds every id-bearing view once, at
 * construction, and hands them to the abstract parent. The static table sViewsWithIds gives each
 * view id a slot number, mapBindings fills an array by those slots, and the private constructor
 * casts each slot to the parent's parameter type. The layout declares no variables and no observed
 * fields, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * writes nothing to the views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrFlightstatusRouteBindingImpl extends FrFlightstatusRouteBinding {

    /**
     * Null because no nested layouts with their own bindings are declared here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 18; slot 0 is reserved for the root view, which mapBindings stores
        // without an entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frRoute_llDateRoot, 1);
        sViewsWithIds.put(R.id.frRoute_tvDateLabel, 2);
        sViewsWithIds.put(R.id.frFlightRoute_fdvDate, 3);
        sViewsWithIds.put(R.id.frRoute_errorMessage, 4);
        sViewsWithIds.put(R.id.frRoute_rlSelection, 5);
        sViewsWithIds.put(R.id.frRoute_llFrom, 6);
        sViewsWithIds.put(R.id.frRoute_tvFrom, 7);
        sViewsWithIds.put(R.id.frRoute_tvFromCity, 8);
        sViewsWithIds.put(R.id.frRoute_tvFromBottomCountry, 9);
        sViewsWithIds.put(R.id.frRoute_llImage, 10);
        sViewsWithIds.put(R.id.frRoute_icPlane, 11);
        sViewsWithIds.put(R.id.frRoute_llTo, 12);
        sViewsWithIds.put(R.id.frRoute_tvTo, 13);
        sViewsWithIds.put(R.id.frRoute_tvToCity, 14);
        sViewsWithIds.put(R.id.frRoute_tvToBottomCountry, 15);
        sViewsWithIds.put(R.id.frRoute_viDeparture, 16);
        sViewsWithIds.put(R.id.frRoute_viArrival, 17);
        sViewsWithIds.put(R.id.frRoute_calendarPickerView, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public FrFlightstatusRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root plus the 18 mapped ids, so adding an id to the table
        // means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FrFlightstatusRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed. Each cast index must agree with
        // sViewsWithIds, e.g. slot 3 is frFlightRoute_fdvDate and becomes the first view argument
        // as a TFlightDateView; a slot whose view has another type throws ClassCastException when
        // the binding is built.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[3]
            , (com.squareup.timessquare.CalendarPickerView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[15]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            );
        // The root is kept with its exact RelativeLayout type; its tag is cleared before
        // setRootTag ties this binding to the root view, so bind on the same view can find the
        // binding again.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices since no variable has its own flag; this overwrites the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so returning false never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flags; there are no expressions to evaluate or views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
