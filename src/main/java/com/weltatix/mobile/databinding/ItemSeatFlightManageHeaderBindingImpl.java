/*
 * Shows one flight's details on a header card and forwards taps on its warning image to that
 * flight's item. setFlightDetail, or setVariable with id 8, stores the item, sets dirty bit 0x1
 * and asks for a rebind. invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears the bits under the lock, reads the item's getters if either bit was set, and writes the
 * values to the image and seven text views. One lazily created OnClickListenerImpl is kept across
 * rebinds and pointed at the current item each time.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TTextView;

public class ItemSeatFlightManageHeaderBindingImpl extends ItemSeatFlightManageHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are only looked up by id to slots 9 to 13 of the bindings
        // array; the bound views fill slots 0 to 8, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view7, 9);
        sViewsWithIds.put(R.id.guideline5, 10);
        sViewsWithIds.put(R.id.guideline6, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.roundedDashView, 13);
    }
    /**
     * Created on the first bind with a non-null item and then reused; each rebind only swaps the
     * item it calls.
     */
    private OnClickListenerImpl mFlightDetailOnInfoClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSeatFlightManageHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length, covering slots 0 to 13 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSeatFlightManageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (ImageView) bindings[12]
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[2]
            , (AutofitTextView) bindings[7]
            , (TTextView) bindings[6]
            , (AutofitTextView) bindings[8]
            , (AutofitTextView) bindings[4]
            , (TTextView) bindings[3]
            , (AutofitTextView) bindings[5]
            , (TTextView) bindings[1]
            , (RoundedDashView) bindings[13]
            , (View) bindings[9]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views are left
        // without binding tags.
        this.itemSeatOptionFlightCvContainer.setTag(null);
        this.itemSeatOptionFlightImWarning.setTag(null);
        this.itemSeatOptionFlightTvArrivalAirport.setTag(null);
        this.itemSeatOptionFlightTvArrivalAirportCode.setTag(null);
        this.itemSeatOptionFlightTvArrivalTime.setTag(null);
        this.itemSeatOptionFlightTvDepartureAirport.setTag(null);
        this.itemSeatOptionFlightTvDepartureAirportCode.setTag(null);
        this.itemSeatOptionFlightTvDepartureTime.setTag(null);
        this.itemSeatOptionFlightTvOrder.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings writes every bound view, even while no item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything is stale; executeBindings tests the mask 0x3, so this bit
                // has the same effect as a new flightDetail.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind was requested and executeBindings has not yet
            // cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: flightDetail variable id
        if (8 == variableId) {
            setFlightDetail((FlightDetailSeatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetail(@Nullable FlightDetailSeatItem FlightDetail) {
        this.mFlightDetail = FlightDetail;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the bits, so a
            // change made during a bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a change that arrives while the views
            // are being written sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightDetailSeatItem flightDetail = mFlightDetail;
        String flightDetailDepartureCity = null;
        String flightDetailArrivalDateTime = null;
        View.OnClickListener flightDetailOnInfoClickListener = null;
        String flightDetailDepartureDateTime = null;
        String flightDetailArrivalCity = null;
        String flightDetailOrder = null;
        // If the item is null, this stays 0 and setVisibility(0) makes the warning image VISIBLE,
        // because View.VISIBLE is 0.
        int flightDetailIsInfoVisible = 0;
        String flightDetailDepartureAirport = null;
        String flightDetailArrivalAirport = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves every local null, so all seven texts are cleared and the
                // image loses its click listener.
                if (flightDetail != null) {
                    // read flightDetail.departureCity
                    flightDetailDepartureCity = flightDetail.getDepartureCity();
                    // read flightDetail.arrivalDateTime
                    flightDetailArrivalDateTime = flightDetail.getArrivalDateTime();
                    // read flightDetail::onInfoClicked
                    flightDetailOnInfoClickListener = (((mFlightDetailOnInfoClickListener == null) ? (mFlightDetailOnInfoClickListener = new OnClickListenerImpl()) : mFlightDetailOnInfoClickListener).setValue(flightDetail));
                    // read flightDetail.departureDateTime
                    flightDetailDepartureDateTime = flightDetail.getDepartureDateTime();
                    // read flightDetail.arrivalCity
                    flightDetailArrivalCity = flightDetail.getArrivalCity();
                    // read flightDetail.order
                    flightDetailOrder = flightDetail.getOrder();
                    // read flightDetail.isInfoVisible
                    flightDetailIsInfoVisible = flightDetail.isInfoVisible();
                    // read flightDetail.departureAirport
                    flightDetailDepartureAirport = flightDetail.getDepartureAirport();
                    // read flightDetail.arrivalAirport
                    flightDetailArrivalAirport = flightDetail.getArrivalAirport();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.itemSeatOptionFlightImWarning.setOnClickListener(flightDetailOnInfoClickListener);
            this.itemSeatOptionFlightImWarning.setVisibility(flightDetailIsInfoVisible);
            // The ...TvArrivalAirport and ...TvDepartureAirport views get the city, and the
            // ...AirportCode views get the airport value.
            TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvArrivalAirport, flightDetailArrivalCity);
            TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvArrivalAirportCode, flightDetailArrivalAirport);
            TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvArrivalTime, flightDetailArrivalDateTime);
            TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvDepartureAirport, flightDetailDepartureCity);
            TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvDepartureAirportCode, flightDetailDepartureAirport);
            TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvDepartureTime, flightDetailDepartureDateTime);
            TextViewBindingAdapter.setText(this.itemSeatOptionFlightTvOrder, flightDetailOrder);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (the field count passed in is 0), so this never
        // schedules a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FlightDetailSeatItem value;
        /**
         * Returns null for a null item, so the view gets no listener instead of one that would
         * call onInfoClicked on null.
         */
        public OnClickListenerImpl setValue(FlightDetailSeatItem value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The finally block makes sure the exit hook runs even when onInfoClicked throws.
            Callback.onClick_enter(arg0);
            try {
                this.value.onInfoClicked(arg0);
            } finally {
                Callback.onClick_exit();
            }
        }
    }
}
