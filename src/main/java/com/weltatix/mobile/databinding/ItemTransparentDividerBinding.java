/*
 * Provides the factories that inflate the item_transparent_divider layout, or that bind to a view
 * already inflated from it. The class adds no view fields and no variables, so a binding carries
 * only its root. Each factory without a component argument passes DataBindingUtil's default
 * component to the overload that takes one. That overload hands the layout id to ViewDataBinding.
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

public abstract class ItemTransparentDividerBinding extends ViewDataBinding {
  @NonNull
  public static ItemTransparentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransparentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself; with true, the inflated view is added to root.
    return ViewDataBinding.<ItemTransparentDividerBinding>inflateInternal(inflater, R.layout.item_transparent_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransparentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransparentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTransparentDividerBinding>inflateInternal(inflater, R.layout.item_transparent_divider, null, false, component);
  }

  public static ItemTransparentDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransparentDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTransparentDividerBinding)bind(component, view, R.layout.item_transparent_divider);
  }

  /**
   * Stores nothing of its own; the implementation below passes zero as the local field count
   * because no observable fields are watched.
   */
  public ItemTransparentDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
