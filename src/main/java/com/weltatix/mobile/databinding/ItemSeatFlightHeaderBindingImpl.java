/*
 * Binds one FlightDetailSeatItem to a flight header row: order label, departure and arrival
 * airport codes and times, and a warning icon whose visibility and click action come from the
 * item. The constructor maps nine views from the inflated root, clears their binding tags and
 * marks everything dirty. setFlightDetail stores the item and sets a dirty bit. executeBindings
 * then takes and clears the bits under the object lock, reads every value from the item and writes
 * them into the views. Icon clicks go through one cached listener that forwards to whichever item
 * was bound last.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.R;

public class ItemSeatFlightHeaderBindingImpl extends ItemSeatFlightHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must stay below the array size of 9 passed to mapBindings; slots 7 and
        // 8 hold views that have an id but no bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemSeatOptionFlight_llDepartureAirportRoot, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.weltatix.mobile.databinding.ItemSeatFlightHeaderBindingImpl.OnClickListenerImpl mFlightDetailOnInfoClickedAndroidViewViewOnClickListener;

    public ItemSeatFlightHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the root, six bound views and the two id-only views
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSeatFlightHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the superclass's parameter order, so a
        // wrong index gives a ClassCastException or a view stored in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        this.itemSeatOptionFlightImWarning.setTag(null);
        this.itemSeatOptionFlightTvArrivalAirportCode.setTag(null);
        this.itemSeatOptionFlightTvArrivalTime.setTag(null);
        this.itemSeatOptionFlightTvDepartureAirportCode.setTag(null);
        this.itemSeatOptionFlightTvDepartureTime.setTag(null);
        this.itemSeatOptionFlightTvOrder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings fills every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 mask in
                // executeBindings, so dropping a pending 0x1 loses nothing.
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
        // Variable id 8 is the only id this binding accepts; any other id returns false so the
        // caller knows nothing was applied, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (8 == variableId) {
            setFlightDetail((com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightDetail(@Nullable com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem FlightDetail) {
        // Only the dirty bit is guarded by the lock; setting the same item again still marks the
        // binding dirty and rebinds every view.
        this.mFlightDetail = FlightDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change ever
        // needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flightDetailDepartureAirport = null;
        int flightDetailIsInfoVisible = 0;
        java.lang.String flightDetailOrder = null;
        android.view.View.OnClickListener flightDetailOnInfoClickedAndroidViewViewOnClickListener = null;
        com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem flightDetail = mFlightDetail;
        java.lang.String flightDetailArrivalTime = null;
        java.lang.String flightDetailArrivalAirport = null;
        java.lang.String flightDetailDepartureTime = null;

        // Example: after setFlightDetail alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so values
        // are read; with no bits set both blocks are skipped and the views keep their content.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: all texts become null, the icon
                // loses its listener and its visibility becomes 0, which Android treats as
                // VISIBLE.
                if (flightDetail != null) {
                    // read flightDetail.order
                    flightDetailOrder = flightDetail.getOrder();
                    // read flightDetail.isInfoVisible()
                    flightDetailIsInfoVisible = flightDetail.isInfoVisible();
                    // read flightDetail.departureAirport
                    flightDetailDepartureAirport = flightDetail.getDepartureAirport();
                    // read flightDetail.arrivalDateTime
                    flightDetailArrivalTime = flightDetail.getArrivalDateTime();
                    // read FlightDetail::OnInfoClicked
                    flightDetailOnInfoClickedAndroidViewViewOnClickListener = (((mFlightDetailOnInfoClickedAndroidViewViewOnClickListener == null) ? (mFlightDetailOnInfoClickedAndroidViewViewOnClickListener = new com.weltatix.mobile.databinding.ItemSeatFlightHeaderBindingImpl.OnClickListenerImpl()) : mFlightDetailOnInfoClickedAndroidViewViewOnClickListener).setValue(flightDetail));
                    // read flightDetail.departureDateTime
                    flightDetailDepartureTime = flightDetail.getDepartureDateTime();
                    // read flightDetail.arrivalAirport
                    flightDetailArrivalAirport = flightDetail.getArrivalAirport();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int from isInfoVisible() goes straight to setVisibility, so it has to be one of
            // the View visibility constants.
            this.itemSeatOptionFlightImWarning.setOnClickListener(flightDetailOnInfoClickedAndroidViewViewOnClickListener);
            this.itemSeatOptionFlightImWarning.setVisibility(flightDetailIsInfoVisible);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so unchanged values cost no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvArrivalAirportCode, flightDetailArrivalAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvArrivalTime, flightDetailArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvDepartureAirportCode, flightDetailDepartureAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvDepartureTime, flightDetailDepartureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvOrder, flightDetailOrder);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem value;
        public OnClickListenerImpl setValue(com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem value) {
            this.value = value;
            // Returns null for a null item so the view gets no listener rather than one that would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit hooks wrap the call in try/finally, so the exit hook runs even
            // when onInfoClicked throws.
            Callback.onClick_enter(arg0);
            try { 
this.value.onInfoClicked(arg0); 
            }finally {
                Callback.onClick_exit();
            }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
