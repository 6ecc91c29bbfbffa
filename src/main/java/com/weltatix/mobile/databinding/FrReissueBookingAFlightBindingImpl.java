/*
 * Holds the views of one layout in typed fields and tracks whether a rebind is due. The public
 * constructor resolves the view tree into a 34-slot array using the id-to-slot table. The private
 * constructor casts each slot, passes it to the superclass, tags the root and requests the first
 * pass. With no variables or observed fields, the only state is a one-bit dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrReissueBookingAFlightBindingImpl extends FrReissueBookingAFlightBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 33 are listed and slot 0 is
     * left for the root, which is why 34 is passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frDashboard_llPorts, 1);
        sViewsWithIds.put(R.id.frDashboard_llFrom, 2);
        sViewsWithIds.put(R.id.frDashboard_tvFrom, 3);
        sViewsWithIds.put(R.id.frDashboard_tvFromCode, 4);
        sViewsWithIds.put(R.id.frDashboard_tvFromAirport, 5);
        sViewsWithIds.put(R.id.frDashboard_llPortChange, 6);
        sViewsWithIds.put(R.id.frDashboard_imDeparture, 7);
        sViewsWithIds.put(R.id.frDashboard_imArrival, 8);
        sViewsWithIds.put(R.id.frDashboard_llTo, 9);
        sViewsWithIds.put(R.id.frDashboard_tvTo, 10);
        sViewsWithIds.put(R.id.frDashboard_tvToCode, 11);
        sViewsWithIds.put(R.id.frDashboard_tvToAirport, 12);
        sViewsWithIds.put(R.id.frDashboard_viDeparture, 13);
        sViewsWithIds.put(R.id.frDashboard_viReturn, 14);
        sViewsWithIds.put(R.id.frDashboard_llDates, 15);
        sViewsWithIds.put(R.id.frDashboard_rlDeparture, 16);
        sViewsWithIds.put(R.id.frDashboard_tvDepartureTitle, 17);
        sViewsWithIds.put(R.id.frDashboard_fdvDeparture, 18);
        sViewsWithIds.put(R.id.frDashboard_viDateDeparture, 19);
        sViewsWithIds.put(R.id.frDashboard_rlReturn, 20);
        sViewsWithIds.put(R.id.frDashboard_tvReturnTitle, 21);
        sViewsWithIds.put(R.id.frDashboard_fdvReturn, 22);
        sViewsWithIds.put(R.id.frDashboard_viDateReturn, 23);
        sViewsWithIds.put(R.id.frDashboard_calendarPickerView, 24);
        sViewsWithIds.put(R.id.frDashboard_rlPassenger, 25);
        sViewsWithIds.put(R.id.frSummary_rlPassengerCount, 26);
        sViewsWithIds.put(R.id.frSummary_tvPassengerTitle, 27);
        sViewsWithIds.put(R.id.frSummary_tvPassengerCount, 28);
        sViewsWithIds.put(R.id.frSummary_imArrow, 29);
        sViewsWithIds.put(R.id.frSummary_llTravelerPassenger, 30);
        sViewsWithIds.put(R.id.frSummary_rvTravelerPassenger, 31);
        sViewsWithIds.put(R.id.frDashboard_btnDone, 32);
        sViewsWithIds.put(R.id.rv_restrictions_popups_add, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Resolves the views under root into the 34-slot array; adding an id to sViewsWithIds without
     * raising this size would leave its slot outside the array.
     */
    public FrReissueBookingAFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FrReissueBookingAFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: frDashboard_btnDone
        // sits in slot 32, so bindings[32] is cast to TButton and passed first; the 0 is the count
        // of observed local fields.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[32]
            , (com.squareup.timessquare.CalendarPickerView) bindings[24]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[18]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (com.weltatix.mobile.widget.ExpandableNonHeightLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is dropped once the slots are resolved, then setRootTag stores
        // this binding on root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits; this narrows the flag to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Only bit 0 is used since there are no variables; requestRebind schedules executeBindings
     * instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag, e.g. while it still holds 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to apply, a pass only resets the flag, after which hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
