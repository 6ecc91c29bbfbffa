/*
 * Binds the flight header model to one date view and four text views; the container, divider and
 * icon views are stored but never written. A single long, mDirtyFlags, records pending work: bit
 * 0x1 means the model was replaced and bit 0x2 means everything must be redrawn. Setters and
 * invalidateAll set bits under the object's lock and call requestRebind. executeBindings then
 * takes and clears the bits in one locked step, reads the model once and pushes all five values.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemSpeqOrderedFlightHeaderBindingImpl extends ItemSpeqOrderedFlightHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes the views that are found by id alone; slots 0 to 5 hold the root card and the
        // five views that receive bound values.
        sViewsWithIds.put(R.id.itemHeader_flightInfo, 6);
        sViewsWithIds.put(R.id.itemHeader_clDateInfo, 7);
        sViewsWithIds.put(R.id.itemHeader_divider, 8);
        sViewsWithIds.put(R.id.itemHeader_clFlightDetailInfo, 9);
        sViewsWithIds.put(R.id.itemHeader_clDepartureInfo, 10);
        sViewsWithIds.put(R.id.itemHeader_tvFrom, 11);
        sViewsWithIds.put(R.id.itemHeader_ivPlane, 12);
        sViewsWithIds.put(R.id.itemHeader_clArrivalInfo, 13);
        sViewsWithIds.put(R.id.itemHeader_tvArrival, 14);
        sViewsWithIds.put(R.id.itemHeader_clFlightInfo, 15);
        sViewsWithIds.put(R.id.itemHeader_ivFlightInfo, 16);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemSpeqOrderedFlightHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills a 17-entry array, one slot per
        // indexed view from 0 to 16, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemSpeqOrderedFlightHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the model is observed; each cast index must match
        // the slot mapBindings gave that view, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            );
        this.itemHeaderFdvDate.setTag(null);
        this.itemHeaderTvArrivalAirport.setTag(null);
        this.itemHeaderTvArrivalCode.setTag(null);
        this.itemHeaderTvDepartureCode.setTag(null);
        this.itemHeaderTvFromAirport.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so later lookups of the binding from
        // that view find this instance.
        setRootTag(root);
        // The first bind is only scheduled here, so the views show model data once the pending
        // pass runs or executePendingBindings is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing: 0x2 alone is enough, since executeBindings treats
                // either bit of 0x3 as a reason to rewrite every view.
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
        // 13 is the binding variable id for flightViewModel; any other id changes nothing and
        // returns false.
        if (13 == variableId) {
            setFlightViewModel((com.weltatix.mobile.util.flight.viewmodel.OrderedSpeqFlightHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightViewModel(@Nullable com.weltatix.mobile.util.flight.viewmodel.OrderedSpeqFlightHeaderViewModel FlightViewModel) {
        // The field is written before the lock, and the 0x1 bit makes the next executeBindings
        // reread it; notifyPropertyChanged(13) informs listeners registered for this variable.
        this.mFlightViewModel = FlightViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change inside the model never refreshes the views;
        // setFlightViewModel must be called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block means a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flightViewModelArrivalName = null;
        java.lang.String flightViewModelArrivalCode = null;
        java.lang.String flightViewModelDepartureCode = null;
        java.util.Calendar flightViewModelFlightDateView = null;
        java.lang.String flightViewModelDepartureName = null;
        // Read once into a local, so all five values come from the same model even if the field is
        // replaced during the pass.
        com.weltatix.mobile.util.flight.viewmodel.OrderedSpeqFlightHeaderViewModel flightViewModel = mFlightViewModel;

        // Example: after setFlightViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // getters run; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its null default, so the date view gets a
                // null Calendar and the four text views get null text.
                if (flightViewModel != null) {
                    // read flightViewModel.arrivalName
                    flightViewModelArrivalName = flightViewModel.getArrivalName();
                    // read flightViewModel.arrivalCode
                    flightViewModelArrivalCode = flightViewModel.getArrivalCode();
                    // read flightViewModel.departureCode
                    flightViewModelDepartureCode = flightViewModel.getDepartureCode();
                    // read flightViewModel.flightDateView
                    flightViewModelFlightDateView = flightViewModel.getFlightDateView();
                    // read flightViewModel.departureName
                    flightViewModelDepartureName = flightViewModel.getDepartureName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setCalendar(this.itemHeaderFdvDate, flightViewModelFlightDateView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHeaderTvArrivalAirport, flightViewModelArrivalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHeaderTvArrivalCode, flightViewModelArrivalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHeaderTvDepartureCode, flightViewModelDepartureCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHeaderTvFromAirport, flightViewModelDepartureName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
