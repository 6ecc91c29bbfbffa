/*
 * Gives typed, final handles to the views of one booking layout: a spinner with its container and
 * error text, a logo image, a divider view, a promo row with its button, and the binding of an
 * included bottom bar layout. Instances come only from the static inflate and bind factories.
 * These hand the work to ViewDataBinding, which returns the concrete subclass the library builds
 * for this layout. That subclass calls the constructor with views it has already located. Each
 * factory without a component argument supplies DataBindingUtil's default component and delegates
 * to its component-taking overload.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingFlyNowPayLaterBinding extends ViewDataBinding {
  @NonNull
  public final TTextView frAddAddressDetailsTvCountryError;

  @NonNull
  public final ImageView frFlyNowPayLaterImLogo;

  @NonNull
  public final View frFlyNowPayLaterLine;

  /**
   * Holds the included layout's binding object, not a View, so the bottom bar's own views are
   * reached through this field's members.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frFlyNowPayLaterLlBottom;

  @NonNull
  public final FrameLayout frFlyNowPayLaterLlCountry;

  @NonNull
  public final TSpinner frFlyNowPayLaterSpnCountry;

  @NonNull
  public final TButton frPaymentBtnFreePromo;

  @NonNull
  public final LinearLayout frPaymentLlFreePromo;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its table of observed
   * fields with it; each view argument is stored as is in the matching final field.
   */
  public FrBookingFlyNowPayLaterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView frAddAddressDetailsTvCountryError, ImageView frFlyNowPayLaterImLogo,
      View frFlyNowPayLaterLine, LayoutBottomPriceAndContinueBinding frFlyNowPayLaterLlBottom,
      FrameLayout frFlyNowPayLaterLlCountry, TSpinner frFlyNowPayLaterSpnCountry,
      TButton frPaymentBtnFreePromo, LinearLayout frPaymentLlFreePromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAddAddressDetailsTvCountryError = frAddAddressDetailsTvCountryError;
    this.frFlyNowPayLaterImLogo = frFlyNowPayLaterImLogo;
    this.frFlyNowPayLaterLine = frFlyNowPayLaterLine;
    this.frFlyNowPayLaterLlBottom = frFlyNowPayLaterLlBottom;
    this.frFlyNowPayLaterLlCountry = frFlyNowPayLaterLlCountry;
    this.frFlyNowPayLaterSpnCountry = frFlyNowPayLaterSpnCountry;
    this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
    this.frPaymentLlFreePromo = frPaymentLlFreePromo;
  }

  @NonNull
  public static FrBookingFlyNowPayLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingFlyNowPayLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout tied to this class; when attachToRoot is true the result is added to
    // root, and when it is false root only supplies layout parameters.
    return ViewDataBinding.<FrBookingFlyNowPayLaterBinding>inflateInternal(inflater, R.layout.fr_booking_fly_now_pay_later, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingFlyNowPayLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingFlyNowPayLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached and its XML layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<FrBookingFlyNowPayLaterBinding>inflateInternal(inflater, R.layout.fr_booking_fly_now_pay_later, null, false, component);
  }

  public static FrBookingFlyNowPayLaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingFlyNowPayLaterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this class's layout; the cast
    // relies on the library returning this type for that layout id.
    return (FrBookingFlyNowPayLaterBinding)bind(component, view, R.layout.fr_booking_fly_now_pay_later);
  }
}
