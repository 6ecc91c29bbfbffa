/*
 * Abstract binding for the passenger seat-detail item layout. It exposes the layout's guidelines,
 * text views and plain views as final fields and holds one bindable FlightDetailSeatItem. The
 * concrete subclass supplies the view instances through the constructor and implements
 * setFlightDetailSeatItem. The static inflate and bind methods create a binding for
 * R.layout.item_passenger_seat_detail or attach one to an existing view. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPassengerSeatDetailBinding extends ViewDataBinding {
  @NonNull
  public final Guideline itemPassengerSelectionGuide;

  @NonNull
  public final Guideline itemPassengerSelectionGuidePassenger;

  @NonNull
  public final TTextView itemPassengerSelectionTvEdit;

  @NonNull
  public final TTextView itemPassengerSelectionTvPrice;

  @NonNull
  public final TTextView itemPassengerSelectionTvSeatNumber;

  @NonNull
  public final AutofitTextView itemPassengerSelectionTvSeatType;

  @NonNull
  public final TTextView itemPassengerSelectionTvShortName;

  @NonNull
  public final View itemPassengerSelectionViSeatName;

  @NonNull
  public final View itemPassengerSelectionViSeatNumber;

  /**
   * Current seat item, read by the subclass when it binds; it is assigned through
   * setFlightDetailSeatItem and may be null, in which case the bound texts and click listeners are
   * set to null.
   */
  @Bindable
  public FlightDetailSeatItem mFlightDetailSeatItem;

  public ItemPassengerSeatDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline itemPassengerSelectionGuide,
      Guideline itemPassengerSelectionGuidePassenger, TTextView itemPassengerSelectionTvEdit,
      TTextView itemPassengerSelectionTvPrice, TTextView itemPassengerSelectionTvSeatNumber,
      AutofitTextView itemPassengerSelectionTvSeatType, TTextView itemPassengerSelectionTvShortName,
      View itemPassengerSelectionViSeatName, View itemPassengerSelectionViSeatNumber) {
    // _localFieldCount tells the superclass how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPassengerSelectionGuide = itemPassengerSelectionGuide;
    this.itemPassengerSelectionGuidePassenger = itemPassengerSelectionGuidePassenger;
    this.itemPassengerSelectionTvEdit = itemPassengerSelectionTvEdit;
    this.itemPassengerSelectionTvPrice = itemPassengerSelectionTvPrice;
    this.itemPassengerSelectionTvSeatNumber = itemPassengerSelectionTvSeatNumber;
    this.itemPassengerSelectionTvSeatType = itemPassengerSelectionTvSeatType;
    this.itemPassengerSelectionTvShortName = itemPassengerSelectionTvShortName;
    this.itemPassengerSelectionViSeatName = itemPassengerSelectionViSeatName;
    this.itemPassengerSelectionViSeatNumber = itemPassengerSelectionViSeatNumber;
  }

  /**
   * The implementation stores the item, marks it dirty and schedules a rebind instead of updating
   * the views at once.
   */
  public abstract void setFlightDetailSeatItem(@Nullable FlightDetailSeatItem flightDetailSeatItem);

  @Nullable
  public FlightDetailSeatItem getFlightDetailSeatItem() {
    // Returns whatever was last set, without triggering a bind.
    return mFlightDetailSeatItem;
  }

  @NonNull
  public static ItemPassengerSeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent are passed through unchanged to the inflation of
    // R.layout.item_passenger_seat_detail.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerSeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPassengerSeatDetailBinding>inflateInternal(inflater, R.layout.item_passenger_seat_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPassengerSeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerSeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemPassengerSeatDetailBinding>inflateInternal(inflater, R.layout.item_passenger_seat_detail, null, false, component);
  }

  @NonNull
  public static ItemPassengerSeatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerSeatDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes the view came from
    // item_passenger_seat_detail.
    return (ItemPassengerSeatDetailBinding)bind(component, view, R.layout.item_passenger_seat_detail);
  }
}
