/*
 * Exposes the views of the multi-city summary top section as public final fields. These include
 * the from and to airport codes and names, the departure flight-date view, the day and month
 * texts, the stop-over info row, the selection container and the logo. Instances come only from
 * the static inflate and bind methods, which give ViewDataBinding this layout's resource id. The
 * concrete subclass maps each view and calls this constructor with it. The overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated overloads
 * that accept one.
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
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class FrBookingMultiCitySummaryTopSectionBinding extends ViewDataBinding {
  @NonNull
  public final TTextView dateWidgetTvDateMonth;

  @NonNull
  public final ImageView frBookingMultiCitySummaryTopSectionIvLogo;

  @NonNull
  public final TTextView frSummaryMultiCityTvDateDay;

  @NonNull
  public final TFlightDateView frSummaryMulticityFdvDeparture;

  @NonNull
  public final LinearLayout frSummaryMulticityLlImage;

  @NonNull
  public final RelativeLayout frSummaryMulticityRlSelection;

  @NonNull
  public final LinearLayout frSummaryMulticityStopOverDurationInfo;

  @NonNull
  public final AutofitTextView frSummaryMulticityTvFromAirport;

  @NonNull
  public final AutofitTextView frSummaryMulticityTvFromCode;

  @NonNull
  public final AutofitTextView frSummaryMulticityTvToAirport;

  @NonNull
  public final AutofitTextView frSummaryMulticityTvToCode;

  @NonNull
  public final LinearLayout lnrDayandStopOver;

  /**
   * The parameter order must match the order in which the subclass casts its bindings array; for
   * example, the month text comes first here but sits in slot 11 there. If two are swapped, a
   * field points at the wrong view or the cast fails.
   */
  public FrBookingMultiCitySummaryTopSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView dateWidgetTvDateMonth,
      ImageView frBookingMultiCitySummaryTopSectionIvLogo, TTextView frSummaryMultiCityTvDateDay,
      TFlightDateView frSummaryMulticityFdvDeparture, LinearLayout frSummaryMulticityLlImage,
      RelativeLayout frSummaryMulticityRlSelection, LinearLayout frSummaryMulticityStopOverDurationInfo,
      AutofitTextView frSummaryMulticityTvFromAirport, AutofitTextView frSummaryMulticityTvFromCode,
      AutofitTextView frSummaryMulticityTvToAirport, AutofitTextView frSummaryMulticityTvToCode,
      LinearLayout lnrDayandStopOver) {
    // The base class keeps the component, root and local field count; the count is 0 because the
    // layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateWidgetTvDateMonth = dateWidgetTvDateMonth;
    this.frBookingMultiCitySummaryTopSectionIvLogo = frBookingMultiCitySummaryTopSectionIvLogo;
    this.frSummaryMultiCityTvDateDay = frSummaryMultiCityTvDateDay;
    this.frSummaryMulticityFdvDeparture = frSummaryMulticityFdvDeparture;
    this.frSummaryMulticityLlImage = frSummaryMulticityLlImage;
    this.frSummaryMulticityRlSelection = frSummaryMulticityRlSelection;
    this.frSummaryMulticityStopOverDurationInfo = frSummaryMulticityStopOverDurationInfo;
    this.frSummaryMulticityTvFromAirport = frSummaryMulticityTvFromAirport;
    this.frSummaryMulticityTvFromCode = frSummaryMulticityTvFromCode;
    this.frSummaryMulticityTvToAirport = frSummaryMulticityTvToAirport;
    this.frSummaryMulticityTvToCode = frSummaryMulticityTvToCode;
    this.lnrDayandStopOver = lnrDayandStopOver;
  }

  @NonNull
  public static FrBookingMultiCitySummaryTopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null if the app never registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingMultiCitySummaryTopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Usual LayoutInflater behaviour: attachToRoot true adds the tree to root, while false uses
    // root only to build layout params.
    return ViewDataBinding.<FrBookingMultiCitySummaryTopSectionBinding>inflateInternal(inflater, R.layout.fr_booking_multi_city_summary_top_section, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingMultiCitySummaryTopSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root view wherever the summary
    // section belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingMultiCitySummaryTopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params on the layout's root element are not resolved until the
    // view is added to a parent.
    return ViewDataBinding.<FrBookingMultiCitySummaryTopSectionBinding>inflateInternal(inflater, R.layout.fr_booking_multi_city_summary_top_section, null, false, component);
  }

  public static FrBookingMultiCitySummaryTopSectionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingMultiCitySummaryTopSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of
    // fr_booking_multi_city_summary_top_section.
    return (FrBookingMultiCitySummaryTopSectionBinding)bind(component, view, R.layout.fr_booking_multi_city_summary_top_section);
  }
}
