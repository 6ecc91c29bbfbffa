/*
 * Declares the typed view holder for the ordered-flight header card,
 * item_ancillary_ordered_flight_header, with one final field per view, a bindable
 * OrderedFlightHeaderViewModel slot and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind goes through the base bind with
 * the same id. The object returned is therefore whatever concrete subclass the data binding
 * library maps to that layout. Callers inflate or bind first, then pass a model to
 * setFlightViewModel, whose subclass implementation pushes its values into the views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract so that the view fields and factories are shared, while setFlightViewModel and the work
 * of copying model values into views are left to the concrete subclass.
 */
public abstract class ItemAncillaryOrderedFlightHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemAncillaryOrderedFlightHeaderIvPlane;

  @NonNull
  public final TTextView itemAncillaryOrderedFlightHeaderTvArrivalCode;

  @NonNull
  public final TTextView itemAncillaryOrderedFlightHeaderTvArrivalTime;

  @NonNull
  public final TTextView itemAncillaryOrderedFlightHeaderTvDepartureCode;

  @NonNull
  public final TTextView itemAncillaryOrderedFlightHeaderTvDepartureTime;

  @NonNull
  public final TTextView itemAncillaryOrderedFlightHeaderTvEdit;

  @NonNull
  public final TTextView itemAncillaryOrderedFlightHeaderTvOrder;

  /**
   * Current model, returned by getFlightViewModel; the subclass writes it in setFlightViewModel
   * and reads it when it binds.
   */
  @Bindable
  public OrderedFlightHeaderViewModel mFlightViewModel;

  /**
   * Only stores views that the caller has already found in the inflated hierarchy;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public ItemAncillaryOrderedFlightHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemAncillaryOrderedFlightHeaderIvPlane,
      TTextView itemAncillaryOrderedFlightHeaderTvArrivalCode,
      TTextView itemAncillaryOrderedFlightHeaderTvArrivalTime,
      TTextView itemAncillaryOrderedFlightHeaderTvDepartureCode,
      TTextView itemAncillaryOrderedFlightHeaderTvDepartureTime,
      TTextView itemAncillaryOrderedFlightHeaderTvEdit,
      TTextView itemAncillaryOrderedFlightHeaderTvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAncillaryOrderedFlightHeaderIvPlane = itemAncillaryOrderedFlightHeaderIvPlane;
    this.itemAncillaryOrderedFlightHeaderTvArrivalCode = itemAncillaryOrderedFlightHeaderTvArrivalCode;
    this.itemAncillaryOrderedFlightHeaderTvArrivalTime = itemAncillaryOrderedFlightHeaderTvArrivalTime;
    this.itemAncillaryOrderedFlightHeaderTvDepartureCode = itemAncillaryOrderedFlightHeaderTvDepartureCode;
    this.itemAncillaryOrderedFlightHeaderTvDepartureTime = itemAncillaryOrderedFlightHeaderTvDepartureTime;
    this.itemAncillaryOrderedFlightHeaderTvEdit = itemAncillaryOrderedFlightHeaderTvEdit;
    this.itemAncillaryOrderedFlightHeaderTvOrder = itemAncillaryOrderedFlightHeaderTvOrder;
  }

  public abstract void setFlightViewModel(@Nullable OrderedFlightHeaderViewModel flightViewModel);

  @Nullable
  public OrderedFlightHeaderViewModel getFlightViewModel() {
    return mFlightViewModel;
  }

  @NonNull
  public static ItemAncillaryOrderedFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryOrderedFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and with
    // true the inflated card is also added to it.
    return ViewDataBinding.<ItemAncillaryOrderedFlightHeaderBinding>inflateInternal(inflater, R.layout.item_ancillary_ordered_flight_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncillaryOrderedFlightHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryOrderedFlightHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container until it is added somewhere.
    return ViewDataBinding.<ItemAncillaryOrderedFlightHeaderBinding>inflateInternal(inflater, R.layout.item_ancillary_ordered_flight_header, null, false, component);
  }

  public static ItemAncillaryOrderedFlightHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncillaryOrderedFlightHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_ancillary_ordered_flight_header layout, since the
    // result is cast to this type.
    return (ItemAncillaryOrderedFlightHeaderBinding)bind(component, view, R.layout.item_ancillary_ordered_flight_header);
  }
}
