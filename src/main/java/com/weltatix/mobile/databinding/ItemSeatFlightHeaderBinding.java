/*
 * Declares the binding contract for the item_seat_flight_header layout: eight view references
 * handed in by a subclass and one bindable FlightDetailSeatItem variable whose setter is abstract.
 * The inflate overloads without a component use DataBindingUtil's default and, like the deprecated
 * ones, reach ViewDataBinding.inflateInternal with the header layout id. The bind overloads wrap
 * an already inflated view in the same way. Callers set the flight detail through setFlightDetail
 * and read the stored item back with getFlightDetail.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemSeatFlightHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView itemSeatOptionFlightImWarning;

  @NonNull
  public final LinearLayout itemSeatOptionFlightLlDepartureAirportRoot;

  @NonNull
  public final TTextView itemSeatOptionFlightTvArrivalAirportCode;

  @NonNull
  public final AutofitTextView itemSeatOptionFlightTvArrivalTime;

  @NonNull
  public final TTextView itemSeatOptionFlightTvDepartureAirportCode;

  @NonNull
  public final AutofitTextView itemSeatOptionFlightTvDepartureTime;

  @NonNull
  public final TTextView itemSeatOptionFlightTvOrder;

  /**
   * getFlightDetail returns this field as is, so it reflects whatever the concrete setFlightDetail
   * last stored.
   */
  @Bindable
  public FlightDetailSeatItem mFlightDetail;

  /**
   * Views arrive already found; the constructor only stores them and passes the binding component,
   * root and observable-field count up to ViewDataBinding.
   */
  public ItemSeatFlightHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView itemSeatOptionFlightImWarning,
      LinearLayout itemSeatOptionFlightLlDepartureAirportRoot,
      TTextView itemSeatOptionFlightTvArrivalAirportCode,
      AutofitTextView itemSeatOptionFlightTvArrivalTime,
      TTextView itemSeatOptionFlightTvDepartureAirportCode,
      AutofitTextView itemSeatOptionFlightTvDepartureTime, TTextView itemSeatOptionFlightTvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.itemSeatOptionFlightImWarning = itemSeatOptionFlightImWarning;
    this.itemSeatOptionFlightLlDepartureAirportRoot = itemSeatOptionFlightLlDepartureAirportRoot;
    this.itemSeatOptionFlightTvArrivalAirportCode = itemSeatOptionFlightTvArrivalAirportCode;
    this.itemSeatOptionFlightTvArrivalTime = itemSeatOptionFlightTvArrivalTime;
    this.itemSeatOptionFlightTvDepartureAirportCode = itemSeatOptionFlightTvDepartureAirportCode;
    this.itemSeatOptionFlightTvDepartureTime = itemSeatOptionFlightTvDepartureTime;
    this.itemSeatOptionFlightTvOrder = itemSeatOptionFlightTvOrder;
  }

  public abstract void setFlightDetail(@Nullable FlightDetailSeatItem flightDetail);

  @Nullable
  public FlightDetailSeatItem getFlightDetail() {
    return mFlightDetail;
  }

  @NonNull
  public static ItemSeatFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeatFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSeatFlightHeaderBinding>inflateInternal(inflater, R.layout.item_seat_flight_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeatFlightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeatFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSeatFlightHeaderBinding>inflateInternal(inflater, R.layout.item_seat_flight_header, null, false, component);
  }

  /**
   * Uses the default component; view must come from item_seat_flight_header for the cast below to
   * succeed.
   */
  public static ItemSeatFlightHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeatFlightHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the layout's binding as the base type, hence the cast.
    return (ItemSeatFlightHeaderBinding)bind(component, view, R.layout.item_seat_flight_header);
  }
}
