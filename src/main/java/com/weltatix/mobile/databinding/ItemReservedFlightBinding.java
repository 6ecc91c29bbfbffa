/*
 * Declares the data binding type for the item_reserved_flight layout: a card container, an info
 * icon, a TFlightDateView and the binding of a nested flight-ports layout. The inflate and bind
 * overloads all forward to the ViewDataBinding helpers with this layout's ID, using
 * DataBindingUtil.getDefaultComponent() when no component is given. ItemReservedFlightBindingImpl
 * supplies the concrete instance and keeps the nested ItemFlightPortsBinding in step with this
 * one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class ItemReservedFlightBinding extends ViewDataBinding {
  /**
   * In ItemReservedFlightBindingImpl this comes from slot 0 of the mapped views, the layout root.
   */
  @NonNull
  public final CardView itemFlightSsrCvFlightContainer;

  @NonNull
  public final AppCompatImageView itemReservedFlightIvInfo;

  /**
   * A binding for an included layout rather than a view, so its views are reached through it. The
   * Impl forwards rebinds and lifecycle owner changes to it.
   */
  @NonNull
  public final ItemFlightPortsBinding itemReservedFlightPortItems;

  @NonNull
  public final TFlightDateView itemReservedFlightTfDvFlightDate;

  public ItemReservedFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemFlightSsrCvFlightContainer, AppCompatImageView itemReservedFlightIvInfo,
      ItemFlightPortsBinding itemReservedFlightPortItems,
      TFlightDateView itemReservedFlightTfDvFlightDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFlightSsrCvFlightContainer = itemFlightSsrCvFlightContainer;
    this.itemReservedFlightIvInfo = itemReservedFlightIvInfo;
    this.itemReservedFlightPortItems = itemReservedFlightPortItems;
    this.itemReservedFlightTfDvFlightDate = itemReservedFlightTfDvFlightDate;
  }

  @NonNull
  public static ItemReservedFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemReservedFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReservedFlightBinding>inflateInternal(inflater, R.layout.item_reserved_flight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservedFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemReservedFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the view detached, so the caller adds it to a
    // container.
    return ViewDataBinding.<ItemReservedFlightBinding>inflateInternal(inflater, R.layout.item_reserved_flight, null, false, component);
  }

  @NonNull
  public static ItemReservedFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unused")
  public static ItemReservedFlightBinding bind(@NonNull View view, @Nullable Object component) {
    // Declared nullable, unlike the one-argument bind that delegates here and is declared
    // non-null.
    return (ItemReservedFlightBinding)bind(component, view, R.layout.item_reserved_flight);
  }
}
