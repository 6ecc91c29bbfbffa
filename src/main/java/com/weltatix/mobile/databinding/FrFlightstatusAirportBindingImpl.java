/*
 * Binds the airport layout. At construction it walks the inflated tree once and puts each view
 * whose id is listed in sViewsWithIds into a slot of a bindings array, with the root in slot 0. It
 * then passes those slots to the base constructor. The layout has no bound expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags, each
 * under the instance lock, and no view is ever updated.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrFlightstatusAirportBindingImpl extends FrFlightstatusAirportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the 21 ids take slots 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAirport_rlSelection, 1);
        sViewsWithIds.put(R.id.frAirport_llFrom, 2);
        sViewsWithIds.put(R.id.frAirport_tvFrom, 3);
        sViewsWithIds.put(R.id.frAirport_tvFromBottom, 4);
        sViewsWithIds.put(R.id.frAirport_tvFromBottomAirport, 5);
        sViewsWithIds.put(R.id.frAirport_llImage, 6);
        sViewsWithIds.put(R.id.frAirport_llTo, 7);
        sViewsWithIds.put(R.id.frAirport_tvTo, 8);
        sViewsWithIds.put(R.id.frAirport_tvToBottom, 9);
        sViewsWithIds.put(R.id.frAirport_tvToBottomAirport, 10);
        sViewsWithIds.put(R.id.frAirport_viDeparture, 11);
        sViewsWithIds.put(R.id.frAirport_viArrival, 12);
        sViewsWithIds.put(R.id.frAirport_llDateAreaRoot, 13);
        sViewsWithIds.put(R.id.frAirport_llDateRoot, 14);
        sViewsWithIds.put(R.id.frAirport_tvDateLabel, 15);
        sViewsWithIds.put(R.id.frAirport_fdvDate, 16);
        sViewsWithIds.put(R.id.frAirport_imSelection, 17);
        sViewsWithIds.put(R.id.frAirport_llTimeRoot, 18);
        sViewsWithIds.put(R.id.frAirport_tvTime, 19);
        sViewsWithIds.put(R.id.frAirport_spnTimeSelection, 20);
        sViewsWithIds.put(R.id.frAirport_calendarPickerView, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrFlightstatusAirportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 must exceed the highest slot in sViewsWithIds, which is 21; adding an
        // id at slot 22 without raising this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FrFlightstatusAirportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.squareup.timessquare.CalendarPickerView) bindings[21]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TSpinner) bindings[20]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            );
        // The root RelativeLayout sits in slot 0 and is held only here, because the base class has
        // no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding; reversing the order
        // could erase the stored binding where it is kept in the plain tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set; this narrows it to 0x1, and
                // hasPendingBindings reports true until executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base received a local field count of 0, so no observable is registered and no change
        // ever reaches this method.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view takes a value from data, so clearing the flag is all that ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
