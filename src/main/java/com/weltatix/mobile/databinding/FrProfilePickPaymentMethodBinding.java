/*
 * Exposes the single RecyclerView of the payment-method picker layout and the static ways to
 * create or attach its binding. Every inflate overload reaches inflateInternal with
 * fr_profile_pick_payment_method, optionally under a parent. bind wraps an existing view of that
 * layout.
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

public abstract class FrProfilePickPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frPickPaymentMethodRvMethod;

  /**
   * The implementation supplies the RecyclerView already cast from its slot array.
   */
  public FrProfilePickPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView frPickPaymentMethodRvMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPickPaymentMethodRvMethod = frPickPaymentMethodRvMethod;
  }

  @NonNull
  public static FrProfilePickPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProfilePickPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view comes back
    // detached.
    return ViewDataBinding.<FrProfilePickPaymentMethodBinding>inflateInternal(inflater, R.layout.fr_profile_pick_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static FrProfilePickPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProfilePickPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FrProfilePickPaymentMethodBinding>inflateInternal(inflater, R.layout.fr_profile_pick_payment_method, null, false, component);
  }

  public static FrProfilePickPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrProfilePickPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for this layout id, so the view must come from
    // fr_profile_pick_payment_method.
    return (FrProfilePickPaymentMethodBinding)bind(component, view, R.layout.fr_profile_pick_payment_method);
  }
}
