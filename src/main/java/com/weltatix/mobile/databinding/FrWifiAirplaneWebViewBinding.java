/*
 * Declares the typed references for the fr_wifi_airplane_web_view layout, which are a WebView and
 * a SwipeRefreshLayout. Static entry points create the binding either by inflating that layout or
 * by attaching to a view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltatix.mobile.R;

public abstract class FrWifiAirplaneWebViewBinding extends ViewDataBinding {
  public final WebView frWifiAirplaneWebViewWebView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public FrWifiAirplaneWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView frWifiAirplaneWebViewWebView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frWifiAirplaneWebViewWebView = frWifiAirplaneWebViewWebView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FrWifiAirplaneWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrWifiAirplaneWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FrWifiAirplaneWebViewBinding>inflateInternal(inflater, R.layout.fr_wifi_airplane_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FrWifiAirplaneWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrWifiAirplaneWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated without parent layout
    // params and is not attached anywhere.
    return ViewDataBinding.<FrWifiAirplaneWebViewBinding>inflateInternal(inflater, R.layout.fr_wifi_airplane_web_view, null, false, component);
  }

  public static FrWifiAirplaneWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrWifiAirplaneWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout. The parent bind returns a general
    // binding, which is cast to this type.
    return (FrWifiAirplaneWebViewBinding)bind(component, view, R.layout.fr_wifi_airplane_web_view);
  }
}
