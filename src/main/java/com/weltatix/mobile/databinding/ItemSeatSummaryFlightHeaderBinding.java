/*
 * Declares the data-binding holder for the seat summary flight header: fourteen views plus one
 * bindable FlightDetailSeatItem variable. The setter for that variable is abstract. A subclass
 * supplies it, together with the logic that pushes the item's values into the views. The static
 * inflate and bind overloads resolve this layout's binding through the data-binding runtime and
 * cast the result to this type. Where the caller gives no binding component, they fill in the
 * app-wide default.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class ItemSeatSummaryFlightHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialCardView itemSeatOptionFlightCvContainer;

  @NonNull
  public final TFlightDateView itemSeatOptionFlightFDate;

  @NonNull
  public final ImageView itemSeatOptionFlightImWarning;

  @NonNull
  public final AutofitTextView itemSeatOptionFlightTvArrivalAirport;

  @NonNull
  public final TTextView itemSeatOptionFlightTvArrivalAirportCode;

  @NonNull
  public final AutofitTextView itemSeatOptionFlightTvArrivalTime;

  @NonNull
  public final AutofitTextView itemSeatOptionFlightTvDepartureAirport;

  @NonNull
  public final TTextView itemSeatOptionFlightTvDepartureAirportCode;

  @NonNull
  public final AutofitTextView itemSeatOptionFlightTvDepartureTime;

  @NonNull
  public final RoundedDashView roundedDashView;

  @NonNull
  public final View view7;

  /**
   * getFlightDetail reads this field. setFlightDetail writes it and also marks the views for
   * rebinding, so assigning the field directly does not by itself schedule a rebind.
   */
  @Bindable
  public FlightDetailSeatItem mFlightDetail;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The views
   * arrive already looked up and are stored unchanged.
   */
  public ItemSeatSummaryFlightHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline5, Guideline guideline6, ImageView imageView2,
      MaterialCardView itemSeatOptionFlightCvContainer, TFlightDateView itemSeatOptionFlightFDate,
      ImageView itemSeatOptionFlightImWarning, AutofitTextView itemSeatOptionFlightTvArrivalAirport,
      TTextView itemSeatOptionFlightTvArrivalAirportCode,
      AutofitTextView itemSeatOptionFlightTvArrivalTime,
      AutofitTextView itemSeatOptionFlightTvDepartureAirport,
      TTextView itemSeatOptionFlightTvDepartureAirportCode,
      AutofitTextView itemSeatOptionFlightTvDepartureTime, RoundedDashView roundedDashView,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageView2 = imageView2;
    this.itemSeatOptionFlightCvContainer = itemSeatOptionFlightCvContainer;
    this.itemSeatOptionFlightFDate = itemSeatOptionFlightFDate;
    this.itemSeatOptionFlightImWarning = itemSeatOptionFlightImWarning;
    this.itemSeatOptionFlightTvArrivalAirport = itemSeatOptionFlightTvArrivalAirport;
    this.itemSeatOptionFlightTvArrivalAirportCode = itemSeatOptionFlightTvArrivalAirportCode;
    this.itemSeatOptionFlightTvArrivalTime = itemSeatOptionFlightTvArrivalTime;
    this.itemSeatOptionFlightTvDepartureAirport = itemSeatOptionFlightTvDepartureAirport;
    this.itemSeatOptionFlightTvDepartureAirportCode = itemSeatOptionFlightTvDepartureAirportCode;
    this.itemSeatOptionFlightTvDepartureTime = itemSeatOptionFlightTvDepartureTime;
    this.roundedDashView = roundedDashView;
    this.view7 = view7;
  }

  /**
   * Implementations store the item and schedule a rebind; a null item is accepted.
   */
  public abstract void setFlightDetail(@Nullable FlightDetailSeatItem flightDetail);

  @Nullable
  public FlightDetailSeatItem getFlightDetail() {
    return mFlightDetail;
  }

  @NonNull
  public static ItemSeatSummaryFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeatSummaryFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout under root, attaching it when attachToRoot is
    // true, and returns the binding the runtime creates for it.
    return ViewDataBinding.<ItemSeatSummaryFlightHeaderBinding>inflateInternal(inflater, R.layout.item_seat_summary_flight_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeatSummaryFlightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeatSummaryFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ItemSeatSummaryFlightHeaderBinding>inflateInternal(inflater, R.layout.item_seat_summary_flight_header, null, false, component);
  }

  public static ItemSeatSummaryFlightHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeatSummaryFlightHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind finds the binding for this layout ID and builds it over the
    // given view; the cast relies on that binding being this type.
    return (ItemSeatSummaryFlightHeaderBinding)bind(component, view, R.layout.item_seat_summary_flight_header);
  }
}
