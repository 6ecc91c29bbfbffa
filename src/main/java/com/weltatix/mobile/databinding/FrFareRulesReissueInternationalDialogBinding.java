/*
 * Holds typed references to the seventeen views of the fr_fare_rules_reissue_international_dialog
 * layout, including five TButtons and three CVFareInternationalRules views. inflate builds a new
 * tree from that layout through ViewDataBinding.inflateInternal, and bind wraps a tree that
 * already exists. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. The library
 * creates the concrete subclass for the layout id, which passes the located views to the
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.CVFareInternationalRules;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract so that callers see only the view fields. The subclass supplies the views and the
 * dirty-flag handling.
 */
public abstract class FrFareRulesReissueInternationalDialogBinding extends ViewDataBinding {
  @NonNull
  public final TButton dgRulesBtnAJet;

  @NonNull
  public final TButton dgRulesBtnAgree;

  @NonNull
  public final TButton dgRulesBtnBusiness;

  @NonNull
  public final TButton dgRulesBtnCancel;

  @NonNull
  public final TButton dgRulesBtnEconomy;

  @NonNull
  public final CVFareInternationalRules dgRulesCvAJet;

  @NonNull
  public final CVFareInternationalRules dgRulesCvBusiness;

  @NonNull
  public final CVFareInternationalRules dgRulesCvEconomy;

  @NonNull
  public final ImageView dgRulesIvClose;

  @NonNull
  public final LinearLayout dgRulesLlButtons;

  @NonNull
  public final LinearLayout dgRulesLlTabs;

  @NonNull
  public final LinearLayout dgRulesLlTerms;

  @NonNull
  public final RelativeLayout dgRulesRlTitle;

  /**
   * Typed as LinearLayout, so only LinearLayout and View methods are available on it, whatever its
   * name suggests.
   */
  @NonNull
  public final LinearLayout dgRulesTvDescription;

  @NonNull
  public final TTextView dgRulesTvTerms1;

  @NonNull
  public final TTextView dgRulesTvTerms2;

  @NonNull
  public final TTextView dgRulesTvToolbarTitle;

  /**
   * The view parameters are positional and sorted by field name, not by layout order. The
   * subclass's casts on its bindings array must follow this same order, or a view would land in
   * the wrong field or fail its cast.
   */
  public FrFareRulesReissueInternationalDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton dgRulesBtnAJet, TButton dgRulesBtnAgree,
      TButton dgRulesBtnBusiness, TButton dgRulesBtnCancel, TButton dgRulesBtnEconomy,
      CVFareInternationalRules dgRulesCvAJet, CVFareInternationalRules dgRulesCvBusiness,
      CVFareInternationalRules dgRulesCvEconomy, ImageView dgRulesIvClose,
      LinearLayout dgRulesLlButtons, LinearLayout dgRulesLlTabs, LinearLayout dgRulesLlTerms,
      RelativeLayout dgRulesRlTitle, LinearLayout dgRulesTvDescription, TTextView dgRulesTvTerms1,
      TTextView dgRulesTvTerms2, TTextView dgRulesTvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgRulesBtnAJet = dgRulesBtnAJet;
    this.dgRulesBtnAgree = dgRulesBtnAgree;
    this.dgRulesBtnBusiness = dgRulesBtnBusiness;
    this.dgRulesBtnCancel = dgRulesBtnCancel;
    this.dgRulesBtnEconomy = dgRulesBtnEconomy;
    this.dgRulesCvAJet = dgRulesCvAJet;
    this.dgRulesCvBusiness = dgRulesCvBusiness;
    this.dgRulesCvEconomy = dgRulesCvEconomy;
    this.dgRulesIvClose = dgRulesIvClose;
    this.dgRulesLlButtons = dgRulesLlButtons;
    this.dgRulesLlTabs = dgRulesLlTabs;
    this.dgRulesLlTerms = dgRulesLlTerms;
    this.dgRulesRlTitle = dgRulesRlTitle;
    this.dgRulesTvDescription = dgRulesTvDescription;
    this.dgRulesTvTerms1 = dgRulesTvTerms1;
    this.dgRulesTvTerms2 = dgRulesTvTerms2;
    this.dgRulesTvToolbarTitle = dgRulesTvToolbarTitle;
  }

  @NonNull
  public static FrFareRulesReissueInternationalDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, because it passes through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFareRulesReissueInternationalDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose XML layout_ attributes
    // LayoutInflater does not apply yet.
    return ViewDataBinding.<FrFareRulesReissueInternationalDialogBinding>inflateInternal(inflater, R.layout.fr_fare_rules_reissue_international_dialog, null, false, component);
  }

  @NonNull
  public static FrFareRulesReissueInternationalDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent here when the root's layout_ attributes should take effect. attachToRoot
    // decides whether the tree is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFareRulesReissueInternationalDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Even with attachToRoot true, the result is the binding, not the parent ViewGroup.
    return ViewDataBinding.<FrFareRulesReissueInternationalDialogBinding>inflateInternal(inflater, R.layout.fr_fare_rules_reissue_international_dialog, root, attachToRoot, component);
  }

  public static FrFareRulesReissueInternationalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFareRulesReissueInternationalDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout. The cast turns the base class's result into this
    // binding type.
    return (FrFareRulesReissueInternationalDialogBinding)bind(component, view, R.layout.fr_fare_rules_reissue_international_dialog);
  }
}
