/*
 * Concrete binding for item_flight_segment that fills four views from a THYBookingFlightSegment.
 * setModel stores the model, marks dirty flag 0x1 and asks for a rebind, while invalidateAll sets
 * the flags to 0x2. executeBindings takes and clears the flags under the lock. It then reads the
 * model's warning message, warning visibility and two airport codes, and writes them to the
 * warning text, warning card and code text views. The other views are only mapped into fields.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFlightSegmentBindingImpl extends ItemFlightSegmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 5 to 13. Slots 0 to
        // 4 hold the root and the four views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSegment_clContainer, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSegment_guide1, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSegment_fdvReissueFlightListView, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSegment_separator, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tv_departure_time, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSegment_viLine, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSegment_departureAirportDot, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSegment_arrivalAirportDot, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tv_arrival_time, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFlightSegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemFlightSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved, so the model is not observed. Edits to a model that is
        // already set show up only after setModel or invalidateAll.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[11]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateWithDayName) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            );
        // The root and the four views written in executeBindings have their mapping tags cleared
        // here.
        this.cvReissueFlightListTvWarning.setTag(null);
        this.itemFlightSegmentCvWarning.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArrivalAirportCode.setTag(null);
        this.tvDepartureAirportCode.setTag(null);
        setRootTag(root);
        // Schedules the first bind, with flag 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than adding to them. 0x2 alone still passes the
                // 0x3 mask in executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 17 is the variable id this binding accepts for the model; any other id is reported back
        // as not set.
        if (17 == variableId) {
            setModel((com.weltatix.mobile.network.responses.model.THYBookingFlightSegment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.weltatix.mobile.network.responses.model.THYBookingFlightSegment Model) {
        this.mModel = Model;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for variable 17 and then schedules a rebind; both
        // happen even when the same model is set again.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so there are no field changes to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a setModel call during the
            // bind marks them again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMyFlightsIRRStatusMessage = null;
        java.lang.String modelArrivalAirportCode = null;
        int modelMyFlightsIRRStatusVisiblity = 0;
        com.weltatix.mobile.network.responses.model.THYBookingFlightSegment model = mModel;
        java.lang.String modelDepartureAirportCode = null;

        // The 0x3 mask covers both the model flag and the invalidate flag, so either one causes
        // the model to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: the three texts are set to
                // null, and visibility 0, which is View.VISIBLE, is applied to the warning card.
                if (model != null) {
                    // read model.myFlightsIRRStatusMessage
                    modelMyFlightsIRRStatusMessage = model.getMyFlightsIRRStatusMessage();
                    // read model.arrivalAirportCode
                    modelArrivalAirportCode = model.getArrivalAirportCode();
                    // read model.myFlightsIRRStatusVisiblity
                    modelMyFlightsIRRStatusVisiblity = model.getMyFlightsIRRStatusVisiblity();
                    // read model.departureAirportCode
                    modelDepartureAirportCode = model.getDepartureAirportCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvReissueFlightListTvWarning, modelMyFlightsIRRStatusMessage);
            // The model's value is passed straight to setVisibility, so it must be one of View's
            // visibility constants.
            this.itemFlightSegmentCvWarning.setVisibility(modelMyFlightsIRRStatusVisiblity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirportCode, modelArrivalAirportCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureAirportCode, modelDepartureAirportCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
