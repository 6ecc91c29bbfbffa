/*
 * Connects the inflated miles calculator layout to typed view fields: the public constructor has
 * the view tree scanned once into a 33-slot array, the private one casts each slot into the
 * superclass constructor, and then the root's tag is cleared and this binding attached. The only
 * state is a dirty-flag word under this object's lock. invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it without writing any view, and no variable or observed
 * field is kept.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesCalculatorBindingImpl extends FrMilesCalculatorBinding  {

    /**
     * Null, so mapBindings gets no included layouts and makes no nested bindings for this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills with that view; slot 0 goes to the
     * root, so the ids take slots 1 to 32 and 33 slots are asked for below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frCalculator_tvEarnMiles, 1);
        sViewsWithIds.put(R.id.frCalculator_tvSpendMiles, 2);
        sViewsWithIds.put(R.id.frMilesCalculator_llFrom, 3);
        sViewsWithIds.put(R.id.frCalculator_tvFrom, 4);
        sViewsWithIds.put(R.id.frCalculator_tvFromCode, 5);
        sViewsWithIds.put(R.id.frCalculator_tvFromAirport, 6);
        sViewsWithIds.put(R.id.frMilesCalculator_llPortChange, 7);
        sViewsWithIds.put(R.id.frCalculator_imDeparture, 8);
        sViewsWithIds.put(R.id.frCalculator_imArrival, 9);
        sViewsWithIds.put(R.id.frMilesCalculator_llTo, 10);
        sViewsWithIds.put(R.id.frCalculator_tvTo, 11);
        sViewsWithIds.put(R.id.frCalculator_tvToCode, 12);
        sViewsWithIds.put(R.id.frCalculator_tvToAirport, 13);
        sViewsWithIds.put(R.id.frCalculator_viDeparture, 14);
        sViewsWithIds.put(R.id.frCalculator_viReturn, 15);
        sViewsWithIds.put(R.id.frCalculator_tvOneWay, 16);
        sViewsWithIds.put(R.id.frCalculator_tvRoundTrip, 17);
        sViewsWithIds.put(R.id.frCalculator_llDates, 18);
        sViewsWithIds.put(R.id.frMilesCalculator_tvDepartureTitle, 19);
        sViewsWithIds.put(R.id.frCalculator_fdvDeparture, 20);
        sViewsWithIds.put(R.id.frCalculator_viDateDeparture, 21);
        sViewsWithIds.put(R.id.frCalculator_viDateLine, 22);
        sViewsWithIds.put(R.id.frCalculator_rlReturn, 23);
        sViewsWithIds.put(R.id.frMilesCalculator_tvReturnTitle, 24);
        sViewsWithIds.put(R.id.frCalculator_fdvReturn, 25);
        sViewsWithIds.put(R.id.frCalculator_viDateReturn, 26);
        sViewsWithIds.put(R.id.frCalculator_btnDone, 27);
        sViewsWithIds.put(R.id.frCalculator_calendarPickerView, 28);
        sViewsWithIds.put(R.id.frCalculator_rlSpinner, 29);
        sViewsWithIds.put(R.id.frMilesCalculator_llPassengerImage, 30);
        sViewsWithIds.put(R.id.frCalculator_cvsCardType, 31);
        // Each slot here must match the index the private constructor reads:
        // frCalculator_btnCalculate is put in slot 32, and bindings[32] is the first view passed
        // to the superclass.
        sViewsWithIds.put(R.id.frCalculator_btnCalculate, 32);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nonzero means a rebind is pending; all bits start set, and the constructor's invalidateAll
     * leaves 0x1, which still counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrMilesCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order the superclass constructor takes its views;
     * a slot holding a view of another type throws ClassCastException.
     */
    private FrMilesCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[32]
            , (com.weltatix.mobile.widget.TButton) bindings[27]
            , (com.squareup.timessquare.CalendarPickerView) bindings[28]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[31]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[20]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[13]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find the root; setRootTag then links
        // this binding to the root view so it can be fetched from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use to read it;
        // requestRebind then schedules the pass that ends in executeBindings.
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
        // Returns true for any id and stores nothing, so no value passed here reaches the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change notice is ignored, as no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; the views keep whatever the layout or other code set on them.
            mDirtyFlags = 0;
        }
    }
}
