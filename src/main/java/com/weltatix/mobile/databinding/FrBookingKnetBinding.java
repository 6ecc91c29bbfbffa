/*
 * Holds typed references to the views of the fr_booking_knet layout and offers static entry points
 * that either inflate that layout or bind an existing view to it. Each entry point ends in the
 * data-binding runtime, which builds the concrete subclass and passes the located views to the
 * constructor. The overloads without a component argument supply the default component from
 * DataBindingUtil. The fields are final and set once in the constructor, so callers read them
 * directly.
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

public abstract class FrBookingKnetBinding extends ViewDataBinding {
  /**
   * This is the binding of the included bottom-bar layout rather than a view, and it keeps its own
   * fields and pending bindings.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding FRKnetLlBottom;

  @NonNull
  public final TButton frKnetBtnFreePromo;

  @NonNull
  public final ImageView frKnetImAttention;

  @NonNull
  public final ImageView frKnetImInfo;

  @NonNull
  public final ImageView frKnetImLogo;

  @NonNull
  public final LinearLayout frKnetLlAttention;

  @NonNull
  public final LinearLayout frKnetLlFreePromo;

  @NonNull
  public final TTextView frKnetTvAttention;

  @NonNull
  public final TTextView frKnetTvInfo;

  /**
   * The concrete subclass calls this with views already located; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  public FrBookingKnetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding FRKnetLlBottom, TButton frKnetBtnFreePromo,
      ImageView frKnetImAttention, ImageView frKnetImInfo, ImageView frKnetImLogo,
      LinearLayout frKnetLlAttention, LinearLayout frKnetLlFreePromo, TTextView frKnetTvAttention,
      TTextView frKnetTvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FRKnetLlBottom = FRKnetLlBottom;
    this.frKnetBtnFreePromo = frKnetBtnFreePromo;
    this.frKnetImAttention = frKnetImAttention;
    this.frKnetImInfo = frKnetImInfo;
    this.frKnetImLogo = frKnetImLogo;
    this.frKnetLlAttention = frKnetLlAttention;
    this.frKnetLlFreePromo = frKnetLlFreePromo;
    this.frKnetTvAttention = frKnetTvAttention;
    this.frKnetTvInfo = frKnetTvInfo;
  }

  @NonNull
  public static FrBookingKnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, root still supplies layout parameters even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingKnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths use the layout id fr_booking_knet; the component argument may be null.
    return ViewDataBinding.<FrBookingKnetBinding>inflateInternal(inflater, R.layout.fr_booking_knet, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingKnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingKnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root view gets no layout parameters from a container.
    return ViewDataBinding.<FrBookingKnetBinding>inflateInternal(inflater, R.layout.fr_booking_knet, null, false, component);
  }

  public static FrBookingKnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingKnetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fr_booking_knet; the cast relies on the runtime building the
    // binding class that matches that layout.
    return (FrBookingKnetBinding)bind(component, view, R.layout.fr_booking_knet);
  }
}
