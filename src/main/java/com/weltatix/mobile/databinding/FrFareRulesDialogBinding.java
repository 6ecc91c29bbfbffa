/*
 * Declares typed fields for the views of the fare-rules dialog layout, plus static helpers that
 * inflate that layout or attach a binding to a view built from it. A subclass casts the views out
 * of the inflated tree and hands them to the constructor, which stores each one in a final field.
 * Overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads, which pass R.layout.fr_fare_rules_dialog to the library.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrFareRulesDialogBinding extends ViewDataBinding {
  /**
   * All fields are set once in the constructor and never reassigned; the parameter order matches
   * the field order.
   */
  @NonNull
  public final AppCompatCheckBox agreeCbRule;

  @NonNull
  public final TButton dgRulesBtnAgree;

  @NonNull
  public final TButton dgRulesBtnCancel;

  @NonNull
  public final ImageView dgRulesIvClose;

  @NonNull
  public final LinearLayout dgRulesLlButtons;

  @NonNull
  public final LinearLayout dgRulesLlTerms;

  @NonNull
  public final RelativeLayout dgRulesRlTitle;

  @NonNull
  public final TTextView dgRulesTvFareRulesError;

  @NonNull
  public final TTextView dgRulesTvTerms1;

  @NonNull
  public final TTextView dgRulesTvTerms2;

  @NonNull
  public final TTextView dgRulesTvToolbarTitle;

  @NonNull
  public final ViewPager dgRulesVpFareRules;

  public FrFareRulesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreeCbRule, TButton dgRulesBtnAgree, TButton dgRulesBtnCancel,
      ImageView dgRulesIvClose, LinearLayout dgRulesLlButtons, LinearLayout dgRulesLlTerms,
      RelativeLayout dgRulesRlTitle, TTextView dgRulesTvFareRulesError,
      TTextView dgRulesTvTerms1, TTextView dgRulesTvTerms2, TTextView dgRulesTvToolbarTitle,
      ViewPager dgRulesVpFareRules) {
    // Passed to ViewDataBinding to size its observer table; FrFareRulesDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCbRule = agreeCbRule;
    this.dgRulesBtnAgree = dgRulesBtnAgree;
    this.dgRulesBtnCancel = dgRulesBtnCancel;
    this.dgRulesIvClose = dgRulesIvClose;
    this.dgRulesLlButtons = dgRulesLlButtons;
    this.dgRulesLlTerms = dgRulesLlTerms;
    this.dgRulesRlTitle = dgRulesRlTitle;
    this.dgRulesTvFareRulesError = dgRulesTvFareRulesError;
    this.dgRulesTvTerms1 = dgRulesTvTerms1;
    this.dgRulesTvTerms2 = dgRulesTvTerms2;
    this.dgRulesTvToolbarTitle = dgRulesTvToolbarTitle;
    this.dgRulesVpFareRules = dgRulesVpFareRules;
  }

  @NonNull
  public static FrFareRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, a non-null root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFareRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built for R.layout.fr_fare_rules_dialog, cast to this type.
    return ViewDataBinding.<FrFareRulesDialogBinding>inflateInternal(inflater, R.layout.fr_fare_rules_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FrFareRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFareRulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrFareRulesDialogBinding>inflateInternal(inflater, R.layout.fr_fare_rules_dialog, null, false, component);
  }

  @NonNull
  public static FrFareRulesDialogBinding bind(@NonNull View view) {
    // Gets a binding for an existing view tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFareRulesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates or returns for view.
    return (FrFareRulesDialogBinding)bind(component, view, R.layout.fr_fare_rules_dialog);
  }
}
