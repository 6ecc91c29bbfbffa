/*
 * Exposes, as public final fields, each view that carries an id in the flight detail item layout,
 * plus one slot for a FlightSearchViewModel, on top of the AndroidX ViewDataBinding base. The
 * static inflate overloads build the views from the layout resource and return the concrete
 * binding subclass for it. The bind overloads wrap a view that was already inflated from that same
 * layout. The constructor copies its view arguments into the fields by position, so callers reach
 * every view through this object. The view model slot is written through the abstract setter and
 * read back by the getter.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TTextView;

/**
 * The class is abstract only in the view model setter; instances come from the static inflate and
 * bind methods below.
 */
public abstract class ItemBookingFlightSearchFlightDetailCommonBindingBinding extends ViewDataBinding {
  /**
   * The three plane logo views are the first three view arguments of the constructor, in the order
   * 1, 2, 3.
   */
  @NonNull
  public final ImageView itemFlightSearchImPlaneLogo1;

  @NonNull
  public final ImageView itemFlightSearchImPlaneLogo2;

  @NonNull
  public final ImageView itemFlightSearchImPlaneLogo3;

  @NonNull
  public final RelativeLayout itemFlightSearchParentClFlightInfoView;

  @NonNull
  public final ConstraintLayout itemFlightSearchParentClFlightView;

  @NonNull
  public final ConstraintLayout itemFlightSearchParentClPrice;

  @NonNull
  public final ConstraintLayout itemFlightSearchParentClReissue;

  @NonNull
  public final CardView itemFlightSearchParentCvFinalSeatRoot;

  @NonNull
  public final CardView itemFlightSearchParentCvStartingFromRoot;

  /**
   * A Guideline only gives other ConstraintLayout children a line to anchor to and draws nothing
   * itself.
   */
  @NonNull
  public final Guideline itemFlightSearchParentGl1;

  @NonNull
  public final ImageView itemFlightSearchParentImCheapestPriceInternational;

  @NonNull
  public final ImageView itemFlightSearchParentImInfo;

  @NonNull
  public final ImageView itemFlightSearchParentIvArrow;

  @NonNull
  public final ImageView itemFlightSearchParentIvArrowReissue;

  @NonNull
  public final TFlightRouteView itemFlightSearchParentLlFlightDirectionView;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvBookDesigStatusCodeType;

  @NonNull
  public final TTextView itemFlightSearchParentTvClose;

  @NonNull
  public final TTextView itemFlightSearchParentTvCloseReissue;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvFinalSeatText;

  @NonNull
  public final TTextView itemFlightSearchParentTvFlightDirectionHoursData;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvNoSeatsInternational;

  @NonNull
  public final TTextView itemFlightSearchParentTvNoSeatsReissue;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvNoSeatsWarning;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvPrice;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvShowBrands;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvStartingFromText;

  @NonNull
  public final TTextView itemFlightSearchParentTvTheBestPrice;

  /**
   * Holds the last value passed to the subclass setter. It is public and non-final, so it can also
   * be written directly, and it stays null until something sets it.
   */
  public FlightSearchViewModel mFlightSearchViewModel;

  /**
   * The base-class arguments come first, then one view per field in the same order as the field
   * list. Each argument is assigned by position, so two swapped views of the same type would
   * compile but land in the wrong fields.
   */
  public ItemBookingFlightSearchFlightDetailCommonBindingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView itemFlightSearchImPlaneLogo1,
      ImageView itemFlightSearchImPlaneLogo2, ImageView itemFlightSearchImPlaneLogo3,
      RelativeLayout itemFlightSearchParentClFlightInfoView,
      ConstraintLayout itemFlightSearchParentClFlightView,
      ConstraintLayout itemFlightSearchParentClPrice,
      ConstraintLayout itemFlightSearchParentClReissue,
      CardView itemFlightSearchParentCvFinalSeatRoot,
      CardView itemFlightSearchParentCvStartingFromRoot, Guideline itemFlightSearchParentGl1,
      ImageView itemFlightSearchParentImCheapestPriceInternational,
      ImageView itemFlightSearchParentImInfo, ImageView itemFlightSearchParentIvArrow,
      ImageView itemFlightSearchParentIvArrowReissue,
      TFlightRouteView itemFlightSearchParentLlFlightDirectionView,
      AutofitTextView itemFlightSearchParentTvBookDesigStatusCodeType,
      TTextView itemFlightSearchParentTvClose, TTextView itemFlightSearchParentTvCloseReissue,
      AutofitTextView itemFlightSearchParentTvFinalSeatText,
      TTextView itemFlightSearchParentTvFlightDirectionHoursData,
      AutofitTextView itemFlightSearchParentTvNoSeatsInternational,
      TTextView itemFlightSearchParentTvNoSeatsReissue,
      AutofitTextView itemFlightSearchParentTvNoSeatsWarning,
      AutofitTextView itemFlightSearchParentTvPrice,
      AutofitTextView itemFlightSearchParentTvShowBrands,
      AutofitTextView itemFlightSearchParentTvStartingFromText,
      TTextView itemFlightSearchParentTvTheBestPrice) {
    // The base constructor must run before any field is assigned. _localFieldCount is the number
    // of observable fields the base tracks, and
    // ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFlightSearchImPlaneLogo1 = itemFlightSearchImPlaneLogo1;
    this.itemFlightSearchImPlaneLogo2 = itemFlightSearchImPlaneLogo2;
    this.itemFlightSearchImPlaneLogo3 = itemFlightSearchImPlaneLogo3;
    this.itemFlightSearchParentClFlightInfoView = itemFlightSearchParentClFlightInfoView;
    this.itemFlightSearchParentClFlightView = itemFlightSearchParentClFlightView;
    this.itemFlightSearchParentClPrice = itemFlightSearchParentClPrice;
    this.itemFlightSearchParentClReissue = itemFlightSearchParentClReissue;
    this.itemFlightSearchParentCvFinalSeatRoot = itemFlightSearchParentCvFinalSeatRoot;
    this.itemFlightSearchParentCvStartingFromRoot = itemFlightSearchParentCvStartingFromRoot;
    this.itemFlightSearchParentGl1 = itemFlightSearchParentGl1;
    this.itemFlightSearchParentImCheapestPriceInternational = itemFlightSearchParentImCheapestPriceInternational;
    this.itemFlightSearchParentImInfo = itemFlightSearchParentImInfo;
    this.itemFlightSearchParentIvArrow = itemFlightSearchParentIvArrow;
    this.itemFlightSearchParentIvArrowReissue = itemFlightSearchParentIvArrowReissue;
    this.itemFlightSearchParentLlFlightDirectionView = itemFlightSearchParentLlFlightDirectionView;
    this.itemFlightSearchParentTvBookDesigStatusCodeType = itemFlightSearchParentTvBookDesigStatusCodeType;
    this.itemFlightSearchParentTvClose = itemFlightSearchParentTvClose;
    this.itemFlightSearchParentTvCloseReissue = itemFlightSearchParentTvCloseReissue;
    this.itemFlightSearchParentTvFinalSeatText = itemFlightSearchParentTvFinalSeatText;
    this.itemFlightSearchParentTvFlightDirectionHoursData = itemFlightSearchParentTvFlightDirectionHoursData;
    this.itemFlightSearchParentTvNoSeatsInternational = itemFlightSearchParentTvNoSeatsInternational;
    this.itemFlightSearchParentTvNoSeatsReissue = itemFlightSearchParentTvNoSeatsReissue;
    this.itemFlightSearchParentTvNoSeatsWarning = itemFlightSearchParentTvNoSeatsWarning;
    this.itemFlightSearchParentTvPrice = itemFlightSearchParentTvPrice;
    this.itemFlightSearchParentTvShowBrands = itemFlightSearchParentTvShowBrands;
    this.itemFlightSearchParentTvStartingFromText = itemFlightSearchParentTvStartingFromText;
    this.itemFlightSearchParentTvTheBestPrice = itemFlightSearchParentTvTheBestPrice;
  }

  /**
   * Null is allowed by the annotation. ItemBookingFlightSearchFlightDetailCommonBindingBindingImpl
   * only stores the value in mFlightSearchViewModel; it sets no dirty flag and requests no rebind.
   */
  public abstract void setFlightSearchViewModel(
      @Nullable FlightSearchViewModel flightSearchViewModel);

  @Nullable
  public FlightSearchViewModel getFlightSearchViewModel() {
    // Returns the stored field as it is, so the result is null before any set.
    return mFlightSearchViewModel;
  }

  @NonNull
  public static ItemBookingFlightSearchFlightDetailCommonBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default binding component, so callers
    // do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFlightSearchFlightDetailCommonBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout resource under root, attaching it only when
    // attachToRoot is true. The type argument fixes the returned binding type.
    return ViewDataBinding.<ItemBookingFlightSearchFlightDetailCommonBindingBinding>inflateInternal(inflater, R.layout.item_booking_flight_search_flight_detail_common_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFlightSearchFlightDetailCommonBindingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned views are not attached anywhere and the caller must add
    // getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFlightSearchFlightDetailCommonBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemBookingFlightSearchFlightDetailCommonBindingBinding>inflateInternal(inflater, R.layout.item_booking_flight_search_flight_detail_common_binding, null, false, component);
  }

  public static ItemBookingFlightSearchFlightDetailCommonBindingBinding bind(@NonNull View view) {
    // For views already inflated from this layout; the library's default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFlightSearchFlightDetailCommonBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the component, the view and this layout's id to the base bind, then casts the result
    // to this class.
    return (ItemBookingFlightSearchFlightDetailCommonBindingBinding)bind(component, view, R.layout.item_booking_flight_search_flight_detail_common_binding);
  }
}
