/*
 * Gives typed, non-null handles to the views of the fr_miles_flight_search layout, along with the
 * ways to create or wrap them. The short inflate and bind forms fill in DataBindingUtil's default
 * component and hand off to the deprecated forms that take a component. Those forms then call
 * ViewDataBinding.inflateInternal or bind with R.layout.fr_miles_flight_search. This abstract
 * class holds only the fields. The concrete subclass finds each view and passes it into the
 * constructor, which stores it once in a final field, so a handle never changes for the life of
 * the binding.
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

public abstract class FrMilesFlightSearchBinding extends ViewDataBinding {
  /**
   * Fields with the frChangeFlightTwo prefix belong to the same fr_miles_flight_search tree as the
   * frFlightSearch fields and are filled the same way.
   */
  @NonNull
  public final ImageView frChangeFlightTwoImArrowShowPackage;

  @NonNull
  public final AppCompatImageView frChangeFlightTwoIvInfo;

  @NonNull
  public final LinearLayout frChangeFlightTwoLlShowCurrentTicket;

  @NonNull
  public final RelativeLayout frChangeFlightTwoOriginalPackageInfoText;

  @NonNull
  public final TTextView frChangeFlightTwoTvOriginalPackageInfo;

  @NonNull
  public final TTextView frChangeFlightTwoTvShowCurrentTicketBrand;

  @NonNull
  public final TButton frFlightSearchBtnContinue;

  @NonNull
  public final TTextView frFlightSearchBtnShowMore;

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
  public final RelativeLayout frFlightSearchLlMiles;

  @NonNull
  public final LinearLayout frFlightSearchLlNoFlight;

  @NonNull
  public final LinearLayout frFlightSearchLlSortFilter;

  @NonNull
  public final RelativeLayout frFlightSearchOriginalPackageInfo;

  @NonNull
  public final ProgressBar frFlightSearchPbTotal;

  @NonNull
  public final RelativeLayout frFlightSearchRlFreeCancellation;

  @NonNull
  public final RelativeLayout frFlightSearchRlSortAndFilter;

  @NonNull
  public final RecyclerView frFlightSearchRvFlight;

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

  @NonNull
  public final View frFlightSearchViLine2;

  /**
   * Container that holds the included item_international_brand_list layout; the included layout's
   * own binding is kept by the subclass, not here.
   */
  @NonNull
  public final FrameLayout includeItemInternationalBrandList;

  /**
   * Scroll container for the flight list area; the field name is used exactly as the layout id
   * spells it.
   */
  @NonNull
  public final NestedScrollView scroolLayoutFlightList;

  /**
   * Takes the binding component, the root view and the number of observed local fields, then one
   * view per field in declaration order. Each argument must match its declared type, because the
   * subclass casts array slots into exactly this order. _localFieldCount sizes the superclass's
   * table of observed objects, and the subclass passes 0.
   */
  public FrMilesFlightSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView frChangeFlightTwoImArrowShowPackage, AppCompatImageView frChangeFlightTwoIvInfo,
      LinearLayout frChangeFlightTwoLlShowCurrentTicket,
      RelativeLayout frChangeFlightTwoOriginalPackageInfoText,
      TTextView frChangeFlightTwoTvOriginalPackageInfo,
      TTextView frChangeFlightTwoTvShowCurrentTicketBrand, TButton frFlightSearchBtnContinue,
      TTextView frFlightSearchBtnShowMore, ConstraintLayout frFlightSearchClTotal,
      TTextView frFlightSearchFreeCancellationDesc,
      AppCompatImageView frFlightSearchFreeCancellationInfoIcon,
      AppCompatImageView frFlightSearchIcFreeCancellation, ConstraintLayout frFlightSearchLlBottom,
      RelativeLayout frFlightSearchLlMiles, LinearLayout frFlightSearchLlNoFlight,
      LinearLayout frFlightSearchLlSortFilter,
      RelativeLayout frFlightSearchOriginalPackageInfo, ProgressBar frFlightSearchPbTotal,
      RelativeLayout frFlightSearchRlFreeCancellation,
      RelativeLayout frFlightSearchRlSortAndFilter, RecyclerView frFlightSearchRvFlight,
      RecyclerView frFlightSearchRvHistogram, TTextView frFlightSearchTvCardType,
      TTextView frFlightSearchTvFilterCount, TTextView frFlightSearchTvNoFlightDescription,
      TTextView frFlightSearchTvSortAndFilter, TTextView frFlightSearchTvTitle,
      TTextView frFlightSearchTvTotal, TTextView frFlightSearchTvTotalMiles,
      View frFlightSearchViLine2, FrameLayout includeItemInternationalBrandList,
      NestedScrollView scroolLayoutFlightList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frChangeFlightTwoImArrowShowPackage = frChangeFlightTwoImArrowShowPackage;
    this.frChangeFlightTwoIvInfo = frChangeFlightTwoIvInfo;
    this.frChangeFlightTwoLlShowCurrentTicket = frChangeFlightTwoLlShowCurrentTicket;
    this.frChangeFlightTwoOriginalPackageInfoText = frChangeFlightTwoOriginalPackageInfoText;
    this.frChangeFlightTwoTvOriginalPackageInfo = frChangeFlightTwoTvOriginalPackageInfo;
    this.frChangeFlightTwoTvShowCurrentTicketBrand = frChangeFlightTwoTvShowCurrentTicketBrand;
    this.frFlightSearchBtnContinue = frFlightSearchBtnContinue;
    this.frFlightSearchBtnShowMore = frFlightSearchBtnShowMore;
    this.frFlightSearchClTotal = frFlightSearchClTotal;
    this.frFlightSearchFreeCancellationDesc = frFlightSearchFreeCancellationDesc;
    this.frFlightSearchFreeCancellationInfoIcon = frFlightSearchFreeCancellationInfoIcon;
    this.frFlightSearchIcFreeCancellation = frFlightSearchIcFreeCancellation;
    this.frFlightSearchLlBottom = frFlightSearchLlBottom;
    this.frFlightSearchLlMiles = frFlightSearchLlMiles;
    this.frFlightSearchLlNoFlight = frFlightSearchLlNoFlight;
    this.frFlightSearchLlSortFilter = frFlightSearchLlSortFilter;
    this.frFlightSearchOriginalPackageInfo = frFlightSearchOriginalPackageInfo;
    this.frFlightSearchPbTotal = frFlightSearchPbTotal;
    this.frFlightSearchRlFreeCancellation = frFlightSearchRlFreeCancellation;
    this.frFlightSearchRlSortAndFilter = frFlightSearchRlSortAndFilter;
    this.frFlightSearchRvFlight = frFlightSearchRvFlight;
    this.frFlightSearchRvHistogram = frFlightSearchRvHistogram;
    this.frFlightSearchTvCardType = frFlightSearchTvCardType;
    this.frFlightSearchTvFilterCount = frFlightSearchTvFilterCount;
    this.frFlightSearchTvNoFlightDescription = frFlightSearchTvNoFlightDescription;
    this.frFlightSearchTvSortAndFilter = frFlightSearchTvSortAndFilter;
    this.frFlightSearchTvTitle = frFlightSearchTvTitle;
    this.frFlightSearchTvTotal = frFlightSearchTvTotal;
    this.frFlightSearchTvTotalMiles = frFlightSearchTvTotalMiles;
    this.frFlightSearchViLine2 = frFlightSearchViLine2;
    this.includeItemInternationalBrandList = includeItemInternationalBrandList;
    this.scroolLayoutFlightList = scroolLayoutFlightList;
  }

  /**
   * Creates a new, detached tree. It delegates to the component overload with the default
   * component, which passes a null parent and attachToRoot false, so no parent layout params are
   * applied.
   */
  @NonNull
  public static FrMilesFlightSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated tree is added to root; otherwise
   * root only supplies layout params. The default component is filled in here.
   */
  @NonNull
  public static FrMilesFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflating path ends here or in the overload below. inflateInternal inflates
   * R.layout.fr_miles_flight_search and returns the binding made for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FrMilesFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMilesFlightSearchBinding>inflateInternal(inflater, R.layout.fr_miles_flight_search, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FrMilesFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMilesFlightSearchBinding>inflateInternal(inflater, R.layout.fr_miles_flight_search, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of inflating a new one; view is expected to be the root
   * of an fr_miles_flight_search tree.
   */
  public static FrMilesFlightSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for R.layout.fr_miles_flight_search through ViewDataBinding.bind and
   * casts the result to this class.
   */
  @Deprecated
  public static FrMilesFlightSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrMilesFlightSearchBinding)bind(component, view, R.layout.fr_miles_flight_search);
  }
}
