/*
 * Gives typed access to the seven views of the miles activation screen: two edit fields, a text
 * input, a bottom container, two total labels and a pay button. The fields are final and filled
 * once from constructor arguments supplied by a subclass. The static inflate overloads build the
 * screen from R.layout.fr_miles_activate, with or without a parent. bind wraps a view that is
 * already inflated. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads that accept one.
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
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesActivateBinding extends ViewDataBinding {
  @NonNull
  public final TButton frActivateBtnPay;

  @NonNull
  public final TEdittext frActivateEtAmount;

  @NonNull
  public final TEdittext frActivateEtYourMiles;

  @NonNull
  public final LinearLayout frActivateLlBottom;

  @NonNull
  public final TTextInput frActivateTilAmount;

  @NonNull
  public final TTextView frPurchasingTvTotal;

  @NonNull
  public final TTextView frPurchasingTvTotalTitle;

  /**
   * Stores each view in the matching field; parameters are ordered by field name.
   * frActivateEtAmount and frActivateEtYourMiles share the type TEdittext, so passing them in the
   * wrong order goes unnoticed by the compiler.
   */
  public FrMilesActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frActivateBtnPay, TEdittext frActivateEtAmount, TEdittext frActivateEtYourMiles,
      LinearLayout frActivateLlBottom, TTextInput frActivateTilAmount,
      TTextView frPurchasingTvTotal, TTextView frPurchasingTvTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frActivateBtnPay = frActivateBtnPay;
    this.frActivateEtAmount = frActivateEtAmount;
    this.frActivateEtYourMiles = frActivateEtYourMiles;
    this.frActivateLlBottom = frActivateLlBottom;
    this.frActivateTilAmount = frActivateTilAmount;
    this.frPurchasingTvTotal = frPurchasingTvTotal;
    this.frPurchasingTvTotalTitle = frPurchasingTvTotalTitle;
  }

  @NonNull
  public static FrMilesActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Obtains the default component and forwards to the four-argument overload, which performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added to the given parent; otherwise the parent
    // only provides layout parameters.
    return ViewDataBinding.<FrMilesActivateBinding>inflateInternal(inflater, R.layout.fr_miles_activate, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must add the returned root to a container.
    return ViewDataBinding.<FrMilesActivateBinding>inflateInternal(inflater, R.layout.fr_miles_activate, null, false, component);
  }

  @NonNull
  public static FrMilesActivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesActivateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against R.layout.fr_miles_activate and casts the result to this
    // binding type.
    return (FrMilesActivateBinding)bind(component, view, R.layout.fr_miles_activate);
  }
}
