/*
 * Holds typed references to the views of the multicity international flight search layout, plus
 * static factories that either inflate that layout or attach to a view tree already built from it.
 * Each overload without a component passes DataBindingUtil's default component to the overload
 * that takes one. Those end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fr_booking_multicity_international_flight_search, and the data binding library then
 * builds a concrete subclass for that layout. The subclass finds the views and hands them to the
 * constructor. The fields are final and set once, so callers read them straight from the binding
 * instead of calling findViewById.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract because the view lookup and the binding lifecycle (dirty flags, executeBindings) live
 * in the concrete subclass. This class only fixes the field set and the factory entry points.
 */
public abstract class FrBookingMulticityInternationalFlightSearchBinding extends ViewDataBinding {
  @NonNull
  public final TButton frFlightSearchBtnContinue;

  @NonNull
  public final TTextView frFlightSearchBtnShowMore;

  @NonNull
  public final ConstraintLayout frFlightSearchClPassengerTypeFareMessageContainer;

  @NonNull
  public final ConstraintLayout frFlightSearchClTotal;

  @NonNull
  public final TTextView frFlightSearchFreeCancellationDesc;

  @NonNull
  public final AppCompatImageView frFlightSearchFreeCancellationInfoIcon;

  @NonNull
  public final AppCompatImageView frFlightSearchIcFreeCancellation;

  @NonNull
  public final ConstraintLayout frFlightSearchLlBottom;

  @NonNull
  public final LinearLayout frFlightSearchLlNoFlight;

  @NonNull
  public final LinearLayout frFlightSearchLlSortFilter;

  @NonNull
  public final ImageView frFlightSearchPassengerTypeFareMessageImage;

  @NonNull
  public final TTextView frFlightSearchPassengerTypeFareMessageText;

  @NonNull
  public final ProgressBar frFlightSearchPbTotal;

  @NonNull
  public final RelativeLayout frFlightSearchRlBestTotalPrice;

  @NonNull
  public final RelativeLayout frFlightSearchRlFreeCancellation;

  @NonNull
  public final RelativeLayout frFlightSearchRlSortAndFilter;

  @NonNull
  public final RecyclerView frFlightSearchRvFlight;

  @NonNull
  public final TTextView frFlightSearchTvBestTotalPrice;

  @NonNull
  public final TTextView frFlightSearchTvFareRules;

  @NonNull
  public final TTextView frFlightSearchTvFilterCount;

  @NonNull
  public final TTextView frFlightSearchTvNoFlightDescription;

  @NonNull
  public final TTextView frFlightSearchTvSortAndFilter;

  @NonNull
  public final TTextView frFlightSearchTvTitle;

  @NonNull
  public final TTextView frFlightSearchTvTotal;

  @NonNull
  public final View frFlightSearchViLine2;

  @NonNull
  public final LinearLayout frMulticityFlightSearchLlDate;

  @NonNull
  public final TTextView frMulticityFlightSearchTvDay;

  @NonNull
  public final TTextView frMulticityFlightSearchTvDayText;

  @NonNull
  public final TTextView frMulticityFlightSearchTvMonth;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final NestedScrollView scroolViewFlightSearch;

  /**
   * The parameter order here is the contract with the concrete subclass, which passes casted views
   * positionally in exactly this order. Reordering or inserting a parameter without changing that
   * call silently swaps views between fields of the same type, such as two TTextView fields.
   */
  public FrBookingMulticityInternationalFlightSearchBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TButton frFlightSearchBtnContinue,
      TTextView frFlightSearchBtnShowMore,
      ConstraintLayout frFlightSearchClPassengerTypeFareMessageContainer,
      ConstraintLayout frFlightSearchClTotal, TTextView frFlightSearchFreeCancellationDesc,
      AppCompatImageView frFlightSearchFreeCancellationInfoIcon,
      AppCompatImageView frFlightSearchIcFreeCancellation,
      ConstraintLayout frFlightSearchLlBottom, LinearLayout frFlightSearchLlNoFlight,
      LinearLayout frFlightSearchLlSortFilter, ImageView frFlightSearchPassengerTypeFareMessageImage,
      TTextView frFlightSearchPassengerTypeFareMessageText, ProgressBar frFlightSearchPbTotal,
      RelativeLayout frFlightSearchRlBestTotalPrice,
      RelativeLayout frFlightSearchRlFreeCancellation,
      RelativeLayout frFlightSearchRlSortAndFilter, RecyclerView frFlightSearchRvFlight,
      TTextView frFlightSearchTvBestTotalPrice, TTextView frFlightSearchTvFareRules,
      TTextView frFlightSearchTvFilterCount, TTextView frFlightSearchTvNoFlightDescription,
      TTextView frFlightSearchTvSortAndFilter, TTextView frFlightSearchTvTitle,
      TTextView frFlightSearchTvTotal, View frFlightSearchViLine2,
      LinearLayout frMulticityFlightSearchLlDate, TTextView frMulticityFlightSearchTvDay,
      TTextView frMulticityFlightSearchTvDayText, TTextView frMulticityFlightSearchTvMonth,
      ImageView ivStar, NestedScrollView scroolViewFlightSearch) {
    // The base class keeps the binding component and the root view. _localFieldCount is how many
    // observable local fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only stores the reference handed in; no lookup happens here, so whatever the
    // subclass passes, null included, is what the field holds.
    this.frFlightSearchBtnContinue = frFlightSearchBtnContinue;
    this.frFlightSearchBtnShowMore = frFlightSearchBtnShowMore;
    this.frFlightSearchClPassengerTypeFareMessageContainer = frFlightSearchClPassengerTypeFareMessageContainer;
    this.frFlightSearchClTotal = frFlightSearchClTotal;
    this.frFlightSearchFreeCancellationDesc = frFlightSearchFreeCancellationDesc;
    this.frFlightSearchFreeCancellationInfoIcon = frFlightSearchFreeCancellationInfoIcon;
    this.frFlightSearchIcFreeCancellation = frFlightSearchIcFreeCancellation;
    this.frFlightSearchLlBottom = frFlightSearchLlBottom;
    this.frFlightSearchLlNoFlight = frFlightSearchLlNoFlight;
    this.frFlightSearchLlSortFilter = frFlightSearchLlSortFilter;
    this.frFlightSearchPassengerTypeFareMessageImage = frFlightSearchPassengerTypeFareMessageImage;
    this.frFlightSearchPassengerTypeFareMessageText = frFlightSearchPassengerTypeFareMessageText;
    this.frFlightSearchPbTotal = frFlightSearchPbTotal;
    this.frFlightSearchRlBestTotalPrice = frFlightSearchRlBestTotalPrice;
    this.frFlightSearchRlFreeCancellation = frFlightSearchRlFreeCancellation;
    this.frFlightSearchRlSortAndFilter = frFlightSearchRlSortAndFilter;
    this.frFlightSearchRvFlight = frFlightSearchRvFlight;
    this.frFlightSearchTvBestTotalPrice = frFlightSearchTvBestTotalPrice;
    this.frFlightSearchTvFareRules = frFlightSearchTvFareRules;
    this.frFlightSearchTvFilterCount = frFlightSearchTvFilterCount;
    this.frFlightSearchTvNoFlightDescription = frFlightSearchTvNoFlightDescription;
    this.frFlightSearchTvSortAndFilter = frFlightSearchTvSortAndFilter;
    this.frFlightSearchTvTitle = frFlightSearchTvTitle;
    this.frFlightSearchTvTotal = frFlightSearchTvTotal;
    this.frFlightSearchViLine2 = frFlightSearchViLine2;
    this.frMulticityFlightSearchLlDate = frMulticityFlightSearchLlDate;
    this.frMulticityFlightSearchTvDay = frMulticityFlightSearchTvDay;
    this.frMulticityFlightSearchTvDayText = frMulticityFlightSearchTvDayText;
    this.frMulticityFlightSearchTvMonth = frMulticityFlightSearchTvMonth;
    this.ivStar = ivStar;
    this.scroolViewFlightSearch = scroolViewFlightSearch;
  }

  /**
   * Inflates with no parent and without attaching, by way of the component overload. The caller
   * must add getRoot() to its container or return it, for example from onCreateView.
   */
  @NonNull
  public static FrBookingMulticityInternationalFlightSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FrBookingMulticityInternationalFlightSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means LayoutInflater does not resolve the layout's top-level layout params
    // against a parent. Use the three-argument overload with a real parent when those params
    // matter.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FrBookingMulticityInternationalFlightSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false resolves layout params without adding the view,
    // which is the usual choice for fragments and adapter rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FrBookingMulticityInternationalFlightSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates the layout id and binds the
    // result, and the explicit type argument makes the returned binding this class without a cast.
    return ViewDataBinding.<FrBookingMulticityInternationalFlightSearchBinding>inflateInternal(inflater, R.layout.fr_booking_multicity_international_flight_search, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from this layout, for example one passed to
   * onViewCreated; it uses the default component like the no-component inflate.
   */
  @NonNull
  public static FrBookingMulticityInternationalFlightSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FrBookingMulticityInternationalFlightSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view. The cast
    // narrows the ViewDataBinding it returns to this type.
    return (FrBookingMulticityInternationalFlightSearchBinding)bind(component, view, R.layout.fr_booking_multicity_international_flight_search);
  }
}
