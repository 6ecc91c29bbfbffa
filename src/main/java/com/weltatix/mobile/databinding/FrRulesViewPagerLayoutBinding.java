/*
 * Holds typed references to the views of the fr_rules_view_pager_layout resource, so callers can
 * reach each one without findViewById. It also gives static factories that either inflate that
 * layout or attach to a view already inflated from it. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view argument in
 * the field of the same name. Each inflate and bind overload without a component argument forwards
 * to a deprecated twin, passing DataBindingUtil.getDefaultComponent(). Those twins call into
 * ViewDataBinding with the layout id, which looks up the binding class registered for that layout
 * and casts the result to this type.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Abstract so that the view fields and factories stay fixed while a subclass supplies the binding
 * logic; every field is final and set once in the constructor, so a reference never changes for
 * the life of the binding.
 */
public abstract class FrRulesViewPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baggageHeader;

  @NonNull
  public final AutofitTextView baggageTvInfo;

  @NonNull
  public final TTextView baggageTvRule;

  @NonNull
  public final TTextView baggageTvText;

  @NonNull
  public final TTextView cabinBaggageTvRule;

  @NonNull
  public final TTextView cabinBaggageTvText;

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

  @NonNull
  public final ConstraintLayout dgRulesBaggageHeader;

  @NonNull
  public final AppCompatImageView dgRulesBtnBaggageInfo;

  @NonNull
  public final AppCompatImageView dgRulesBtnMileInfo;

  @NonNull
  public final AppCompatImageButton dgRulesBtnRefundInfo;

  @NonNull
  public final AppCompatImageButton dgRulesBtnReissueInfo;

  @NonNull
  public final ConstraintLayout dgRulesClFare;

  @NonNull
  public final ConstraintLayout dgRulesFlightView;

  @NonNull
  public final LinearLayout dgRulesLlRebook;

  @NonNull
  public final LinearLayout dgRulesLlRefund;

  @NonNull
  public final ConstraintLayout dgRulesRlRefund;

  @NonNull
  public final ConstraintLayout dgRulesRlReissue;

  @NonNull
  public final TTextView dgRulesTvFare;

  @NonNull
  public final TTextView dgRulesTvRebookClassTitle;

  @NonNull
  public final TTextView dgRulesTvRebookTitle;

  @NonNull
  public final TTextView dgRulesTvRefundDeductionFare;

  @NonNull
  public final TTextView dgRulesTvRefundTitle;

  @NonNull
  public final TTextView dgRulesTvReissueDeductionFare;

  @NonNull
  public final TTextView dgRulesTvTitle;

  @NonNull
  public final TTextView extraMileTvRule;

  @NonNull
  public final TTextView extraMileTvText;

  /**
   * Fields keep the exact widget types of their views, so code that reads them can call
   * type-specific methods, such as those of AutofitTextView on the six frDashboard text fields,
   * without casting.
   */
  @NonNull
  public final ImageView frDashboardImDeparture;

  @NonNull
  public final LinearLayout frDashboardLlFrom;

  @NonNull
  public final LinearLayout frDashboardLlPortChange;

  @NonNull
  public final LinearLayout frDashboardLlTo;

  @NonNull
  public final AutofitTextView frDashboardTvFrom;

  @NonNull
  public final AutofitTextView frDashboardTvFromAirport;

  @NonNull
  public final AutofitTextView frDashboardTvFromCode;

  @NonNull
  public final AutofitTextView frDashboardTvTo;

  @NonNull
  public final AutofitTextView frDashboardTvToAirport;

  @NonNull
  public final AutofitTextView frDashboardTvToCode;

  @NonNull
  public final TTextView frRulesCabinBaggageTvMileText;

  @NonNull
  public final TTextView frRulesCabinBaggageTvText;

  @NonNull
  public final AppCompatImageView frRulesIconBaggageAllowanceRules;

  @NonNull
  public final AppCompatImageView frRulesIconCabinBaggageRules;

  @NonNull
  public final TTextView frRulesTvTitle;

  /**
   * Typed as TFlightDateView, so its own methods are reachable directly through this field.
   */
  @NonNull
  public final TFlightDateView itemFlightSearchParentFDate;

  /**
   * Declared as plain View, like line, line1 and view2 to view6, so only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View itemFlightSearchParentViLine;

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
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Takes all 57 views in the same order as the fields; many parameters share a type (for example
   * nineteen TTextView arguments), so a swapped argument would still compile but bind the wrong
   * view.
   */
  public FrRulesViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baggageHeader, AutofitTextView baggageTvInfo, TTextView baggageTvRule,
      TTextView baggageTvText, TTextView cabinBaggageTvRule, TTextView cabinBaggageTvText,
      ConstraintLayout clExtraMile, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      TTextView dgMileRulesTvTitle, ConstraintLayout dgRulesBaggageHeader,
      AppCompatImageView dgRulesBtnBaggageInfo, AppCompatImageView dgRulesBtnMileInfo,
      AppCompatImageButton dgRulesBtnRefundInfo, AppCompatImageButton dgRulesBtnReissueInfo,
      ConstraintLayout dgRulesClFare, ConstraintLayout dgRulesFlightView,
      LinearLayout dgRulesLlRebook, LinearLayout dgRulesLlRefund,
      ConstraintLayout dgRulesRlRefund, ConstraintLayout dgRulesRlReissue, TTextView dgRulesTvFare,
      TTextView dgRulesTvRebookClassTitle, TTextView dgRulesTvRebookTitle,
      TTextView dgRulesTvRefundDeductionFare, TTextView dgRulesTvRefundTitle,
      TTextView dgRulesTvReissueDeductionFare, TTextView dgRulesTvTitle,
      TTextView extraMileTvRule, TTextView extraMileTvText, ImageView frDashboardImDeparture,
      LinearLayout frDashboardLlFrom, LinearLayout frDashboardLlPortChange,
      LinearLayout frDashboardLlTo, AutofitTextView frDashboardTvFrom,
      AutofitTextView frDashboardTvFromAirport, AutofitTextView frDashboardTvFromCode,
      AutofitTextView frDashboardTvTo, AutofitTextView frDashboardTvToAirport,
      AutofitTextView frDashboardTvToCode, TTextView frRulesCabinBaggageTvMileText,
      TTextView frRulesCabinBaggageTvText, AppCompatImageView frRulesIconBaggageAllowanceRules,
      AppCompatImageView frRulesIconCabinBaggageRules, TTextView frRulesTvTitle,
      TFlightDateView itemFlightSearchParentFDate, View itemFlightSearchParentViLine, View line,
      View line1, TTextView milTvRule, ConstraintLayout milesBoxClRule,
      TTextView statuMilTvRule, View view2, View view4, View view5, View view6) {
    // Java requires this call first; the base class keeps the component and root and sizes its
    // table of field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference stores with no null check or copy; each field points at the very view object
    // that sits in the inflated hierarchy.
    this.baggageHeader = baggageHeader;
    this.baggageTvInfo = baggageTvInfo;
    this.baggageTvRule = baggageTvRule;
    this.baggageTvText = baggageTvText;
    this.cabinBaggageTvRule = cabinBaggageTvRule;
    this.cabinBaggageTvText = cabinBaggageTvText;
    this.clExtraMile = clExtraMile;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.dgMileRulesTvTitle = dgMileRulesTvTitle;
    this.dgRulesBaggageHeader = dgRulesBaggageHeader;
    this.dgRulesBtnBaggageInfo = dgRulesBtnBaggageInfo;
    this.dgRulesBtnMileInfo = dgRulesBtnMileInfo;
    this.dgRulesBtnRefundInfo = dgRulesBtnRefundInfo;
    this.dgRulesBtnReissueInfo = dgRulesBtnReissueInfo;
    this.dgRulesClFare = dgRulesClFare;
    this.dgRulesFlightView = dgRulesFlightView;
    this.dgRulesLlRebook = dgRulesLlRebook;
    this.dgRulesLlRefund = dgRulesLlRefund;
    this.dgRulesRlRefund = dgRulesRlRefund;
    this.dgRulesRlReissue = dgRulesRlReissue;
    this.dgRulesTvFare = dgRulesTvFare;
    this.dgRulesTvRebookClassTitle = dgRulesTvRebookClassTitle;
    this.dgRulesTvRebookTitle = dgRulesTvRebookTitle;
    this.dgRulesTvRefundDeductionFare = dgRulesTvRefundDeductionFare;
    this.dgRulesTvRefundTitle = dgRulesTvRefundTitle;
    this.dgRulesTvReissueDeductionFare = dgRulesTvReissueDeductionFare;
    this.dgRulesTvTitle = dgRulesTvTitle;
    this.extraMileTvRule = extraMileTvRule;
    this.extraMileTvText = extraMileTvText;
    this.frDashboardImDeparture = frDashboardImDeparture;
    this.frDashboardLlFrom = frDashboardLlFrom;
    this.frDashboardLlPortChange = frDashboardLlPortChange;
    this.frDashboardLlTo = frDashboardLlTo;
    this.frDashboardTvFrom = frDashboardTvFrom;
    this.frDashboardTvFromAirport = frDashboardTvFromAirport;
    this.frDashboardTvFromCode = frDashboardTvFromCode;
    this.frDashboardTvTo = frDashboardTvTo;
    this.frDashboardTvToAirport = frDashboardTvToAirport;
    this.frDashboardTvToCode = frDashboardTvToCode;
    this.frRulesCabinBaggageTvMileText = frRulesCabinBaggageTvMileText;
    this.frRulesCabinBaggageTvText = frRulesCabinBaggageTvText;
    this.frRulesIconBaggageAllowanceRules = frRulesIconBaggageAllowanceRules;
    this.frRulesIconCabinBaggageRules = frRulesIconCabinBaggageRules;
    this.frRulesTvTitle = frRulesTvTitle;
    this.itemFlightSearchParentFDate = itemFlightSearchParentFDate;
    this.itemFlightSearchParentViLine = itemFlightSearchParentViLine;
    this.line = line;
    this.line1 = line1;
    this.milTvRule = milTvRule;
    this.milesBoxClRule = milesBoxClRule;
    this.statuMilTvRule = statuMilTvRule;
    this.view2 = view2;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @NonNull
  public static FrRulesViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default DataBindingComponent, which stays null unless the app has
    // set one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_name, root, attachToRoot)
   *   instead.
   */
  @Deprecated
  @NonNull
  public static FrRulesViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root;
    // otherwise root only supplies layout params, and the caller must add getRoot() itself.
    return ViewDataBinding.<FrRulesViewPagerLayoutBinding>inflateInternal(inflater, R.layout.fr_rules_view_pager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrRulesViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root carries no layout params from a container until it
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_name, null, false)
   *   instead.
   */
  @Deprecated
  @NonNull
  public static FrRulesViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the result is detached; the caller places
    // getRoot() into a hierarchy itself.
    return ViewDataBinding.<FrRulesViewPagerLayoutBinding>inflateInternal(inflater, R.layout.fr_rules_view_pager_layout, null, false, component);
  }

  @NonNull
  public static FrRulesViewPagerLayoutBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from this layout elsewhere, such as inside an
    // adapter or fragment; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  @NonNull
  public static FrRulesViewPagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by the view's layout tag and this layout id, so the view
    // passed in must be a root inflated from fr_rules_view_pager_layout for the lookup to succeed.
    return (FrRulesViewPagerLayoutBinding)bind(component, view, R.layout.fr_rules_view_pager_layout);
  }
}
