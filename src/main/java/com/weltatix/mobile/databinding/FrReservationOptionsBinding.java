/*
 * Holds typed references to the views of the fr_reservation_options layout: the included bottom
 * price-and-continue binding and a RecyclerView. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The constructor forwards the
 * observed-field count to the base class and stores both references in final fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrReservationOptionsBinding extends ViewDataBinding {
  /**
   * A nested binding for the included bottom bar; its own views are reached through it rather than
   * from this class.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frReservationOptionLlBottom;

  /**
   * Only the view is held here; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView frReservationOptionRvOptions;

  public FrReservationOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding frReservationOptionLlBottom,
      RecyclerView frReservationOptionRvOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frReservationOptionLlBottom = frReservationOptionLlBottom;
    this.frReservationOptionRvOptions = frReservationOptionRvOptions;
  }

  @NonNull
  public static FrReservationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReservationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so root may be null when attachToRoot is
    // false.
    return ViewDataBinding.<FrReservationOptionsBinding>inflateInternal(inflater, R.layout.fr_reservation_options, root, attachToRoot, component);
  }

  @NonNull
  public static FrReservationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReservationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back detached.
    return ViewDataBinding.<FrReservationOptionsBinding>inflateInternal(inflater, R.layout.fr_reservation_options, null, false, component);
  }

  public static FrReservationOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReservationOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an fr_reservation_options layout, as the cast assumes
    // a binding of this type.
    return (FrReservationOptionsBinding)bind(component, view, R.layout.fr_reservation_options);
  }
}
