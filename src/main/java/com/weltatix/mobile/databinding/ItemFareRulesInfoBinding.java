/*
 * Exposes the fare container and two text views of the item_fare_rules_info layout through the
 * data binding runtime. Every inflate and bind overload delegates to ViewDataBinding helpers with
 * R.layout.item_fare_rules_info. Overloads without a component supply DataBindingUtil's default
 * one. The runtime builds the concrete subclass, which maps the views from the root and passes
 * them to this constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFareRulesInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dgRulesClFare;

  @NonNull
  public final TTextView dgRulesTvFare;

  @NonNull
  public final TTextView dgRulesTvTitle;

  /**
   * dgRulesClFare receives the layout's root view itself, not a child, so it and getRoot() refer
   * to the same object.
   */
  public ItemFareRulesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dgRulesClFare, TTextView dgRulesTvFare, TTextView dgRulesTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgRulesClFare = dgRulesClFare;
    this.dgRulesTvFare = dgRulesTvFare;
    this.dgRulesTvTitle = dgRulesTvTitle;
  }

  @NonNull
  public static ItemFareRulesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, which must then be non-null.
    return ViewDataBinding.<ItemFareRulesInfoBinding>inflateInternal(inflater, R.layout.item_fare_rules_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFareRulesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller adds the returned root to a view group
    // before display.
    return ViewDataBinding.<ItemFareRulesInfoBinding>inflateInternal(inflater, R.layout.item_fare_rules_info, null, false, component);
  }

  @NonNull
  public static ItemFareRulesInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to find the binding type for the view; the cast succeeds
    // only for views inflated from item_fare_rules_info.
    return (ItemFareRulesInfoBinding)bind(component, view, R.layout.item_fare_rules_info);
  }
}
