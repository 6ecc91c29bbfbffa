/*
 * Declares the data-binding class for the item_flight_segment layout. The layout holds departure
 * and arrival codes and times, a date view, line and dot views, and a warning card with its text.
 * It has one bindable variable, mModel, which callers set through setModel, implemented in the
 * subclass, and the bound views are refreshed from it on the next binding pass. The static
 * overloads inflate or bind the layout with a chosen or default component and return the instance
 * ViewDataBinding builds for the layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateWithDayName;

public abstract class ItemFlightSegmentBinding extends ViewDataBinding {
  @NonNull
  public final TTextView cvReissueFlightListTvWarning;

  @NonNull
  public final View itemFlightSegmentArrivalAirportDot;

  @NonNull
  public final ConstraintLayout itemFlightSegmentClContainer;

  @NonNull
  public final CardView itemFlightSegmentCvWarning;

  @NonNull
  public final View itemFlightSegmentDepartureAirportDot;

  @NonNull
  public final TFlightDateWithDayName itemFlightSegmentFdvReissueFlightListView;

  @NonNull
  public final Guideline itemFlightSegmentGuide1;

  @NonNull
  public final View itemFlightSegmentSeparator;

  @NonNull
  public final View itemFlightSegmentViLine;

  @NonNull
  public final TTextView tvArrivalAirportCode;

  @NonNull
  public final TTextView tvArrivalTime;

  @NonNull
  public final TTextView tvDepartureAirportCode;

  @NonNull
  public final TTextView tvDepartureTime;

  /**
   * This field is public and is read by the subclass when binding. Assigning it directly skips the
   * dirty flag and rebind that setModel performs, so callers should go through setModel.
   */
  @Bindable
  public THYBookingFlightSegment mModel;

  /**
   * The parameter order must match the order in which the subclass passes its bindings slots; the
   * fields are assigned one to one.
   */
  public ItemFlightSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView cvReissueFlightListTvWarning, View itemFlightSegmentArrivalAirportDot,
      ConstraintLayout itemFlightSegmentClContainer, CardView itemFlightSegmentCvWarning,
      View itemFlightSegmentDepartureAirportDot,
      TFlightDateWithDayName itemFlightSegmentFdvReissueFlightListView,
      Guideline itemFlightSegmentGuide1, View itemFlightSegmentSeparator, View itemFlightSegmentViLine,
      TTextView tvArrivalAirportCode, TTextView tvArrivalTime, TTextView tvDepartureAirportCode,
      TTextView tvDepartureTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvReissueFlightListTvWarning = cvReissueFlightListTvWarning;
    this.itemFlightSegmentArrivalAirportDot = itemFlightSegmentArrivalAirportDot;
    this.itemFlightSegmentClContainer = itemFlightSegmentClContainer;
    this.itemFlightSegmentCvWarning = itemFlightSegmentCvWarning;
    this.itemFlightSegmentDepartureAirportDot = itemFlightSegmentDepartureAirportDot;
    this.itemFlightSegmentFdvReissueFlightListView = itemFlightSegmentFdvReissueFlightListView;
    this.itemFlightSegmentGuide1 = itemFlightSegmentGuide1;
    this.itemFlightSegmentSeparator = itemFlightSegmentSeparator;
    this.itemFlightSegmentViLine = itemFlightSegmentViLine;
    this.tvArrivalAirportCode = tvArrivalAirportCode;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureAirportCode = tvDepartureAirportCode;
    this.tvDepartureTime = tvDepartureTime;
  }

  /**
   * Declared abstract so that the concrete binding can record the change and schedule a rebind; a
   * null model is accepted.
   */
  public abstract void setModel(@Nullable THYBookingFlightSegment Model);

  @Nullable
  public THYBookingFlightSegment getModel() {
    // Returns the last stored value without triggering any binding.
    return mModel;
  }

  @NonNull
  public static ItemFlightSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlightSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_flight_segment and builds its binding. root supplies the layout params, and
    // the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemFlightSegmentBinding>inflateInternal(inflater, R.layout.item_flight_segment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlightSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with no parent and no attaching, so the caller must
    // add the root to a container itself.
    return ViewDataBinding.<ItemFlightSegmentBinding>inflateInternal(inflater, R.layout.item_flight_segment, null, false, component);
  }

  public static ItemFlightSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlightSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed explicitly and the base-type result is cast, so view must be the
    // root of item_flight_segment.
    return (ItemFlightSegmentBinding)bind(component, view, R.layout.item_flight_segment);
  }
}
