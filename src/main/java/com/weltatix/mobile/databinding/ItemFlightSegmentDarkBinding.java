/*
 * Holds typed references to the views of the item_flight_segment_dark layout and one bindable
 * flight-segment model. It offers static factories that either inflate that layout or attach to a
 * view that was already inflated. Every inflate and bind path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_flight_segment_dark, and the data binding library
 * decides which concrete subclass comes back. The model is assigned through the abstract setModel,
 * which a subclass implements to schedule a refresh. getModel only returns the stored field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateWithDayName;

public abstract class ItemFlightSegmentDarkBinding extends ViewDataBinding {
  @NonNull
  public final View itemFlightSegmentDarkArrivalAirportDot;

  @NonNull
  public final ConstraintLayout itemFlightSegmentDarkClContainer;

  @NonNull
  public final View itemFlightSegmentDarkDepartureAirportDot;

  @NonNull
  public final TFlightDateWithDayName itemFlightSegmentDarkFdvReissueFlightListView;

  @NonNull
  public final Guideline itemFlightSegmentDarkGuide1;

  @NonNull
  public final View itemFlightSegmentDarkSeparator;

  @NonNull
  public final View itemFlightSegmentDarkViLine;

  @NonNull
  public final TTextView tvArrivalAirportCode;

  @NonNull
  public final TTextView tvArrivalTime;

  @NonNull
  public final TTextView tvDepartureAirportCode;

  @NonNull
  public final TTextView tvDepartureTime;

  /**
   * The subclass's setModel writes this field. Assigning it directly skips the dirty-flag update
   * and rebind request, so the views would keep showing the old values.
   */
  @Bindable
  public THYBookingFlightSegment mModel;

  public ItemFlightSegmentDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemFlightSegmentDarkArrivalAirportDot, ConstraintLayout itemFlightSegmentDarkClContainer,
      View itemFlightSegmentDarkDepartureAirportDot,
      TFlightDateWithDayName itemFlightSegmentDarkFdvReissueFlightListView,
      Guideline itemFlightSegmentDarkGuide1, View itemFlightSegmentDarkSeparator,
      View itemFlightSegmentDarkViLine, TTextView tvArrivalAirportCode, TTextView tvArrivalTime,
      TTextView tvDepartureAirportCode, TTextView tvDepartureTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFlightSegmentDarkArrivalAirportDot = itemFlightSegmentDarkArrivalAirportDot;
    this.itemFlightSegmentDarkClContainer = itemFlightSegmentDarkClContainer;
    this.itemFlightSegmentDarkDepartureAirportDot = itemFlightSegmentDarkDepartureAirportDot;
    this.itemFlightSegmentDarkFdvReissueFlightListView = itemFlightSegmentDarkFdvReissueFlightListView;
    this.itemFlightSegmentDarkGuide1 = itemFlightSegmentDarkGuide1;
    this.itemFlightSegmentDarkSeparator = itemFlightSegmentDarkSeparator;
    this.itemFlightSegmentDarkViLine = itemFlightSegmentDarkViLine;
    this.tvArrivalAirportCode = tvArrivalAirportCode;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureAirportCode = tvDepartureAirportCode;
    this.tvDepartureTime = tvDepartureTime;
  }

  /**
   * Null is accepted. In the shown implementation, a null model leaves both airport codes null,
   * and the two texts are set from null.
   */
  public abstract void setModel(@Nullable THYBookingFlightSegment model);

  @Nullable
  public THYBookingFlightSegment getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFlightSegmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightSegmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload with a parent that takes an explicit component. The three-argument form
    // delegates here.
    return ViewDataBinding.<ItemFlightSegmentDarkBinding>inflateInternal(inflater, R.layout.item_flight_segment_dark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightSegmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightSegmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal. The result is the same as
    // the three-argument form called without a container.
    return ViewDataBinding.<ItemFlightSegmentDarkBinding>inflateInternal(inflater, R.layout.item_flight_segment_dark, null, false, component);
  }

  public static ItemFlightSegmentDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlightSegmentDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from item_flight_segment_dark, because ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (ItemFlightSegmentDarkBinding)bind(component, view, R.layout.item_flight_segment_dark);
  }
}
