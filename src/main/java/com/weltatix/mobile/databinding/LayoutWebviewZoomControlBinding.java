/*
 * Declares typed fields for the web view zoom control layout: a root ConstraintLayout, two
 * AppCompatImageButtons and a plain View. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_webview_zoom_control. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the returned instance is a
 * concrete subclass that the data binding framework builds and passes the views to.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

@SuppressWarnings("all")
public abstract class LayoutWebviewZoomControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutWebViewZoomControlClRoot;

  @NonNull
  public final AppCompatImageButton layoutWebViewZoomControlImMinus;

  @NonNull
  public final AppCompatImageButton layoutWebViewZoomControlImPlus;

  @NonNull
  public final View layoutWebViewZoomControlViewLine;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * LayoutWebviewZoomControlBindingImpl passes 0.
   */
  public LayoutWebviewZoomControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutWebViewZoomControlClRoot, AppCompatImageButton layoutWebViewZoomControlImMinus,
      AppCompatImageButton layoutWebViewZoomControlImPlus, View layoutWebViewZoomControlViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWebViewZoomControlClRoot = layoutWebViewZoomControlClRoot;
    this.layoutWebViewZoomControlImMinus = layoutWebViewZoomControlImMinus;
    this.layoutWebViewZoomControlImPlus = layoutWebViewZoomControlImPlus;
    this.layoutWebViewZoomControlViewLine = layoutWebViewZoomControlViewLine;
  }

  @NonNull
  public static LayoutWebviewZoomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebviewZoomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflating overloads that take a component end here, differing only in parent and
    // attachToParent.
    return ViewDataBinding.<LayoutWebviewZoomControlBinding>inflateInternal(inflater, R.layout.layout_webview_zoom_control, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutWebviewZoomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebviewZoomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller adds the root to a container.
    return ViewDataBinding.<LayoutWebviewZoomControlBinding>inflateInternal(inflater, R.layout.layout_webview_zoom_control, null, false, component);
  }

  @NonNull
  public static LayoutWebviewZoomControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWebviewZoomControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the protected static ViewDataBinding.bind for this layout id; the cast assumes
    // the view was inflated from this layout.
    return (LayoutWebviewZoomControlBinding)bind(component, view, R.layout.layout_webview_zoom_control);
  }
}
