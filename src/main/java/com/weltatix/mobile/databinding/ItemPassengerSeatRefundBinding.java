/*
 * Abstract binding for the passenger seat-refund item layout. It exposes two guidelines, the
 * container, the two name text views and the seat-number view as final fields, plus two bindable
 * values: an item size and a FlightDetailSeatItem. The concrete subclass passes in the views and
 * implements both setters, while the getters only return the stored fields. The static inflate and
 * bind methods create or attach a binding for R.layout.item_passenger_seat_refund, with the
 * overloads without a component filling in DataBindingUtil.getDefaultComponent().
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
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPassengerSeatRefundBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout itemPassengerSeatRefundCvContainer;

  @NonNull
  public final AutofitTextView itemPassengerSeatRefundTvFullName;

  @NonNull
  public final TTextView itemPassengerSeatRefundTvSeatNumber;

  @NonNull
  public final TTextView itemPassengerSeatRefundTvShortName;

  /**
   * Stored by setItemSize; no expression in the subclass's executeBindings reads it, so changing
   * it updates no view.
   */
  @Bindable
  public int mItemSize;

  /**
   * Source of the full name, short name and seat number texts; a null item leaves all three texts
   * set to null after the next bind.
   */
  @Bindable
  public FlightDetailSeatItem mFlightDetailSeatItem;

  public ItemPassengerSeatRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, Guideline guideline1,
      ConstraintLayout itemPassengerSeatRefundCvContainer,
      AutofitTextView itemPassengerSeatRefundTvFullName,
      TTextView itemPassengerSeatRefundTvSeatNumber, TTextView itemPassengerSeatRefundTvShortName) {
    // The subclass passes 0 local fields, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.itemPassengerSeatRefundCvContainer = itemPassengerSeatRefundCvContainer;
    this.itemPassengerSeatRefundTvFullName = itemPassengerSeatRefundTvFullName;
    this.itemPassengerSeatRefundTvSeatNumber = itemPassengerSeatRefundTvSeatNumber;
    this.itemPassengerSeatRefundTvShortName = itemPassengerSeatRefundTvShortName;
  }

  /**
   * Takes a primitive int, so setVariable must unbox the incoming Object before calling it.
   */
  public abstract void setItemSize(int itemSize);

  public int getItemSize() {
    return mItemSize;
  }

  public abstract void setFlightDetailSeatItem(
      @Nullable FlightDetailSeatItem flightDetailSeatItem);

  @Nullable
  public FlightDetailSeatItem getFlightDetailSeatItem() {
    return mFlightDetailSeatItem;
  }

  @NonNull
  public static ItemPassengerSeatRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerSeatRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed unchanged to the inflation of
    // R.layout.item_passenger_seat_refund.
    return ViewDataBinding.<ItemPassengerSeatRefundBinding>inflateInternal(inflater, R.layout.item_passenger_seat_refund, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPassengerSeatRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerSeatRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ItemPassengerSeatRefundBinding>inflateInternal(inflater, R.layout.item_passenger_seat_refund, null, false, component);
  }

  @NonNull
  public static ItemPassengerSeatRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerSeatRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_passenger_seat_refund.
    return (ItemPassengerSeatRefundBinding)bind(component, view, R.layout.item_passenger_seat_refund);
  }
}
