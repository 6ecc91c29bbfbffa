/*
 * Exposes the views with ids in fr_paypal_web_page as final fields, among them a WebView and the
 * binding of the included price-and-continue layout. The static inflate overloads create the view
 * tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already
 * exists. Each overload without a component forwards to its deprecated twin with DataBindingUtil's
 * default component, so both paths end in the same base call.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Callers hold this abstract type; the subclass made for the layout adds tracking of the included
 * binding.
 */
public abstract class FrPaypalWebPageBinding extends ViewDataBinding {
  @NonNull
  public final TTextView autofitTextView;

  @NonNull
  public final ConstraintLayout bsChangePasswordClTitle;

  @NonNull
  public final ConstraintLayout clPaypal;

  /**
   * A binding object, not a view: the included views are reached through its own fields.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frPayPalLlBottom;

  /**
   * Only a reference; loading pages and configuring settings are left to the code that holds this
   * binding.
   */
  @NonNull
  public final WebView frPayPalWvPayPal;

  @NonNull
  public final ImageView imageView8;

  /**
   * Arguments are stored in declaration order; two of them share ConstraintLayout, so swapping
   * them would compile and bind the wrong views.
   */
  public FrPaypalWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView autofitTextView, ConstraintLayout bsChangePasswordClTitle,
      ConstraintLayout clPaypal, LayoutBottomPriceAndContinueBinding frPayPalLlBottom,
      WebView frPayPalWvPayPal, ImageView imageView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autofitTextView = autofitTextView;
    this.bsChangePasswordClTitle = bsChangePasswordClTitle;
    this.clPaypal = clPaypal;
    this.frPayPalLlBottom = frPayPalLlBottom;
    this.frPayPalWvPayPal = frPayPalWvPayPal;
    this.imageView8 = imageView8;
  }

  @NonNull
  public static FrPaypalWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPaypalWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrPaypalWebPageBinding>inflateInternal(inflater, R.layout.fr_paypal_web_page, root, attachToRoot, component);
  }

  @NonNull
  public static FrPaypalWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPaypalWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FrPaypalWebPageBinding>inflateInternal(inflater, R.layout.fr_paypal_web_page, null, false, component);
  }

  public static FrPaypalWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPaypalWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fr_paypal_web_page.
    return (FrPaypalWebPageBinding)bind(component, view, R.layout.fr_paypal_web_page);
  }
}
