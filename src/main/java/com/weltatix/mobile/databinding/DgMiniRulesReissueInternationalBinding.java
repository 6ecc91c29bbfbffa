/*
 * Binds the views of the dg_mini_rules_reissue_international layout to typed fields, so dialog
 * code can reach each button, container and text view without findViewById. The static inflate
 * overloads create a binding by inflating that layout, and the bind overloads wrap a view that was
 * already inflated from it. Every short overload forwards to a longer one and adds
 * DataBindingUtil.getDefaultComponent() as the component, so there are two real entry points:
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind. The class is abstract, so callers
 * never construct it directly and get an instance back from those entry points. Each field is
 * final and set once in the constructor, so a binding keeps pointing at the same view tree for its
 * whole life.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.ExpandedTouchAreaImageView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Holds one public final reference per view in the layout, plus the ViewDataBinding state set up
 * by super. Because the class is abstract, the constructor only runs through a subclass, and
 * instances reach callers through the static inflate and bind methods below.
 */
public abstract class DgMiniRulesReissueInternationalBinding extends ViewDataBinding {

  /**
   * The three ExpandedTouchAreaImageView buttons starting here, and the baggage and mile info
   * icons further down, share one widget type. This matters when changing the constructor call,
   * since same-typed arguments can be swapped without a compile error.
   */
  @NonNull
  public final ExpandedTouchAreaImageView dgMiniRulesReissueInternationalBtnRefundInfo;

  @NonNull
  public final ExpandedTouchAreaImageView dgMiniRulesReissueInternationalBtnReissueInfo;

  @NonNull
  public final ExpandedTouchAreaImageView dgMiniRulesReissueInternationalBtnStayTimeInfo;

  /**
   * Most ConstraintLayout fields hold whole sections of the dialog, such as additional info,
   * baggage, cabin baggage and the mile fare rules. Toggling their visibility hides or shows a
   * section together with everything inside it.
   */
  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClAdditionalInfoContainer;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClBaggageAllowanceFareRules;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClBaggageContainer;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClCabinBaggageAllowanceContainer;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClExtraMileFareRuleContainer;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClMileFareRule;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClMilesContainer;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClStatuMileFareRuleContainer;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalClToolbar;

  /**
   * TFlightDateView is an app widget, and its contents are set through its own API, not through
   * this binding.
   */
  @NonNull
  public final TFlightDateView dgMiniRulesReissueInternationalFDate;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalFlightView;

  @NonNull
  public final AppCompatImageView dgMiniRulesReissueInternationalIconBaggageAllowanceRules;

  @NonNull
  public final AppCompatImageView dgMiniRulesReissueInternationalIconCabinBaggageRules;

  @NonNull
  public final ImageView dgMiniRulesReissueInternationalImDeparture;

  @NonNull
  public final ExpandedTouchAreaImageView dgMiniRulesReissueInternationalIvBaggageInfo;

  @NonNull
  public final ImageView dgMiniRulesReissueInternationalIvClose;

  @NonNull
  public final ExpandedTouchAreaImageView dgMiniRulesReissueInternationalIvMileInfo;

  /**
   * LinearLayout fields from here to the Ll*To field wrap the route, rebook, refund and stay-time
   * rows. The *Container variants hold a row group, while the plain ones hold a single row inside
   * it.
   */
  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlFrom;

  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlPortChange;

  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlRebook;

  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlRefund;

  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlRefundContainer;

  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlReissueContainer;

  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlStayTime;

  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlStayTimeContainer;

  @NonNull
  public final LinearLayout dgMiniRulesReissueInternationalLlTo;

  /**
   * This is the scroll container for the dialog body. Content added to the sections above scrolls
   * inside it rather than stretching the dialog.
   */
  @NonNull
  public final NestedScrollView dgMiniRulesReissueInternationalNestedScrollView;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalRlRefund;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalRlReissue;

  @NonNull
  public final ConstraintLayout dgMiniRulesReissueInternationalRlStayTime;

  /**
   * Most labels are TTextView. The route fields (From, To, their airport and code variants) and
   * the baggage info message use AutofitTextView, so setting text on them goes through that
   * widget's resizing instead of a fixed text size.
   */
  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvAdditionalInfoFareTitle;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvAdditionalRuleMessageInfo;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvBaggageAllowanceTitle;

  @NonNull
  public final AutofitTextView dgMiniRulesReissueInternationalTvBaggageInfoMessage;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvBaggageText;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvCabinBaggageRule;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvCabinBaggageText;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvCheckedBaggageMessage;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvExtraMileFare;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvExtraMileText;

  @NonNull
  public final AutofitTextView dgMiniRulesReissueInternationalTvFrom;

  @NonNull
  public final AutofitTextView dgMiniRulesReissueInternationalTvFromAirport;

  @NonNull
  public final AutofitTextView dgMiniRulesReissueInternationalTvFromCode;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvMileFare;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvMileText;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvMilesTitle;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvRebookClassTitle;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvRebookTitle;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvRefundDeductionFare;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvRefundTitle;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvReissueDeductionFare;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvStatuMileFare;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvStatuMileText;

  @NonNull
  public final TTextView dgMiniRulesReissueInternationalTvStayTimeTitle;

  @NonNull
  public final AutofitTextView dgMiniRulesReissueInternationalTvTo;

  @NonNull
  public final AutofitTextView dgMiniRulesReissueInternationalTvToAirport;

  @NonNull
  public final AutofitTextView dgMiniRulesReissueInternationalTvToCode;

  /**
   * The plain View fields ending in TopLine are divider views placed above their sections. They
   * are separate from the section containers, so hiding a section container does not hide its line
   * unless that line is a child of it.
   */
  @NonNull
  public final View dgMiniRulesReissueInternationalVBaggageAllowanceFareRulesTopLine;

  @NonNull
  public final View dgMiniRulesReissueInternationalVCabinBaggageAllowanceTopLine;

  @NonNull
  public final View dgMiniRulesReissueInternationalVMileFareRuleTopLine;

  @NonNull
  public final View dgMiniRulesReissueInternationalVtvBaggageInfoMessageTopLine;

  @NonNull
  public final View viedgMiniRulesReissueInternationalVStatuMileFareRuleTopLine;

  /**
   * view6 is typed only as View. Nothing here shows which element it is or what it does, so check
   * the layout before relying on it.
   */
  @NonNull
  public final View view6;

  /**
   * The arguments are positional and match the field declarations one to one, after the three
   * ViewDataBinding arguments. Many neighbouring parameters share a type, for example the eleven
   * ConstraintLayout and the many TTextView arguments. So a call that swaps two of them still
   * compiles but binds each field to the wrong view, and a new field must be added in the same
   * place in the parameter list, the field list and the assignments.
   */
  public DgMiniRulesReissueInternationalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandedTouchAreaImageView dgMiniRulesReissueInternationalBtnRefundInfo,
      ExpandedTouchAreaImageView dgMiniRulesReissueInternationalBtnReissueInfo,
      ExpandedTouchAreaImageView dgMiniRulesReissueInternationalBtnStayTimeInfo,
      ConstraintLayout dgMiniRulesReissueInternationalClAdditionalInfoContainer,
      ConstraintLayout dgMiniRulesReissueInternationalClBaggageAllowanceFareRules,
      ConstraintLayout dgMiniRulesReissueInternationalClBaggageContainer,
      ConstraintLayout dgMiniRulesReissueInternationalClCabinBaggageAllowanceContainer,
      ConstraintLayout dgMiniRulesReissueInternationalClExtraMileFareRuleContainer,
      ConstraintLayout dgMiniRulesReissueInternationalClMileFareRule,
      ConstraintLayout dgMiniRulesReissueInternationalClMilesContainer,
      ConstraintLayout dgMiniRulesReissueInternationalClStatuMileFareRuleContainer,
      ConstraintLayout dgMiniRulesReissueInternationalClToolbar,
      TFlightDateView dgMiniRulesReissueInternationalFDate,
      ConstraintLayout dgMiniRulesReissueInternationalFlightView,
      AppCompatImageView dgMiniRulesReissueInternationalIconBaggageAllowanceRules,
      AppCompatImageView dgMiniRulesReissueInternationalIconCabinBaggageRules,
      ImageView dgMiniRulesReissueInternationalImDeparture,
      ExpandedTouchAreaImageView dgMiniRulesReissueInternationalIvBaggageInfo,
      ImageView dgMiniRulesReissueInternationalIvClose,
      ExpandedTouchAreaImageView dgMiniRulesReissueInternationalIvMileInfo,
      LinearLayout dgMiniRulesReissueInternationalLlFrom,
      LinearLayout dgMiniRulesReissueInternationalLlPortChange,
      LinearLayout dgMiniRulesReissueInternationalLlRebook,
      LinearLayout dgMiniRulesReissueInternationalLlRefund,
      LinearLayout dgMiniRulesReissueInternationalLlRefundContainer,
      LinearLayout dgMiniRulesReissueInternationalLlReissueContainer,
      LinearLayout dgMiniRulesReissueInternationalLlStayTime,
      LinearLayout dgMiniRulesReissueInternationalLlStayTimeContainer,
      LinearLayout dgMiniRulesReissueInternationalLlTo,
      NestedScrollView dgMiniRulesReissueInternationalNestedScrollView,
      ConstraintLayout dgMiniRulesReissueInternationalRlRefund,
      ConstraintLayout dgMiniRulesReissueInternationalRlReissue,
      ConstraintLayout dgMiniRulesReissueInternationalRlStayTime,
      TTextView dgMiniRulesReissueInternationalTvAdditionalInfoFareTitle,
      TTextView dgMiniRulesReissueInternationalTvAdditionalRuleMessageInfo,
      TTextView dgMiniRulesReissueInternationalTvBaggageAllowanceTitle,
      AutofitTextView dgMiniRulesReissueInternationalTvBaggageInfoMessage,
      TTextView dgMiniRulesReissueInternationalTvBaggageText,
      TTextView dgMiniRulesReissueInternationalTvCabinBaggageRule,
      TTextView dgMiniRulesReissueInternationalTvCabinBaggageText,
      TTextView dgMiniRulesReissueInternationalTvCheckedBaggageMessage,
      TTextView dgMiniRulesReissueInternationalTvExtraMileFare,
      TTextView dgMiniRulesReissueInternationalTvExtraMileText,
      AutofitTextView dgMiniRulesReissueInternationalTvFrom,
      AutofitTextView dgMiniRulesReissueInternationalTvFromAirport,
      AutofitTextView dgMiniRulesReissueInternationalTvFromCode,
      TTextView dgMiniRulesReissueInternationalTvMileFare,
      TTextView dgMiniRulesReissueInternationalTvMileText,
      TTextView dgMiniRulesReissueInternationalTvMilesTitle,
      TTextView dgMiniRulesReissueInternationalTvRebookClassTitle,
      TTextView dgMiniRulesReissueInternationalTvRebookTitle,
      TTextView dgMiniRulesReissueInternationalTvRefundDeductionFare,
      TTextView dgMiniRulesReissueInternationalTvRefundTitle,
      TTextView dgMiniRulesReissueInternationalTvReissueDeductionFare,
      TTextView dgMiniRulesReissueInternationalTvStatuMileFare,
      TTextView dgMiniRulesReissueInternationalTvStatuMileText,
      TTextView dgMiniRulesReissueInternationalTvStayTimeTitle,
      AutofitTextView dgMiniRulesReissueInternationalTvTo,
      AutofitTextView dgMiniRulesReissueInternationalTvToAirport,
      AutofitTextView dgMiniRulesReissueInternationalTvToCode,
      View dgMiniRulesReissueInternationalVBaggageAllowanceFareRulesTopLine,
      View dgMiniRulesReissueInternationalVCabinBaggageAllowanceTopLine,
      View dgMiniRulesReissueInternationalVMileFareRuleTopLine,
      View dgMiniRulesReissueInternationalVtvBaggageInfoMessageTopLine,
      View viedgMiniRulesReissueInternationalVStatuMileFareRuleTopLine, View view6) {
    // Java requires super to run first. ViewDataBinding keeps the binding component and the root
    // view here, and uses _localFieldCount to size its table of observers for observable
    // variables. A count of zero means it tracks nothing locally.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the given view reference into its final field. The fields are
    // annotated @NonNull, so callers dereference them without checks, and a null argument here
    // would only fail later at the first use.
    this.dgMiniRulesReissueInternationalBtnRefundInfo = dgMiniRulesReissueInternationalBtnRefundInfo;
    this.dgMiniRulesReissueInternationalBtnReissueInfo = dgMiniRulesReissueInternationalBtnReissueInfo;
    this.dgMiniRulesReissueInternationalBtnStayTimeInfo = dgMiniRulesReissueInternationalBtnStayTimeInfo;
    this.dgMiniRulesReissueInternationalClAdditionalInfoContainer = dgMiniRulesReissueInternationalClAdditionalInfoContainer;
    this.dgMiniRulesReissueInternationalClBaggageAllowanceFareRules = dgMiniRulesReissueInternationalClBaggageAllowanceFareRules;
    this.dgMiniRulesReissueInternationalClBaggageContainer = dgMiniRulesReissueInternationalClBaggageContainer;
    this.dgMiniRulesReissueInternationalClCabinBaggageAllowanceContainer = dgMiniRulesReissueInternationalClCabinBaggageAllowanceContainer;
    this.dgMiniRulesReissueInternationalClExtraMileFareRuleContainer = dgMiniRulesReissueInternationalClExtraMileFareRuleContainer;
    this.dgMiniRulesReissueInternationalClMileFareRule = dgMiniRulesReissueInternationalClMileFareRule;
    this.dgMiniRulesReissueInternationalClMilesContainer = dgMiniRulesReissueInternationalClMilesContainer;
    this.dgMiniRulesReissueInternationalClStatuMileFareRuleContainer = dgMiniRulesReissueInternationalClStatuMileFareRuleContainer;
    this.dgMiniRulesReissueInternationalClToolbar = dgMiniRulesReissueInternationalClToolbar;
    this.dgMiniRulesReissueInternationalFDate = dgMiniRulesReissueInternationalFDate;
    this.dgMiniRulesReissueInternationalFlightView = dgMiniRulesReissueInternationalFlightView;
    this.dgMiniRulesReissueInternationalIconBaggageAllowanceRules = dgMiniRulesReissueInternationalIconBaggageAllowanceRules;
    this.dgMiniRulesReissueInternationalIconCabinBaggageRules = dgMiniRulesReissueInternationalIconCabinBaggageRules;
    this.dgMiniRulesReissueInternationalImDeparture = dgMiniRulesReissueInternationalImDeparture;
    this.dgMiniRulesReissueInternationalIvBaggageInfo = dgMiniRulesReissueInternationalIvBaggageInfo;
    this.dgMiniRulesReissueInternationalIvClose = dgMiniRulesReissueInternationalIvClose;
    this.dgMiniRulesReissueInternationalIvMileInfo = dgMiniRulesReissueInternationalIvMileInfo;
    this.dgMiniRulesReissueInternationalLlFrom = dgMiniRulesReissueInternationalLlFrom;
    this.dgMiniRulesReissueInternationalLlPortChange = dgMiniRulesReissueInternationalLlPortChange;
    this.dgMiniRulesReissueInternationalLlRebook = dgMiniRulesReissueInternationalLlRebook;
    this.dgMiniRulesReissueInternationalLlRefund = dgMiniRulesReissueInternationalLlRefund;
    this.dgMiniRulesReissueInternationalLlRefundContainer = dgMiniRulesReissueInternationalLlRefundContainer;
    this.dgMiniRulesReissueInternationalLlReissueContainer = dgMiniRulesReissueInternationalLlReissueContainer;
    this.dgMiniRulesReissueInternationalLlStayTime = dgMiniRulesReissueInternationalLlStayTime;
    this.dgMiniRulesReissueInternationalLlStayTimeContainer = dgMiniRulesReissueInternationalLlStayTimeContainer;
    this.dgMiniRulesReissueInternationalLlTo = dgMiniRulesReissueInternationalLlTo;
    this.dgMiniRulesReissueInternationalNestedScrollView = dgMiniRulesReissueInternationalNestedScrollView;
    this.dgMiniRulesReissueInternationalRlRefund = dgMiniRulesReissueInternationalRlRefund;
    this.dgMiniRulesReissueInternationalRlReissue = dgMiniRulesReissueInternationalRlReissue;
    this.dgMiniRulesReissueInternationalRlStayTime = dgMiniRulesReissueInternationalRlStayTime;
    this.dgMiniRulesReissueInternationalTvAdditionalInfoFareTitle = dgMiniRulesReissueInternationalTvAdditionalInfoFareTitle;
    this.dgMiniRulesReissueInternationalTvAdditionalRuleMessageInfo = dgMiniRulesReissueInternationalTvAdditionalRuleMessageInfo;
    this.dgMiniRulesReissueInternationalTvBaggageAllowanceTitle = dgMiniRulesReissueInternationalTvBaggageAllowanceTitle;
    this.dgMiniRulesReissueInternationalTvBaggageInfoMessage = dgMiniRulesReissueInternationalTvBaggageInfoMessage;
    this.dgMiniRulesReissueInternationalTvBaggageText = dgMiniRulesReissueInternationalTvBaggageText;
    this.dgMiniRulesReissueInternationalTvCabinBaggageRule = dgMiniRulesReissueInternationalTvCabinBaggageRule;
    this.dgMiniRulesReissueInternationalTvCabinBaggageText = dgMiniRulesReissueInternationalTvCabinBaggageText;
    this.dgMiniRulesReissueInternationalTvCheckedBaggageMessage = dgMiniRulesReissueInternationalTvCheckedBaggageMessage;
    this.dgMiniRulesReissueInternationalTvExtraMileFare = dgMiniRulesReissueInternationalTvExtraMileFare;
    this.dgMiniRulesReissueInternationalTvExtraMileText = dgMiniRulesReissueInternationalTvExtraMileText;
    this.dgMiniRulesReissueInternationalTvFrom = dgMiniRulesReissueInternationalTvFrom;
    this.dgMiniRulesReissueInternationalTvFromAirport = dgMiniRulesReissueInternationalTvFromAirport;
    this.dgMiniRulesReissueInternationalTvFromCode = dgMiniRulesReissueInternationalTvFromCode;
    this.dgMiniRulesReissueInternationalTvMileFare = dgMiniRulesReissueInternationalTvMileFare;
    this.dgMiniRulesReissueInternationalTvMileText = dgMiniRulesReissueInternationalTvMileText;
    this.dgMiniRulesReissueInternationalTvMilesTitle = dgMiniRulesReissueInternationalTvMilesTitle;
    this.dgMiniRulesReissueInternationalTvRebookClassTitle = dgMiniRulesReissueInternationalTvRebookClassTitle;
    this.dgMiniRulesReissueInternationalTvRebookTitle = dgMiniRulesReissueInternationalTvRebookTitle;
    this.dgMiniRulesReissueInternationalTvRefundDeductionFare = dgMiniRulesReissueInternationalTvRefundDeductionFare;
    this.dgMiniRulesReissueInternationalTvRefundTitle = dgMiniRulesReissueInternationalTvRefundTitle;
    this.dgMiniRulesReissueInternationalTvReissueDeductionFare = dgMiniRulesReissueInternationalTvReissueDeductionFare;
    this.dgMiniRulesReissueInternationalTvStatuMileFare = dgMiniRulesReissueInternationalTvStatuMileFare;
    this.dgMiniRulesReissueInternationalTvStatuMileText = dgMiniRulesReissueInternationalTvStatuMileText;
    this.dgMiniRulesReissueInternationalTvStayTimeTitle = dgMiniRulesReissueInternationalTvStayTimeTitle;
    this.dgMiniRulesReissueInternationalTvTo = dgMiniRulesReissueInternationalTvTo;
    this.dgMiniRulesReissueInternationalTvToAirport = dgMiniRulesReissueInternationalTvToAirport;
    this.dgMiniRulesReissueInternationalTvToCode = dgMiniRulesReissueInternationalTvToCode;
    this.dgMiniRulesReissueInternationalVBaggageAllowanceFareRulesTopLine = dgMiniRulesReissueInternationalVBaggageAllowanceFareRulesTopLine;
    this.dgMiniRulesReissueInternationalVCabinBaggageAllowanceTopLine = dgMiniRulesReissueInternationalVCabinBaggageAllowanceTopLine;
    this.dgMiniRulesReissueInternationalVMileFareRuleTopLine = dgMiniRulesReissueInternationalVMileFareRuleTopLine;
    this.dgMiniRulesReissueInternationalVtvBaggageInfoMessageTopLine = dgMiniRulesReissueInternationalVtvBaggageInfoMessageTopLine;
    this.viedgMiniRulesReissueInternationalVStatuMileFareRuleTopLine = viedgMiniRulesReissueInternationalVStatuMileFareRuleTopLine;
    // view6 is the last positional argument. If a new view is appended after it, both the
    // constructor signature and every call site must change in step.
    this.view6 = view6;
  }

  /**
   * Inflates a fresh view tree with the default component. For example, inflate(inflater,
   * container, false) becomes inflate(inflater, container, false,
   * DataBindingUtil.getDefaultComponent()) and then inflateInternal with
   * R.layout.dg_mini_rules_reissue_international. The parent is used only to build layout params,
   * and the view is not attached to it.
   */
  @NonNull
  public static DgMiniRulesReissueInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last installed through
    // DataBindingUtil.setDefaultComponent, which may be null when none was set. The value is
    // passed through as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DgMiniRulesReissueInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands off to DataBindingUtil.inflate. That call inflates the layout resource
    // with the given parent and attach flag, then binds the resulting root to a
    // DgMiniRulesReissueInternationalBinding. With attachToRoot true, LayoutInflater needs a
    // non-null root and adds the new view to it.
    return ViewDataBinding.<DgMiniRulesReissueInternationalBinding>inflateInternal(inflater, R.layout.dg_mini_rules_reissue_international, root, attachToRoot, component);
  }

  /**
   * This overload is for callers with no parent, such as a dialog that sets its own content view.
   * The trace is inflate(inflater), then inflate(inflater, defaultComponent), then
   * inflateInternal(inflater, layout, null, false, component).
   */
  @NonNull
  public static DgMiniRulesReissueInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up at call time, not cached, so a later setDefaultComponent
    // affects bindings created after it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes no parent. Without a parent, LayoutInflater cannot build layout params, so
   * the layout_* attributes on the layout's root element are ignored. The container that later
   * receives the view decides the size instead.
   */
  @Deprecated
  @NonNull
  public static DgMiniRulesReissueInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here. This is why the single-argument inflate
    // never attaches the view anywhere, and the caller must add binding.getRoot() to a parent or
    // window itself.
    return ViewDataBinding.<DgMiniRulesReissueInternationalBinding>inflateInternal(inflater, R.layout.dg_mini_rules_reissue_international, null, false, component);
  }

  public static DgMiniRulesReissueInternationalBinding bind(@NonNull View view) {
    // This takes the same default-component lookup as the inflate overloads, so a binding made
    // with bind and one made with inflate share the same component when neither passes one in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated counterpart of bind that accepts an explicit component, kept as the single place
   * where the binding lookup happens for this class.
   */
  @Deprecated
  public static DgMiniRulesReissueInternationalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind asks DataBindingUtil to find the binding for this layout id and the
    // given view. The result is cast to this class because the lookup returns a general
    // ViewDataBinding. If the view does not come from this layout, the data binding mapper does
    // not produce a binding of this type.
    return (DgMiniRulesReissueInternationalBinding)bind(component, view, R.layout.dg_mini_rules_reissue_international);
  }
}
