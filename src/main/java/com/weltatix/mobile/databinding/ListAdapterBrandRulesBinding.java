/*
 * Holds typed references to the two views of the list_adapter_brand_rules layout, an icon and a
 * text view. Instances come from the static inflate methods, which inflate that layout, or from
 * bind, which wraps a view already inflated from it. Each overload without a component argument
 * passes DataBindingUtil's default component to the deprecated overload that takes one.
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

public abstract class ListAdapterBrandRulesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemBrandRulesImRuleIcon;

  @NonNull
  public final TTextView itemBrandRulesTvRule;

  /**
   * Parameters are sorted by field name, so a subclass must pass the icon before the text view.
   */
  public ListAdapterBrandRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemBrandRulesImRuleIcon, TTextView itemBrandRulesTvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBrandRulesImRuleIcon = itemBrandRulesImRuleIcon;
    this.itemBrandRulesTvRule = itemBrandRulesTvRule;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
   * itself.
   */
  @NonNull
  public static ListAdapterBrandRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListAdapterBrandRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds only while R.layout.list_adapter_brand_rules maps to this
    // binding class.
    return ViewDataBinding.<ListAdapterBrandRulesBinding>inflateInternal(inflater, R.layout.list_adapter_brand_rules, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root cannot be resolved against
   * one.
   */
  @NonNull
  public static ListAdapterBrandRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListAdapterBrandRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListAdapterBrandRulesBinding>inflateInternal(inflater, R.layout.list_adapter_brand_rules, null, false, component);
  }

  /**
   * The view must come from the brand rules layout.
   */
  public static ListAdapterBrandRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListAdapterBrandRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is this class.
    return (ListAdapterBrandRulesBinding)bind(component, view, R.layout.list_adapter_brand_rules);
  }
}
