/*
 * Concrete binding for the multi-city summary top section. The public constructor walks the
 * inflated tree once through mapBindings. It fills a 13-slot array with the root LinearLayout and
 * the twelve views listed in sViewsWithIds, then forwards them to the parent constructor in that
 * class's parameter order. No variables or observable fields exist, so the binding lifecycle only
 * sets and clears mDirtyFlags. invalidateAll marks a rebind as pending, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingMultiCitySummaryTopSectionBindingImpl extends FrBookingMultiCitySummaryTopSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets the array slot that mapBindings fills; slot 0 holds the root, so the ids
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frSummaryMulticity_rlSelection, 1);
        sViewsWithIds.put(R.id.frSummaryMulticity_tvFromCode, 2);
        sViewsWithIds.put(R.id.frSummaryMulticity_tvFromAirport, 3);
        sViewsWithIds.put(R.id.frSummaryMulticity_llImage, 4);
        sViewsWithIds.put(R.id.frSummaryMulticity_tvToCode, 5);
        sViewsWithIds.put(R.id.frSummaryMulticity_tvToAirport, 6);
        sViewsWithIds.put(R.id.frSummaryMulticity_fdvDeparture, 7);
        sViewsWithIds.put(R.id.frSummaryMulticity_stopOverDurationInfo, 8);
        sViewsWithIds.put(R.id.frSummaryMultiCity_tvDateDay, 9);
        sViewsWithIds.put(R.id.lnrDayandStopOver, 10);
        sViewsWithIds.put(R.id.dateWidget_tvDateMonth, 11);
        sViewsWithIds.put(R.id.frBookingMultiCitySummaryTopSection_ivLogo, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrBookingMultiCitySummaryTopSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrBookingMultiCitySummaryTopSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of id order to fit the parent's parameters; the first argument, the
        // month text, is slot 11, and the last, lnrDayandStopOver, is slot 10.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to recognise the root, leaving the tag
        // free.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind on that view can find it.
        setRootTag(root);
        // The dirty flag starts with every bit set; this resets it to the single bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices since no variable changes need separate tracking.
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
        // Any id is reported as set although nothing is stored, because the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
