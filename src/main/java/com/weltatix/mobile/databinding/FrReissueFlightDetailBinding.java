/*
 * Base binding type for the fr_reissue_flight_detail layout. It exposes eleven non-null view
 * fields and a set of static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The default-component overloads simply pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones. The generated subclass
 * builds the view tree and hands each view to the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers reach the views through these public final fields; they are set once in the constructor
 * and never reassigned.
 */
public abstract class FrReissueFlightDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.weltatix.mobile.widget.TButton frReissueFlightDetailBtnClose;

    @NonNull
    public final com.weltatix.mobile.widget.flightdate.TFlightDateView frReissueFlightDetailFDate;

    @NonNull
    public final android.widget.ImageView frReissueFlightDetailIvFlight;

    @NonNull
    public final android.widget.LinearLayout frReissueFlightDetailLlInformationHost;

    @NonNull
    public final com.google.android.material.tabs.TabLayout frReissueFlightDetailTlTabs;

    @NonNull
    public final com.weltatix.mobile.widget.TTextView frReissueFlightDetailTvArrivalAirportCode;

    @NonNull
    public final com.weltatix.mobile.widget.AutofitTextView frReissueFlightDetailTvArrivalAirportName;

    @NonNull
    public final com.weltatix.mobile.widget.TTextView frReissueFlightDetailTvDepartureAirportCode;

    @NonNull
    public final com.weltatix.mobile.widget.AutofitTextView frReissueFlightDetailTvDepartureAirportName;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 frReissueFlightDetailVpContent;

    /**
     * Exposed under its generic id name because the layout gives it no prefixed id.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeLayout3;

    /**
     * The subclass passes the views in exactly this parameter order. _localFieldCount tells the
     * superclass how many observable fields the subclass tracks.
     */
    public FrReissueFlightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frReissueFlightDetailBtnClose
        , com.weltatix.mobile.widget.flightdate.TFlightDateView frReissueFlightDetailFDate
        , android.widget.ImageView frReissueFlightDetailIvFlight
        , android.widget.LinearLayout frReissueFlightDetailLlInformationHost
        , com.google.android.material.tabs.TabLayout frReissueFlightDetailTlTabs
        , com.weltatix.mobile.widget.TTextView frReissueFlightDetailTvArrivalAirportCode
        , com.weltatix.mobile.widget.AutofitTextView frReissueFlightDetailTvArrivalAirportName
        , com.weltatix.mobile.widget.TTextView frReissueFlightDetailTvDepartureAirportCode
        , com.weltatix.mobile.widget.AutofitTextView frReissueFlightDetailTvDepartureAirportName
        , androidx.viewpager2.widget.ViewPager2 frReissueFlightDetailVpContent
        , android.widget.RelativeLayout relativeLayout3
    ) {
        // The superclass must be initialized before the view fields are assigned, because the Java
        // language requires super() to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.frReissueFlightDetailBtnClose = frReissueFlightDetailBtnClose;
        this.frReissueFlightDetailFDate = frReissueFlightDetailFDate;
        this.frReissueFlightDetailIvFlight = frReissueFlightDetailIvFlight;
        this.frReissueFlightDetailLlInformationHost = frReissueFlightDetailLlInformationHost;
        this.frReissueFlightDetailTlTabs = frReissueFlightDetailTlTabs;
        this.frReissueFlightDetailTvArrivalAirportCode = frReissueFlightDetailTvArrivalAirportCode;
        this.frReissueFlightDetailTvArrivalAirportName = frReissueFlightDetailTvArrivalAirportName;
        this.frReissueFlightDetailTvDepartureAirportCode = frReissueFlightDetailTvDepartureAirportCode;
        this.frReissueFlightDetailTvDepartureAirportName = frReissueFlightDetailTvDepartureAirportName;
        this.frReissueFlightDetailVpContent = frReissueFlightDetailVpContent;
        this.relativeLayout3 = relativeLayout3;
    }

    @NonNull
    public static FrReissueFlightDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueFlightDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When root is non-null but
        // attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<FrReissueFlightDetailBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_reissue_flight_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FrReissueFlightDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root element gets no parent-derived layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueFlightDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false for attachToRoot leaves the inflated view detached for the
        // caller to add.
        return ViewDataBinding.<FrReissueFlightDetailBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_reissue_flight_detail, null, false, component);
    }

    /**
     * For a view that is already inflated; the view must come from fr_reissue_flight_detail.
     */
    public static FrReissueFlightDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrReissueFlightDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the matching generated binding; the cast assumes
        // that binding extends this class.
        return (FrReissueFlightDetailBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_reissue_flight_detail);
    }
}
