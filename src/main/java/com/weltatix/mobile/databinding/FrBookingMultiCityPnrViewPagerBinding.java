/*
 * Declares typed handles for the nine views of the PNR view pager page, which show origin and
 * destination text and departure and return date views. Inflate overloads route to inflateInternal
 * with R.layout.fr_booking_multi_city_pnr_view_pager, and bind overloads route to the base bind
 * with that id, casting to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor records each view as a final field and
 * hands the observable field count to ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class FrBookingMultiCityPnrViewPagerBinding extends ViewDataBinding {
  /**
   * Fields are set once in the constructor and never reassigned, so each one keeps referring to
   * the same view instance for the binding's lifetime.
   */
  @NonNull
  public final TFlightDateView frPnrPagerFdvDeparture;

  @NonNull
  public final TFlightDateView frPnrPagerFdvReturn;

  @NonNull
  public final LinearLayout frPnrPagerLlReturn;

  @NonNull
  public final TTextView frPnrPagerTvDepartureTitle;

  @NonNull
  public final AutofitTextView frPnrPagerTvFromAirport;

  @NonNull
  public final AutofitTextView frPnrPagerTvFromCode;

  @NonNull
  public final TTextView frPnrPagerTvReturnTitle;

  @NonNull
  public final AutofitTextView frPnrPagerTvToAirport;

  @NonNull
  public final AutofitTextView frPnrPagerTvToCode;

  /**
   * Parameter order here fixes the order in which the implementation class must pass the views;
   * swapping two views of the same type would compile but bind the wrong view.
   */
  public FrBookingMultiCityPnrViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TFlightDateView frPnrPagerFdvDeparture,
      TFlightDateView frPnrPagerFdvReturn, LinearLayout frPnrPagerLlReturn,
      TTextView frPnrPagerTvDepartureTitle, AutofitTextView frPnrPagerTvFromAirport,
      AutofitTextView frPnrPagerTvFromCode, TTextView frPnrPagerTvReturnTitle,
      AutofitTextView frPnrPagerTvToAirport, AutofitTextView frPnrPagerTvToCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPnrPagerFdvDeparture = frPnrPagerFdvDeparture;
    this.frPnrPagerFdvReturn = frPnrPagerFdvReturn;
    this.frPnrPagerLlReturn = frPnrPagerLlReturn;
    this.frPnrPagerTvDepartureTitle = frPnrPagerTvDepartureTitle;
    this.frPnrPagerTvFromAirport = frPnrPagerTvFromAirport;
    this.frPnrPagerTvFromCode = frPnrPagerTvFromCode;
    this.frPnrPagerTvReturnTitle = frPnrPagerTvReturnTitle;
    this.frPnrPagerTvToAirport = frPnrPagerTvToAirport;
    this.frPnrPagerTvToCode = frPnrPagerTvToCode;
  }

  /**
   * attachToRoot true adds the page to root right away; false lets a container such as a pager
   * adapter attach it later.
   */
  @NonNull
  public static FrBookingMultiCityPnrViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FrBookingMultiCityPnrViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts whatever inflateInternal returns for this layout id to this type.
    return (FrBookingMultiCityPnrViewPagerBinding)inflateInternal(inflater, R.layout.fr_booking_multi_city_pnr_view_pager, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so layout parameters on the layout's root element are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static FrBookingMultiCityPnrViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FrBookingMultiCityPnrViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FrBookingMultiCityPnrViewPagerBinding)inflateInternal(inflater, R.layout.fr_booking_multi_city_pnr_view_pager, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of creating a new one.
   */
  public static FrBookingMultiCityPnrViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FrBookingMultiCityPnrViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the same layout id as the inflate overloads, so both paths give the same binding class.
    return (FrBookingMultiCityPnrViewPagerBinding)bind(component, view, R.layout.fr_booking_multi_city_pnr_view_pager);
  }
}
