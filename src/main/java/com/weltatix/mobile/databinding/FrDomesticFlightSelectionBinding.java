/*
 * Gives typed access to the views of the fr_domestic_flight_selection layout: a TButton, a
 * LinearLayout, two RecyclerViews and two TTextViews, each held in a public final field. A
 * subclass finds the views and passes them to the constructor, which stores each once. Callers get
 * an instance from the static inflate or bind methods. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and bind attaches to a view
 * already inflated from that layout.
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
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrDomesticFlightSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton frDomesticFlightSelectionBtnCheckIn;

  @NonNull
  public final LinearLayout frDomesticFlightSelectionLlPnr;

  @NonNull
  public final RecyclerView frDomesticFlightSelectionRvFlights;

  @NonNull
  public final TTextView frDomesticFlightSelectionTvMedicalStatusMessage;

  @NonNull
  public final TTextView frDomesticFlightSelectionTvPnr;

  @NonNull
  public final RecyclerView rvRestrictionsPopupsCheckin;

  /**
   * The view arguments must arrive in the same order the subclass passes them. Several share a
   * type (two RecyclerViews, two TTextViews), so a swapped pair still compiles but puts the wrong
   * view in a field.
   */
  public FrDomesticFlightSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frDomesticFlightSelectionBtnCheckIn, LinearLayout frDomesticFlightSelectionLlPnr,
      RecyclerView frDomesticFlightSelectionRvFlights,
      TTextView frDomesticFlightSelectionTvMedicalStatusMessage, TTextView frDomesticFlightSelectionTvPnr,
      RecyclerView rvRestrictionsPopupsCheckin) {
    // _localFieldCount is the number of observable fields the binding watches; the base class
    // sizes its per-field observer tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.frDomesticFlightSelectionBtnCheckIn = frDomesticFlightSelectionBtnCheckIn;
    this.frDomesticFlightSelectionLlPnr = frDomesticFlightSelectionLlPnr;
    this.frDomesticFlightSelectionRvFlights = frDomesticFlightSelectionRvFlights;
    this.frDomesticFlightSelectionTvMedicalStatusMessage = frDomesticFlightSelectionTvMedicalStatusMessage;
    this.frDomesticFlightSelectionTvPnr = frDomesticFlightSelectionTvPnr;
    this.rvRestrictionsPopupsCheckin = rvRestrictionsPopupsCheckin;
  }

  @NonNull
  public static FrDomesticFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), so any default DataBindingComponent set
    // globally is applied without the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrDomesticFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<FrDomesticFlightSelectionBinding>inflateInternal(inflater, R.layout.fr_domestic_flight_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrDomesticFlightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrDomesticFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied to the root view.
    return ViewDataBinding.<FrDomesticFlightSelectionBinding>inflateInternal(inflater, R.layout.fr_domestic_flight_selection, null, false, component);
  }

  public static FrDomesticFlightSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrDomesticFlightSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fr_domestic_flight_selection layout, because the
    // base bind is keyed on that layout id and the result is cast to this type.
    return (FrDomesticFlightSelectionBinding)bind(component, view, R.layout.fr_domestic_flight_selection);
  }
}
