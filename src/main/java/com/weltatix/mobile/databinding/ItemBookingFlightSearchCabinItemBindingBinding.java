/*
 * Declares the binding type for the cabin price row layout. It exposes that layout's radio button
 * and three text views as final fields, and holds a flight search model and a price model that the
 * concrete subclass turns into view state and click handling. Callers get an instance from one of
 * the inflate or bind factories and then pass models through the abstract setters. The getters
 * just return the stored fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.PriceInfoViewModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemBookingFlightSearchCabinItemBindingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton itemFlightSearchChildRadioButton;

  @NonNull
  public final TTextView itemFlightSearchChildTextViewPrice;

  @NonNull
  public final TTextView itemFlightSearchChildTextViewSoldOut;

  @NonNull
  public final TTextView itemFlightSearchChildTvCabinText;

  /**
   * Read only when the row is clicked, not during view binding, so changing it changes which model
   * receives the selection without redrawing anything.
   */
  @Bindable
  public FlightSearchViewModel mFlightViewModel;

  /**
   * Source of every displayed value in the row. Assigning this field directly rather than through
   * the setter leaves the views stale, because no rebind is scheduled.
   */
  @Bindable
  public PriceInfoViewModel mPriceViewModel;

  /**
   * The local field count tells the base class how many observable fields to track; the concrete
   * subclass passes zero.
   */
  public ItemBookingFlightSearchCabinItemBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton itemFlightSearchChildRadioButton,
      TTextView itemFlightSearchChildTextViewPrice, TTextView itemFlightSearchChildTextViewSoldOut,
      TTextView itemFlightSearchChildTvCabinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFlightSearchChildRadioButton = itemFlightSearchChildRadioButton;
    this.itemFlightSearchChildTextViewPrice = itemFlightSearchChildTextViewPrice;
    this.itemFlightSearchChildTextViewSoldOut = itemFlightSearchChildTextViewSoldOut;
    this.itemFlightSearchChildTvCabinText = itemFlightSearchChildTvCabinText;
  }

  public abstract void setFlightViewModel(@Nullable FlightSearchViewModel flightViewModel);

  @Nullable
  public FlightSearchViewModel getFlightViewModel() {
    return mFlightViewModel;
  }

  public abstract void setPriceViewModel(@Nullable PriceInfoViewModel priceViewModel);

  @Nullable
  public PriceInfoViewModel getPriceViewModel() {
    return mPriceViewModel;
  }

  @NonNull
  public static ItemBookingFlightSearchCabinItemBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the parent only supplies
    // layout parameters and the caller must add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFlightSearchCabinItemBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFlightSearchCabinItemBindingBinding>inflateInternal(inflater, R.layout.item_booking_flight_search_cabin_item_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFlightSearchCabinItemBindingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's own layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFlightSearchCabinItemBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFlightSearchCabinItemBindingBinding>inflateInternal(inflater, R.layout.item_booking_flight_search_cabin_item_binding, null, false, component);
  }

  public static ItemBookingFlightSearchCabinItemBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFlightSearchCabinItemBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is keyed by this layout id, so the cast holds only for a view inflated from
    // this layout.
    return (ItemBookingFlightSearchCabinItemBindingBinding)bind(component, view, R.layout.item_booking_flight_search_cabin_item_binding);
  }
}
