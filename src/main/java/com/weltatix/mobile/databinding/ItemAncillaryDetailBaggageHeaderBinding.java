/*
 * Declares the binding for the baggage flight header item, which shows a flight's departure and
 * arrival codes, both airport names and a flight date, driven by a nullable flight header view
 * model. Eleven layout views are exposed as public final fields that the constructor sets once.
 * Every inflate and bind factory resolves to the item_ancillary_detail_baggage_header layout, the
 * plain overloads forwarding to the deprecated ones with DataBindingUtil's default component.
 * setFlightViewModel is abstract, and ItemAncillaryDetailBaggageHeaderBindingImpl implements it by
 * marking the bindings dirty so that the five model values are copied into the views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.flight.viewmodel.OrderedBaggageFlightHeaderViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class ItemAncillaryDetailBaggageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TTextView itemAncillaryDetailBaggageArrival;

  /**
   * ItemAncillaryDetailBaggageHeaderBindingImpl fills this view with the model's flight date
   * Calendar through BindingViewsAdapter.setCalendar.
   */
  @NonNull
  public final TFlightDateView itemAncillaryDetailBaggageFdvDate;

  @NonNull
  public final TTextView itemAncillaryDetailBaggageFrom;

  @NonNull
  public final Guideline itemAncillaryDetailBaggageHeader;

  @NonNull
  public final Guideline itemAncillaryDetailBaggageLeft;

  /**
   * Shows the model's arrival name; the from-airport view below shows the departure name.
   */
  @NonNull
  public final AutofitTextView itemAncillaryDetailBaggageTvArrivalAirport;

  @NonNull
  public final AutofitTextView itemAncillaryDetailBaggageTvFromAirport;

  @NonNull
  public final AppCompatImageView itemAncillaryOrderedFlightHeaderIvPlane;

  /**
   * Shows the model's arrival code; the departure code view below shows the departure code.
   */
  @NonNull
  public final AutofitTextView itemAncillaryOrderedFlightHeaderTvArrivalCode;

  @NonNull
  public final AutofitTextView itemAncillaryOrderedFlightHeaderTvDepartureCode;

  /**
   * No value is bound to this view; ItemAncillaryDetailBaggageHeaderBindingImpl locates it by its
   * view id alone.
   */
  @NonNull
  public final View view3;

  /**
   * Read by the getter; assigning it directly skips the rebind request that the setter in
   * ItemAncillaryDetailBaggageHeaderBindingImpl makes.
   */
  @Bindable
  public OrderedBaggageFlightHeaderViewModel mFlightViewModel;

  /**
   * Views are passed by position, and several share a type (four AutofitTextView, two TTextView,
   * two Guideline), so a swapped argument still compiles but puts a view in the wrong field; the
   * order must match the slot casts in ItemAncillaryDetailBaggageHeaderBindingImpl.
   */
  public ItemAncillaryDetailBaggageHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView itemAncillaryDetailBaggageArrival,
      TFlightDateView itemAncillaryDetailBaggageFdvDate, TTextView itemAncillaryDetailBaggageFrom,
      Guideline itemAncillaryDetailBaggageHeader, Guideline itemAncillaryDetailBaggageLeft,
      AutofitTextView itemAncillaryDetailBaggageTvArrivalAirport,
      AutofitTextView itemAncillaryDetailBaggageTvFromAirport,
      AppCompatImageView itemAncillaryOrderedFlightHeaderIvPlane,
      AutofitTextView itemAncillaryOrderedFlightHeaderTvArrivalCode,
      AutofitTextView itemAncillaryOrderedFlightHeaderTvDepartureCode, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAncillaryDetailBaggageArrival = itemAncillaryDetailBaggageArrival;
    this.itemAncillaryDetailBaggageFdvDate = itemAncillaryDetailBaggageFdvDate;
    this.itemAncillaryDetailBaggageFrom = itemAncillaryDetailBaggageFrom;
    this.itemAncillaryDetailBaggageHeader = itemAncillaryDetailBaggageHeader;
    this.itemAncillaryDetailBaggageLeft = itemAncillaryDetailBaggageLeft;
    this.itemAncillaryDetailBaggageTvArrivalAirport = itemAncillaryDetailBaggageTvArrivalAirport;
    this.itemAncillaryDetailBaggageTvFromAirport = itemAncillaryDetailBaggageTvFromAirport;
    this.itemAncillaryOrderedFlightHeaderIvPlane = itemAncillaryOrderedFlightHeaderIvPlane;
    this.itemAncillaryOrderedFlightHeaderTvArrivalCode = itemAncillaryOrderedFlightHeaderTvArrivalCode;
    this.itemAncillaryOrderedFlightHeaderTvDepartureCode = itemAncillaryOrderedFlightHeaderTvDepartureCode;
    this.view3 = view3;
  }

  public abstract void setFlightViewModel(
      @Nullable OrderedBaggageFlightHeaderViewModel FlightViewModel);

  @Nullable
  public OrderedBaggageFlightHeaderViewModel getFlightViewModel() {
    return mFlightViewModel;
  }

  @NonNull
  public static ItemAncillaryDetailBaggageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryDetailBaggageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_ancillary_detail_baggage_header through ViewDataBinding, which returns the
    // binding for the inflated root.
    return ViewDataBinding.<ItemAncillaryDetailBaggageHeaderBinding>inflateInternal(inflater, R.layout.item_ancillary_detail_baggage_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncillaryDetailBaggageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryDetailBaggageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAncillaryDetailBaggageHeaderBinding>inflateInternal(inflater, R.layout.item_ancillary_detail_baggage_header, null, false, component);
  }

  public static ItemAncillaryDetailBaggageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncillaryDetailBaggageHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_ancillary_detail_baggage_header layout.
    return (ItemAncillaryDetailBaggageHeaderBinding)bind(component, view, R.layout.item_ancillary_detail_baggage_header);
  }
}
