/*
 * Holds final references to the views of the fr_miles_calculator layout, plus static factories
 * that inflate that layout or attach to a tree already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fr_miles_calculator. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(), while the deprecated ones
 * accept the component as a raw Object. A concrete subclass must find each view and pass it to the
 * constructor in parameter order, after which the fields never change.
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

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Abstract, so the concrete subclass maps views and handles rebinding. Callers depend only on this
 * type and its public fields.
 */
public abstract class FrMilesCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final TButton frCalculatorBtnCalculate;

  @NonNull
  public final TButton frCalculatorBtnDone;

  /**
   * A calendar grid from the com.squareup.timessquare library. Its dates are configured through
   * that library's own API, since this binding holds only the reference.
   */
  @NonNull
  public final CalendarPickerView frCalculatorCalendarPickerView;

  /**
   * CVSpinner comes from the profile UI package rather than the widget package used by the other
   * custom view types here.
   */
  @NonNull
  public final CVSpinner frCalculatorCvsCardType;

  /**
   * The departure and return fields share the TFlightDateView type, so each must be matched to the
   * right argument by position alone.
   */
  @NonNull
  public final TFlightDateView frCalculatorFdvDeparture;

  @NonNull
  public final TFlightDateView frCalculatorFdvReturn;

  @NonNull
  public final ImageView frCalculatorImArrival;

  @NonNull
  public final ImageView frCalculatorImDeparture;

  @NonNull
  public final LinearLayout frCalculatorLlDates;

  @NonNull
  public final RelativeLayout frCalculatorRlReturn;

  @NonNull
  public final RelativeLayout frCalculatorRlSpinner;

  @NonNull
  public final TTextView frCalculatorTvEarnMiles;

  @NonNull
  public final TTextView frCalculatorTvFrom;

  /**
   * The airport name and code fields for both ends are AutofitTextView, while the From and To
   * labels are TTextView. Code that treats them alike must use their common TextView API.
   */
  @NonNull
  public final AutofitTextView frCalculatorTvFromAirport;

  @NonNull
  public final AutofitTextView frCalculatorTvFromCode;

  @NonNull
  public final TTextView frCalculatorTvOneWay;

  @NonNull
  public final TTextView frCalculatorTvRoundTrip;

  @NonNull
  public final TTextView frCalculatorTvSpendMiles;

  @NonNull
  public final TTextView frCalculatorTvTo;

  @NonNull
  public final AutofitTextView frCalculatorTvToAirport;

  @NonNull
  public final AutofitTextView frCalculatorTvToCode;

  /**
   * The five fields typed only as View start here. Anything beyond the View API, such as text or
   * images, needs a cast after checking the real class.
   */
  @NonNull
  public final View frCalculatorViDateDeparture;

  @NonNull
  public final View frCalculatorViDateLine;

  @NonNull
  public final View frCalculatorViDateReturn;

  @NonNull
  public final View frCalculatorViDeparture;

  @NonNull
  public final View frCalculatorViReturn;

  @NonNull
  public final LinearLayout frMilesCalculatorLlFrom;

  @NonNull
  public final LinearLayout frMilesCalculatorLlPassengerImage;

  @NonNull
  public final LinearLayout frMilesCalculatorLlPortChange;

  @NonNull
  public final LinearLayout frMilesCalculatorLlTo;

  @NonNull
  public final TTextView frMilesCalculatorTvDepartureTitle;

  @NonNull
  public final TTextView frMilesCalculatorTvReturnTitle;

  /**
   * Stores every argument in the same-named field with no null check. The order matters: eight
   * parameters are TTextView and five are LinearLayout, so a swap in the subclass would compile
   * yet point a field at the wrong view.
   */
  public FrMilesCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TButton frCalculatorBtnCalculate, TButton frCalculatorBtnDone,
                                     CalendarPickerView frCalculatorCalendarPickerView,
                                     CVSpinner frCalculatorCvsCardType,
                                     TFlightDateView frCalculatorFdvDeparture,
                                     TFlightDateView frCalculatorFdvReturn,
                                     ImageView frCalculatorImArrival, ImageView frCalculatorImDeparture,
                                     LinearLayout frCalculatorLlDates, RelativeLayout frCalculatorRlReturn,
                                     RelativeLayout frCalculatorRlSpinner, TTextView frCalculatorTvEarnMiles,
                                     TTextView frCalculatorTvFrom, AutofitTextView frCalculatorTvFromAirport,
                                     AutofitTextView frCalculatorTvFromCode, TTextView frCalculatorTvOneWay,
                                     TTextView frCalculatorTvRoundTrip, TTextView frCalculatorTvSpendMiles,
                                     TTextView frCalculatorTvTo, AutofitTextView frCalculatorTvToAirport,
                                     AutofitTextView frCalculatorTvToCode, View frCalculatorViDateDeparture,
                                     View frCalculatorViDateLine, View frCalculatorViDateReturn,
                                     View frCalculatorViDeparture, View frCalculatorViReturn,
                                     LinearLayout frMilesCalculatorLlFrom,
                                     LinearLayout frMilesCalculatorLlPassengerImage,
                                     LinearLayout frMilesCalculatorLlPortChange,
                                     LinearLayout frMilesCalculatorLlTo,
                                     TTextView frMilesCalculatorTvDepartureTitle,
                                     TTextView frMilesCalculatorTvReturnTitle) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed field listeners
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.frCalculatorBtnCalculate = frCalculatorBtnCalculate;
    this.frCalculatorBtnDone = frCalculatorBtnDone;
    this.frCalculatorCalendarPickerView = frCalculatorCalendarPickerView;
    this.frCalculatorCvsCardType = frCalculatorCvsCardType;
    this.frCalculatorFdvDeparture = frCalculatorFdvDeparture;
    this.frCalculatorFdvReturn = frCalculatorFdvReturn;
    this.frCalculatorImArrival = frCalculatorImArrival;
    this.frCalculatorImDeparture = frCalculatorImDeparture;
    this.frCalculatorLlDates = frCalculatorLlDates;
    this.frCalculatorRlReturn = frCalculatorRlReturn;
    this.frCalculatorRlSpinner = frCalculatorRlSpinner;
    this.frCalculatorTvEarnMiles = frCalculatorTvEarnMiles;
    this.frCalculatorTvFrom = frCalculatorTvFrom;
    this.frCalculatorTvFromAirport = frCalculatorTvFromAirport;
    this.frCalculatorTvFromCode = frCalculatorTvFromCode;
    this.frCalculatorTvOneWay = frCalculatorTvOneWay;
    this.frCalculatorTvRoundTrip = frCalculatorTvRoundTrip;
    this.frCalculatorTvSpendMiles = frCalculatorTvSpendMiles;
    this.frCalculatorTvTo = frCalculatorTvTo;
    this.frCalculatorTvToAirport = frCalculatorTvToAirport;
    this.frCalculatorTvToCode = frCalculatorTvToCode;
    this.frCalculatorViDateDeparture = frCalculatorViDateDeparture;
    this.frCalculatorViDateLine = frCalculatorViDateLine;
    this.frCalculatorViDateReturn = frCalculatorViDateReturn;
    this.frCalculatorViDeparture = frCalculatorViDeparture;
    this.frCalculatorViReturn = frCalculatorViReturn;
    this.frMilesCalculatorLlFrom = frMilesCalculatorLlFrom;
    this.frMilesCalculatorLlPassengerImage = frMilesCalculatorLlPassengerImage;
    this.frMilesCalculatorLlPortChange = frMilesCalculatorLlPortChange;
    this.frMilesCalculatorLlTo = frMilesCalculatorLlTo;
    this.frMilesCalculatorTvDepartureTitle = frMilesCalculatorTvDepartureTitle;
    this.frMilesCalculatorTvReturnTitle = frMilesCalculatorTvReturnTitle;
  }

  @NonNull
  public static FrMilesCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only provides layout
    // params and the caller attaches the returned root.
    return ViewDataBinding.<FrMilesCalculatorBinding>inflateInternal(inflater, R.layout.fr_miles_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the result is detached with no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrMilesCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, matching the single-argument overload
    // but with an explicit component.
    return ViewDataBinding.<FrMilesCalculatorBinding>inflateInternal(inflater, R.layout.fr_miles_calculator, null, false, component);
  }

  public static FrMilesCalculatorBinding bind(@NonNull View view) {
    // Intended for a view already inflated from fr_miles_calculator. It looks up the binding
    // rather than inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding keyed by R.layout.fr_miles_calculator, so the cast
    // narrows it to this type.
    return (FrMilesCalculatorBinding)bind(component, view, R.layout.fr_miles_calculator);
  }
}
