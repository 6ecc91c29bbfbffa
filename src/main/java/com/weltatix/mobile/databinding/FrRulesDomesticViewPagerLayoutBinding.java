/*
 * Holds a typed reference to the RecyclerView of the fr_rules_domestic_view_pager_layout layout,
 * stored once by the constructor. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrRulesDomesticViewPagerLayoutBinding extends ViewDataBinding {
  /**
   * The only view reference this binding exposes; its adapter is set elsewhere.
   */
  @NonNull
  public final RecyclerView dgRulesRvFareRules;

  public FrRulesDomesticViewPagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dgRulesRvFareRules) {
    // _localFieldCount sizes the base class's table of observed fields and comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.dgRulesRvFareRules = dgRulesRvFareRules;
  }

  @NonNull
  public static FrRulesDomesticViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrRulesDomesticViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so root may be null when attachToRoot is
    // false.
    return ViewDataBinding.<FrRulesDomesticViewPagerLayoutBinding>inflateInternal(inflater, R.layout.fr_rules_domestic_view_pager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrRulesDomesticViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrRulesDomesticViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back detached and
    // the caller must add it to a container.
    return ViewDataBinding.<FrRulesDomesticViewPagerLayoutBinding>inflateInternal(inflater, R.layout.fr_rules_domestic_view_pager_layout, null, false, component);
  }

  public static FrRulesDomesticViewPagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrRulesDomesticViewPagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an fr_rules_domestic_view_pager_layout layout, as the
    // cast assumes a binding of this type.
    return (FrRulesDomesticViewPagerLayoutBinding)bind(component, view, R.layout.fr_rules_domestic_view_pager_layout);
  }
}
