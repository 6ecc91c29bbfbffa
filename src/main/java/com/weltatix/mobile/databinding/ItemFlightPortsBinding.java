/*
 * Typed holder for the item_flight_ports layout: an aircraft image, from/to code, name and title
 * text views, and one bindable PortViewModel. The static inflate and bind factories resolve the
 * concrete binding for R.layout.item_flight_ports, and the shorter overloads supply
 * DataBindingUtil's default component. Callers then set the model with setPortViewModel. The
 * concrete subclass copies its codes and names into the views on the next binding pass. The view
 * fields are set once at construction and never reassigned.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.viewmodel.PortViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFlightPortsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemReservedFlightIvAircraft;

  @NonNull
  public final TTextView itemReservedFlightTvFromCode;

  @NonNull
  public final AutofitTextView itemReservedFlightTvFromName;

  @NonNull
  public final TTextView itemReservedFlightTvFromTitle;

  @NonNull
  public final TTextView itemReservedFlightTvToCode;

  @NonNull
  public final AutofitTextView itemReservedFlightTvToName;

  @NonNull
  public final TTextView itemReservedFlightTvToTitle;

  /**
   * Holds the last model passed to setPortViewModel, or null until then. The subclass reads it
   * during a binding pass, not when it is set.
   */
  @Bindable
  public PortViewModel mPortViewModel;

  /**
   * The views arrive already cast by the subclass. Each argument must match the field it is stored
   * in, so reordering these parameters needs the same change in the subclass call.
   */
  public ItemFlightPortsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemReservedFlightIvAircraft, TTextView itemReservedFlightTvFromCode,
      AutofitTextView itemReservedFlightTvFromName, TTextView itemReservedFlightTvFromTitle,
      TTextView itemReservedFlightTvToCode, AutofitTextView itemReservedFlightTvToName,
      TTextView itemReservedFlightTvToTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemReservedFlightIvAircraft = itemReservedFlightIvAircraft;
    this.itemReservedFlightTvFromCode = itemReservedFlightTvFromCode;
    this.itemReservedFlightTvFromName = itemReservedFlightTvFromName;
    this.itemReservedFlightTvFromTitle = itemReservedFlightTvFromTitle;
    this.itemReservedFlightTvToCode = itemReservedFlightTvToCode;
    this.itemReservedFlightTvToName = itemReservedFlightTvToName;
    this.itemReservedFlightTvToTitle = itemReservedFlightTvToTitle;
  }

  /**
   * Setting null makes the next pass write null to the four code and name text views; the title
   * views and aircraft image are not bound.
   */
  public abstract void setPortViewModel(@Nullable PortViewModel portViewModel);

  @Nullable
  public PortViewModel getPortViewModel() {
    return mPortViewModel;
  }

  @NonNull
  public static ItemFlightPortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightPortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both flags go straight to inflation: root supplies layout parameters and, with attachToRoot
    // true, also becomes the parent.
    return ViewDataBinding.<ItemFlightPortsBinding>inflateInternal(inflater, R.layout.item_flight_ports, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightPortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightPortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root is detached and must be added by the
    // caller.
    return ViewDataBinding.<ItemFlightPortsBinding>inflateInternal(inflater, R.layout.item_flight_ports, null, false, component);
  }

  @NonNull
  public static ItemFlightPortsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlightPortsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from an item_flight_ports inflation.
    return (ItemFlightPortsBinding)bind(component, view, R.layout.item_flight_ports);
  }
}
