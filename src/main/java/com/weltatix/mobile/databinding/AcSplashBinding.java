/*
 * Base type for the splash layout's data binding. Each static inflate and bind overload routes to
 * ViewDataBinding with R.layout.ac_splash. The shorter forms fill in the default binding component
 * from DataBindingUtil. Results come back cast to this type, so the binding the library returns
 * for that layout must be a subclass of it.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class AcSplashBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches; AcSplashBindingImpl
   * passes 0.
   */
  public AcSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one library call, and attachToRoot decides whether the new view is
    // added to root.
    return (AcSplashBinding)ViewDataBinding.<AcSplashBinding>inflateInternal(inflater, R.layout.ac_splash, root, attachToRoot, component);
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return (AcSplashBinding)ViewDataBinding.<AcSplashBinding>inflateInternal(inflater, R.layout.ac_splash, null, false, component);
  }

  @NonNull
  public static AcSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the view must come from ac_splash for the cast to
    // hold.
    return (AcSplashBinding)bind(component, view, R.layout.ac_splash);
  }
}
