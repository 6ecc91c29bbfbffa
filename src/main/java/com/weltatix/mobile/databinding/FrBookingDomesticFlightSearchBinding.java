/*
 * Holds direct references to the views of the domestic flight search layout and offers two ways to
 * obtain them. The inflate overloads create the view tree from
 * R.layout.fr_booking_domestic_flight_search, and the bind overloads attach to a tree that already
 * exists. Both paths go through ViewDataBinding, which builds a concrete subclass; that subclass
 * passes each view into the constructor here, and the constructor stores it in a public final
 * field. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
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
 * Abstract, so callers get an instance from inflate or bind. Each field is fixed once the
 * constructor has run and cannot be replaced afterwards.
 */
public abstract class FrBookingDomesticFlightSearchBinding extends ViewDataBinding {
  @NonNull
  public final TButton frFlightSearchBtnContinue;

  @NonNull
  public final ConstraintLayout frFlightSearchClPassengerTypeFareMessageContainer;

  @NonNull
  public final ConstraintLayout frFlightSearchClReshopWarning;

  @NonNull
  public final ImageView frFlightSearchClReshopWarningImage;

  @NonNull
  public final TTextView frFlightSearchClReshopWarningText;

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
  public final ImageView frFlightSearchPassengerTypeFareMessageImage;

  @NonNull
  public final TTextView frFlightSearchPassengerTypeFareMessageText;

  @NonNull
  public final ProgressBar frFlightSearchPbTotal;

  @NonNull
  public final RelativeLayout frFlightSearchRlFreeCancellation;

  @NonNull
  public final RelativeLayout frFlightSearchRlPageContent;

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
  public final View frFlightSearchViLine;

  @NonNull
  public final View frFlightSearchViLine2;

  @NonNull
  public final NestedScrollView scroolLayoutFlightList;

  /**
   * Parameters are positional, and many share a type (TTextView, RelativeLayout,
   * ConstraintLayout). Swapping two of them still compiles but wires the wrong view to a field, so
   * any change to the argument list must keep the same order at every call site.
   */
  public FrBookingDomesticFlightSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frFlightSearchBtnContinue,
      ConstraintLayout frFlightSearchClPassengerTypeFareMessageContainer,
      ConstraintLayout frFlightSearchClReshopWarning, ImageView frFlightSearchClReshopWarningImage,
      TTextView frFlightSearchClReshopWarningText, ConstraintLayout frFlightSearchClTotal,
      TTextView frFlightSearchFreeCancellationDesc,
      AppCompatImageView frFlightSearchFreeCancellationInfoIcon,
      AppCompatImageView frFlightSearchIcFreeCancellation, ConstraintLayout frFlightSearchLlBottom,
      RelativeLayout frFlightSearchLlMiles, LinearLayout frFlightSearchLlNoFlight,
      LinearLayout frFlightSearchLlSortFilter,
      ImageView frFlightSearchPassengerTypeFareMessageImage,
      TTextView frFlightSearchPassengerTypeFareMessageText, ProgressBar frFlightSearchPbTotal,
      RelativeLayout frFlightSearchRlFreeCancellation, RelativeLayout frFlightSearchRlPageContent,
      RelativeLayout frFlightSearchRlSortAndFilter, RecyclerView frFlightSearchRvFlight,
      RecyclerView frFlightSearchRvHistogram, TTextView frFlightSearchTvCardType,
      TTextView frFlightSearchTvFilterCount, TTextView frFlightSearchTvNoFlightDescription,
      TTextView frFlightSearchTvSortAndFilter, TTextView frFlightSearchTvTitle,
      TTextView frFlightSearchTvTotal, TTextView frFlightSearchTvTotalMiles,
      View frFlightSearchViLine, View frFlightSearchViLine2, NestedScrollView scroolLayoutFlightList) {
    // _localFieldCount is passed on unchanged to the superclass. The view fields are assigned only
    // after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.frFlightSearchBtnContinue = frFlightSearchBtnContinue;
    this.frFlightSearchClPassengerTypeFareMessageContainer = frFlightSearchClPassengerTypeFareMessageContainer;
    this.frFlightSearchClReshopWarning = frFlightSearchClReshopWarning;
    this.frFlightSearchClReshopWarningImage = frFlightSearchClReshopWarningImage;
    this.frFlightSearchClReshopWarningText = frFlightSearchClReshopWarningText;
    this.frFlightSearchClTotal = frFlightSearchClTotal;
    this.frFlightSearchFreeCancellationDesc = frFlightSearchFreeCancellationDesc;
    this.frFlightSearchFreeCancellationInfoIcon = frFlightSearchFreeCancellationInfoIcon;
    this.frFlightSearchIcFreeCancellation = frFlightSearchIcFreeCancellation;
    this.frFlightSearchLlBottom = frFlightSearchLlBottom;
    this.frFlightSearchLlMiles = frFlightSearchLlMiles;
    this.frFlightSearchLlNoFlight = frFlightSearchLlNoFlight;
    this.frFlightSearchLlSortFilter = frFlightSearchLlSortFilter;
    this.frFlightSearchPassengerTypeFareMessageImage = frFlightSearchPassengerTypeFareMessageImage;
    this.frFlightSearchPassengerTypeFareMessageText = frFlightSearchPassengerTypeFareMessageText;
    this.frFlightSearchPbTotal = frFlightSearchPbTotal;
    this.frFlightSearchRlFreeCancellation = frFlightSearchRlFreeCancellation;
    this.frFlightSearchRlPageContent = frFlightSearchRlPageContent;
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
    this.frFlightSearchViLine = frFlightSearchViLine;
    this.frFlightSearchViLine2 = frFlightSearchViLine2;
    this.scroolLayoutFlightList = scroolLayoutFlightList;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is added to root; with
   * false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static FrBookingDomesticFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. inflateInternal inflates the layout by its
   * id and returns its binding, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static FrBookingDomesticFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrBookingDomesticFlightSearchBinding>inflateInternal(inflater, R.layout.fr_booking_domestic_flight_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root view
   * to a parent itself.
   */
  @NonNull
  public static FrBookingDomesticFlightSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingDomesticFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false means the layout's root attributes get no parent layout
    // parameters.
    return ViewDataBinding.<FrBookingDomesticFlightSearchBinding>inflateInternal(inflater, R.layout.fr_booking_domestic_flight_search, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, for example by an activity's content view;
   * uses the default component.
   */
  public static FrBookingDomesticFlightSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingDomesticFlightSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this class.
    return (FrBookingDomesticFlightSearchBinding)bind(component, view, R.layout.fr_booking_domestic_flight_search);
  }
}
