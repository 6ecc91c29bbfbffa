/*
 * Holds typed references to the views of item_flight_selection: a checkbox, a flight date view, a
 * flight direction view, a LinearLayout and a plain View. The layout declares no bindable
 * variables, so callers set these views directly. The inflate overloads and bind resolve
 * R.layout.item_flight_selection through ViewDataBinding, and the shorter forms fill in
 * DataBindingUtil's default component.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TFlightDirectionWithStopDatelessView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class ItemFlightSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TCheckBox cbItem;

  @NonNull
  public final TFlightDateView flightDateViewItem;

  @NonNull
  public final TFlightDirectionWithStopDatelessView flightDirectionViewItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final View vwItem;

  /**
   * Stores the five views as given. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  public ItemFlightSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCheckBox cbItem, TFlightDateView flightDateViewItem,
      TFlightDirectionWithStopDatelessView flightDirectionViewItem, LinearLayout llItem,
      View vwItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItem = cbItem;
    this.flightDateViewItem = flightDateViewItem;
    this.flightDirectionViewItem = flightDirectionViewItem;
    this.llItem = llItem;
    this.vwItem = vwItem;
  }

  @NonNull
  public static ItemFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload with a parent that takes an explicit component. The three-argument form
    // delegates here.
    return ViewDataBinding.<ItemFlightSelectionBinding>inflateInternal(inflater, R.layout.item_flight_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal.
    return ViewDataBinding.<ItemFlightSelectionBinding>inflateInternal(inflater, R.layout.item_flight_selection, null, false, component);
  }

  public static ItemFlightSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlightSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_flight_selection.
    return (ItemFlightSelectionBinding)bind(component, view, R.layout.item_flight_selection);
  }
}
