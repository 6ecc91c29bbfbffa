/*
 * Gives typed, final handles to the views of a booking payment layout. There are twelve fields:
 * three ImageViews, two TTextViews, five LinearLayout containers, one TButton, and the binding of
 * an included bottom bar held in FRGooglePayLlBottom. Instances come only from the static inflate
 * and bind factories, which delegate to ViewDataBinding and return the concrete subclass for this
 * layout. The component-free factories supply DataBindingUtil's default component and call the
 * deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingGooglePayBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBottomPriceAndContinueBinding FRGooglePayLlBottom;

  @NonNull
  public final TButton frGooglePayBtnFreePromo;

  @NonNull
  public final ImageView frGooglePayImAttention;

  @NonNull
  public final ImageView frGooglePayImInfo;

  @NonNull
  public final ImageView frGooglePayImLogo;

  @NonNull
  public final LinearLayout frGooglePayLlAttention;

  @NonNull
  public final LinearLayout frGooglePayLlAttentionDesc;

  /**
   * Typed as a LinearLayout, so only LinearLayout and View methods are available on it.
   */
  @NonNull
  public final LinearLayout frGooglePayPaymentButton;

  @NonNull
  public final TTextView frGooglePayTvAttention;

  @NonNull
  public final TTextView frGooglePayTvInfo;

  @NonNull
  public final LinearLayout frPaymentLlFreePromo;

  @NonNull
  public final LinearLayout layoutGooglePlay;

  /**
   * Argument order follows an ASCII sort of the field names, which puts FRGooglePayLlBottom first,
   * since uppercase sorts before lowercase, and layoutGooglePlay last. Callers must pass views in
   * exactly this order.
   */
  public FrBookingGooglePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding FRGooglePayLlBottom, TButton frGooglePayBtnFreePromo,
      ImageView frGooglePayImAttention, ImageView frGooglePayImInfo, ImageView frGooglePayImLogo,
      LinearLayout frGooglePayLlAttention, LinearLayout frGooglePayLlAttentionDesc,
      LinearLayout frGooglePayPaymentButton, TTextView frGooglePayTvAttention,
      TTextView frGooglePayTvInfo, LinearLayout frPaymentLlFreePromo,
      LinearLayout layoutGooglePlay) {
    // _localFieldCount is handed to ViewDataBinding to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.FRGooglePayLlBottom = FRGooglePayLlBottom;
    this.frGooglePayBtnFreePromo = frGooglePayBtnFreePromo;
    this.frGooglePayImAttention = frGooglePayImAttention;
    this.frGooglePayImInfo = frGooglePayImInfo;
    this.frGooglePayImLogo = frGooglePayImLogo;
    this.frGooglePayLlAttention = frGooglePayLlAttention;
    this.frGooglePayLlAttentionDesc = frGooglePayLlAttentionDesc;
    this.frGooglePayPaymentButton = frGooglePayPaymentButton;
    this.frGooglePayTvAttention = frGooglePayTvAttention;
    this.frGooglePayTvInfo = frGooglePayTvInfo;
    this.frPaymentLlFreePromo = frPaymentLlFreePromo;
    this.layoutGooglePlay = layoutGooglePlay;
  }

  @NonNull
  public static FrBookingGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this class's layout with the given component; root supplies layout parameters, and
    // the view is attached only when attachToRoot is true.
    return ViewDataBinding.<FrBookingGooglePayBinding>inflateInternal(inflater, R.layout.fr_booking_google_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root stays detached and its XML layout parameters are not
    // resolved.
    return ViewDataBinding.<FrBookingGooglePayBinding>inflateInternal(inflater, R.layout.fr_booking_google_pay, null, false, component);
  }

  public static FrBookingGooglePayBinding bind(@NonNull View view) {
    // Uses the default component, so this overload behaves like the deprecated one with
    // DataBindingUtil's default passed in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingGooglePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from this class's layout, because the library picks
    // the binding type by layout id.
    return (FrBookingGooglePayBinding)bind(component, view, R.layout.fr_booking_google_pay);
  }
}
