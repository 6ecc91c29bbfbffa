/*
 * Declares typed references to 47 views of the fr_booking_international_flight_search layout, plus
 * static inflate and bind entry points for that layout. The constructor stores each view a
 * subclass passes in, and each factory path ends in ViewDataBinding.inflateInternal or bind with
 * the same layout id. No field here is a binding object: the bottom area, the brand-list container
 * and the scroll view are plain views, so this class has no child binding to forward invalidation
 * or lifecycle calls to.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class FrBookingInternationalFlightSearchBinding extends ViewDataBinding {
  /**
   * Typed as a plain ImageView, while several other icons are AppCompatImageView; the cast a
   * subclass makes for each argument must match the declared type.
   */
  @NonNull
  public final ImageView frChangeFlightTwoImArrowShowPackage;

  @NonNull
  public final AppCompatImageView frChangeFlightTwoIvInfo;

  @NonNull
  public final LinearLayout frChangeFlightTwoLlShowCurrentTicket;

  /**
   * The type decides which methods callers can reach without a cast; this container is a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout frChangeFlightTwoOriginalPackageInfoText;

  @NonNull
  public final TTextView frChangeFlightTwoTvOriginalPackageInfo;

  @NonNull
  public final TTextView frChangeFlightTwoTvShowCurrentTicketBrand;

  @NonNull
  public final LinearLayout frDashboardLlDate;

  @NonNull
  public final TButton frFlightSearchBtnContinue;

  @NonNull
  public final TTextView frFlightSearchBtnShowMore;

  /**
   * ConstraintLayout containers are exposed as whole views, and this class offers no typed access
   * to their children.
   */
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
  public final AppCompatImageView frFlightSearchImHistogram;

  /**
   * A ConstraintLayout, not an included binding, so this class exposes none of the views inside
   * it.
   */
  @NonNull
  public final ConstraintLayout frFlightSearchLlBottom;

  @NonNull
  public final RelativeLayout frFlightSearchLlMiles;

  @NonNull
  public final LinearLayout frFlightSearchLlNoFlight;

  @NonNull
  public final LinearLayout frFlightSearchLlSortFilter;

  @NonNull
  public final LinearLayout frFlightSearchLlStopInfo;

  @NonNull
  public final LinearLayout frFlightSearchLnrHeader;

  @NonNull
  public final RelativeLayout frFlightSearchOriginalPackageInfo;

  @NonNull
  public final ImageView frFlightSearchPassengerTypeFareMessageImage;

  @NonNull
  public final TTextView frFlightSearchPassengerTypeFareMessageText;

  /**
   * The binding only hands over the ProgressBar and keeps no state for it; any progress or
   * visibility must be set by the caller.
   */
  @NonNull
  public final ProgressBar frFlightSearchPbTotal;

  @NonNull
  public final RelativeLayout frFlightSearchRlFreeCancellation;

  @NonNull
  public final RelativeLayout frFlightSearchRlSortAndFilter;

  @NonNull
  public final RelativeLayout frFlightSearchRlSortAndFilterLayout;

  /**
   * Only the RecyclerView is supplied here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView frFlightSearchRvFlight;

  /**
   * The second RecyclerView is independent of the first, so each needs its own setup by the
   * caller.
   */
  @NonNull
  public final RecyclerView frFlightSearchRvHistogram;

  @NonNull
  public final TTextView frFlightSearchTvCardType;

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
  public final TTextView frFlightSearchTvTotalMiles;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View frFlightSearchViLine;

  /**
   * The Ond-prefixed date views and the unprefixed day, day-text and month views after them are
   * separate views; setting one set leaves the other untouched.
   */
  @NonNull
  public final LinearLayout frMulticityFlightSearchOndLlDate;

  @NonNull
  public final TTextView frMulticityFlightSearchOndTvDay;

  @NonNull
  public final TTextView frMulticityFlightSearchOndTvDayText;

  @NonNull
  public final TTextView frMulticityFlightSearchOndTvMonth;

  @NonNull
  public final TTextView frMulticityFlightSearchTvDay;

  @NonNull
  public final TTextView frMulticityFlightSearchTvDayText;

  @NonNull
  public final TTextView frMulticityFlightSearchTvMonth;

  /**
   * A FrameLayout rather than a binding, so whatever it holds is reached only by looking it up
   * under this view.
   */
  @NonNull
  public final FrameLayout includeItemInternationalBrandList;

  /**
   * A NestedScrollView, exposed as a whole view with no typed access to its content.
   */
  @NonNull
  public final NestedScrollView scroolLayoutFlightList;

  /**
   * Views arrive in the same order as the fields; many neighbours share a type, such as the long
   * TTextView runs, so swapping two of them still compiles but wires the wrong view.
   * _localFieldCount goes to the parent, which sizes its observed-field table from it.
   */
  public FrBookingInternationalFlightSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView frChangeFlightTwoImArrowShowPackage,
      AppCompatImageView frChangeFlightTwoIvInfo, LinearLayout frChangeFlightTwoLlShowCurrentTicket,
      RelativeLayout frChangeFlightTwoOriginalPackageInfoText,
      TTextView frChangeFlightTwoTvOriginalPackageInfo,
      TTextView frChangeFlightTwoTvShowCurrentTicketBrand, LinearLayout frDashboardLlDate,
      TButton frFlightSearchBtnContinue, TTextView frFlightSearchBtnShowMore,
      ConstraintLayout frFlightSearchClPassengerTypeFareMessageContainer,
      ConstraintLayout frFlightSearchClTotal, TTextView frFlightSearchFreeCancellationDesc,
      AppCompatImageView frFlightSearchFreeCancellationInfoIcon,
      AppCompatImageView frFlightSearchIcFreeCancellation,
      AppCompatImageView frFlightSearchImHistogram, ConstraintLayout frFlightSearchLlBottom,
      RelativeLayout frFlightSearchLlMiles, LinearLayout frFlightSearchLlNoFlight,
      LinearLayout frFlightSearchLlSortFilter, LinearLayout frFlightSearchLlStopInfo,
      LinearLayout frFlightSearchLnrHeader, RelativeLayout frFlightSearchOriginalPackageInfo,
      ImageView frFlightSearchPassengerTypeFareMessageImage,
      TTextView frFlightSearchPassengerTypeFareMessageText, ProgressBar frFlightSearchPbTotal,
      RelativeLayout frFlightSearchRlFreeCancellation, RelativeLayout frFlightSearchRlSortAndFilter,
      RelativeLayout frFlightSearchRlSortAndFilterLayout, RecyclerView frFlightSearchRvFlight,
      RecyclerView frFlightSearchRvHistogram, TTextView frFlightSearchTvCardType,
      TTextView frFlightSearchTvFilterCount, TTextView frFlightSearchTvNoFlightDescription,
      TTextView frFlightSearchTvSortAndFilter, TTextView frFlightSearchTvTitle,
      TTextView frFlightSearchTvTotal, TTextView frFlightSearchTvTotalMiles, View frFlightSearchViLine,
      LinearLayout frMulticityFlightSearchOndLlDate,
      TTextView frMulticityFlightSearchOndTvDay,
      TTextView frMulticityFlightSearchOndTvDayText,
      TTextView frMulticityFlightSearchOndTvMonth, TTextView frMulticityFlightSearchTvDay,
      TTextView frMulticityFlightSearchTvDayText, TTextView frMulticityFlightSearchTvMonth,
      FrameLayout includeItemInternationalBrandList, NestedScrollView scroolLayoutFlightList) {
    // Runs first, as Java requires, so the fields below are unset until the assignments that
    // follow.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference as given; no argument is checked for null, although the
    // fields are marked NonNull.
    this.frChangeFlightTwoImArrowShowPackage = frChangeFlightTwoImArrowShowPackage;
    this.frChangeFlightTwoIvInfo = frChangeFlightTwoIvInfo;
    this.frChangeFlightTwoLlShowCurrentTicket = frChangeFlightTwoLlShowCurrentTicket;
    this.frChangeFlightTwoOriginalPackageInfoText = frChangeFlightTwoOriginalPackageInfoText;
    this.frChangeFlightTwoTvOriginalPackageInfo = frChangeFlightTwoTvOriginalPackageInfo;
    this.frChangeFlightTwoTvShowCurrentTicketBrand = frChangeFlightTwoTvShowCurrentTicketBrand;
    this.frDashboardLlDate = frDashboardLlDate;
    this.frFlightSearchBtnContinue = frFlightSearchBtnContinue;
    this.frFlightSearchBtnShowMore = frFlightSearchBtnShowMore;
    this.frFlightSearchClPassengerTypeFareMessageContainer = frFlightSearchClPassengerTypeFareMessageContainer;
    this.frFlightSearchClTotal = frFlightSearchClTotal;
    this.frFlightSearchFreeCancellationDesc = frFlightSearchFreeCancellationDesc;
    this.frFlightSearchFreeCancellationInfoIcon = frFlightSearchFreeCancellationInfoIcon;
    this.frFlightSearchIcFreeCancellation = frFlightSearchIcFreeCancellation;
    this.frFlightSearchImHistogram = frFlightSearchImHistogram;
    this.frFlightSearchLlBottom = frFlightSearchLlBottom;
    this.frFlightSearchLlMiles = frFlightSearchLlMiles;
    this.frFlightSearchLlNoFlight = frFlightSearchLlNoFlight;
    this.frFlightSearchLlSortFilter = frFlightSearchLlSortFilter;
    this.frFlightSearchLlStopInfo = frFlightSearchLlStopInfo;
    this.frFlightSearchLnrHeader = frFlightSearchLnrHeader;
    this.frFlightSearchOriginalPackageInfo = frFlightSearchOriginalPackageInfo;
    this.frFlightSearchPassengerTypeFareMessageImage = frFlightSearchPassengerTypeFareMessageImage;
    this.frFlightSearchPassengerTypeFareMessageText = frFlightSearchPassengerTypeFareMessageText;
    this.frFlightSearchPbTotal = frFlightSearchPbTotal;
    this.frFlightSearchRlFreeCancellation = frFlightSearchRlFreeCancellation;
    this.frFlightSearchRlSortAndFilter = frFlightSearchRlSortAndFilter;
    this.frFlightSearchRlSortAndFilterLayout = frFlightSearchRlSortAndFilterLayout;
    this.frFlightSearchRvFlight = frFlightSearchRvFlight;
    this.frFlightSearchRvHistogram = frFlightSearchRvHistogram;
    this.frFlightSearchTvCardType = frFlightSearchTvCardType;
    this.frFlightSearchTvFilterCount = frFlightSearchTvFilterCount;
    this.frFlightSearchTvNoFlightDescription = frFlightSearchTvNoFlightDescription;
    this.frFlightSearchTvSortAndFilter = frFlightSearchTvSortAndFilter;
    this.frFlightSearchTvTitle = frFlightSearchTvTitle;
    this.frFlightSearchTvTotal = frFlightSearchTvTotal;
    this.frFlightSearchTvTotalMiles = frFlightSearchTvTotalMiles;
    this.frFlightSearchViLine = frFlightSearchViLine;
    this.frMulticityFlightSearchOndLlDate = frMulticityFlightSearchOndLlDate;
    this.frMulticityFlightSearchOndTvDay = frMulticityFlightSearchOndTvDay;
    this.frMulticityFlightSearchOndTvDayText = frMulticityFlightSearchOndTvDayText;
    this.frMulticityFlightSearchOndTvMonth = frMulticityFlightSearchOndTvMonth;
    this.frMulticityFlightSearchTvDay = frMulticityFlightSearchTvDay;
    this.frMulticityFlightSearchTvDayText = frMulticityFlightSearchTvDayText;
    this.frMulticityFlightSearchTvMonth = frMulticityFlightSearchTvMonth;
    this.includeItemInternationalBrandList = includeItemInternationalBrandList;
    this.scroolLayoutFlightList = scroolLayoutFlightList;
  }

  @NonNull
  public static FrBookingInternationalFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingInternationalFlightSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FrBookingInternationalFlightSearchBinding>inflateInternal(inflater, R.layout.fr_booking_international_flight_search, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingInternationalFlightSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No-parent form: the overload below passes null and false, so the root view gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingInternationalFlightSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent; the caller must add the binding's root view to the
    // hierarchy itself.
    return ViewDataBinding.<FrBookingInternationalFlightSearchBinding>inflateInternal(inflater, R.layout.fr_booking_international_flight_search, null, false, component);
  }

  public static FrBookingInternationalFlightSearchBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingInternationalFlightSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, relying on the view having come from
    // fr_booking_international_flight_search.
    return (FrBookingInternationalFlightSearchBinding)bind(component, view, R.layout.fr_booking_international_flight_search);
  }
}
