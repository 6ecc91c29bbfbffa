/*
 * Declares the views and factory methods for the passenger seat selection list item: six child
 * views from layout item_passenger_seat_selection plus one bindable view model field. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that same layout
 * id, and the overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass receives the views through the constructor, implements setPassengerSeatSelectionModel
 * and pushes the model's values into the views. The getter here only returns the field that setter
 * writes.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.seat.viewmodel.PassengerSeatSelectionViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPassengerSeatSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TTextView itemPassengerSelectionTvBup;

  @NonNull
  public final TTextView itemPassengerSelectionTvEdit;

  @NonNull
  public final AutofitTextView itemPassengerSelectionTvFullName;

  @NonNull
  public final TTextView itemPassengerSelectionTvShortName;

  @NonNull
  public final LinearLayout seatOptionItemLlSeatNumber;

  @NonNull
  public final TTextView seatOptionItemTvSeatNumber;

  /**
   * Stays null until setPassengerSeatSelectionModel is called, and the subclass reads it again on
   * each rebind to fill the views.
   */
  @Bindable
  public PassengerSeatSelectionViewModel mPassengerSeatSelectionModel;

  public ItemPassengerSeatSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView itemPassengerSelectionTvBup, TTextView itemPassengerSelectionTvEdit,
      AutofitTextView itemPassengerSelectionTvFullName, TTextView itemPassengerSelectionTvShortName,
      LinearLayout seatOptionItemLlSeatNumber, TTextView seatOptionItemTvSeatNumber) {
    // _localFieldCount goes to the base class unchanged; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPassengerSelectionTvBup = itemPassengerSelectionTvBup;
    this.itemPassengerSelectionTvEdit = itemPassengerSelectionTvEdit;
    this.itemPassengerSelectionTvFullName = itemPassengerSelectionTvFullName;
    this.itemPassengerSelectionTvShortName = itemPassengerSelectionTvShortName;
    this.seatOptionItemLlSeatNumber = seatOptionItemLlSeatNumber;
    this.seatOptionItemTvSeatNumber = seatOptionItemTvSeatNumber;
  }

  /**
   * Implementations store the model and schedule a rebind, so a null argument clears the bound
   * texts on the next pass rather than throwing here.
   */
  public abstract void setPassengerSeatSelectionModel(@Nullable PassengerSeatSelectionViewModel passengerSeatSelectionModel);

  @Nullable
  public PassengerSeatSelectionViewModel getPassengerSeatSelectionModel() {
    return mPassengerSeatSelectionModel;
  }

  @NonNull
  public static ItemPassengerSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated item is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the item_passenger_seat_selection layout id with the caller's component, and the
    // returned binding's root is the inflated item.
    return ViewDataBinding.<ItemPassengerSeatSelectionBinding>inflateInternal(inflater, R.layout.item_passenger_seat_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPassengerSeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the item gets no parent
    // layout params.
    return ViewDataBinding.<ItemPassengerSeatSelectionBinding>inflateInternal(inflater, R.layout.item_passenger_seat_selection, null, false, component);
  }

  public static ItemPassengerSeatSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassengerSeatSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from item_passenger_seat_selection,
    // because that layout id selects which binding bind produces.
    return (ItemPassengerSeatSelectionBinding)bind(component, view, R.layout.item_passenger_seat_selection);
  }
}
