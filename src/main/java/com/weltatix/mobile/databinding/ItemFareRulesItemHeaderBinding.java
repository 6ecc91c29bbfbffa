/*
 * Exposes six views of the item_fare_rules_item_header layout through the data binding runtime: a
 * header container, three text views and two image views. Each inflate and bind overload passes
 * R.layout.item_fare_rules_item_header to the ViewDataBinding helpers. Overloads without a
 * component add DataBindingUtil's default one. The runtime creates the concrete subclass, which
 * maps the views from the root and calls the constructor with them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFareRulesItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dgRulesBtnInfo;

  @NonNull
  public final ConstraintLayout dgRulesClHeader;

  @NonNull
  public final TTextView dgRulesTvClassTitle;

  @NonNull
  public final TTextView dgRulesTvTitle;

  @NonNull
  public final TTextView dgRulesTvValue;

  @NonNull
  public final AppCompatImageView itemFareRulesIconIvActionIcon;

  /**
   * Views arrive positionally from the subclass; the three TTextView parameters share a type, so a
   * reordering here would compile yet bind the wrong texts to dgRulesTvClassTitle, dgRulesTvTitle
   * and dgRulesTvValue.
   */
  public ItemFareRulesItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dgRulesBtnInfo, ConstraintLayout dgRulesClHeader,
      TTextView dgRulesTvClassTitle, TTextView dgRulesTvTitle, TTextView dgRulesTvValue,
      AppCompatImageView itemFareRulesIconIvActionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgRulesBtnInfo = dgRulesBtnInfo;
    this.dgRulesClHeader = dgRulesClHeader;
    this.dgRulesTvClassTitle = dgRulesTvClassTitle;
    this.dgRulesTvTitle = dgRulesTvTitle;
    this.dgRulesTvValue = dgRulesTvValue;
    this.itemFareRulesIconIvActionIcon = itemFareRulesIconIvActionIcon;
  }

  @NonNull
  public static ItemFareRulesItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding for the inflated layout.
    return ViewDataBinding.<ItemFareRulesItemHeaderBinding>inflateInternal(inflater, R.layout.item_fare_rules_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFareRulesItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout params until a caller adds
    // it to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent means no layout params are taken from a container at inflation
    // time.
    return ViewDataBinding.<ItemFareRulesItemHeaderBinding>inflateInternal(inflater, R.layout.item_fare_rules_item_header, null, false, component);
  }

  @NonNull
  public static ItemFareRulesItemHeaderBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component like the other
    // short overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding type from the layout id; a view from any other layout
    // makes this cast fail.
    return (ItemFareRulesItemHeaderBinding)bind(component, view, R.layout.item_fare_rules_item_header);
  }
}
