/*
 * Declares typed handles for the AliPay booking screen, plus factories that either inflate the
 * fr_booking_ali_pay layout or bind an existing view of it. The constructor stores each handle
 * once. The overloads without a component supply DataBindingUtil's default component and forward
 * to the deprecated ones that take it explicitly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingAliPayBinding extends ViewDataBinding {
  @NonNull
  public final TButton frAliPayBtnFreePromo;

  @NonNull
  public final AppCompatImageView frAliPayImAttention;

  @NonNull
  public final AppCompatImageView frAliPayImInfo;

  @NonNull
  public final ImageView frAliPayImLogo;

  @NonNull
  public final LinearLayout frAliPayLlAttention;

  /**
   * This handle is another binding object rather than a view, so the bottom price and continue
   * views are reached through its own fields.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frAliPayLlBottom;

  @NonNull
  public final LinearLayout frAliPayLlFreePromo;

  @NonNull
  public final TTextView frAliPayTvAttention;

  @NonNull
  public final TTextView frAliPayTvInfo;

  /**
   * The nested binding arrives as an argument just like the views, and all of them are stored
   * without checks.
   */
  public FrBookingAliPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frAliPayBtnFreePromo, AppCompatImageView frAliPayImAttention,
      AppCompatImageView frAliPayImInfo, ImageView frAliPayImLogo, LinearLayout frAliPayLlAttention,
      LayoutBottomPriceAndContinueBinding frAliPayLlBottom, LinearLayout frAliPayLlFreePromo,
      TTextView frAliPayTvAttention, TTextView frAliPayTvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAliPayBtnFreePromo = frAliPayBtnFreePromo;
    this.frAliPayImAttention = frAliPayImAttention;
    this.frAliPayImInfo = frAliPayImInfo;
    this.frAliPayImLogo = frAliPayImLogo;
    this.frAliPayLlAttention = frAliPayLlAttention;
    this.frAliPayLlBottom = frAliPayLlBottom;
    this.frAliPayLlFreePromo = frAliPayLlFreePromo;
    this.frAliPayTvAttention = frAliPayTvAttention;
    this.frAliPayTvInfo = frAliPayTvInfo;
  }

  @NonNull
  public static FrBookingAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrBookingAliPayBinding>inflateInternal(inflater, R.layout.fr_booking_ali_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller places the returned root view itself.
    return ViewDataBinding.<FrBookingAliPayBinding>inflateInternal(inflater, R.layout.fr_booking_ali_pay, null, false, component);
  }

  @NonNull
  public static FrBookingAliPayBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingAliPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to create, and the result is cast to this type.
    return (FrBookingAliPayBinding)bind(component, view, R.layout.fr_booking_ali_pay);
  }
}
