/*
 * Holds typed references to the views of the multi-city booking summary layout. The static inflate
 * factories build R.layout.fr_booking_summary_multicity, and the bind factories wrap an existing
 * view of that layout. Many field names match FrBookingSummaryBinding, but the two classes are
 * unrelated types, so code that handles both layouts must treat them separately. The bottom price
 * bar is again a nested LayoutBottomPriceAndContinueBinding, and every field is set once in the
 * constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.ExpandableLayout;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TWarningRow;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrBookingSummaryMulticityBinding extends ViewDataBinding {

  public final CirclePageIndicator frSummaryCpiTopArea;

  public final ImageView frSummaryImArrow;

  /**
   * Nested binding for the bottom price bar's included layout, so its views are reached through
   * this object, not directly.
   */
  public final LayoutBottomPriceAndContinueBinding frSummaryLlBottom;

  public final LinearLayout frSummaryLlDifferentAirlineInfo;

  public final ExpandableLayout frSummaryLlTravelerPassenger;

  /**
   * Typed as a RelativeLayout, so children placed into it follow RelativeLayout rules.
   */
  public final RelativeLayout frSummaryRlMulticityArea;

  public final RelativeLayout frSummaryRlPassengerCount;

  public final RecyclerView frSummaryRvAdditionalServices;

  public final RecyclerView frSummaryRvFlights;

  public final TTextView frSummaryTvAdditionalServicesToPurchase;

  public final TTextView frSummaryTvDifferentAirline;

  public final TTextView frSummaryTvLugage;

  public final TTextView frSummaryTvPassengerCount;

  public final TTextView frSummaryTvPassengerTitle;

  public final TWarningRow frSummaryTwReservationCurrencyChangeWarning;

  public final View frSummaryVDateDivider;

  public final ViewPager frSummaryVpTopArea;

  /**
   * The subclass supplies the views in this parameter order, and _localFieldCount is passed
   * straight to ViewDataBinding. The body only stores the references.
   */
  public FrBookingSummaryMulticityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePageIndicator frSummaryCpiTopArea, ImageView frSummaryImArrow,
      LayoutBottomPriceAndContinueBinding frSummaryLlBottom,
      LinearLayout frSummaryLlDifferentAirlineInfo,
      ExpandableLayout frSummaryLlTravelerPassenger,
      RelativeLayout frSummaryRlMulticityArea, RelativeLayout frSummaryRlPassengerCount,
      RecyclerView frSummaryRvAdditionalServices, RecyclerView frSummaryRvFlights,
      TTextView frSummaryTvAdditionalServicesToPurchase, TTextView frSummaryTvDifferentAirline,
      TTextView frSummaryTvLugage, TTextView frSummaryTvPassengerCount,
      TTextView frSummaryTvPassengerTitle,
      TWarningRow frSummaryTwReservationCurrencyChangeWarning, View frSummaryVDateDivider,
      ViewPager frSummaryVpTopArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSummaryCpiTopArea = frSummaryCpiTopArea;
    this.frSummaryImArrow = frSummaryImArrow;
    this.frSummaryLlBottom = frSummaryLlBottom;
    this.frSummaryLlDifferentAirlineInfo = frSummaryLlDifferentAirlineInfo;
    this.frSummaryLlTravelerPassenger = frSummaryLlTravelerPassenger;
    this.frSummaryRlMulticityArea = frSummaryRlMulticityArea;
    this.frSummaryRlPassengerCount = frSummaryRlPassengerCount;
    this.frSummaryRvAdditionalServices = frSummaryRvAdditionalServices;
    this.frSummaryRvFlights = frSummaryRvFlights;
    this.frSummaryTvAdditionalServicesToPurchase = frSummaryTvAdditionalServicesToPurchase;
    this.frSummaryTvDifferentAirline = frSummaryTvDifferentAirline;
    this.frSummaryTvLugage = frSummaryTvLugage;
    this.frSummaryTvPassengerCount = frSummaryTvPassengerCount;
    this.frSummaryTvPassengerTitle = frSummaryTvPassengerTitle;
    this.frSummaryTwReservationCurrencyChangeWarning = frSummaryTwReservationCurrencyChangeWarning;
    this.frSummaryVDateDivider = frSummaryVDateDivider;
    this.frSummaryVpTopArea = frSummaryVpTopArea;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout params.
   */
  public static FrBookingSummaryMulticityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingSummaryMulticityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fr_booking_summary_multicity and returns its binding,
    // typed as this class.
    return ViewDataBinding.<FrBookingSummaryMulticityBinding>inflateInternal(inflater, R.layout.fr_booking_summary_multicity, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and must be added to a view tree by the caller.
   */
  public static FrBookingSummaryMulticityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingSummaryMulticityBinding inflate(LayoutInflater inflater, Object component) {
    // The null root and false flag are what leave the returned root view detached.
    return ViewDataBinding.<FrBookingSummaryMulticityBinding>inflateInternal(inflater, R.layout.fr_booking_summary_multicity, null, false, component);
  }

  /**
   * The view must be the root of an inflated fr_booking_summary_multicity layout.
   */
  public static FrBookingSummaryMulticityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingSummaryMulticityBinding bind(View view, Object component) {
    // Passes this layout's id, so the library builds the multi-city binding, which is then cast to
    // this type.
    return (FrBookingSummaryMulticityBinding)bind(component, view, R.layout.fr_booking_summary_multicity);
  }
}
