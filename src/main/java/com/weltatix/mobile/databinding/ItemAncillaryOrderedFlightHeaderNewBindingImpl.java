/*
 * Binds the alternate header layout to an OrderedFlightHeaderViewModel with the same dirty-flag
 * scheme as the other header binding. setFlightViewModel and invalidateAll set bits in mDirtyFlags
 * under a lock, and executeBindings clears them and writes the model's departure and arrival codes
 * into the text views. Only three views receive data; the rest are located by id and exposed as
 * fields. No click handling is wired here.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemAncillaryOrderedFlightHeaderNewBindingImpl extends ItemAncillaryOrderedFlightHeaderNewBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions, found by id; each gets a fixed slot from 4 to 12 in
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemFlightSearchParent_fDate, 4);
        sViewsWithIds.put(R.id.itemFlightSearchParent_viLine, 5);
        sViewsWithIds.put(R.id.frDashboard_llFrom, 6);
        sViewsWithIds.put(R.id.frDashboard_tvFrom, 7);
        sViewsWithIds.put(R.id.frDashboard_llPortChange, 8);
        sViewsWithIds.put(R.id.frDashboard_imDeparture, 9);
        sViewsWithIds.put(R.id.frDashboard_llTo, 10);
        sViewsWithIds.put(R.id.frDashboard_tvTo, 11);
        sViewsWithIds.put(R.id.frDashboard_tvToAirport, 12);
    }

    public ItemAncillaryOrderedFlightHeaderNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 3 for the root and the three bound text views, 4 to 12 for the views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAncillaryOrderedFlightHeaderNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root; slots 1, 2 and 3 are the from code, from airport
        // and to code views, the only views with binding expressions.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags on the four tagged views once mapBindings has used them; views
        // found by id keep their tags.
        this.dgRulesFlightView.setTag(null);
        this.frDashboardTvFromAirport.setTag(null);
        this.frDashboardTvFromCode.setTag(null);
        this.frDashboardTvToCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 mask in executeBindings, so the next pass rebinds
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (13 == variableId) {
            setFlightViewModel((com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightViewModel(@Nullable com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel FlightViewModel) {
        // The field is written before the flag is set, so the scheduled bind reads the new model.
        this.mFlightViewModel = FlightViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs mid-bind sets fresh bits
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel flightViewModel = mFlightViewModel;
        java.lang.String flightViewModelDepartureCode = null;
        java.lang.String flightViewModelArrivalCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both codes null, so all three text views are cleared.
                if (flightViewModel != null) {
                    // read flightViewModel.departureCode
                    flightViewModelDepartureCode = flightViewModel.getDepartureCode();
                    // read flightViewModel.arrivalCode
                    flightViewModelArrivalCode = flightViewModel.getArrivalCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The departure code is written to both the from airport view and the from code view;
            // the model is not asked for an airport name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frDashboardTvFromAirport, flightViewModelDepartureCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frDashboardTvFromCode, flightViewModelDepartureCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frDashboardTvToCode, flightViewModelArrivalCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
