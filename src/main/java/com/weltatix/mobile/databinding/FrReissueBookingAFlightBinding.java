/*
 * Gives typed, final references to the views of the fr_reissue_booking_a_flight layout, among them
 * two TFlightDateView widgets, a CalendarPickerView from the timessquare library, two
 * RecyclerViews, an ExpandableNonHeightLayout and a TButton next to plain layouts, image views and
 * text views. The constructor only stores views a concrete subclass has already located, so
 * nothing here reads or changes their state. Instances come from inflate or bind; the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the ones that take
 * it, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class FrReissueBookingAFlightBinding extends ViewDataBinding {
  @NonNull
  public final TButton frDashboardBtnDone;

  /**
   * Typed as the timessquare CalendarPickerView, so date selection on it goes through that
   * library's API.
   */
  @NonNull
  public final CalendarPickerView frDashboardCalendarPickerView;

  /**
   * TFlightDateView is a project widget; this field and frDashboardFdvReturn share the type, so
   * swapping them in the constructor call would still compile.
   */
  @NonNull
  public final TFlightDateView frDashboardFdvDeparture;

  @NonNull
  public final TFlightDateView frDashboardFdvReturn;

  @NonNull
  public final ImageView frDashboardImArrival;

  @NonNull
  public final ImageView frDashboardImDeparture;

  @NonNull
  public final LinearLayout frDashboardLlDates;

  @NonNull
  public final LinearLayout frDashboardLlFrom;

  @NonNull
  public final LinearLayout frDashboardLlPortChange;

  /**
   * Declared as a RelativeLayout, not a LinearLayout, so casts and layout parameters for it must
   * use RelativeLayout.
   */
  @NonNull
  public final RelativeLayout frDashboardLlPorts;

  @NonNull
  public final LinearLayout frDashboardLlTo;

  @NonNull
  public final RelativeLayout frDashboardRlDeparture;

  @NonNull
  public final RelativeLayout frDashboardRlPassenger;

  @NonNull
  public final RelativeLayout frDashboardRlReturn;

  @NonNull
  public final TTextView frDashboardTvDepartureTitle;

  @NonNull
  public final TTextView frDashboardTvFrom;

  @NonNull
  public final AutofitTextView frDashboardTvFromAirport;

  @NonNull
  public final AutofitTextView frDashboardTvFromCode;

  @NonNull
  public final TTextView frDashboardTvReturnTitle;

  @NonNull
  public final TTextView frDashboardTvTo;

  @NonNull
  public final AutofitTextView frDashboardTvToAirport;

  @NonNull
  public final AutofitTextView frDashboardTvToCode;

  /**
   * Declared only as View, so just View methods are available here without a cast; the same holds
   * for the next three fields.
   */
  @NonNull
  public final View frDashboardViDateDeparture;

  @NonNull
  public final View frDashboardViDateReturn;

  @NonNull
  public final View frDashboardViDeparture;

  @NonNull
  public final View frDashboardViReturn;

  @NonNull
  public final ImageView frSummaryImArrow;

  /**
   * Typed as the project's ExpandableNonHeightLayout rather than a standard layout, so code using
   * it depends on that class's API.
   */
  @NonNull
  public final ExpandableNonHeightLayout frSummaryLlTravelerPassenger;

  @NonNull
  public final RelativeLayout frSummaryRlPassengerCount;

  /**
   * One of two RecyclerViews here; this class sets no adapter on either, so a caller must attach
   * one before items appear.
   */
  @NonNull
  public final RecyclerView frSummaryRvTravelerPassenger;

  @NonNull
  public final TTextView frSummaryTvPassengerCount;

  @NonNull
  public final TTextView frSummaryTvPassengerTitle;

  @NonNull
  public final RecyclerView rvRestrictionsPopupsAdd;

  /**
   * Arguments are positional and several neighbours share a type, for example the runs of
   * TTextView and AutofitTextView, so a reordered call compiles but fills the wrong fields; the
   * super call takes the root and observable field count before any field is set.
   */
  public FrReissueBookingAFlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frDashboardBtnDone,
      CalendarPickerView frDashboardCalendarPickerView, TFlightDateView frDashboardFdvDeparture,
      TFlightDateView frDashboardFdvReturn, ImageView frDashboardImArrival,
      ImageView frDashboardImDeparture, LinearLayout frDashboardLlDates,
      LinearLayout frDashboardLlFrom, LinearLayout frDashboardLlPortChange,
      RelativeLayout frDashboardLlPorts, LinearLayout frDashboardLlTo,
      RelativeLayout frDashboardRlDeparture, RelativeLayout frDashboardRlPassenger,
      RelativeLayout frDashboardRlReturn, TTextView frDashboardTvDepartureTitle,
      TTextView frDashboardTvFrom, AutofitTextView frDashboardTvFromAirport,
      AutofitTextView frDashboardTvFromCode, TTextView frDashboardTvReturnTitle,
      TTextView frDashboardTvTo, AutofitTextView frDashboardTvToAirport,
      AutofitTextView frDashboardTvToCode, View frDashboardViDateDeparture,
      View frDashboardViDateReturn, View frDashboardViDeparture, View frDashboardViReturn,
      ImageView frSummaryImArrow, ExpandableNonHeightLayout frSummaryLlTravelerPassenger,
      RelativeLayout frSummaryRlPassengerCount, RecyclerView frSummaryRvTravelerPassenger,
      TTextView frSummaryTvPassengerCount, TTextView frSummaryTvPassengerTitle,
      RecyclerView rvRestrictionsPopupsAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frDashboardBtnDone = frDashboardBtnDone;
    this.frDashboardCalendarPickerView = frDashboardCalendarPickerView;
    this.frDashboardFdvDeparture = frDashboardFdvDeparture;
    this.frDashboardFdvReturn = frDashboardFdvReturn;
    this.frDashboardImArrival = frDashboardImArrival;
    this.frDashboardImDeparture = frDashboardImDeparture;
    this.frDashboardLlDates = frDashboardLlDates;
    this.frDashboardLlFrom = frDashboardLlFrom;
    this.frDashboardLlPortChange = frDashboardLlPortChange;
    this.frDashboardLlPorts = frDashboardLlPorts;
    this.frDashboardLlTo = frDashboardLlTo;
    this.frDashboardRlDeparture = frDashboardRlDeparture;
    this.frDashboardRlPassenger = frDashboardRlPassenger;
    this.frDashboardRlReturn = frDashboardRlReturn;
    this.frDashboardTvDepartureTitle = frDashboardTvDepartureTitle;
    this.frDashboardTvFrom = frDashboardTvFrom;
    this.frDashboardTvFromAirport = frDashboardTvFromAirport;
    this.frDashboardTvFromCode = frDashboardTvFromCode;
    this.frDashboardTvReturnTitle = frDashboardTvReturnTitle;
    this.frDashboardTvTo = frDashboardTvTo;
    this.frDashboardTvToAirport = frDashboardTvToAirport;
    this.frDashboardTvToCode = frDashboardTvToCode;
    this.frDashboardViDateDeparture = frDashboardViDateDeparture;
    this.frDashboardViDateReturn = frDashboardViDateReturn;
    this.frDashboardViDeparture = frDashboardViDeparture;
    this.frDashboardViReturn = frDashboardViReturn;
    this.frSummaryImArrow = frSummaryImArrow;
    this.frSummaryLlTravelerPassenger = frSummaryLlTravelerPassenger;
    this.frSummaryRlPassengerCount = frSummaryRlPassengerCount;
    this.frSummaryRvTravelerPassenger = frSummaryRvTravelerPassenger;
    this.frSummaryTvPassengerCount = frSummaryTvPassengerCount;
    this.frSummaryTvPassengerTitle = frSummaryTvPassengerTitle;
    this.rvRestrictionsPopupsAdd = rvRestrictionsPopupsAdd;
  }

  @NonNull
  public static FrReissueBookingAFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means the parent only lends layout parameters and the returned root stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueBookingAFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to inflateInternal unchanged and may be null.
    return ViewDataBinding.<FrReissueBookingAFlightBinding>inflateInternal(inflater, R.layout.fr_reissue_booking_a_flight, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissueBookingAFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueBookingAFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<FrReissueBookingAFlightBinding>inflateInternal(inflater, R.layout.fr_reissue_booking_a_flight, null, false, component);
  }

  /**
   * Wraps a view already inflated from fr_reissue_booking_a_flight instead of inflating a new
   * hierarchy.
   */
  public static FrReissueBookingAFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueBookingAFlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding looked up for this layout is of this type.
    return (FrReissueBookingAFlightBinding)bind(component, view, R.layout.fr_reissue_booking_a_flight);
  }
}
