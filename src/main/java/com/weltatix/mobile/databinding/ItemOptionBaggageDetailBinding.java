/*
 * Declares the typed view holder for the baggage detail item layout. It exposes the card
 * container, the info icon, a nested flight-ports binding and the flight date view as final
 * fields, plus a bindable BaggageDetailViewModel slot. Static inflate overloads create the views
 * from R.layout.item_option_baggage_detail, and bind overloads attach to a view that is already
 * inflated. Overloads without a component fall through to DataBindingUtil's default component.
 * Subclasses implement setBaggageDetail, which is how the model reaches the views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class ItemOptionBaggageDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemFlightSsrCvFlightContainer;

  @NonNull
  public final AppCompatImageView itemReservedFlightIvInfo;

  @NonNull
  public final ItemFlightPortsBinding itemReservedFlightPortItems;

  @NonNull
  public final TFlightDateView itemReservedFlightTfDvFlightDate;

  /**
   * Read by getBaggageDetail and by the subclass during a rebind; set it through setBaggageDetail,
   * because assigning the field alone schedules no rebind.
   */
  @Bindable
  public BaggageDetailViewModel mBaggageDetail;

  /**
   * Stores views already resolved by the subclass; _localFieldCount is how many observed fields
   * the base class tracks, which the subclass passes as 1 for the included ports binding.
   */
  public ItemOptionBaggageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView itemFlightSsrCvFlightContainer,
      AppCompatImageView itemReservedFlightIvInfo, ItemFlightPortsBinding itemReservedFlightPortItems,
      TFlightDateView itemReservedFlightTfDvFlightDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFlightSsrCvFlightContainer = itemFlightSsrCvFlightContainer;
    this.itemReservedFlightIvInfo = itemReservedFlightIvInfo;
    this.itemReservedFlightPortItems = itemReservedFlightPortItems;
    this.itemReservedFlightTfDvFlightDate = itemReservedFlightTfDvFlightDate;
  }

  /**
   * Implementations store the model and schedule a rebind. A null model leaves the listener, ports
   * model and date null and the visibility 0 on the next pass.
   */
  public abstract void setBaggageDetail(@Nullable BaggageDetailViewModel baggageDetail);

  @Nullable
  public BaggageDetailViewModel getBaggageDetail() {
    return mBaggageDetail;
  }

  @NonNull
  public static ItemOptionBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOptionBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_option_baggage_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionBaggageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOptionBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_option_baggage_detail, null, false, component);
  }

  public static ItemOptionBaggageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemOptionBaggageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, so the view must have been inflated
    // from item_option_baggage_detail for the cast to hold.
    return (ItemOptionBaggageDetailBinding)bind(component, view, R.layout.item_option_baggage_detail);
  }
}
