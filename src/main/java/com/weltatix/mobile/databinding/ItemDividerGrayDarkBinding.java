/*
 * Holds no view fields and no variables for the `item_divider_gray_dark` layout. It only offers
 * static `inflate` and `bind` entry points. The overloads without a component supply
 * `DataBindingUtil.getDefaultComponent()` and then pass the layout id to
 * `ViewDataBinding.inflateInternal` or `bind`, which return the concrete subclass typed as this
 * class.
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

public abstract class ItemDividerGrayDarkBinding extends ViewDataBinding {

  /**
   * With no child views to hold, the constructor only forwards the component, root and local field
   * count.
   */
  public ItemDividerGrayDarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDividerGrayDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The returned binding refers to the inflated root whether or not
    // it was attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDividerGrayDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `R.layout.item_divider_gray_dark` under `root` and attaches it only when
    // `attachToRoot` is true.
    return ViewDataBinding.<ItemDividerGrayDarkBinding>inflateInternal(inflater, R.layout.item_divider_gray_dark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDividerGrayDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view is left without a parent for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDividerGrayDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated root's layout parameters come from no parent.
    return ViewDataBinding.<ItemDividerGrayDarkBinding>inflateInternal(inflater, R.layout.item_divider_gray_dark, null, false, component);
  }

  public static ItemDividerGrayDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDividerGrayDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from `item_divider_gray_dark`, whose layout
    // id picks the binding class.
    return (ItemDividerGrayDarkBinding)bind(component, view, R.layout.item_divider_gray_dark);
  }
}
