/*
 * Declares typed references for the fr_booking_eft layout: the binding of an included bottom
 * price-and-continue layout, a promo button and the container around that button. It also provides
 * static factories that inflate the layout or bind an existing view of it. Every overload ends in
 * inflateInternal or the base bind with the same layout ID, and uses DataBindingUtil's default
 * component when none is given.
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

public abstract class FrBookingEftBinding extends ViewDataBinding {
  /**
   * Holds the included layout's own binding object rather than a view, so that layout's views are
   * reached through this field's fields.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frEftLlBottom;

  @NonNull
  public final TButton frPaymentBtnFreePromo;

  @NonNull
  public final LinearLayout frPaymentLlFreePromo;

  /**
   * The three references arrive from the subclass already cast and are stored as given.
   */
  public FrBookingEftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding frEftLlBottom, TButton frPaymentBtnFreePromo,
      LinearLayout frPaymentLlFreePromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frEftLlBottom = frEftLlBottom;
    this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
    this.frPaymentLlFreePromo = frPaymentLlFreePromo;
  }

  @NonNull
  public static FrBookingEftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingEftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the generated mapper returns a subclass of this type for
    // fr_booking_eft.
    return (FrBookingEftBinding)inflateInternal(inflater, R.layout.fr_booking_eft, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingEftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingEftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is left unattached.
    return (FrBookingEftBinding)inflateInternal(inflater, R.layout.fr_booking_eft, null, false, component);
  }

  @NonNull
  public static FrBookingEftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingEftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an fr_booking_eft inflation, since the layout ID selects the
    // binding class.
    return (FrBookingEftBinding)bind(component, view, R.layout.fr_booking_eft);
  }
}
