/*
 * Gives typed, final references to the views of the fr_booking_filter_and_sort layout. A screen
 * can read its check boxes, seek bars and labels, and wire the apply button and close image,
 * without looking views up by id. An instance comes from a static inflate overload, which inflates
 * the layout and returns the binding, or from bind, which wraps a view already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil's default component and
 * delegate to the component-taking form. A subclass supplies every view to the constructor, which
 * only stores them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBoxWithAutoFitText;
import com.weltatix.mobile.widget.TSeekBar;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract because finding and casting the views is left to a subclass; this type fixes only the
 * set of fields and the factory methods, so code using the binding depends on these fields and not
 * on how the views were found.
 */
public abstract class FrBookingFilterAndSortBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, so a reference taken from
   * the binding stays the same view for the binding's life; the annotation promises callers a
   * non-null view, which holds only if the subclass passes a real view for every parameter.
   */
  @NonNull
  public final TCheckBoxWithAutoFitText frBookingCbArrive;

  @NonNull
  public final TCheckBoxWithAutoFitText frBookingCbDepart;

  @NonNull
  public final TCheckBoxWithAutoFitText frBookingCbDuration;

  @NonNull
  public final TCheckBoxWithAutoFitText frBookingCbPrice;

  @NonNull
  public final TCheckBoxWithAutoFitText frBookingCbRecommended;

  @NonNull
  public final TCheckBoxWithAutoFitText frBookingCbStops;

  @NonNull
  public final TTextView frBookingFilterAndSortTvArrive;

  @NonNull
  public final TTextView frBookingFilterAndSortTvDeparture;

  @NonNull
  public final LinearLayout frBookingLlFlexibleBrands;

  @NonNull
  public final LinearLayout frBookingLlRecommended;

  @NonNull
  public final LinearLayout frBookingLlStops;

  @NonNull
  public final LinearLayout frBookingLlStopsDetail;

  @NonNull
  public final LinearLayout frBookingLlStopsDirect;

  @NonNull
  public final TButton frFilterAndSortBtnApply;

  @NonNull
  public final TCheckBoxWithAutoFitText frFilterAndSortCbAnadolu;

  @NonNull
  public final TCheckBoxWithAutoFitText frFilterAndSortCbDirect;

  @NonNull
  public final TCheckBoxWithAutoFitText frFilterAndSortCbFlexibleBrands;

  @NonNull
  public final TCheckBoxWithAutoFitText frFilterAndSortCbOther;

  @NonNull
  public final TCheckBoxWithAutoFitText frFilterAndSortCbStopOne;

  @NonNull
  public final TCheckBoxWithAutoFitText frFilterAndSortCbStopTwo;

  @NonNull
  public final TCheckBoxWithAutoFitText frFilterAndSortCbThy;

  @NonNull
  public final ImageView frFilterAndSortIvClose;

  @NonNull
  public final TSeekBar frFilterAndSortSeekBarArrive;

  @NonNull
  public final TSeekBar frFilterAndSortSeekBarDepart;

  @NonNull
  public final TTextView frFilterAndSortTvSeekArrive;

  @NonNull
  public final TTextView frFilterAndSortTvSeekDepart;

  /**
   * Separate from the layout's root: in the shown subclass the root is another RelativeLayout held
   * privately, while this field receives the view mapped to R.id.relativeLayout3.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The view parameters follow the field names in alphabetical order, not the order of the views
   * in the layout, so each argument must be matched to its parameter by name; two views of the
   * same type passed in swapped order still compile but land in the wrong fields. _localFieldCount
   * tells the base how many observable fields it must track.
   */
  public FrBookingFilterAndSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCheckBoxWithAutoFitText frBookingCbArrive, TCheckBoxWithAutoFitText frBookingCbDepart,
      TCheckBoxWithAutoFitText frBookingCbDuration, TCheckBoxWithAutoFitText frBookingCbPrice,
      TCheckBoxWithAutoFitText frBookingCbRecommended, TCheckBoxWithAutoFitText frBookingCbStops,
      TTextView frBookingFilterAndSortTvArrive, TTextView frBookingFilterAndSortTvDeparture,
      LinearLayout frBookingLlFlexibleBrands, LinearLayout frBookingLlRecommended,
      LinearLayout frBookingLlStops, LinearLayout frBookingLlStopsDetail,
      LinearLayout frBookingLlStopsDirect, TButton frFilterAndSortBtnApply,
      TCheckBoxWithAutoFitText frFilterAndSortCbAnadolu,
      TCheckBoxWithAutoFitText frFilterAndSortCbDirect,
      TCheckBoxWithAutoFitText frFilterAndSortCbFlexibleBrands,
      TCheckBoxWithAutoFitText frFilterAndSortCbOther,
      TCheckBoxWithAutoFitText frFilterAndSortCbStopOne,
      TCheckBoxWithAutoFitText frFilterAndSortCbStopTwo,
      TCheckBoxWithAutoFitText frFilterAndSortCbThy, ImageView frFilterAndSortIvClose,
      TSeekBar frFilterAndSortSeekBarArrive, TSeekBar frFilterAndSortSeekBarDepart,
      TTextView frFilterAndSortTvSeekArrive, TTextView frFilterAndSortTvSeekDepart,
      RelativeLayout relativeLayout3, ScrollView scrollView) {
    // Hands the component, root view and observer count to the base before any view field below is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frBookingCbArrive = frBookingCbArrive;
    this.frBookingCbDepart = frBookingCbDepart;
    this.frBookingCbDuration = frBookingCbDuration;
    this.frBookingCbPrice = frBookingCbPrice;
    this.frBookingCbRecommended = frBookingCbRecommended;
    this.frBookingCbStops = frBookingCbStops;
    this.frBookingFilterAndSortTvArrive = frBookingFilterAndSortTvArrive;
    this.frBookingFilterAndSortTvDeparture = frBookingFilterAndSortTvDeparture;
    this.frBookingLlFlexibleBrands = frBookingLlFlexibleBrands;
    this.frBookingLlRecommended = frBookingLlRecommended;
    this.frBookingLlStops = frBookingLlStops;
    this.frBookingLlStopsDetail = frBookingLlStopsDetail;
    this.frBookingLlStopsDirect = frBookingLlStopsDirect;
    this.frFilterAndSortBtnApply = frFilterAndSortBtnApply;
    this.frFilterAndSortCbAnadolu = frFilterAndSortCbAnadolu;
    this.frFilterAndSortCbDirect = frFilterAndSortCbDirect;
    this.frFilterAndSortCbFlexibleBrands = frFilterAndSortCbFlexibleBrands;
    this.frFilterAndSortCbOther = frFilterAndSortCbOther;
    this.frFilterAndSortCbStopOne = frFilterAndSortCbStopOne;
    this.frFilterAndSortCbStopTwo = frFilterAndSortCbStopTwo;
    this.frFilterAndSortCbThy = frFilterAndSortCbThy;
    this.frFilterAndSortIvClose = frFilterAndSortIvClose;
    this.frFilterAndSortSeekBarArrive = frFilterAndSortSeekBarArrive;
    this.frFilterAndSortSeekBarDepart = frFilterAndSortSeekBarDepart;
    this.frFilterAndSortTvSeekArrive = frFilterAndSortTvSeekArrive;
    this.frFilterAndSortTvSeekDepart = frFilterAndSortTvSeekDepart;
    this.relativeLayout3 = relativeLayout3;
    this.scrollView = scrollView;
  }

  /**
   * Inflates the layout under root, attaching it when attachToRoot is true, with the default
   * component; root may be null, in which case nothing is attached.
   */
  @NonNull
  public static FrBookingFilterAndSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The working inflate: inflateInternal inflates the resource by this layout's id and returns the
   * binding class matched to that id, so the object returned is the concrete subclass typed as
   * this abstract class.
   */
  @NonNull
  @Deprecated
  public static FrBookingFilterAndSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrBookingFilterAndSortBinding>inflateInternal(inflater, R.layout.fr_booking_filter_and_sort, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for callers that add the root view somewhere themselves; the default
   * component is filled in here.
   */
  @NonNull
  public static FrBookingFilterAndSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the root's own
   * layout_ attributes are not turned into layout params until it is added to a parent.
   */
  @NonNull
  @Deprecated
  public static FrBookingFilterAndSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrBookingFilterAndSortBinding>inflateInternal(inflater, R.layout.fr_booking_filter_and_sort, null, false, component);
  }

  /**
   * Wraps a view already inflated from fr_booking_filter_and_sort, using the default component.
   */
  @NonNull
  public static FrBookingFilterAndSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingFilterAndSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by the layout id and returns it as a general
    // ViewDataBinding; the cast holds because that id belongs to this layout, and the view passed
    // in is expected to be the root inflated from it.
    return (FrBookingFilterAndSortBinding)bind(component, view, R.layout.fr_booking_filter_and_sort);
  }
}
