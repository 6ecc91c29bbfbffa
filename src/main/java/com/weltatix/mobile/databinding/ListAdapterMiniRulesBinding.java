/*
 * Holds the views of the list_adapter_mini_rules layout in thirty final fields, among them text
 * views, image buttons, constraint containers and plain divider views. Static inflate and bind
 * methods give the two ways in: build the tree from the layout id, or attach to a tree already
 * inflated from it. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those delegate
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the subclass instance that
 * comes back. The layout has no binding variables, so callers fill every view by hand through
 * these fields.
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
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

/**
 * The fields are listed in alphabetical order by name, not in layout order. The constructor
 * parameters follow the same order.
 */
public abstract class ListAdapterMiniRulesBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView appCompatImageView1;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout baggageHeader;

  /**
   * This is the only field typed AutofitTextView. Its neighbours are TTextView, so code that swaps
   * or reuses text views must keep the types apart.
   */
  @NonNull
  public final AutofitTextView baggageTvInfo;

  @NonNull
  public final TTextView baggageTvRule;

  @NonNull
  public final TTextView baggageTvText;

  @NonNull
  public final TTextView cabinBaggageTvRule;

  @NonNull
  public final TTextView cabinBaggageTvText1;

  @NonNull
  public final TTextView cabinBaggageTvText2;

  @NonNull
  public final TTextView cabinBaggageTvText3;

  @NonNull
  public final ConstraintLayout clExtraMile;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TTextView dgMileRulesTvTitle;

  /**
   * In the concrete binding this field receives slot 0, which is the root of the inflated tree.
   * Hiding or removing it affects the whole row.
   */
  @NonNull
  public final ConstraintLayout dgRulesBaggageHeader;

  @NonNull
  public final AppCompatImageView dgRulesBtnBaggageInfo;

  @NonNull
  public final AppCompatImageView dgRulesBtnMileInfo;

  @NonNull
  public final TTextView dgRulesTvTitle;

  @NonNull
  public final TTextView extraMileTvRule;

  @NonNull
  public final TTextView extraMileTvText;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   * The same holds for line1, view2, view4, view6 and view7.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TTextView milTvRule;

  @NonNull
  public final ConstraintLayout milesBoxClRule;

  @NonNull
  public final TTextView statuMilTvRule;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Takes all thirty views in alphabetical field order. The subclass maps its slot array into this
   * order, so adding or removing a view changes both lists together.
   */
  public ListAdapterMiniRulesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView1,
      AppCompatImageView appCompatImageView2, ConstraintLayout baggageHeader,
      AutofitTextView baggageTvInfo, TTextView baggageTvRule, TTextView baggageTvText,
      TTextView cabinBaggageTvRule, TTextView cabinBaggageTvText1, TTextView cabinBaggageTvText2,
      TTextView cabinBaggageTvText3, ConstraintLayout clExtraMile, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      TTextView dgMileRulesTvTitle, ConstraintLayout dgRulesBaggageHeader,
      AppCompatImageView dgRulesBtnBaggageInfo, AppCompatImageView dgRulesBtnMileInfo,
      TTextView dgRulesTvTitle, TTextView extraMileTvRule, TTextView extraMileTvText, View line,
      View line1, TTextView milTvRule, ConstraintLayout milesBoxClRule, TTextView statuMilTvRule,
      View view2, View view4, View view6, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView1 = appCompatImageView1;
    this.appCompatImageView2 = appCompatImageView2;
    this.baggageHeader = baggageHeader;
    this.baggageTvInfo = baggageTvInfo;
    this.baggageTvRule = baggageTvRule;
    this.baggageTvText = baggageTvText;
    this.cabinBaggageTvRule = cabinBaggageTvRule;
    this.cabinBaggageTvText1 = cabinBaggageTvText1;
    this.cabinBaggageTvText2 = cabinBaggageTvText2;
    this.cabinBaggageTvText3 = cabinBaggageTvText3;
    this.clExtraMile = clExtraMile;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.dgMileRulesTvTitle = dgMileRulesTvTitle;
    this.dgRulesBaggageHeader = dgRulesBaggageHeader;
    this.dgRulesBtnBaggageInfo = dgRulesBtnBaggageInfo;
    this.dgRulesBtnMileInfo = dgRulesBtnMileInfo;
    this.dgRulesTvTitle = dgRulesTvTitle;
    this.extraMileTvRule = extraMileTvRule;
    this.extraMileTvText = extraMileTvText;
    this.line = line;
    this.line1 = line1;
    this.milTvRule = milTvRule;
    this.milesBoxClRule = milesBoxClRule;
    this.statuMilTvRule = statuMilTvRule;
    this.view2 = view2;
    this.view4 = view4;
    this.view6 = view6;
    this.view7 = view7;
  }

  @NonNull
  public static ListAdapterMiniRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies LayoutParams, so an adapter can hand the
    // row to its list unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListAdapterMiniRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML that is inflated and the subclass that is built for it.
    return ViewDataBinding.<ListAdapterMiniRulesBinding>inflateInternal(inflater, R.layout.list_adapter_mini_rules, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterMiniRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so no LayoutParams come from the root's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListAdapterMiniRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, returning a detached tree.
    return ViewDataBinding.<ListAdapterMiniRulesBinding>inflateInternal(inflater, R.layout.list_adapter_mini_rules, null, false, component);
  }

  public static ListAdapterMiniRulesBinding bind(@NonNull View view) {
    // The view must come from list_adapter_mini_rules, since the lookup is keyed by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListAdapterMiniRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base type returned by ViewDataBinding.bind to this class.
    return (ListAdapterMiniRulesBinding)bind(component, view, R.layout.list_adapter_mini_rules);
  }
}
