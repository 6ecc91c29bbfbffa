/*
 * Declares the typed view holder for the alternate header layout,
 * item_ancillary_ordered_flight_header_new, with a ConstraintLayout root, from and to blocks, a
 * flight date view and a divider line, each exposed as a final field. It takes the same
 * OrderedFlightHeaderViewModel type as the other header binding, held in a bindable field that the
 * subclass fills through setFlightViewModel. The inflate and bind factories all use this layout
 * id, so they yield the concrete subclass the data binding library maps to it.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Abstract; locating views and copying model values into them are left to the concrete subclass.
 */
public abstract class ItemAncillaryOrderedFlightHeaderNewBinding extends ViewDataBinding {
  /**
   * Root of the layout, filled from slot 0 of the bindings array, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout dgRulesFlightView;

  @NonNull
  public final ImageView frDashboardImDeparture;

  @NonNull
  public final LinearLayout frDashboardLlFrom;

  @NonNull
  public final LinearLayout frDashboardLlPortChange;

  @NonNull
  public final LinearLayout frDashboardLlTo;

  /**
   * Label in the from block; the subclass writes no text to it.
   */
  @NonNull
  public final AutofitTextView frDashboardTvFrom;

  /**
   * Receives the departure code, the same value as the from code view, when a model is bound.
   */
  @NonNull
  public final AutofitTextView frDashboardTvFromAirport;

  @NonNull
  public final AutofitTextView frDashboardTvFromCode;

  @NonNull
  public final AutofitTextView frDashboardTvTo;

  @NonNull
  public final AutofitTextView frDashboardTvToAirport;

  @NonNull
  public final AutofitTextView frDashboardTvToCode;

  /**
   * Date view; no binding expression writes to it.
   */
  @NonNull
  public final TFlightDateView itemFlightSearchParentFDate;

  @NonNull
  public final View itemFlightSearchParentViLine;

  /**
   * Current model, returned by getFlightViewModel and changed only through setFlightViewModel.
   */
  @Bindable
  public OrderedFlightHeaderViewModel mFlightViewModel;

  /**
   * Stores the views in argument order; the subclass passes them from its bindings array.
   */
  public ItemAncillaryOrderedFlightHeaderNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dgRulesFlightView, ImageView frDashboardImDeparture,
      LinearLayout frDashboardLlFrom, LinearLayout frDashboardLlPortChange,
      LinearLayout frDashboardLlTo, AutofitTextView frDashboardTvFrom,
      AutofitTextView frDashboardTvFromAirport, AutofitTextView frDashboardTvFromCode,
      AutofitTextView frDashboardTvTo, AutofitTextView frDashboardTvToAirport,
      AutofitTextView frDashboardTvToCode, TFlightDateView itemFlightSearchParentFDate,
      View itemFlightSearchParentViLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgRulesFlightView = dgRulesFlightView;
    this.frDashboardImDeparture = frDashboardImDeparture;
    this.frDashboardLlFrom = frDashboardLlFrom;
    this.frDashboardLlPortChange = frDashboardLlPortChange;
    this.frDashboardLlTo = frDashboardLlTo;
    this.frDashboardTvFrom = frDashboardTvFrom;
    this.frDashboardTvFromAirport = frDashboardTvFromAirport;
    this.frDashboardTvFromCode = frDashboardTvFromCode;
    this.frDashboardTvTo = frDashboardTvTo;
    this.frDashboardTvToAirport = frDashboardTvToAirport;
    this.frDashboardTvToCode = frDashboardTvToCode;
    this.itemFlightSearchParentFDate = itemFlightSearchParentFDate;
    this.itemFlightSearchParentViLine = itemFlightSearchParentViLine;
  }

  public abstract void setFlightViewModel(@Nullable OrderedFlightHeaderViewModel flightViewModel);

  @Nullable
  public OrderedFlightHeaderViewModel getFlightViewModel() {
    return mFlightViewModel;
  }

  @NonNull
  public static ItemAncillaryOrderedFlightHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryOrderedFlightHeaderNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // it.
    return ViewDataBinding.<ItemAncillaryOrderedFlightHeaderNewBinding>inflateInternal(inflater, R.layout.item_ancillary_ordered_flight_header_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncillaryOrderedFlightHeaderNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryOrderedFlightHeaderNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemAncillaryOrderedFlightHeaderNewBinding>inflateInternal(inflater, R.layout.item_ancillary_ordered_flight_header_new, null, false, component);
  }

  public static ItemAncillaryOrderedFlightHeaderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncillaryOrderedFlightHeaderNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_ancillary_ordered_flight_header_new layout, since the
    // result is cast to this type.
    return (ItemAncillaryOrderedFlightHeaderNewBinding)bind(component, view, R.layout.item_ancillary_ordered_flight_header_new);
  }
}
