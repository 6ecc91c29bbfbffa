/*
 * Exposes three views of the item_fare_rules_icon layout (two TTextView fields and one image view)
 * through the data binding runtime. The inflate and bind overloads all pass
 * R.layout.item_fare_rules_icon to the base class helpers. Those without a component use
 * DataBindingUtil's default component. The runtime creates the concrete subclass, which maps the
 * views from the root and passes them to this constructor in parameter order.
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
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFareRulesIconBinding extends ViewDataBinding {
  @NonNull
  public final TTextView itemFareRulesIconImFare;

  @NonNull
  public final TTextView itemFareRulesIconTvFare;

  @NonNull
  public final AppCompatImageView itemFareRulesIvQuestion;

  /**
   * Parameter order matters: the subclass passes the views positionally, so reordering these
   * parameters would assign views to the wrong fields without a compile error when types match, as
   * the two TTextView parameters do.
   */
  public ItemFareRulesIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView itemFareRulesIconImFare, TTextView itemFareRulesIconTvFare,
      AppCompatImageView itemFareRulesIvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFareRulesIconImFare = itemFareRulesIconImFare;
    this.itemFareRulesIconTvFare = itemFareRulesIconTvFare;
    this.itemFareRulesIvQuestion = itemFareRulesIvQuestion;
  }

  @NonNull
  public static ItemFareRulesIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding for the inflated layout.
    return ViewDataBinding.<ItemFareRulesIconBinding>inflateInternal(inflater, R.layout.item_fare_rules_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFareRulesIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attach, so the root has no layout
    // params until added.
    return ViewDataBinding.<ItemFareRulesIconBinding>inflateInternal(inflater, R.layout.item_fare_rules_icon, null, false, component);
  }

  @NonNull
  public static ItemFareRulesIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view inflated from a different layout makes this cast fail, since the runtime
    // resolves the binding type from the layout id.
    return (ItemFareRulesIconBinding)bind(component, view, R.layout.item_fare_rules_icon);
  }
}
