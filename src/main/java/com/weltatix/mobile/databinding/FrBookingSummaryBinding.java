/*
 * Holds typed references to the views of the booking summary layout, so callers reach them through
 * fields instead of looking them up by id. The static inflate factories build
 * R.layout.fr_booking_summary and return its binding, and the bind factories wrap a view that is
 * already inflated. The concrete FrBookingSummaryBindingImpl finds the views and passes them to
 * the constructor, which stores each one once in a final field. The bottom price bar is held as
 * its own nested binding, not as a plain view, so its views are reached through that object.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.view.CVPromoLayout;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.ExpandableLayout;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Abstract: instances come from the inflate and bind factories, which return
 * FrBookingSummaryBindingImpl, not from direct construction.
 */
public abstract class FrBookingSummaryBinding extends ViewDataBinding {

  public final TFlightDateView frSummaryFdvDeparture;

  public final TFlightDateView frSummaryFdvReturn;

  public final ImageView frSummaryImArrow;

  public final ImageView frSummaryImInfo;

  public final ImageView frSummaryImReturn;

  /**
   * Nested binding for the included layout_bottom_price_and_continue layout, whose views are
   * reached through this object. The subclass forwards invalidation, lifecycle owner,
   * pending-binding checks and execution to it.
   */
  public final LayoutBottomPriceAndContinueBinding frSummaryLlBottom;

  public final LinearLayout frSummaryLlDates;

  public final LinearLayout frSummaryLlDifferentAirlineInfo;

  public final LinearLayout frSummaryLlImage;

  public final CVPromoLayout frSummaryLlPromoCode;

  /**
   * Declared as a RelativeLayout, so its layout params and child rules are those of
   * RelativeLayout, whatever the field name suggests.
   */
  public final RelativeLayout frSummaryLlReturn;

  /**
   * Typed as the app's ExpandableLayout, so any expand or collapse calls go through that widget's
   * own methods, not a plain ViewGroup.
   */
  public final ExpandableLayout frSummaryLlTravelerPassenger;

  public final ConstraintLayout frSummaryRlAwardWarning;

  public final RelativeLayout frSummaryRlPassengerCount;

  public final RelativeLayout frSummaryRlSelection;

  public final RecyclerView frSummaryRvAdditionalServices;

  public final RecyclerView frSummaryRvFlights;

  public final TTextView frSummaryTvAdditionalServicesToPurchase;

  public final TTextView frSummaryTvAwardWarning;

  public final TTextView frSummaryTvDepartureTitle;

  public final TTextView frSummaryTvDifferentAirline;

  public final AutofitTextView frSummaryTvFromAirport;

  public final AutofitTextView frSummaryTvFromCode;

  public final TTextView frSummaryTvLugage;

  public final TTextView frSummaryTvPassengerCount;

  public final TTextView frSummaryTvPassengerTitle;

  public final TTextView frSummaryTvReturnTitle;

  public final AutofitTextView frSummaryTvToAirport;

  public final AutofitTextView frSummaryTvToCode;

  public final View frSummaryVDateDivider;

  public final View frSummaryViDateLine;

  public final LinearLayout llFrSummaryLuggagee;

  /**
   * Parameters arrive in a fixed order that the subclass matches position by position from its
   * bindings array. _localFieldCount is the number of observed objects the subclass tracks;
   * FrBookingSummaryBindingImpl passes 1, for the nested bottom binding. The body only stores
   * references and creates no views.
   */
  public FrBookingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TFlightDateView frSummaryFdvDeparture, TFlightDateView frSummaryFdvReturn,
      ImageView frSummaryImArrow, ImageView frSummaryImInfo, ImageView frSummaryImReturn,
      LayoutBottomPriceAndContinueBinding frSummaryLlBottom, LinearLayout frSummaryLlDates,
      LinearLayout frSummaryLlDifferentAirlineInfo, LinearLayout frSummaryLlImage,
      CVPromoLayout frSummaryLlPromoCode, RelativeLayout frSummaryLlReturn,
      ExpandableLayout frSummaryLlTravelerPassenger, ConstraintLayout frSummaryRlAwardWarning,
      RelativeLayout frSummaryRlPassengerCount, RelativeLayout frSummaryRlSelection,
      RecyclerView frSummaryRvAdditionalServices, RecyclerView frSummaryRvFlights,
      TTextView frSummaryTvAdditionalServicesToPurchase, TTextView frSummaryTvAwardWarning,
      TTextView frSummaryTvDepartureTitle, TTextView frSummaryTvDifferentAirline,
      AutofitTextView frSummaryTvFromAirport, AutofitTextView frSummaryTvFromCode,
      TTextView frSummaryTvLugage, TTextView frSummaryTvPassengerCount,
      TTextView frSummaryTvPassengerTitle, TTextView frSummaryTvReturnTitle,
      AutofitTextView frSummaryTvToAirport, AutofitTextView frSummaryTvToCode,
      View frSummaryVDateDivider, View frSummaryViDateLine, LinearLayout llFrSummaryLuggagee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSummaryFdvDeparture = frSummaryFdvDeparture;
    this.frSummaryFdvReturn = frSummaryFdvReturn;
    this.frSummaryImArrow = frSummaryImArrow;
    this.frSummaryImInfo = frSummaryImInfo;
    this.frSummaryImReturn = frSummaryImReturn;
    this.frSummaryLlBottom = frSummaryLlBottom;
    this.frSummaryLlDates = frSummaryLlDates;
    this.frSummaryLlDifferentAirlineInfo = frSummaryLlDifferentAirlineInfo;
    this.frSummaryLlImage = frSummaryLlImage;
    this.frSummaryLlPromoCode = frSummaryLlPromoCode;
    this.frSummaryLlReturn = frSummaryLlReturn;
    this.frSummaryLlTravelerPassenger = frSummaryLlTravelerPassenger;
    this.frSummaryRlAwardWarning = frSummaryRlAwardWarning;
    this.frSummaryRlPassengerCount = frSummaryRlPassengerCount;
    this.frSummaryRlSelection = frSummaryRlSelection;
    this.frSummaryRvAdditionalServices = frSummaryRvAdditionalServices;
    this.frSummaryRvFlights = frSummaryRvFlights;
    this.frSummaryTvAdditionalServicesToPurchase = frSummaryTvAdditionalServicesToPurchase;
    this.frSummaryTvAwardWarning = frSummaryTvAwardWarning;
    this.frSummaryTvDepartureTitle = frSummaryTvDepartureTitle;
    this.frSummaryTvDifferentAirline = frSummaryTvDifferentAirline;
    this.frSummaryTvFromAirport = frSummaryTvFromAirport;
    this.frSummaryTvFromCode = frSummaryTvFromCode;
    this.frSummaryTvLugage = frSummaryTvLugage;
    this.frSummaryTvPassengerCount = frSummaryTvPassengerCount;
    this.frSummaryTvPassengerTitle = frSummaryTvPassengerTitle;
    this.frSummaryTvReturnTitle = frSummaryTvReturnTitle;
    this.frSummaryTvToAirport = frSummaryTvToAirport;
    this.frSummaryTvToCode = frSummaryTvToCode;
    this.frSummaryVDateDivider = frSummaryVDateDivider;
    this.frSummaryViDateLine = frSummaryViDateLine;
    this.llFrSummaryLuggagee = llFrSummaryLuggagee;
  }

  /**
   * Uses the library's default component, the one set through DataBindingUtil.setDefaultComponent.
   * As with LayoutInflater, attachToRoot true adds the inflated root to root. False only uses root
   * for layout params.
   */
  public static FrBookingSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fr_booking_summary and returns the binding the library
    // builds for that layout, typed here as this class.
    return ViewDataBinding.<FrBookingSummaryBinding>inflateInternal(inflater, R.layout.fr_booking_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout params. The caller
   * has to add the root view somewhere itself.
   */
  public static FrBookingSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingSummaryBinding inflate(LayoutInflater inflater, Object component) {
    // The null root and false flag are what make the returned root view detached.
    return ViewDataBinding.<FrBookingSummaryBinding>inflateInternal(inflater, R.layout.fr_booking_summary, null, false, component);
  }

  /**
   * The view must be the root of an inflated fr_booking_summary layout, since that layout id is
   * what bind passes to the library.
   */
  public static FrBookingSummaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingSummaryBinding bind(View view, Object component) {
    // The layout id tells the library which binding to build for the view. The result is then cast
    // to this type.
    return (FrBookingSummaryBinding)bind(component, view, R.layout.fr_booking_summary);
  }
}
