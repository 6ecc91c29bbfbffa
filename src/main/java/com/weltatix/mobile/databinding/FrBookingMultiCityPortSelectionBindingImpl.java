/*
 * Concrete binding for the port selection layout. It walks the inflated tree once, collecting the
 * root RelativeLayout and twelve views with ids into an array whose indices come from
 * sViewsWithIds. It then hands those views to the parent constructor in that class's parameter
 * order. The layout declares no variables and observes no fields, so setVariable, onFieldChange
 * and executeBindings only keep the pending-rebind flag in mDirtyFlags. invalidateAll sets that
 * flag and schedules a rebind, and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingMultiCityPortSelectionBindingImpl extends FrBookingMultiCityPortSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view id to array slot for mapBindings; slot 0 is the root, so the numbering starts
        // at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frDashboard_llFrom, 1);
        sViewsWithIds.put(R.id.frDashboard_tvFrom, 2);
        sViewsWithIds.put(R.id.frDashboard_tvFromCode, 3);
        sViewsWithIds.put(R.id.frDashboard_tvFromAirport, 4);
        sViewsWithIds.put(R.id.frDashboard_llPortChange, 5);
        sViewsWithIds.put(R.id.frDashboard_imDeparture, 6);
        sViewsWithIds.put(R.id.frDashboard_llTo, 7);
        sViewsWithIds.put(R.id.frDashboard_tvTo, 8);
        sViewsWithIds.put(R.id.frDashboard_tvToCode, 9);
        sViewsWithIds.put(R.id.frDashboard_tvToAirport, 10);
        sViewsWithIds.put(R.id.frDashboard_viDeparture, 11);
        sViewsWithIds.put(R.id.frDashboard_viReturn, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingMultiCityPortSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root plus the twelve ids put into sViewsWithIds above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrBookingMultiCityPortSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the parent's matching parameter; for example, the image
        // view is the first parameter but lives in slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings read from the root, so the tag is free for other
        // use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // The dirty flag starts with every bit set; this narrows it to the single bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // tracking.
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
        // Reports success for any id without storing the value, since the layout has no variables
        // to receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated here, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
