/*
 * Exposes typed, final references to every view with an id in the fr_booking_multi_city layout,
 * and provides static methods that inflate that layout or attach to an already inflated root. Each
 * static method ends in a ViewDataBinding or DataBindingUtil call, which creates the concrete
 * subclass and hands its constructor the views it found, in parameter order. The component-less
 * overloads pass DataBindingUtil's default component, so the two pairs of overloads behave alike
 * apart from that argument. Callers reach the calendar picker, the view pager, the list and the
 * other views through these fields instead of looking each one up by id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrBookingMultiCityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frBookingMultiLnrTripTypes;

  @NonNull
  public final TButton frDashboardBtnAddFlight;

  @NonNull
  public final TButton frDashboardBtnDone;

  /**
   * This comes from the squareup timessquare calendar library, and its API is reached through this
   * field.
   */
  @NonNull
  public final CalendarPickerView frDashboardCalendarPickerView;

  /**
   * This is a widget from the application's own flightdate package, not a platform view.
   */
  @NonNull
  public final TFlightDateView frDashboardFdvDeparture;

  @NonNull
  public final FrameLayout frDashboardFlMulticity;

  @NonNull
  public final FrameLayout frDashboardFlOneWay;

  @NonNull
  public final FrameLayout frDashboardFlRoundTrip;

  @NonNull
  public final FrameLayout frDashboardFlStopOver;

  /**
   * This widget comes from the application's own indicator package.
   */
  @NonNull
  public final CirclePageIndicator frDashboardIndicator;

  @NonNull
  public final LinearLayout frDashboardLlButtons;

  @NonNull
  public final LinearLayout frDashboardLlDates;

  @NonNull
  public final RelativeLayout frDashboardRlDeparture;

  @NonNull
  public final TTextView frDashboardTvDeleteFlight;

  @NonNull
  public final TTextView frDashboardTvDepartureTitle;

  @NonNull
  public final TTextView frDashboardTvMultiCity;

  @NonNull
  public final TTextView frDashboardTvOneWay;

  @NonNull
  public final TTextView frDashboardTvRoundTrip;

  @NonNull
  public final TTextView frDashboardTvStopover;

  /**
   * These fields are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View frDashboardViDateDeparture;

  @NonNull
  public final View frDashboardViMultiCity;

  @NonNull
  public final View frDashboardViOneWay;

  @NonNull
  public final View frDashboardViRoundTrip;

  @NonNull
  public final View frDashboardViStopover;

  /**
   * This is a support-library ViewPager, which shows nothing until an adapter is set on it.
   */
  @NonNull
  public final ViewPager frDashboardVpPortSelection;

  @NonNull
  public final ImageView frMulticityIvStopOver;

  @NonNull
  public final ImageView frStopOverDetailIcon;

  /**
   * The field name is taken directly from a view id.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout lnrSeeMoreDetail;

  /**
   * A RecyclerView displays no rows until an adapter is attached to it.
   */
  @NonNull
  public final RecyclerView rvRestrictionsPopupsMulti;

  /**
   * The parameters mirror the field order, and several neighbours share a type (the TButton,
   * FrameLayout, TTextView and View runs), so a swapped pair would still compile but would bind
   * each field to the wrong view.
   */
  public FrBookingMultiCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frBookingMultiLnrTripTypes, TButton frDashboardBtnAddFlight,
      TButton frDashboardBtnDone, CalendarPickerView frDashboardCalendarPickerView,
      TFlightDateView frDashboardFdvDeparture, FrameLayout frDashboardFlMulticity,
      FrameLayout frDashboardFlOneWay, FrameLayout frDashboardFlRoundTrip,
      FrameLayout frDashboardFlStopOver, CirclePageIndicator frDashboardIndicator,
      LinearLayout frDashboardLlButtons, LinearLayout frDashboardLlDates,
      RelativeLayout frDashboardRlDeparture, TTextView frDashboardTvDeleteFlight,
      TTextView frDashboardTvDepartureTitle, TTextView frDashboardTvMultiCity,
      TTextView frDashboardTvOneWay, TTextView frDashboardTvRoundTrip, TTextView frDashboardTvStopover,
      View frDashboardViDateDeparture, View frDashboardViMultiCity, View frDashboardViOneWay,
      View frDashboardViRoundTrip, View frDashboardViStopover, ViewPager frDashboardVpPortSelection,
      ImageView frMulticityIvStopOver, ImageView frStopOverDetailIcon,
      HorizontalScrollView horizontalScrollView, LinearLayout linearLayout8,
      LinearLayout lnrSeeMoreDetail, RecyclerView rvRestrictionsPopupsMulti) {
    // The base class is set up first, so the assignments below run on an object whose
    // observed-field table already has _localFieldCount entries.
    super(_bindingComponent, _root, _localFieldCount);
    this.frBookingMultiLnrTripTypes = frBookingMultiLnrTripTypes;
    this.frDashboardBtnAddFlight = frDashboardBtnAddFlight;
    this.frDashboardBtnDone = frDashboardBtnDone;
    this.frDashboardCalendarPickerView = frDashboardCalendarPickerView;
    this.frDashboardFdvDeparture = frDashboardFdvDeparture;
    this.frDashboardFlMulticity = frDashboardFlMulticity;
    this.frDashboardFlOneWay = frDashboardFlOneWay;
    this.frDashboardFlRoundTrip = frDashboardFlRoundTrip;
    this.frDashboardFlStopOver = frDashboardFlStopOver;
    this.frDashboardIndicator = frDashboardIndicator;
    this.frDashboardLlButtons = frDashboardLlButtons;
    this.frDashboardLlDates = frDashboardLlDates;
    this.frDashboardRlDeparture = frDashboardRlDeparture;
    this.frDashboardTvDeleteFlight = frDashboardTvDeleteFlight;
    this.frDashboardTvDepartureTitle = frDashboardTvDepartureTitle;
    this.frDashboardTvMultiCity = frDashboardTvMultiCity;
    this.frDashboardTvOneWay = frDashboardTvOneWay;
    this.frDashboardTvRoundTrip = frDashboardTvRoundTrip;
    this.frDashboardTvStopover = frDashboardTvStopover;
    this.frDashboardViDateDeparture = frDashboardViDateDeparture;
    this.frDashboardViMultiCity = frDashboardViMultiCity;
    this.frDashboardViOneWay = frDashboardViOneWay;
    this.frDashboardViRoundTrip = frDashboardViRoundTrip;
    this.frDashboardViStopover = frDashboardViStopover;
    this.frDashboardVpPortSelection = frDashboardVpPortSelection;
    this.frMulticityIvStopOver = frMulticityIvStopOver;
    this.frStopOverDetailIcon = frStopOverDetailIcon;
    this.horizontalScrollView = horizontalScrollView;
    this.linearLayout8 = linearLayout8;
    this.lnrSeeMoreDetail = lnrSeeMoreDetail;
    // The constructor only stores references; it does not touch view state.
    this.rvRestrictionsPopupsMulti = rvRestrictionsPopupsMulti;
  }

  @NonNull
  public static FrBookingMultiCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still lends its layout parameters to the inflated view,
    // following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingMultiCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths name the layout fr_booking_multi_city, and the result is cast to
    // this type by the generic call.
    return ViewDataBinding.<FrBookingMultiCityBinding>inflateInternal(inflater, R.layout.fr_booking_multi_city, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingMultiCityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root view gets default layout parameters and must be
    // added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingMultiCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrBookingMultiCityBinding>inflateInternal(inflater, R.layout.fr_booking_multi_city, null, false, component);
  }

  public static FrBookingMultiCityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fr_booking_multi_city layout for the binding to be
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingMultiCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime picks the binding class that matches the layout id passed
    // here.
    return (FrBookingMultiCityBinding)bind(component, view, R.layout.fr_booking_multi_city);
  }
}
