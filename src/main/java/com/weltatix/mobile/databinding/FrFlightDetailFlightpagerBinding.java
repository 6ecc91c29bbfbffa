/*
 * Declares the typed view references and the view-model slot for the flight pager item layout,
 * plus static factories that create an instance. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass the layout id R.layout.fr_flight_detail_flightpager to
 * ViewDataBinding. A concrete subclass supplies the views through the constructor and implements
 * setViewModel, and mViewModel is the state that getViewModel reads back.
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
import com.weltatix.mobile.ui.common.viewmodel.FRFlightDetailFlightPagerItemViewModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrFlightDetailFlightpagerBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each one points at a view
   * of the single hierarchy this binding was built for.
   */
  public final LinearLayout frFlightDetailFlightPagerLlAttention;

  public final TTextView frFlightDetailFlightPagerTvAircraftModel;

  public final TTextView frFlightDetailFlightPagerTvAjetInfoPageMessage;

  public final TTextView frFlightDetailFlightPagerTvArrivalAirport;

  public final TTextView frFlightDetailFlightPagerTvArrivalCity;

  public final TTextView frFlightDetailFlightPagerTvArrivalTerminal;

  public final TTextView frFlightDetailFlightPagerTvArrivalTime;

  public final TTextView frFlightDetailFlightPagerTvDepartureAirport;

  public final TTextView frFlightDetailFlightPagerTvDepartureCity;

  public final TTextView frFlightDetailFlightPagerTvDepartureTerminal;

  public final TTextView frFlightDetailFlightPagerTvDepartureTime;

  public final TTextView frFlightDetailFlightPagerTvFlightDuration;

  public final TTextView frFlightDetailFlightPagerTvFlightNumber;

  public final TTextView frFlightDetailFlightPagerTvOperatedBy;

  public final TTextView frFlightDetailFlightPagerTvStandbyName;

  public final TTextView frFlightDetailFlightPagerTvStandbyNameTitle;

  public final TTextView frFlightDetailFlightPagerTvStandbyTime;

  public final TTextView frFlightDetailFlightPagerTvStandbyTimeTitle;

  public final TTextView frFlightDetailFlightPagerTvStopOverName;

  public final TTextView frFlightDetailFlightPagerTvStopOverNameTitle;

  public final TTextView frFlightDetailFlightPagerTvStopOverTime;

  public final TTextView frFlightDetailFlightPagerTvStopOverTimeTitle;

  /**
   * linearLayout5 and linearLayout6 are plain containers exposed under their layout ids as they
   * stand.
   */
  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  @Bindable
  public FRFlightDetailFlightPagerItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Callers
   * must pass the views in exactly this order, because swapping two TTextView arguments still
   * compiles but wires the wrong views to the fields.
   */
  public FrFlightDetailFlightpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frFlightDetailFlightPagerLlAttention,
      TTextView frFlightDetailFlightPagerTvAircraftModel,
      TTextView frFlightDetailFlightPagerTvAjetInfoPageMessage,
      TTextView frFlightDetailFlightPagerTvArrivalAirport,
      TTextView frFlightDetailFlightPagerTvArrivalCity,
      TTextView frFlightDetailFlightPagerTvArrivalTerminal,
      TTextView frFlightDetailFlightPagerTvArrivalTime,
      TTextView frFlightDetailFlightPagerTvDepartureAirport,
      TTextView frFlightDetailFlightPagerTvDepartureCity,
      TTextView frFlightDetailFlightPagerTvDepartureTerminal,
      TTextView frFlightDetailFlightPagerTvDepartureTime,
      TTextView frFlightDetailFlightPagerTvFlightDuration,
      TTextView frFlightDetailFlightPagerTvFlightNumber,
      TTextView frFlightDetailFlightPagerTvOperatedBy,
      TTextView frFlightDetailFlightPagerTvStandbyName,
      TTextView frFlightDetailFlightPagerTvStandbyNameTitle,
      TTextView frFlightDetailFlightPagerTvStandbyTime,
      TTextView frFlightDetailFlightPagerTvStandbyTimeTitle,
      TTextView frFlightDetailFlightPagerTvStopOverName,
      TTextView frFlightDetailFlightPagerTvStopOverNameTitle,
      TTextView frFlightDetailFlightPagerTvStopOverTime,
      TTextView frFlightDetailFlightPagerTvStopOverTimeTitle, LinearLayout linearLayout5,
      LinearLayout linearLayout6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frFlightDetailFlightPagerLlAttention = frFlightDetailFlightPagerLlAttention;
    this.frFlightDetailFlightPagerTvAircraftModel = frFlightDetailFlightPagerTvAircraftModel;
    this.frFlightDetailFlightPagerTvAjetInfoPageMessage = frFlightDetailFlightPagerTvAjetInfoPageMessage;
    this.frFlightDetailFlightPagerTvArrivalAirport = frFlightDetailFlightPagerTvArrivalAirport;
    this.frFlightDetailFlightPagerTvArrivalCity = frFlightDetailFlightPagerTvArrivalCity;
    this.frFlightDetailFlightPagerTvArrivalTerminal = frFlightDetailFlightPagerTvArrivalTerminal;
    this.frFlightDetailFlightPagerTvArrivalTime = frFlightDetailFlightPagerTvArrivalTime;
    this.frFlightDetailFlightPagerTvDepartureAirport = frFlightDetailFlightPagerTvDepartureAirport;
    this.frFlightDetailFlightPagerTvDepartureCity = frFlightDetailFlightPagerTvDepartureCity;
    this.frFlightDetailFlightPagerTvDepartureTerminal = frFlightDetailFlightPagerTvDepartureTerminal;
    this.frFlightDetailFlightPagerTvDepartureTime = frFlightDetailFlightPagerTvDepartureTime;
    this.frFlightDetailFlightPagerTvFlightDuration = frFlightDetailFlightPagerTvFlightDuration;
    this.frFlightDetailFlightPagerTvFlightNumber = frFlightDetailFlightPagerTvFlightNumber;
    this.frFlightDetailFlightPagerTvOperatedBy = frFlightDetailFlightPagerTvOperatedBy;
    this.frFlightDetailFlightPagerTvStandbyName = frFlightDetailFlightPagerTvStandbyName;
    this.frFlightDetailFlightPagerTvStandbyNameTitle = frFlightDetailFlightPagerTvStandbyNameTitle;
    this.frFlightDetailFlightPagerTvStandbyTime = frFlightDetailFlightPagerTvStandbyTime;
    this.frFlightDetailFlightPagerTvStandbyTimeTitle = frFlightDetailFlightPagerTvStandbyTimeTitle;
    this.frFlightDetailFlightPagerTvStopOverName = frFlightDetailFlightPagerTvStopOverName;
    this.frFlightDetailFlightPagerTvStopOverNameTitle = frFlightDetailFlightPagerTvStopOverNameTitle;
    this.frFlightDetailFlightPagerTvStopOverTime = frFlightDetailFlightPagerTvStopOverTime;
    this.frFlightDetailFlightPagerTvStopOverTimeTitle = frFlightDetailFlightPagerTvStopOverTimeTitle;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
  }

  /**
   * Declared abstract so the subclass decides how a new model is stored and when the views
   * refresh; null is accepted.
   */
  public abstract void setViewModel(@Nullable FRFlightDetailFlightPagerItemViewModel viewModel);

  @Nullable
  public FRFlightDetailFlightPagerItemViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FrFlightDetailFlightpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container; use the three-argument overload to inflate into one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFlightDetailFlightpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is handed through untyped, and inflateInternal inflates the fixed layout and
    // returns its binding.
    return ViewDataBinding.<FrFlightDetailFlightpagerBinding>inflateInternal(inflater, R.layout.fr_flight_detail_flightpager, null, false, component);
  }

  @NonNull
  public static FrFlightDetailFlightpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated views to root immediately. Passing false
    // only uses root to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFlightDetailFlightpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrFlightDetailFlightpagerBinding>inflateInternal(inflater, R.layout.fr_flight_detail_flightpager, root, attachToRoot, component);
  }

  @NonNull
  public static FrFlightDetailFlightpagerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFlightDetailFlightpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this abstract type.
    return (FrFlightDetailFlightpagerBinding)bind(component, view, R.layout.fr_flight_detail_flightpager);
  }
}
