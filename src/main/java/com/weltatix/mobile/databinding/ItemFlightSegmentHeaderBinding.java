/*
 * Holds typed references to the seven views of item_flight_segment_header: a flight icon,
 * departure and arrival times and airport codes, an edit text and one further text view. The
 * layout declares no bindable variables, so callers fill these views directly through the fields.
 * Every static inflate overload and bind resolves R.layout.item_flight_segment_header through
 * ViewDataBinding, and the shorter forms supply DataBindingUtil's default component.
 * ItemFlightSsrPaidMealBinding holds one of these as its itemFlightHeader field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFlightSegmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final TTextView itemFlightHeaderTvArrivalAirportCode;

  /**
   * The two time fields are AutofitTextView, while the codes and the other texts are TTextView.
   */
  @NonNull
  public final AutofitTextView itemFlightHeaderTvArrivalTime;

  @NonNull
  public final TTextView itemFlightHeaderTvDepartureAirportCode;

  @NonNull
  public final AutofitTextView itemFlightHeaderTvDepartureTime;

  @NonNull
  public final TTextView itemFlightHeaderTvEdit;

  @NonNull
  public final TTextView itemFlightHeaderTvRph;

  /**
   * Stores the views as given, without checks. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemFlightSegmentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flightIcon, TTextView itemFlightHeaderTvArrivalAirportCode,
      AutofitTextView itemFlightHeaderTvArrivalTime, TTextView itemFlightHeaderTvDepartureAirportCode,
      AutofitTextView itemFlightHeaderTvDepartureTime, TTextView itemFlightHeaderTvEdit,
      TTextView itemFlightHeaderTvRph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightIcon = flightIcon;
    this.itemFlightHeaderTvArrivalAirportCode = itemFlightHeaderTvArrivalAirportCode;
    this.itemFlightHeaderTvArrivalTime = itemFlightHeaderTvArrivalTime;
    this.itemFlightHeaderTvDepartureAirportCode = itemFlightHeaderTvDepartureAirportCode;
    this.itemFlightHeaderTvDepartureTime = itemFlightHeaderTvDepartureTime;
    this.itemFlightHeaderTvEdit = itemFlightHeaderTvEdit;
    this.itemFlightHeaderTvRph = itemFlightHeaderTvRph;
  }

  @NonNull
  public static ItemFlightSegmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated header is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightSegmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload with a parent that takes an explicit component. The three-argument form
    // delegates here.
    return ViewDataBinding.<ItemFlightSegmentHeaderBinding>inflateInternal(inflater, R.layout.item_flight_segment_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightSegmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightSegmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal.
    return ViewDataBinding.<ItemFlightSegmentHeaderBinding>inflateInternal(inflater, R.layout.item_flight_segment_header, null, false, component);
  }

  public static ItemFlightSegmentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlightSegmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_flight_segment_header, since the lookup is
    // by that layout id.
    return (ItemFlightSegmentHeaderBinding)bind(component, view, R.layout.item_flight_segment_header);
  }
}
