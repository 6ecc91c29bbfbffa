/*
 * Exposes the views of the multi-city port selection layout as public final fields, so callers can
 * reach the from and to rows, the airport code and name texts, the change row and the departure
 * and return views without looking them up. Instances are created only through the static inflate
 * and bind methods. These hand the layout resource to ViewDataBinding, which builds the concrete
 * subclass; that subclass maps each view and passes it to this constructor. The overloads without
 * a component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingMultiCityPortSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView frDashboardImDeparture;

  @NonNull
  public final LinearLayout frDashboardLlFrom;

  @NonNull
  public final LinearLayout frDashboardLlPortChange;

  @NonNull
  public final LinearLayout frDashboardLlTo;

  @NonNull
  public final TTextView frDashboardTvFrom;

  @NonNull
  public final AutofitTextView frDashboardTvFromAirport;

  @NonNull
  public final AutofitTextView frDashboardTvFromCode;

  @NonNull
  public final TTextView frDashboardTvTo;

  @NonNull
  public final AutofitTextView frDashboardTvToAirport;

  @NonNull
  public final AutofitTextView frDashboardTvToCode;

  @NonNull
  public final View frDashboardViDeparture;

  @NonNull
  public final View frDashboardViReturn;

  /**
   * The parameter order here must match the order in which the subclass casts entries of its
   * bindings array. If one is swapped, the cast or the field ends up pointing at the wrong view.
   */
  public FrBookingMultiCityPortSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView frDashboardImDeparture, LinearLayout frDashboardLlFrom,
      LinearLayout frDashboardLlPortChange, LinearLayout frDashboardLlTo, TTextView frDashboardTvFrom,
      AutofitTextView frDashboardTvFromAirport, AutofitTextView frDashboardTvFromCode,
      TTextView frDashboardTvTo, AutofitTextView frDashboardTvToAirport,
      AutofitTextView frDashboardTvToCode, View frDashboardViDeparture, View frDashboardViReturn) {
    // The base class keeps the component, root and local field count; the subclass passes 0 for
    // the count because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frDashboardImDeparture = frDashboardImDeparture;
    this.frDashboardLlFrom = frDashboardLlFrom;
    this.frDashboardLlPortChange = frDashboardLlPortChange;
    this.frDashboardLlTo = frDashboardLlTo;
    this.frDashboardTvFrom = frDashboardTvFrom;
    this.frDashboardTvFromAirport = frDashboardTvFromAirport;
    this.frDashboardTvFromCode = frDashboardTvFromCode;
    this.frDashboardTvTo = frDashboardTvTo;
    this.frDashboardTvToAirport = frDashboardTvToAirport;
    this.frDashboardTvToCode = frDashboardTvToCode;
    this.frDashboardViDeparture = frDashboardViDeparture;
    this.frDashboardViReturn = frDashboardViReturn;
  }

  @NonNull
  public static FrBookingMultiCityPortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers get whatever the app registered with
    // DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingMultiCityPortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout params.
    return ViewDataBinding.<FrBookingMultiCityPortSelectionBinding>inflateInternal(inflater, R.layout.fr_booking_multi_city_port_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingMultiCityPortSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the caller must attach the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingMultiCityPortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params declared on the layout's root element have no parent to
    // resolve against until the view is added somewhere.
    return ViewDataBinding.<FrBookingMultiCityPortSelectionBinding>inflateInternal(inflater, R.layout.fr_booking_multi_city_port_selection, null, false, component);
  }

  public static FrBookingMultiCityPortSelectionBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingMultiCityPortSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in should be the root of
    // fr_booking_multi_city_port_selection.
    return (FrBookingMultiCityPortSelectionBinding)bind(component, view, R.layout.fr_booking_multi_city_port_selection);
  }
}
