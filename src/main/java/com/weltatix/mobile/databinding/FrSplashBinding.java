/*
 * Gives typed access to the single image view of R.layout.fr_splash; the inflate overloads create
 * that layout and the bind overloads attach to an inflated copy, with the overloads that take no
 * component filling in the default one.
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

/**
 * A generated class to know how to bind layout using the data binding library.
 */
public abstract class FrSplashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView frSplashAv;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps the image view as the one final
   * field.
   */
  public FrSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frSplashAv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSplashAv = frSplashAv;
  }

  @NonNull
  public static FrSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component filled in; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrSplashBinding>inflateInternal(inflater, R.layout.fr_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FrSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root's declared layout params are not applied.
    return ViewDataBinding.<FrSplashBinding>inflateInternal(inflater, R.layout.fr_splash, null, false, component);
  }

  public static FrSplashBinding bind(@NonNull View view) {
    // The view must be a fr_splash root, because lookup is by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns.
    return (FrSplashBinding)bind(component, view, R.layout.fr_splash);
  }
}
