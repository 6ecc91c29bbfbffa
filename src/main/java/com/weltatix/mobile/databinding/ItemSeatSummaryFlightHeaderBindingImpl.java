/*
 * Implements the flight header binding. It maps the inflated layout into fourteen view slots. On
 * each rebind it copies the departure and arrival cities, airport codes and times from the
 * FlightDetailSeatItem into text views, and sets the warning icon's visibility and click handler.
 * Changes travel through a dirty-flag word guarded by synchronized(this): setFlightDetail and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears those bits
 * before reading the item. One reusable click listener forwards warning-icon clicks to the current
 * item.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ItemSeatSummaryFlightHeaderBindingImpl extends ItemSeatSummaryFlightHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by ID and placed in slots 8 to 13; slots 0 to
        // 7 hold the views the layout tags for expressions, with slot 0 holding the card
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemSeatOptionFlight_fDate, 8);
        sViewsWithIds.put(R.id.view7, 9);
        sViewsWithIds.put(R.id.guideline5, 10);
        sViewsWithIds.put(R.id.guideline6, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.roundedDashView, 13);
    }
    /**
     * Created on the first non-null item, then reused, with its target item swapped on each
     * rebind.
     */
    private OnClickListenerImpl mFlightDetailOnInfoClickedAndroidViewViewOnClickListener;

    public ItemSeatSummaryFlightHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, one slot per view the constructor below reads from the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSeatSummaryFlightHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.RoundedDashView) bindings[13]
            , (android.view.View) bindings[9]
            );
        // Clears the marker tags that were used to locate the bound views during mapping.
        this.itemSeatOptionFlightCvContainer.setTag(null);
        this.itemSeatOptionFlightImWarning.setTag(null);
        this.itemSeatOptionFlightTvArrivalAirport.setTag(null);
        this.itemSeatOptionFlightTvArrivalAirportCode.setTag(null);
        this.itemSeatOptionFlightTvArrivalTime.setTag(null);
        this.itemSeatOptionFlightTvDepartureAirport.setTag(null);
        this.itemSeatOptionFlightTvDepartureAirportCode.setTag(null);
        this.itemSeatOptionFlightTvDepartureTime.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. executeBindings tests against 0x3, so setting this bit
                // alone re-applies every view.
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
        // 8 is the variable ID for flightDetail, the same ID passed to notifyPropertyChanged
        // below; any other ID is ignored and reported with false.
        if (8 == variableId) {
            setFlightDetail((com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetail(@Nullable com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem FlightDetail) {
        this.mFlightDetail = FlightDetail;
        synchronized(this) {
            // Bit 0x1 records that the item changed; OR-ing keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0 in the constructor), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change made during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flightDetailDepartureCity = null;
        java.lang.String flightDetailDepartureDateTime = null;
        com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem flightDetail = mFlightDetail;
        java.lang.String flightDetailDepartureAirport = null;
        android.view.View.OnClickListener flightDetailOnInfoClickedAndroidViewViewOnClickListener = null;
        java.lang.String flightDetailArrivalDateTime = null;
        java.lang.String flightDetailArrivalCity = null;
        java.lang.String flightDetailArrivalAirport = null;
        int flightDetailInfoVisible = 0;

        // Example: after only setFlightDetail, dirtyFlags is 0x1, and 0x1 & 0x3 is 0x1, so the
        // item is read; after invalidateAll it is 0x2, also non-zero. With a null item every local
        // keeps its default: texts become null, the listener is removed and visibility gets 0,
        // which equals View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // Inside this check the item is non-null, so setValue returns the shared listener
                // with its target updated.
                if (flightDetail != null) {
                    // read flightDetail.departureCity
                    flightDetailDepartureCity = flightDetail.getDepartureCity();
                    // read flightDetail.arrivalDateTime
                    flightDetailArrivalDateTime = flightDetail.getArrivalDateTime();
                    // read flightDetail::onInfoClicked
                    flightDetailOnInfoClickedAndroidViewViewOnClickListener = (((mFlightDetailOnInfoClickedAndroidViewViewOnClickListener == null) ? (mFlightDetailOnInfoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFlightDetailOnInfoClickedAndroidViewViewOnClickListener).setValue(flightDetail));
                    // read flightDetail.departureDateTime
                    flightDetailDepartureDateTime = flightDetail.getDepartureDateTime();
                    // read flightDetail.arrivalCity
                    flightDetailArrivalCity = flightDetail.getArrivalCity();
                    // read flightDetail.infoVisible
                    flightDetailInfoVisible = flightDetail.isInfoVisible();
                    // read flightDetail.departureAirport
                    flightDetailDepartureAirport = flightDetail.getDepartureAirport();
                    // read flightDetail.arrivalAirport
                    flightDetailArrivalAirport = flightDetail.getArrivalAirport();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // City values go to the Airport views and airport values go to the AirportCode views.
            // isInfoVisible's int is passed straight to setVisibility, so it must be a View
            // visibility constant.
            this.itemSeatOptionFlightImWarning.setOnClickListener(flightDetailOnInfoClickedAndroidViewViewOnClickListener);
            this.itemSeatOptionFlightImWarning.setVisibility(flightDetailInfoVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvArrivalAirport, flightDetailArrivalCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvArrivalAirportCode, flightDetailArrivalAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvArrivalTime, flightDetailArrivalDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvDepartureAirport, flightDetailDepartureCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvDepartureAirportCode, flightDetailDepartureAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvDepartureTime, flightDetailDepartureDateTime);
        }
    }
    /**
     * Holds the item whose onInfoClicked is called. setValue returns null for a null item, which
     * lets the caller clear the click listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem value;
        public OnClickListenerImpl setValue(com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Enter and exit callbacks wrap the click; the exit call sits in finally so it runs
            // even when onInfoClicked throws.
            com.dynatrace.android.callback.Callback.onClick_enter(arg0);
            try {
                this.value.onInfoClicked(arg0);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_exit();
            }
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
