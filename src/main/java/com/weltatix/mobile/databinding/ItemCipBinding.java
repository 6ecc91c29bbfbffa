/*
 * Abstract data binding for the item_cip layout. It exposes the binding of an included
 * reserved-flight layout, three warning rows, a package offers view, a passenger list and two text
 * views. The inflate and bind overloads all pass the item_cip layout id to
 * ViewDataBinding.inflateInternal or bind, which create the concrete binding and cast it to this
 * type. Overloads without a component argument use DataBindingUtil.getDefaultComponent.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.PackageOffersView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemCipBinding extends ViewDataBinding {
  /**
   * Binding of the included reserved-flight layout; its views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final ItemReservedFlightBinding itemCipReservedFlight;

  @NonNull
  public final TTextView itemDeparturePortNameTt;

  @NonNull
  public final LinearLayout itemFlightSsrLlWarning;

  @NonNull
  public final LinearLayout itemFlightSsrLlWarning1;

  @NonNull
  public final LinearLayout itemFlightSsrLlWarning2;

  @NonNull
  public final PackageOffersView itemFlightSsrPackageOffersView;

  /**
   * Passenger list; this binding only holds the reference, and the list needs its adapter and
   * layout manager set elsewhere.
   */
  @NonNull
  public final RecyclerView itemFlightSsrRvPassengers;

  @NonNull
  public final TTextView itemFlightSsrTvTermsCondition;

  /**
   * Receives views already found in the tree and stores them; _localFieldCount goes to the base
   * class to size its table of observed fields.
   */
  public ItemCipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemReservedFlightBinding itemCipReservedFlight, TTextView itemDeparturePortNameTt,
      LinearLayout itemFlightSsrLlWarning, LinearLayout itemFlightSsrLlWarning1,
      LinearLayout itemFlightSsrLlWarning2, PackageOffersView itemFlightSsrPackageOffersView,
      RecyclerView itemFlightSsrRvPassengers, TTextView itemFlightSsrTvTermsCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCipReservedFlight = itemCipReservedFlight;
    this.itemDeparturePortNameTt = itemDeparturePortNameTt;
    this.itemFlightSsrLlWarning = itemFlightSsrLlWarning;
    this.itemFlightSsrLlWarning1 = itemFlightSsrLlWarning1;
    this.itemFlightSsrLlWarning2 = itemFlightSsrLlWarning2;
    this.itemFlightSsrPackageOffersView = itemFlightSsrPackageOffersView;
    this.itemFlightSsrRvPassengers = itemFlightSsrRvPassengers;
    this.itemFlightSsrTvTermsCondition = itemFlightSsrTvTermsCondition;
  }

  @NonNull
  public static ItemCipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cip and returns its binding, added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemCipBinding>inflateInternal(inflater, R.layout.item_cip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCipBinding>inflateInternal(inflater, R.layout.item_cip, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_cip, because the layout id passed on is
   * fixed.
   */
  public static ItemCipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCipBinding)bind(component, view, R.layout.item_cip);
  }
}
