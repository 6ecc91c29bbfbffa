/*
 * Holds typed references to the item_flight_ssr_paid_meal layout: a nested
 * ItemFlightSegmentHeaderBinding, a RecyclerView and an info message text. Through the header
 * field, callers reach the nested binding's own views, such as itemFlightHeader.flightIcon. The
 * layout declares no bindable variables. The inflate and bind overloads all resolve
 * R.layout.item_flight_ssr_paid_meal through ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFlightSsrPaidMealBinding extends ViewDataBinding {
  /**
   * Holds a whole binding rather than a view, so the header's root view is
   * itemFlightHeader.getRoot().
   */
  @NonNull
  public final ItemFlightSegmentHeaderBinding itemFlightHeader;

  @NonNull
  public final RecyclerView itemFlightSsrPaidMealRvPassengers;

  @NonNull
  public final TTextView itemFlightSsrPaidMealTvInfoMessage;

  /**
   * Stores the nested binding and the two views as given. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ItemFlightSsrPaidMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFlightSegmentHeaderBinding itemFlightHeader,
      RecyclerView itemFlightSsrPaidMealRvPassengers, TTextView itemFlightSsrPaidMealTvInfoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFlightHeader = itemFlightHeader;
    this.itemFlightSsrPaidMealRvPassengers = itemFlightSsrPaidMealRvPassengers;
    this.itemFlightSsrPaidMealTvInfoMessage = itemFlightSsrPaidMealTvInfoMessage;
  }

  @NonNull
  public static ItemFlightSsrPaidMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightSsrPaidMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload with a parent that takes an explicit component. The three-argument form
    // delegates here.
    return ViewDataBinding.<ItemFlightSsrPaidMealBinding>inflateInternal(inflater, R.layout.item_flight_ssr_paid_meal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightSsrPaidMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightSsrPaidMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal.
    return ViewDataBinding.<ItemFlightSsrPaidMealBinding>inflateInternal(inflater, R.layout.item_flight_ssr_paid_meal, null, false, component);
  }

  public static ItemFlightSsrPaidMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlightSsrPaidMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_flight_ssr_paid_meal.
    return (ItemFlightSsrPaidMealBinding)bind(component, view, R.layout.item_flight_ssr_paid_meal);
  }
}
