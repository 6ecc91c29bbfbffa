/*
 * Concrete binding for the layout whose views the abstract parent declares. A static id-to-slot
 * table lets mapBindings collect the root LinearLayout at slot 0 and 30 id-tagged views at slots 1
 * to 30 into a 31-element array. The private constructor casts that array in the parent's
 * parameter order. With no variables or observable fields, the rebind cycle only sets and clears
 * one dirty flag: construction sets it and schedules a pass, and executeBindings clears it without
 * touching any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrReissueChangeFlightStep1BindingImpl extends FrReissueChangeFlightStep1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; each value must agree with the index
     * the constructor casts for that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so the first id takes slot 1.
        sViewsWithIds.put(R.id.frChangeFlight_llOld, 1);
        sViewsWithIds.put(R.id.frChangeFlight_llOldHeader, 2);
        sViewsWithIds.put(R.id.frChangeFlight_ivExpand, 3);
        sViewsWithIds.put(R.id.frChangeFlight_elOldFlightList, 4);
        sViewsWithIds.put(R.id.frChangeFlight_cvcFlightOld, 5);
        sViewsWithIds.put(R.id.frChangeFlight_viChangingFlight, 6);
        sViewsWithIds.put(R.id.frChangeFlight_llChangePort, 7);
        sViewsWithIds.put(R.id.frChangeFlight_imDeparture, 8);
        sViewsWithIds.put(R.id.frChangeFlight_imArrival, 9);
        sViewsWithIds.put(R.id.frChangeFlight_llFrom, 10);
        sViewsWithIds.put(R.id.frChangeFlight_tvFrom, 11);
        sViewsWithIds.put(R.id.frChangeFlight_tvFromCode, 12);
        sViewsWithIds.put(R.id.frChangeFlight_tvFromAirport, 13);
        sViewsWithIds.put(R.id.frChangeFlight_llPortChange, 14);
        sViewsWithIds.put(R.id.frChangeFlight_llTo, 15);
        sViewsWithIds.put(R.id.frChangeFlight_tvTo, 16);
        sViewsWithIds.put(R.id.frChangeFlight_tvToCode, 17);
        sViewsWithIds.put(R.id.frChangeFlight_tvToAirport, 18);
        sViewsWithIds.put(R.id.frChangeFlight_viDeparture, 19);
        sViewsWithIds.put(R.id.frChangeFlight_viReturn, 20);
        sViewsWithIds.put(R.id.frChangeFlight_llDates, 21);
        sViewsWithIds.put(R.id.frChangeFlight_tvDepartureTitle, 22);
        sViewsWithIds.put(R.id.frChangeFlight_fdvDeparture, 23);
        sViewsWithIds.put(R.id.frChangeFlight_viDateDeparture, 24);
        sViewsWithIds.put(R.id.frChangeFlight_tvReturnTitle, 25);
        sViewsWithIds.put(R.id.frChangeFlight_fdvReturn, 26);
        sViewsWithIds.put(R.id.frChangeFlight_viDateReturn, 27);
        sViewsWithIds.put(R.id.frChangeFlight_calendarPickerView, 28);
        sViewsWithIds.put(R.id.frChangeFlight_rlSearch, 29);
        sViewsWithIds.put(R.id.frChangeFlight_btnDone, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrReissueChangeFlightStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root plus the 30 table entries, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FrReissueChangeFlightStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The order follows the parent's parameter list, so bindings[30]
        // (the button) leads and bindings[20] ends it.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[30]
            , (com.squareup.timessquare.CalendarPickerView) bindings[28]
            , (com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem) bindings[5]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[4]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[23]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[13]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[18]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag on the root has served mapBindings and is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ties this binding to the root view so a later bind on that view finds this instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending pass, overwriting the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id is reported as handled and the value is dropped.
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
            // Clearing the flag is all a pass does; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
