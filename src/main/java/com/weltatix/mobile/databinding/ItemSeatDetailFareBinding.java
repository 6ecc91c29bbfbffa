/*
 * Declares the data-binding contract for the item_seat_detail_fare layout: two view references and
 * two bindable variables with their getters, with the setters left abstract for a concrete
 * subclass. Every inflate and bind overload goes through ViewDataBinding, which inflates or wraps
 * the layout and returns its binding. Overloads without a component argument pass
 * DataBindingUtil's default component, while the deprecated ones let the caller supply one.
 */
package com.weltatix.mobile.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemSeatDetailFareBinding extends ViewDataBinding {
  @NonNull
  public final View frSeatRefundThankYouView8;

  @NonNull
  public final TTextView itemSeatDetailFareFare;

  /**
   * Last value given to setRefundFare. getRefundFare reads it back, and the implementation's
   * executeBindings turns it into the fare text.
   */
  @Bindable
  public SpannableString mRefundFare;

  @Bindable
  public FlightDetailSeatItem mFlightDetailSeatItem;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observable fields it will track.
   */
  public ItemSeatDetailFareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View frSeatRefundThankYouView8, TTextView itemSeatDetailFareFare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSeatRefundThankYouView8 = frSeatRefundThankYouView8;
    this.itemSeatDetailFareFare = itemSeatDetailFareFare;
  }

  public abstract void setRefundFare(@Nullable SpannableString refundFare);

  @Nullable
  public SpannableString getRefundFare() {
    return mRefundFare;
  }

  public abstract void setFlightDetailSeatItem(@Nullable FlightDetailSeatItem flightDetailSeatItem);

  @Nullable
  public FlightDetailSeatItem getFlightDetailSeatItem() {
    return mFlightDetailSeatItem;
  }

  @NonNull
  public static ItemSeatDetailFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeatDetailFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_seat_detail_fare and returns its binding. With
    // attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSeatDetailFareBinding>inflateInternal(inflater, R.layout.item_seat_detail_fare, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeatDetailFareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeatDetailFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSeatDetailFareBinding>inflateInternal(inflater, R.layout.item_seat_detail_fare, null, false, component);
  }

  public static ItemSeatDetailFareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeatDetailFareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_seat_detail_fare, because bind resolves
    // the binding for that layout id.
    return (ItemSeatDetailFareBinding)bind(component, view, R.layout.item_seat_detail_fare);
  }
}
