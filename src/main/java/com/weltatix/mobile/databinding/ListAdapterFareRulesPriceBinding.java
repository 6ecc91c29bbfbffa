/*
 * Holds the views of the list_adapter_fare_rules_price layout in final fields and offers static
 * inflate and bind entry points for it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take a component. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id and cast the
 * subclass instance they return. Since there are no binding variables, a caller's only job after
 * inflating is to read the view fields and set their content directly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ListAdapterFareRulesPriceBinding extends ViewDataBinding {

  /**
   * Field names come from the view ids in the layout, so renaming an id in the XML renames the
   * field and breaks callers.
   */
  @NonNull
  public final AppCompatImageView itemFareRulesIvQuestion;

  @NonNull
  public final LinearLayout itemFareRulesPriceRlRoot;

  @NonNull
  public final TTextView itemFareRulesPriceTvFare;

  @NonNull
  public final TTextView itemFareRulesPriceTvTotal;

  /**
   * The subclass supplies each view in this parameter order. The _localFieldCount tells
   * ViewDataBinding how many observable fields it has to track.
   */
  public ListAdapterFareRulesPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemFareRulesIvQuestion,
      LinearLayout itemFareRulesPriceRlRoot, TTextView itemFareRulesPriceTvFare,
      TTextView itemFareRulesPriceTvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFareRulesIvQuestion = itemFareRulesIvQuestion;
    this.itemFareRulesPriceRlRoot = itemFareRulesPriceRlRoot;
    this.itemFareRulesPriceTvFare = itemFareRulesPriceTvFare;
    this.itemFareRulesPriceTvTotal = itemFareRulesPriceTvTotal;
  }

  @NonNull
  public static ListAdapterFareRulesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null parent gives the root proper LayoutParams without adding
    // it. A RecyclerView adapter needs this because the list adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListAdapterFareRulesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which XML to inflate and which subclass to construct.
    return ViewDataBinding.<ListAdapterFareRulesPriceBinding>inflateInternal(inflater, R.layout.list_adapter_fare_rules_price, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterFareRulesPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes produce no LayoutParams until a container
    // adopts the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListAdapterFareRulesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached view tree.
    return ViewDataBinding.<ListAdapterFareRulesPriceBinding>inflateInternal(inflater, R.layout.list_adapter_fare_rules_price, null, false, component);
  }

  public static ListAdapterFareRulesPriceBinding bind(@NonNull View view) {
    // Only valid for a view inflated from list_adapter_fare_rules_price, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListAdapterFareRulesPriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the library returns to this class.
    return (ListAdapterFareRulesPriceBinding)bind(component, view, R.layout.list_adapter_fare_rules_price);
  }
}
