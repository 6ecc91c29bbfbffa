/*
 * Binding for the fr_checkin_your_flights layout. It holds a RecyclerView, a RelativeLayout, an
 * AutofitTextView, a plain View and an ImageView as public final fields. The static inflate
 * methods load the layout, and bind wraps an existing root. Overloads without a component supply
 * the default one and forward to the deprecated overloads that reach ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

public abstract class FrCheckinYourFlightsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frYourFlightsLvFlights;

  @NonNull
  public final RelativeLayout frYourFlightsRvMissingPnr;

  @NonNull
  public final AutofitTextView frYourFlightsTvContent;

  @NonNull
  public final View frYourFlightsVFooterLine;

  /**
   * Its id uses another prefix, yet it is mapped as part of this layout.
   */
  @NonNull
  public final ImageView myBookingsItemBtnDirection;

  /**
   * Stores the five views passed in by the subclass; _localFieldCount is zero from that subclass.
   */
  public FrCheckinYourFlightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView frYourFlightsLvFlights, RelativeLayout frYourFlightsRvMissingPnr,
      AutofitTextView frYourFlightsTvContent, View frYourFlightsVFooterLine,
      ImageView myBookingsItemBtnDirection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frYourFlightsLvFlights = frYourFlightsLvFlights;
    this.frYourFlightsRvMissingPnr = frYourFlightsRvMissingPnr;
    this.frYourFlightsTvContent = frYourFlightsTvContent;
    this.frYourFlightsVFooterLine = frYourFlightsVFooterLine;
    this.myBookingsItemBtnDirection = myBookingsItemBtnDirection;
  }

  /**
   * The parent gives layout parameters; the root is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static FrCheckinYourFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinYourFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrCheckinYourFlightsBinding>inflateInternal(inflater, R.layout.fr_checkin_your_flights, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root RelativeLayout has no container layout parameters yet.
   */
  @NonNull
  public static FrCheckinYourFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinYourFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrCheckinYourFlightsBinding>inflateInternal(inflater, R.layout.fr_checkin_your_flights, null, false, component);
  }

  /**
   * The view must come from fr_checkin_your_flights, as the result is cast to this binding type.
   */
  @NonNull
  public static FrCheckinYourFlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrCheckinYourFlightsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrCheckinYourFlightsBinding)bind(component, view, R.layout.fr_checkin_your_flights);
  }
}
