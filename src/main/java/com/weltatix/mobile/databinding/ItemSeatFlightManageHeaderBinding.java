/*
 * Holds typed references to the views of the item_seat_flight_manage_header layout, including
 * pieces that only shape the layout, such as two guidelines, a dashed divider and a plain view,
 * along with the bindable FlightDetailSeatItem named flightDetail. Static factories inflate that
 * layout or attach to an existing view, and the overloads without a component use
 * DataBindingUtil's default component. A concrete subclass implements setFlightDetail, and
 * getFlightDetail returns whatever that setter last stored in mFlightDetail.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemSeatFlightManageHeaderBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor; this class writes no values into
     * any of them.
     */
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final MaterialCardView itemSeatOptionFlightCvContainer;
    @NonNull
    public final ImageView itemSeatOptionFlightImWarning;
    @NonNull
    public final AutofitTextView itemSeatOptionFlightTvArrivalAirport;
    @NonNull
    public final TTextView itemSeatOptionFlightTvArrivalAirportCode;
    @NonNull
    public final AutofitTextView itemSeatOptionFlightTvArrivalTime;
    @NonNull
    public final AutofitTextView itemSeatOptionFlightTvDepartureAirport;
    @NonNull
    public final TTextView itemSeatOptionFlightTvDepartureAirportCode;
    @NonNull
    public final AutofitTextView itemSeatOptionFlightTvDepartureTime;
    @NonNull
    public final TTextView itemSeatOptionFlightTvOrder;
    @NonNull
    public final RoundedDashView roundedDashView;
    @NonNull
    public final View view7;
    /**
     * Null until a subclass's setFlightDetail stores an item; the getter reads it without locking.
     */
    @Bindable
    public FlightDetailSeatItem mFlightDetail;

    public ItemSeatFlightManageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline5, Guideline guideline6, ImageView imageView2, MaterialCardView itemSeatOptionFlightCvContainer
        , ImageView itemSeatOptionFlightImWarning, AutofitTextView itemSeatOptionFlightTvArrivalAirport
        , TTextView itemSeatOptionFlightTvArrivalAirportCode, AutofitTextView itemSeatOptionFlightTvArrivalTime
        , AutofitTextView itemSeatOptionFlightTvDepartureAirport, TTextView itemSeatOptionFlightTvDepartureAirportCode
        , AutofitTextView itemSeatOptionFlightTvDepartureTime, TTextView itemSeatOptionFlightTvOrder
        , RoundedDashView roundedDashView, View view7
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the views are
        // then stored exactly as passed, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.imageView2 = imageView2;
        this.itemSeatOptionFlightCvContainer = itemSeatOptionFlightCvContainer;
        this.itemSeatOptionFlightImWarning = itemSeatOptionFlightImWarning;
        this.itemSeatOptionFlightTvArrivalAirport = itemSeatOptionFlightTvArrivalAirport;
        this.itemSeatOptionFlightTvArrivalAirportCode = itemSeatOptionFlightTvArrivalAirportCode;
        this.itemSeatOptionFlightTvArrivalTime = itemSeatOptionFlightTvArrivalTime;
        this.itemSeatOptionFlightTvDepartureAirport = itemSeatOptionFlightTvDepartureAirport;
        this.itemSeatOptionFlightTvDepartureAirportCode = itemSeatOptionFlightTvDepartureAirportCode;
        this.itemSeatOptionFlightTvDepartureTime = itemSeatOptionFlightTvDepartureTime;
        this.itemSeatOptionFlightTvOrder = itemSeatOptionFlightTvOrder;
        this.roundedDashView = roundedDashView;
        this.view7 = view7;
    }

    @Nullable
    public FlightDetailSeatItem getFlightDetail() {
        return mFlightDetail;
    }

    /**
     * getFlightDetail returns only what an implementation assigns to mFlightDetail.
     */
    public abstract void setFlightDetail(@Nullable FlightDetailSeatItem flightDetail);

    @NonNull
    public static ItemSeatFlightManageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false still lets root supply layout parameters for the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeatFlightManageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding that inflateInternal creates for this layout id is of this
        // type.
        return (ItemSeatFlightManageHeaderBinding)ViewDataBinding.<ItemSeatFlightManageHeaderBinding>inflateInternal(inflater, R.layout.item_seat_flight_manage_header, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSeatFlightManageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeatFlightManageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSeatFlightManageHeaderBinding)ViewDataBinding.<ItemSeatFlightManageHeaderBinding>inflateInternal(inflater, R.layout.item_seat_flight_manage_header, null, false, component);
    }
    @NonNull
    public static ItemSeatFlightManageHeaderBinding bind(@NonNull View view) {
        // Uses the default component to bind a header view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeatFlightManageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_seat_flight_manage_header inflation for the returned
        // binding to match this type.
        return (ItemSeatFlightManageHeaderBinding)ViewDataBinding.bind(component, view, R.layout.item_seat_flight_manage_header);
    }
}
