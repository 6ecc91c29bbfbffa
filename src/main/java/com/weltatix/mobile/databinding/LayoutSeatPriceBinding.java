/*
 * Declares the binding for the seat-price layout, exposing a seat image and an auto-fitting text
 * view. The static factories either inflate the layout resource or bind an existing view, all
 * through the data binding library. The library picks the concrete subclass that fills the two
 * fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

public abstract class LayoutSeatPriceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView seatPriceIvSeat;

  @NonNull
  public final AutofitTextView seatPriceTvSeatType;

  public LayoutSeatPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView seatPriceIvSeat, AutofitTextView seatPriceTvSeatType) {
    // _localFieldCount sizes the base class's table of observed fields; this class adds only the
    // two view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.seatPriceIvSeat = seatPriceIvSeat;
    this.seatPriceTvSeatType = seatPriceTvSeatType;
  }

  @NonNull
  public static LayoutSeatPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the component comes from
    // DataBindingUtil's default and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeatPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSeatPriceBinding>inflateInternal(inflater, R.layout.layout_seat_price, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSeatPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeatPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the result stands alone until a caller adds it to a
    // hierarchy.
    return ViewDataBinding.<LayoutSeatPriceBinding>inflateInternal(inflater, R.layout.layout_seat_price, null, false, component);
  }

  public static LayoutSeatPriceBinding bind(@NonNull View view) {
    // Reuses the default component and leaves the lookup to the library, keyed by this layout's
    // resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSeatPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSeatPriceBinding)bind(component, view, R.layout.layout_seat_price);
  }
}
