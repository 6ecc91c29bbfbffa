/*
 * Declares the typed view holder for the layout R.layout.fr_price_bar_chart, exposing 35 of its
 * views as public final fields. The views include navigation buttons, guideline and reference
 * markers, a RecyclerView and a set of text views. Instances come only from the static inflate and
 * bind methods, which delegate to ViewDataBinding. ViewDataBinding builds the concrete subclass,
 * which resolves every view and passes it into the constructor. Overloads that take no component
 * look up DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Fields and constructor parameters are listed in name order, not layout order; the subclass
 * supplies the mapping between the two.
 */
public abstract class FrPriceBarChartBinding extends ViewDataBinding {
  @NonNull
  public final TButton btnNext;

  @NonNull
  public final TButton btnPrevious;

  @NonNull
  public final ConstraintLayout clControls;

  @NonNull
  public final ConstraintLayout clHistogramInfo;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clPriceBarChart;

  @NonNull
  public final CardView frPriceBarChartCardViewDayInfo;

  /**
   * ivHighRef, ivLowRef and ivMedRef are typed as plain View, so only base View methods are
   * available without a cast.
   */
  @NonNull
  public final View ivHighRef;

  @NonNull
  public final AppCompatImageView ivHistogramInfo;

  @NonNull
  public final View ivLowRef;

  @NonNull
  public final View ivMedRef;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayout llReturnFlight;

  @NonNull
  public final LinearLayout llStayDuration;

  @NonNull
  public final ConstraintLayout llStayDurationCardInfo;

  /**
   * The three Guideline fields are ConstraintLayout positioning helpers held here so callers can
   * move them at runtime.
   */
  @NonNull
  public final Guideline lowGuide;

  @NonNull
  public final Guideline midGuide;

  @NonNull
  public final RelativeLayout rlDayRange;

  @NonNull
  public final RecyclerView rvBarChart;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TTextView tvDayRange;

  @NonNull
  public final TextView tvDaySelection;

  @NonNull
  public final TTextView tvEndDate;

  @NonNull
  public final TTextView tvHistogramCardInfo;

  @NonNull
  public final AutofitTextView tvHistogramInfo;

  @NonNull
  public final AutofitTextView tvLowestPrice;

  @NonNull
  public final TTextView tvLowestPriceText;

  @NonNull
  public final TTextView tvNextMonth;

  @NonNull
  public final TTextView tvPreviousMonth;

  @NonNull
  public final TextView tvRefHigh;

  @NonNull
  public final TextView tvRefLow;

  @NonNull
  public final TextView tvRefMid;

  @NonNull
  public final TTextView tvStartDate;

  /**
   * Takes 35 views after the three base arguments, and each is stored in the same-named field;
   * passing views in the wrong positions would silently swap fields of equal type, such as
   * tvRefHigh and tvRefLow.
   */
  public FrPriceBarChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton btnNext, TButton btnPrevious, ConstraintLayout clControls,
      ConstraintLayout clHistogramInfo, ConstraintLayout clMonth, ConstraintLayout clPriceBarChart,
      CardView frPriceBarChartCardViewDayInfo, View ivHighRef, AppCompatImageView ivHistogramInfo,
      View ivLowRef, View ivMedRef, AppCompatImageView ivNext, AppCompatImageView ivPrev,
      LinearLayout llDates, LinearLayout llReturnFlight, LinearLayout llStayDuration,
      ConstraintLayout llStayDurationCardInfo, Guideline lowGuide, Guideline midGuide,
      RelativeLayout rlDayRange, RecyclerView rvBarChart, Guideline topGuide, TTextView tvDayRange,
      TextView tvDaySelection, TTextView tvEndDate, TTextView tvHistogramCardInfo,
      AutofitTextView tvHistogramInfo, AutofitTextView tvLowestPrice, TTextView tvLowestPriceText,
      TTextView tvNextMonth, TTextView tvPreviousMonth, TextView tvRefHigh, TextView tvRefLow,
      TextView tvRefMid, TTextView tvStartDate) {
    // Runs before any field assignment, so the base class holds the root first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.clControls = clControls;
    this.clHistogramInfo = clHistogramInfo;
    this.clMonth = clMonth;
    this.clPriceBarChart = clPriceBarChart;
    this.frPriceBarChartCardViewDayInfo = frPriceBarChartCardViewDayInfo;
    this.ivHighRef = ivHighRef;
    this.ivHistogramInfo = ivHistogramInfo;
    this.ivLowRef = ivLowRef;
    this.ivMedRef = ivMedRef;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.llDates = llDates;
    this.llReturnFlight = llReturnFlight;
    this.llStayDuration = llStayDuration;
    this.llStayDurationCardInfo = llStayDurationCardInfo;
    this.lowGuide = lowGuide;
    this.midGuide = midGuide;
    this.rlDayRange = rlDayRange;
    this.rvBarChart = rvBarChart;
    this.topGuide = topGuide;
    this.tvDayRange = tvDayRange;
    this.tvDaySelection = tvDaySelection;
    this.tvEndDate = tvEndDate;
    this.tvHistogramCardInfo = tvHistogramCardInfo;
    this.tvHistogramInfo = tvHistogramInfo;
    this.tvLowestPrice = tvLowestPrice;
    this.tvLowestPriceText = tvLowestPriceText;
    this.tvNextMonth = tvNextMonth;
    this.tvPreviousMonth = tvPreviousMonth;
    this.tvRefHigh = tvRefHigh;
    this.tvRefLow = tvRefLow;
    this.tvRefMid = tvRefMid;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static FrPriceBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrPriceBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fr_price_bar_chart; with attachToRoot false, root, if non-null, only provides
    // layout parameters and the tree stays detached.
    return ViewDataBinding.<FrPriceBarChartBinding>inflateInternal(inflater, R.layout.fr_price_bar_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FrPriceBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then follows the two-argument path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrPriceBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root the caller must
    // insert.
    return ViewDataBinding.<FrPriceBarChartBinding>inflateInternal(inflater, R.layout.fr_price_bar_chart, null, false, component);
  }

  public static FrPriceBarChartBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fr_price_bar_chart, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FrPriceBarChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves by layout id and returns the general type; the cast assumes the view
    // really is this layout's root.
    return (FrPriceBarChartBinding)bind(component, view, R.layout.fr_price_bar_chart);
  }
}
