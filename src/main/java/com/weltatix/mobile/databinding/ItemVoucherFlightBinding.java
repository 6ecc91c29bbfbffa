/*
 * Holds the eight views of the item_voucher_flight layout as public final fields and provides
 * factories that inflate the layout or bind to a view built from it. The views are a TCheckBox,
 * two MaterialCardViews, two ConstraintLayouts, a RecyclerView for groups and two TTextViews for
 * the PNR and its title. Each factory without a component fills in DataBindingUtil's default
 * component and delegates to the overload that takes one. That overload passes the layout id to
 * ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemVoucherFlightBinding extends ViewDataBinding {
  @NonNull
  public final TCheckBox itemVoucherCheckBox;

  @NonNull
  public final ConstraintLayout itemVoucherClPnrType;

  @NonNull
  public final MaterialCardView itemVoucherCvFlights;

  @NonNull
  public final MaterialCardView itemVoucherCvPNR;

  /**
   * Declared as a ConstraintLayout, unlike the two MaterialCardView fields, so only
   * ConstraintLayout methods are available on it.
   */
  @NonNull
  public final ConstraintLayout itemVoucherCvTop;

  /**
   * Only exposed here; this class sets no adapter or layout manager on it, so the code that owns
   * the binding must do so.
   */
  @NonNull
  public final RecyclerView itemVoucherRvGroups;

  @NonNull
  public final TTextView itemVoucherTvPnr;

  @NonNull
  public final TTextView itemVoucherTvPnrTitle;

  /**
   * Parameters are in alphabetical field order, and each is stored unchanged in its matching
   * field; the implementation must pass the views in this order.
   */
  public ItemVoucherFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCheckBox itemVoucherCheckBox, ConstraintLayout itemVoucherClPnrType,
      MaterialCardView itemVoucherCvFlights, MaterialCardView itemVoucherCvPNR,
      ConstraintLayout itemVoucherCvTop, RecyclerView itemVoucherRvGroups,
      TTextView itemVoucherTvPnr, TTextView itemVoucherTvPnrTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVoucherCheckBox = itemVoucherCheckBox;
    this.itemVoucherClPnrType = itemVoucherClPnrType;
    this.itemVoucherCvFlights = itemVoucherCvFlights;
    this.itemVoucherCvPNR = itemVoucherCvPNR;
    this.itemVoucherCvTop = itemVoucherCvTop;
    this.itemVoucherRvGroups = itemVoucherRvGroups;
    this.itemVoucherTvPnr = itemVoucherTvPnr;
    this.itemVoucherTvPnrTitle = itemVoucherTvPnrTitle;
  }

  @NonNull
  public static ItemVoucherFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherFlightBinding>inflateInternal(inflater, R.layout.item_voucher_flight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to its
    // container.
    return ViewDataBinding.<ItemVoucherFlightBinding>inflateInternal(inflater, R.layout.item_voucher_flight, null, false, component);
  }

  public static ItemVoucherFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherFlightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoucherFlightBinding)bind(component, view, R.layout.item_voucher_flight);
  }
}
