/*
 * Typed holder for the four views of the item_fare_rules_price layout: one image view and three
 * text views. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout
 * id, and bind attaches to a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The subclass constructor supplies the view
 * references, which stay fixed for the binding's life.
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

public abstract class ItemFareRulesPriceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemFareRulesIvQuestion;

  @NonNull
  public final TTextView itemFareRulesPriceTvFare;

  @NonNull
  public final TTextView itemFareRulesPriceTvPenalty;

  @NonNull
  public final TTextView itemFareRulesPriceTvTotal;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already cast by the subclass, so their order here must match its call.
   */
  public ItemFareRulesPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemFareRulesIvQuestion, TTextView itemFareRulesPriceTvFare,
      TTextView itemFareRulesPriceTvPenalty, TTextView itemFareRulesPriceTvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFareRulesIvQuestion = itemFareRulesIvQuestion;
    this.itemFareRulesPriceTvFare = itemFareRulesPriceTvFare;
    this.itemFareRulesPriceTvPenalty = itemFareRulesPriceTvPenalty;
    this.itemFareRulesPriceTvTotal = itemFareRulesPriceTvTotal;
  }

  @NonNull
  public static ItemFareRulesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters, and a null root gives neither.
    return ViewDataBinding.<ItemFareRulesPriceBinding>inflateInternal(inflater, R.layout.item_fare_rules_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFareRulesPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemFareRulesPriceBinding>inflateInternal(inflater, R.layout.item_fare_rules_price, null, false, component);
  }

  @NonNull
  public static ItemFareRulesPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFareRulesPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view by layout id; the cast assumes view was inflated
    // from item_fare_rules_price.
    return (ItemFareRulesPriceBinding)bind(component, view, R.layout.item_fare_rules_price);
  }
}
