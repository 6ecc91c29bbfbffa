/*
 * Holds typed references to the views of the fr_fare_rules_domestic_dialog layout, so callers
 * reach each widget through a field instead of looking it up by id. The inflate overloads build a
 * new view tree from that layout through ViewDataBinding.inflateInternal. The bind overloads wrap
 * a tree that already exists. The shorter inflate and bind forms only add
 * DataBindingUtil.getDefaultComponent() and delegate. The library picks the concrete subclass for
 * the layout id and passes the found views to the constructor, which stores each of them once in a
 * final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

/**
 * Abstract so that callers depend only on the view fields, while the flag and rebind handling
 * lives in the subclass the library creates for this layout.
 */
public abstract class FrFareRulesDomesticDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreeCbRule;

  @NonNull
  public final TButton dgRulesBtnAgree;

  @NonNull
  public final TButton dgRulesBtnCancel;

  @NonNull
  public final ConstraintLayout dgRulesClFlights;

  @NonNull
  public final CirclePageIndicator dgRulesCpiFlights;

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
  public final View dgRulesViBackground;

  @NonNull
  public final ViewPager dgRulesVpFareRules;

  @NonNull
  public final ViewPager dgRulesVpFlights;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. The view arguments are positional, so their order must match the casts the subclass
   * makes on its bindings array.
   */
  public FrFareRulesDomesticDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox agreeCbRule, TButton dgRulesBtnAgree,
      TButton dgRulesBtnCancel, ConstraintLayout dgRulesClFlights,
      CirclePageIndicator dgRulesCpiFlights, ImageView dgRulesIvClose,
      LinearLayout dgRulesLlButtons, LinearLayout dgRulesLlTerms, RelativeLayout dgRulesRlTitle,
      TTextView dgRulesTvFareRulesError, TTextView dgRulesTvTerms1, TTextView dgRulesTvTerms2,
      TTextView dgRulesTvToolbarTitle, View dgRulesViBackground, ViewPager dgRulesVpFareRules,
      ViewPager dgRulesVpFlights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCbRule = agreeCbRule;
    this.dgRulesBtnAgree = dgRulesBtnAgree;
    this.dgRulesBtnCancel = dgRulesBtnCancel;
    this.dgRulesClFlights = dgRulesClFlights;
    this.dgRulesCpiFlights = dgRulesCpiFlights;
    this.dgRulesIvClose = dgRulesIvClose;
    this.dgRulesLlButtons = dgRulesLlButtons;
    this.dgRulesLlTerms = dgRulesLlTerms;
    this.dgRulesRlTitle = dgRulesRlTitle;
    this.dgRulesTvFareRulesError = dgRulesTvFareRulesError;
    this.dgRulesTvTerms1 = dgRulesTvTerms1;
    this.dgRulesTvTerms2 = dgRulesTvTerms2;
    this.dgRulesTvToolbarTitle = dgRulesTvToolbarTitle;
    this.dgRulesViBackground = dgRulesViBackground;
    this.dgRulesVpFareRules = dgRulesVpFareRules;
    this.dgRulesVpFlights = dgRulesVpFlights;
  }

  @NonNull
  public static FrFareRulesDomesticDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree: this goes through the two-argument form, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFareRulesDomesticDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater does not apply the root's layout_
    // attributes from the XML until the view is added to a parent.
    return ViewDataBinding.<FrFareRulesDomesticDialogBinding>inflateInternal(inflater, R.layout.fr_fare_rules_domestic_dialog, null, false, component);
  }

  @NonNull
  public static FrFareRulesDomesticDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFareRulesDomesticDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root. The return value is still this binding,
    // not root.
    return ViewDataBinding.<FrFareRulesDomesticDialogBinding>inflateInternal(inflater, R.layout.fr_fare_rules_domestic_dialog, root, attachToRoot, component);
  }

  public static FrFareRulesDomesticDialogBinding bind(@NonNull View view) {
    // Use this when the view tree was inflated elsewhere, for example by a plain LayoutInflater
    // call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFareRulesDomesticDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout. The cast narrows the base class's ViewDataBinding
    // result to this type.
    return (FrFareRulesDomesticDialogBinding)bind(component, view, R.layout.fr_fare_rules_domestic_dialog);
  }
}
