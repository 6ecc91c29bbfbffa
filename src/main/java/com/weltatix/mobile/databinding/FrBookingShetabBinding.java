/*
 * Holds typed references to the promo button, the promo row and the included bottom
 * price-and-continue binding of the fr_booking_shetab layout. The static inflate overloads build
 * that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is
 * already inflated. Each overload without a component argument fills it with
 * DataBindingUtil.getDefaultComponent(), and FrBookingShetabBindingImpl supplies the matched views
 * to the constructor.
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
import com.weltatix.mobile.widget.TButton;

public abstract class FrBookingShetabBinding extends ViewDataBinding {
  @NonNull
  public final TButton frPaymentBtnFreePromo;

  @NonNull
  public final LinearLayout frPaymentLlFreePromo;

  /**
   * A nested binding, not a view; it gives access to the fields of the included layout.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frShetabLlBottom;

  public FrBookingShetabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frPaymentBtnFreePromo, LinearLayout frPaymentLlFreePromo,
      LayoutBottomPriceAndContinueBinding frShetabLlBottom) {
    // The subclass passes 1 as _localFieldCount, the slot it uses to observe frShetabLlBottom.
    super(_bindingComponent, _root, _localFieldCount);
    this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
    this.frPaymentLlFreePromo = frPaymentLlFreePromo;
    this.frShetabLlBottom = frShetabLlBottom;
  }

  @NonNull
  public static FrBookingShetabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root; with false, root only lends it layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingShetabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrBookingShetabBinding>inflateInternal(inflater, R.layout.fr_booking_shetab, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingShetabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingShetabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to add.
    return ViewDataBinding.<FrBookingShetabBinding>inflateInternal(inflater, R.layout.fr_booking_shetab, null, false, component);
  }

  public static FrBookingShetabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingShetabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from fr_booking_shetab, because that layout
    // id drives the lookup.
    return (FrBookingShetabBinding)bind(component, view, R.layout.fr_booking_shetab);
  }
}
