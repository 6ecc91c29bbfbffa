/*
 * Exposes fourteen views of the item_voucher_flight_segment layout as public final fields, plus a
 * THYBookingFlightSegment model read through getModel and set through setModel. It also provides
 * factories that inflate the layout or bind to an existing view. A subclass passes the views to
 * the constructor, which stores each in the field of the same name. setModel is abstract, so how
 * the model is stored and what it triggers is left to the subclass; getModel reads mModel
 * directly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateWithDayName;

public abstract class ItemVoucherFlightSegmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as a plain View, as are view8, view9 and view10, so only View methods are available on
   * them.
   */
  @NonNull
  public final View cvReissueFlightListViLine;

  @NonNull
  public final TCheckBox itemVoucherCheckBox;

  @NonNull
  public final TFlightDateWithDayName itemVoucherFdvReissueFlightListView;

  /**
   * A Guideline only positions other views inside its ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline itemVoucherGuide1;

  @NonNull
  public final RelativeLayout itemVoucherQueueTag;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final TTextView tvArrivalAirportCode;

  @NonNull
  public final TTextView tvArrivalTime;

  @NonNull
  public final TTextView tvDepartureAirportCode;

  @NonNull
  public final TTextView tvDepartureTime;

  @NonNull
  public final View view10;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Public and not final, so code can write it directly and bypass setModel; getModel returns
   * whatever was last stored.
   */
  public THYBookingFlightSegment mModel;

  /**
   * Does not touch mModel, so the model stays null until something assigns it.
   */
  public ItemVoucherFlightSegmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout3, View cvReissueFlightListViLine,
      TCheckBox itemVoucherCheckBox, TFlightDateWithDayName itemVoucherFdvReissueFlightListView,
      Guideline itemVoucherGuide1, RelativeLayout itemVoucherQueueTag,
      ConstraintLayout mainConstraintLayout, TTextView tvArrivalAirportCode, TTextView tvArrivalTime,
      TTextView tvDepartureAirportCode, TTextView tvDepartureTime, View view10, View view8,
      View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.cvReissueFlightListViLine = cvReissueFlightListViLine;
    this.itemVoucherCheckBox = itemVoucherCheckBox;
    this.itemVoucherFdvReissueFlightListView = itemVoucherFdvReissueFlightListView;
    this.itemVoucherGuide1 = itemVoucherGuide1;
    this.itemVoucherQueueTag = itemVoucherQueueTag;
    this.mainConstraintLayout = mainConstraintLayout;
    this.tvArrivalAirportCode = tvArrivalAirportCode;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureAirportCode = tvDepartureAirportCode;
    this.tvDepartureTime = tvDepartureTime;
    this.view10 = view10;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Accepts null; the implementation decides whether the value goes to mModel and whether a rebind
   * is requested.
   */
  public abstract void setModel(@Nullable THYBookingFlightSegment model);

  @Nullable
  public THYBookingFlightSegment getModel() {
    return mModel;
  }

  @NonNull
  public static ItemVoucherFlightSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherFlightSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemVoucherFlightSegmentBinding>inflateInternal(inflater, R.layout.item_voucher_flight_segment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherFlightSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherFlightSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherFlightSegmentBinding>inflateInternal(inflater, R.layout.item_voucher_flight_segment, null, false, component);
  }

  public static ItemVoucherFlightSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherFlightSegmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_voucher_flight_segment, since bind
    // resolves the binding class from that layout id.
    return (ItemVoucherFlightSegmentBinding)bind(component, view, R.layout.item_voucher_flight_segment);
  }
}
