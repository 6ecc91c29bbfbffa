/*
 * Declares the data binding class for layout_next_flight_check_in, exposing as final fields a
 * ConstraintLayout, two Space views, a flight route view, a flight date view, a check-in text and
 * two plain View children. Construction passes through ViewDataBinding. Each overload without a
 * component argument looks up DataBindingUtil's default component and forwards to its deprecated
 * counterpart. Those counterparts call ViewDataBinding's static inflateInternal or bind with this
 * layout's resource id and type or cast the result to this class.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class LayoutNextFlightCheckInBinding extends ViewDataBinding {
  /**
   * Unlike the view binding classes, this class has no getRoot override; ViewDataBinding supplies
   * the root from the view passed to the constructor.
   */
  @NonNull
  public final ConstraintLayout layoutNextCheckInClRoot;

  @NonNull
  public final Space layoutNextCheckInLeftSpace;

  @NonNull
  public final Space layoutNextCheckInRightSpace;

  @NonNull
  public final TFlightRouteView layoutNextCheckInTfdRoute;

  @NonNull
  public final TFlightDateView layoutNextCheckInTfdvFlightDate;

  @NonNull
  public final TTextView layoutNextCheckInTvCheckIn;

  @NonNull
  public final View layoutNextCheckInViLine;

  @NonNull
  public final View layoutNextCheckInViLine2;

  public LayoutNextFlightCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutNextCheckInClRoot, Space layoutNextCheckInLeftSpace,
      Space layoutNextCheckInRightSpace, TFlightRouteView layoutNextCheckInTfdRoute,
      TFlightDateView layoutNextCheckInTfdvFlightDate, TTextView layoutNextCheckInTvCheckIn,
      View layoutNextCheckInViLine, View layoutNextCheckInViLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNextCheckInClRoot = layoutNextCheckInClRoot;
    this.layoutNextCheckInLeftSpace = layoutNextCheckInLeftSpace;
    this.layoutNextCheckInRightSpace = layoutNextCheckInRightSpace;
    this.layoutNextCheckInTfdRoute = layoutNextCheckInTfdRoute;
    this.layoutNextCheckInTfdvFlightDate = layoutNextCheckInTfdvFlightDate;
    this.layoutNextCheckInTvCheckIn = layoutNextCheckInTvCheckIn;
    this.layoutNextCheckInViLine = layoutNextCheckInViLine;
    this.layoutNextCheckInViLine2 = layoutNextCheckInViLine2;
  }

  @NonNull
  public static LayoutNextFlightCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNextFlightCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so attaching is decided there rather
    // than by an addView step as in the view binding classes.
    return ViewDataBinding.<LayoutNextFlightCheckInBinding>inflateInternal(inflater, R.layout.layout_next_flight_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNextFlightCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNextFlightCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes no parent and no attachment, so the returned root carries no parent
    // layout params.
    return ViewDataBinding.<LayoutNextFlightCheckInBinding>inflateInternal(inflater, R.layout.layout_next_flight_check_in, null, false, component);
  }

  public static LayoutNextFlightCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNextFlightCheckInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited static bind returns ViewDataBinding.
    return (LayoutNextFlightCheckInBinding)bind(component, view, R.layout.layout_next_flight_check_in);
  }
}
