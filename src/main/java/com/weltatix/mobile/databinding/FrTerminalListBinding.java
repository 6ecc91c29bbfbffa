/*
 * Exposes the single WebView that makes up the fr_terminal_list layout, along with static
 * factories to inflate the layout or bind an existing view. Overloads that take no component
 * forward DataBindingUtil's default component to the overloads that take one, which pass the
 * layout id to ViewDataBinding.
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

import com.weltatix.mobile.R;

public abstract class FrTerminalListBinding extends ViewDataBinding {
  @NonNull
  public final WebView frTerminalWvMap;

  /**
   * The WebView argument is stored unchanged in a final field. The subclass passes the layout's
   * root view here.
   */
  public FrTerminalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView frTerminalWvMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frTerminalWvMap = frTerminalWvMap;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the WebView is returned
   * unattached.
   */
  @NonNull
  public static FrTerminalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrTerminalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrTerminalListBinding>inflateInternal(inflater, R.layout.fr_terminal_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the WebView gets no container layout parameters.
   */
  @NonNull
  public static FrTerminalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrTerminalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrTerminalListBinding>inflateInternal(inflater, R.layout.fr_terminal_list, null, false, component);
  }

  /**
   * Wraps a WebView already inflated from fr_terminal_list rather than inflating a new one.
   */
  public static FrTerminalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrTerminalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type that ViewDataBinding.bind returns.
    return (FrTerminalListBinding)bind(component, view, R.layout.fr_terminal_list);
  }
}
