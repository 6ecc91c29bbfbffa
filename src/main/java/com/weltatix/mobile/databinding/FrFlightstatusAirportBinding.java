/*
 * Declares the typed view handles of the airport flight-status layout: from and to selectors, a
 * date area with a date view and calendar picker, and a time row with a spinner. The fields are
 * filled once through the constructor, which FrFlightstatusAirportBindingImpl calls with views it
 * located by id, so the parameter order here must match that call. The static inflate and bind
 * methods hand R.layout.fr_flightstatus_airport to ViewDataBinding, which creates the concrete
 * binding for that layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class FrFlightstatusAirportBinding extends ViewDataBinding {
  /**
   * Fields are public and final, so callers read views directly instead of using findViewById, and
   * none can be reassigned after construction.
   */
  @NonNull
  public final CalendarPickerView frAirportCalendarPickerView;

  @NonNull
  public final TFlightDateView frAirportFdvDate;

  @NonNull
  public final TTextView frAirportImSelection;

  @NonNull
  public final LinearLayout frAirportLlDateAreaRoot;

  @NonNull
  public final LinearLayout frAirportLlDateRoot;

  @NonNull
  public final LinearLayout frAirportLlFrom;

  @NonNull
  public final LinearLayout frAirportLlImage;

  @NonNull
  public final LinearLayout frAirportLlTimeRoot;

  @NonNull
  public final LinearLayout frAirportLlTo;

  @NonNull
  public final RelativeLayout frAirportRlSelection;

  @NonNull
  public final TSpinner frAirportSpnTimeSelection;

  @NonNull
  public final AutofitTextView frAirportTvDateLabel;

  @NonNull
  public final TTextView frAirportTvFrom;

  @NonNull
  public final AutofitTextView frAirportTvFromBottom;

  @NonNull
  public final AutofitTextView frAirportTvFromBottomAirport;

  @NonNull
  public final TTextView frAirportTvTime;

  @NonNull
  public final TTextView frAirportTvTo;

  @NonNull
  public final AutofitTextView frAirportTvToBottom;

  @NonNull
  public final AutofitTextView frAirportTvToBottomAirport;

  @NonNull
  public final View frAirportViArrival;

  @NonNull
  public final View frAirportViDeparture;

  /**
   * Parameters follow alphabetical field order, not slot order; the subclass feeds each one from a
   * fixed slot of its bindings array, for example frAirportCalendarPickerView from slot 21 and
   * frAirportRlSelection from slot 1.
   */
  public FrFlightstatusAirportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarPickerView frAirportCalendarPickerView, TFlightDateView frAirportFdvDate,
      TTextView frAirportImSelection, LinearLayout frAirportLlDateAreaRoot,
      LinearLayout frAirportLlDateRoot, LinearLayout frAirportLlFrom, LinearLayout frAirportLlImage,
      LinearLayout frAirportLlTimeRoot, LinearLayout frAirportLlTo,
      RelativeLayout frAirportRlSelection, TSpinner frAirportSpnTimeSelection,
      AutofitTextView frAirportTvDateLabel, TTextView frAirportTvFrom,
      AutofitTextView frAirportTvFromBottom, AutofitTextView frAirportTvFromBottomAirport,
      TTextView frAirportTvTime, TTextView frAirportTvTo, AutofitTextView frAirportTvToBottom,
      AutofitTextView frAirportTvToBottomAirport, View frAirportViArrival,
      View frAirportViDeparture) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAirportCalendarPickerView = frAirportCalendarPickerView;
    this.frAirportFdvDate = frAirportFdvDate;
    this.frAirportImSelection = frAirportImSelection;
    this.frAirportLlDateAreaRoot = frAirportLlDateAreaRoot;
    this.frAirportLlDateRoot = frAirportLlDateRoot;
    this.frAirportLlFrom = frAirportLlFrom;
    this.frAirportLlImage = frAirportLlImage;
    this.frAirportLlTimeRoot = frAirportLlTimeRoot;
    this.frAirportLlTo = frAirportLlTo;
    this.frAirportRlSelection = frAirportRlSelection;
    this.frAirportSpnTimeSelection = frAirportSpnTimeSelection;
    this.frAirportTvDateLabel = frAirportTvDateLabel;
    this.frAirportTvFrom = frAirportTvFrom;
    this.frAirportTvFromBottom = frAirportTvFromBottom;
    this.frAirportTvFromBottomAirport = frAirportTvFromBottomAirport;
    this.frAirportTvTime = frAirportTvTime;
    this.frAirportTvTo = frAirportTvTo;
    this.frAirportTvToBottom = frAirportTvToBottom;
    this.frAirportTvToBottomAirport = frAirportTvToBottomAirport;
    this.frAirportViArrival = frAirportViArrival;
    this.frAirportViDeparture = frAirportViDeparture;
  }

  @NonNull
  public static FrFlightstatusAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Saves callers from supplying a component; the overload it calls accepts a null default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrFlightstatusAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation both happen inside ViewDataBinding for this layout id; a
    // parent with attachToRoot false only lends layout parameters to the inflated root.
    return ViewDataBinding.<FrFlightstatusAirportBinding>inflateInternal(inflater, R.layout.fr_flightstatus_airport, root, attachToRoot, component);
  }

  @NonNull
  public static FrFlightstatusAirportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrFlightstatusAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes are not resolved against any container
    // until the caller adds the root somewhere.
    return ViewDataBinding.<FrFlightstatusAirportBinding>inflateInternal(inflater, R.layout.fr_flightstatus_airport, null, false, component);
  }

  public static FrFlightstatusAirportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFlightstatusAirportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view, which must be the root inflated from fr_flightstatus_airport; the
    // cast assumes that layout id yields this class.
    return (FrFlightstatusAirportBinding)bind(component, view, R.layout.fr_flightstatus_airport);
  }
}
