/*
 * Exposes the single title text view of the item_fare_rules_brand_header layout through the data
 * binding runtime. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * base bind with this layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component. The runtime then builds the concrete subclass, which maps
 * the views and calls the constructor.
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
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFareRulesBrandHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TTextView dgRulesTvBrandTitle;

  /**
   * _localFieldCount goes to the base class, which sizes its observable field tracking by it; the
   * subclass passes in the title view after mapping it from the root.
   */
  public ItemFareRulesBrandHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView dgRulesTvBrandTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgRulesTvBrandTitle = dgRulesTvBrandTitle;
  }

  @NonNull
  public static ItemFareRulesBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this call acts like the deprecated overload given
    // DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFareRulesBrandHeaderBinding>inflateInternal(inflater, R.layout.item_fare_rules_brand_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFareRulesBrandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFareRulesBrandHeaderBinding>inflateInternal(inflater, R.layout.item_fare_rules_brand_header, null, false, component);
  }

  @NonNull
  public static ItemFareRulesBrandHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesBrandHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the given view; the cast holds only
    // if the view was inflated from this layout.
    return (ItemFareRulesBrandHeaderBinding)bind(component, view, R.layout.item_fare_rules_brand_header);
  }
}
