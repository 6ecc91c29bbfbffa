/*
 * Declares the typed handle for the help web page layout. It exposes an app bar, a toolbar, the
 * ConstraintLayout root and a WebView as public final fields. Unlike the other dashboard handles,
 * the root view itself is one of the fields. All inflate and bind overloads forward to
 * ViewDataBinding with this layout resource. The versions without a component use
 * DataBindingUtil's default.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TToolbar;

public abstract class FrHelpWebPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final TToolbar frBaseToolbar;

  @NonNull
  public final ConstraintLayout frHelpWebPageRoot;

  @NonNull
  public final WebView frHelpWebPageWvWeb;

  public FrHelpWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout2, TToolbar frBaseToolbar, ConstraintLayout frHelpWebPageRoot,
      WebView frHelpWebPageWvWeb) {
    // The subclass passes the root container as frHelpWebPageRoot, so that field and the binding's
    // root refer to the same view.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout2 = appBarLayout2;
    this.frBaseToolbar = frBaseToolbar;
    this.frHelpWebPageRoot = frHelpWebPageRoot;
    this.frHelpWebPageWvWeb = frHelpWebPageWvWeb;
  }

  @NonNull
  public static FrHelpWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the web page layout and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FrHelpWebPageBinding>inflateInternal(inflater, R.layout.fr_help_web_page, root, attachToRoot, component);
  }

  @NonNull
  public static FrHelpWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view has no layout parameters until the caller adds it.
    return ViewDataBinding.<FrHelpWebPageBinding>inflateInternal(inflater, R.layout.fr_help_web_page, null, false, component);
  }

  @NonNull
  public static FrHelpWebPageBinding bind(@NonNull View view) {
    // Uses the default component when binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the web page layout.
    return (FrHelpWebPageBinding)bind(component, view, R.layout.fr_help_web_page);
  }
}
