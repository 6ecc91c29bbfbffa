/*
 * Holds typed references to the views of the passenger selection layout, including the embedded
 * bottom price and continue binding. Static entry points either inflate that layout or bind to one
 * already inflated. Each shorter overload fills in the default binding component and delegates to
 * a longer one. The longer one passes the layout id to the ViewDataBinding helpers and casts the
 * result to this type.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AnimatedExpandableListView;
import com.weltatix.mobile.widget.BannerMSLogin;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrBookingPickPassengerBinding extends ViewDataBinding {
    public final AnimatedExpandableListView aelvPassenger;
    public final BannerMSLogin bannerMSLogin;
    public final CirclePageIndicator cpiFlights;
    /**
     * This is the included layout's own binding, not a view, so its views are reached through it.
     */
    public final LayoutBottomPriceAndContinueBinding llBottom;
    public final TTextView tvKVKK;
    public final ViewPager vpFlights;
    /**
     * The constructor only keeps the references it is given. FrBookingPickPassengerBindingImpl
     * finds them in the view tree before calling it.
     */
    public FrBookingPickPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnimatedExpandableListView aelvPassenger
        , BannerMSLogin bannerMSLogin
        , CirclePageIndicator cpiFlights
        , LayoutBottomPriceAndContinueBinding llBottom
        , TTextView tvKVKK
        , ViewPager vpFlights
    ) {
        // _localFieldCount tells the base class how many observed fields to track. The
        // implementation passes 1, for llBottom.
        super(_bindingComponent, _root, _localFieldCount);
        this.aelvPassenger = aelvPassenger;
        this.bannerMSLogin = bannerMSLogin;
        this.cpiFlights = cpiFlights;
        this.llBottom = llBottom;
        this.tvKVKK = tvKVKK;
        this.vpFlights = vpFlights;
    }
    /**
     * attachToRoot decides whether the new view is added to root. When it is false, root still
     * supplies the layout parameters.
     */
    public static FrBookingPickPassengerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingPickPassengerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is needed because inflateInternal returns the generic binding type.
        return (FrBookingPickPassengerBinding)ViewDataBinding.<FrBookingPickPassengerBinding>inflateInternal(inflater, R.layout.fr_booking_pick_passenger_, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, through the overload below.
     */
    public static FrBookingPickPassengerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingPickPassengerBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach set to false gives a detached view tree.
        return (FrBookingPickPassengerBinding)ViewDataBinding.<FrBookingPickPassengerBinding>inflateInternal(inflater, R.layout.fr_booking_pick_passenger_, null, false, component);
    }
    /**
     * Use this for a view already inflated from fr_booking_pick_passenger_; it returns that view's
     * binding.
     */
    public static FrBookingPickPassengerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingPickPassengerBinding bind(View view, Object component) {
        return (FrBookingPickPassengerBinding)bind(component, view, R.layout.fr_booking_pick_passenger_);
    }
}
