/*
 * Declares typed handles for the 29 views of the row inflated from
 * list_adapter_reissue_flight_detail, plus static methods that inflate that layout or attach to an
 * existing view. The constructor lets the base class take the component, root and observed-field
 * count, then stores each view; every handle is final and marked non-null. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * overloads that take one, which hand the layout id to the base class.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class ListAdapterReissueFlightDetailBinding extends ViewDataBinding {

    /**
     * Parameters are ordered alphabetically by field name, not by position in the layout, and a
     * subclass must pass views in exactly this order. Many share a type (ten TTextView, four
     * AppCompatImageView, four ConstraintLayout, three RelativeLayout, three AutofitTextView, two
     * plain View), so a swap still compiles but attaches a handle to the wrong view.
     */
    public ListAdapterReissueFlightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clDateRoot
        , AppCompatImageView ivARR
        , AppCompatImageView ivDEP
        , ConstraintLayout listManageBookingClFlightRoot
        , TFlightDateView listManageBookingFDate
        , ImageView listManageBookingIvFlightDetails
        , View listManageBookingIvLine
        , AppCompatImageView listManageBookingIvStatusArrow
        , AppCompatImageView listManageBookingIvStop
        , ConstraintLayout listManageBookingLlArrivalAirportRoot
        , ConstraintLayout listManageBookingLlDepartureAirportRoot
        , LinearLayout listManageBookingLlStatus
        , RelativeLayout listManageBookingRlFlightDetails
        , RelativeLayout listManageBookingRlRoot
        , RelativeLayout listManageBookingRlTopRoot
        , TTextView listManageBookingTvArrivalAirportCity
        , TTextView listManageBookingTvArrivalAirportCode
        , TTextView listManageBookingTvArrivalTime
        , AutofitTextView listManageBookingTvCabinType
        , AutofitTextView listManageBookingTvDays
        , TTextView listManageBookingTvDepartureAirportCity
        , TTextView listManageBookingTvDepartureAirportCode
        , TTextView listManageBookingTvDepartureTime
        , AutofitTextView listManageBookingTvFareClass
        , TTextView listManageBookingTvFareNotes
        , TTextView listManageBookingTvFlightDetails
        , TTextView listManageBookingTvStatus
        , TTextView listManageBookingTvStopPort
        , View listManageBookingViLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDateRoot = clDateRoot;
        this.ivARR = ivARR;
        this.ivDEP = ivDEP;
        this.listManageBookingClFlightRoot = listManageBookingClFlightRoot;
        this.listManageBookingFDate = listManageBookingFDate;
        this.listManageBookingIvFlightDetails = listManageBookingIvFlightDetails;
        this.listManageBookingIvLine = listManageBookingIvLine;
        this.listManageBookingIvStatusArrow = listManageBookingIvStatusArrow;
        this.listManageBookingIvStop = listManageBookingIvStop;
        this.listManageBookingLlArrivalAirportRoot = listManageBookingLlArrivalAirportRoot;
        this.listManageBookingLlDepartureAirportRoot = listManageBookingLlDepartureAirportRoot;
        this.listManageBookingLlStatus = listManageBookingLlStatus;
        this.listManageBookingRlFlightDetails = listManageBookingRlFlightDetails;
        this.listManageBookingRlRoot = listManageBookingRlRoot;
        this.listManageBookingRlTopRoot = listManageBookingRlTopRoot;
        this.listManageBookingTvArrivalAirportCity = listManageBookingTvArrivalAirportCity;
        this.listManageBookingTvArrivalAirportCode = listManageBookingTvArrivalAirportCode;
        this.listManageBookingTvArrivalTime = listManageBookingTvArrivalTime;
        this.listManageBookingTvCabinType = listManageBookingTvCabinType;
        this.listManageBookingTvDays = listManageBookingTvDays;
        this.listManageBookingTvDepartureAirportCity = listManageBookingTvDepartureAirportCity;
        this.listManageBookingTvDepartureAirportCode = listManageBookingTvDepartureAirportCode;
        this.listManageBookingTvDepartureTime = listManageBookingTvDepartureTime;
        this.listManageBookingTvFareClass = listManageBookingTvFareClass;
        this.listManageBookingTvFareNotes = listManageBookingTvFareNotes;
        this.listManageBookingTvFlightDetails = listManageBookingTvFlightDetails;
        this.listManageBookingTvStatus = listManageBookingTvStatus;
        this.listManageBookingTvStopPort = listManageBookingTvStopPort;
        this.listManageBookingViLine = listManageBookingViLine;
    }

    @NonNull
    public final ConstraintLayout clDateRoot;
    @NonNull
    public final AppCompatImageView ivARR;
    @NonNull
    public final AppCompatImageView ivDEP;
    @NonNull
    public final ConstraintLayout listManageBookingClFlightRoot;
    /**
     * This handle is typed as TFlightDateView, so that widget's own methods are reachable without
     * a cast.
     */
    @NonNull
    public final TFlightDateView listManageBookingFDate;
    @NonNull
    public final ImageView listManageBookingIvFlightDetails;
    /**
     * This is a plain View rather than an image view, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final View listManageBookingIvLine;
    @NonNull
    public final AppCompatImageView listManageBookingIvStatusArrow;
    @NonNull
    public final AppCompatImageView listManageBookingIvStop;
    /**
     * This handle, like the departure root below, is typed as ConstraintLayout whatever its name,
     * so only ConstraintLayout methods apply.
     */
    @NonNull
    public final ConstraintLayout listManageBookingLlArrivalAirportRoot;
    @NonNull
    public final ConstraintLayout listManageBookingLlDepartureAirportRoot;
    @NonNull
    public final LinearLayout listManageBookingLlStatus;
    @NonNull
    public final RelativeLayout listManageBookingRlFlightDetails;
    /**
     * This handle is the layout's root view itself, because the subclass fills it from slot 0.
     */
    @NonNull
    public final RelativeLayout listManageBookingRlRoot;
    @NonNull
    public final RelativeLayout listManageBookingRlTopRoot;
    @NonNull
    public final TTextView listManageBookingTvArrivalAirportCity;
    @NonNull
    public final TTextView listManageBookingTvArrivalAirportCode;
    @NonNull
    public final TTextView listManageBookingTvArrivalTime;
    /**
     * Cabin type, days and fare class are AutofitTextView rather than TTextView, so code that
     * treats all text handles alike must allow for both types.
     */
    @NonNull
    public final AutofitTextView listManageBookingTvCabinType;
    @NonNull
    public final AutofitTextView listManageBookingTvDays;
    @NonNull
    public final TTextView listManageBookingTvDepartureAirportCity;
    @NonNull
    public final TTextView listManageBookingTvDepartureAirportCode;
    @NonNull
    public final TTextView listManageBookingTvDepartureTime;
    @NonNull
    public final AutofitTextView listManageBookingTvFareClass;
    @NonNull
    public final TTextView listManageBookingTvFareNotes;
    @NonNull
    public final TTextView listManageBookingTvFlightDetails;
    @NonNull
    public final TTextView listManageBookingTvStatus;
    @NonNull
    public final TTextView listManageBookingTvStopPort;
    /**
     * This is another plain View, separate from listManageBookingIvLine; the subclass fills the
     * two from different slots.
     */
    @NonNull
    public final View listManageBookingViLine;

    @NonNull
    public static ListAdapterReissueFlightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListAdapterReissueFlightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The three-argument overload, which is not deprecated, routes through this deprecated
        // one. inflateInternal with this layout id creates the binding.
        return ViewDataBinding.<ListAdapterReissueFlightDetailBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_flight_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ListAdapterReissueFlightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListAdapterReissueFlightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the row is inflated detached, with no parent layout params, so the
        // caller must add it to a container.
        return ViewDataBinding.<ListAdapterReissueFlightDetailBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_flight_detail, null, false, component);
    }
    public static ListAdapterReissueFlightDetailBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListAdapterReissueFlightDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base bind returns a binding of this type for the given component,
        // view and layout id.
        return (ListAdapterReissueFlightDetailBinding)bind(component, view, R.layout.list_adapter_reissue_flight_detail);
    }
}
