/*
 * Typed holder for the item_flight_header layout: two image views, departure and arrival time and
 * airport-code text views, an order text view, and one bindable FlightHeaderViewModel. Callers get
 * an instance from the static inflate or bind factories, which resolve the concrete binding for
 * R.layout.item_flight_header. They then set the model with setFlightHeaderModel, and the concrete
 * subclass marks itself dirty and copies model values into the views on its next binding pass.
 * getFlightHeaderModel returns the last model set, or null before any call.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.seat.viewmodel.FlightHeaderViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFlightHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final ImageView itemFlightHeaderImWarning;

  @NonNull
  public final TTextView itemFlightHeaderTvArrivalAirportCode;

  @NonNull
  public final AutofitTextView itemFlightHeaderTvArrivalTime;

  @NonNull
  public final TTextView itemFlightHeaderTvDepartureAirportCode;

  @NonNull
  public final AutofitTextView itemFlightHeaderTvDepartureTime;

  @NonNull
  public final TTextView itemFlightHeaderTvOrder;

  @Bindable
  public FlightHeaderViewModel mFlightHeaderModel;

  public ItemFlightHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flightIcon, ImageView itemFlightHeaderImWarning,
      TTextView itemFlightHeaderTvArrivalAirportCode,
      AutofitTextView itemFlightHeaderTvArrivalTime,
      TTextView itemFlightHeaderTvDepartureAirportCode,
      AutofitTextView itemFlightHeaderTvDepartureTime, TTextView itemFlightHeaderTvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightIcon = flightIcon;
    this.itemFlightHeaderImWarning = itemFlightHeaderImWarning;
    this.itemFlightHeaderTvArrivalAirportCode = itemFlightHeaderTvArrivalAirportCode;
    this.itemFlightHeaderTvArrivalTime = itemFlightHeaderTvArrivalTime;
    this.itemFlightHeaderTvDepartureAirportCode = itemFlightHeaderTvDepartureAirportCode;
    this.itemFlightHeaderTvDepartureTime = itemFlightHeaderTvDepartureTime;
    this.itemFlightHeaderTvOrder = itemFlightHeaderTvOrder;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Passing null makes
   * the next pass clear the bound texts and hide the warning icon.
   */
  public abstract void setFlightHeaderModel(@Nullable FlightHeaderViewModel flightHeaderModel);

  @Nullable
  public FlightHeaderViewModel getFlightHeaderModel() {
    return mFlightHeaderModel;
  }

  @NonNull
  public static ItemFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the result matches the four-argument
    // call made with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlightHeaderBinding>inflateInternal(inflater, R.layout.item_flight_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemFlightHeaderBinding>inflateInternal(inflater, R.layout.item_flight_header, null, false, component);
  }

  @NonNull
  public static ItemFlightHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlightHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind; view must be the root of an item_flight_header inflation
    // for the cast to hold.
    return (ItemFlightHeaderBinding)bind(component, view, R.layout.item_flight_header);
  }
}
