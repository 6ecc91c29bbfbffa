/*
 * Holds typed references to the views of the fr_flightstatus_route layout and offers static
 * factories that either inflate that layout or wrap a view tree that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fr_flightstatus_route,
 * and both bind overloads end in ViewDataBinding.bind with the same id, so callers get an instance
 * without naming a subclass. The constructor receives each view already looked up and stores it in
 * a public final field, so the references stay fixed for the life of the binding.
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
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Abstract, so a subclass has to supply the looked-up views through the constructor;
 * FrFlightstatusRouteBindingImpl is the subclass here that does this, and the static methods hand
 * back instances typed as this class.
 */
public abstract class FrFlightstatusRouteBinding extends ViewDataBinding {
  @NonNull
  public final TFlightDateView frFlightRouteFdvDate;

  @NonNull
  public final CalendarPickerView frRouteCalendarPickerView;

  @NonNull
  public final TTextView frRouteErrorMessage;

  @NonNull
  public final ImageView frRouteIcPlane;

  @NonNull
  public final LinearLayout frRouteLlDateRoot;

  @NonNull
  public final LinearLayout frRouteLlFrom;

  @NonNull
  public final LinearLayout frRouteLlImage;

  @NonNull
  public final LinearLayout frRouteLlTo;

  @NonNull
  public final RelativeLayout frRouteRlSelection;

  @NonNull
  public final AutofitTextView frRouteTvDateLabel;

  @NonNull
  public final TTextView frRouteTvFrom;

  @NonNull
  public final AutofitTextView frRouteTvFromBottomCountry;

  @NonNull
  public final AutofitTextView frRouteTvFromCity;

  @NonNull
  public final TTextView frRouteTvTo;

  @NonNull
  public final AutofitTextView frRouteTvToBottomCountry;

  @NonNull
  public final AutofitTextView frRouteTvToCity;

  /**
   * The arrival and departure markers are typed as plain View, so only View methods are reachable
   * on them without a cast.
   */
  @NonNull
  public final View frRouteViArrival;

  @NonNull
  public final View frRouteViDeparture;

  /**
   * Arguments must arrive in exactly this order; swapping two of the same type, for example
   * frRouteTvFrom and frRouteTvTo (both TTextView), still compiles but wires the wrong view to
   * each field. _localFieldCount goes to ViewDataBinding, which uses it for its observed-field
   * tracking.
   */
  public FrFlightstatusRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TFlightDateView frFlightRouteFdvDate, CalendarPickerView frRouteCalendarPickerView,
      TTextView frRouteErrorMessage, ImageView frRouteIcPlane, LinearLayout frRouteLlDateRoot,
      LinearLayout frRouteLlFrom, LinearLayout frRouteLlImage, LinearLayout frRouteLlTo,
      RelativeLayout frRouteRlSelection, AutofitTextView frRouteTvDateLabel, TTextView frRouteTvFrom,
      AutofitTextView frRouteTvFromBottomCountry, AutofitTextView frRouteTvFromCity,
      TTextView frRouteTvTo, AutofitTextView frRouteTvToBottomCountry, AutofitTextView frRouteTvToCity,
      View frRouteViArrival, View frRouteViDeparture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frFlightRouteFdvDate = frFlightRouteFdvDate;
    this.frRouteCalendarPickerView = frRouteCalendarPickerView;
    this.frRouteErrorMessage = frRouteErrorMessage;
    this.frRouteIcPlane = frRouteIcPlane;
    this.frRouteLlDateRoot = frRouteLlDateRoot;
    this.frRouteLlFrom = frRouteLlFrom;
    this.frRouteLlImage = frRouteLlImage;
    this.frRouteLlTo = frRouteLlTo;
    this.frRouteRlSelection = frRouteRlSelection;
    this.frRouteTvDateLabel = frRouteTvDateLabel;
    this.frRouteTvFrom = frRouteTvFrom;
    this.frRouteTvFromBottomCountry = frRouteTvFromBottomCountry;
    this.frRouteTvFromCity = frRouteTvFromCity;
    this.frRouteTvTo = frRouteTvTo;
    this.frRouteTvToBottomCountry = frRouteTvToBottomCountry;
    this.frRouteTvToCity = frRouteTvToCity;
    this.frRouteViArrival = frRouteViArrival;
    this.frRouteViDeparture = frRouteViDeparture;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated tree is added to
   * root, with false root only supplies layout parameters.
   */
  @NonNull
  public static FrFlightstatusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pick the binding component; the non-deprecated
   * three-argument version delegates here.
   */
  @NonNull
  @Deprecated
  public static FrFlightstatusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrFlightstatusRouteBinding>inflateInternal(inflater, R.layout.fr_flightstatus_route, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the new root gets no parent layout
   * parameters until the caller adds it to a container.
   */
  @NonNull
  public static FrFlightstatusRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFlightstatusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrFlightstatusRouteBinding>inflateInternal(inflater, R.layout.fr_flightstatus_route, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated fr_flightstatus_route layout, using the default
   * component.
   */
  public static FrFlightstatusRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFlightstatusRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast depends on the layout id resolving
    // to a subclass of this class.
    return (FrFlightstatusRouteBinding)bind(component, view, R.layout.fr_flightstatus_route);
  }
}
