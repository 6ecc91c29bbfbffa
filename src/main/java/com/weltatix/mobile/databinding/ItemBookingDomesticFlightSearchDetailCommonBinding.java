/*
 * Holds direct references to the views of the item_booking_domestic_flight_search_detail_common
 * layout, whose root is a ConstraintLayout. inflate creates the view tree and hands it to bind.
 * bind looks up each required child by id in a fixed order. It then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. Every view field is final and set once from bind, so an instance does not change after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TTextView;

public final class ItemBookingDomesticFlightSearchDetailCommonBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind also stores this same object in
   * itemFlightSearchParentRlRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three plane logo image views are found under ids with the itemFlightSearch_ prefix, while
   * the other children use itemFlightSearchParent_.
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

  /**
   * The three CardView fields are required, like the text views below: bind throws if any of them
   * is absent rather than leaving a field null.
   */
  @NonNull
  public final CardView itemFlightSearchParentCvFinalSeatRoot;

  @NonNull
  public final CardView itemFlightSearchParentCvReissueRefundAmount;

  @NonNull
  public final CardView itemFlightSearchParentCvStartingFromRoot;

  /**
   * A ConstraintLayout Guideline is a layout helper view, yet it is looked up and null-checked
   * like the visible views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline itemFlightSearchParentGl1;

  @NonNull
  public final ImageView itemFlightSearchParentImCheapestPriceDomestic;

  @NonNull
  public final ImageView itemFlightSearchParentImInfo;

  @NonNull
  public final ImageView itemFlightSearchParentIvArrow;

  /**
   * Not looked up as a child: bind casts the root view itself into this field, so this field and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemFlightSearchParentRlRoot;

  @NonNull
  public final TFlightRouteView itemFlightSearchParentTfdRoute;

  /**
   * AutofitTextView and TTextView are found by id in the same way as the platform views; this
   * class does not touch their own behaviour.
   */
  @NonNull
  public final AutofitTextView itemFlightSearchParentTvDomesticShowBrands;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvFinalSeatText;

  @NonNull
  public final TTextView itemFlightSearchParentTvFlightDirectionHoursData;

  @NonNull
  public final TTextView itemFlightSearchParentTvNoSeats;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvNoSeatsWarningDomestic;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvPrice;

  @NonNull
  public final TTextView itemFlightSearchParentTvReissueRefundAmountText;

  @NonNull
  public final AutofitTextView itemFlightSearchParentTvStartingFromText;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemBookingDomesticFlightSearchDetailCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFlightSearchImPlaneLogo1, @NonNull ImageView itemFlightSearchImPlaneLogo2,
      @NonNull ImageView itemFlightSearchImPlaneLogo3,
      @NonNull RelativeLayout itemFlightSearchParentClFlightInfoView,
      @NonNull ConstraintLayout itemFlightSearchParentClFlightView,
      @NonNull ConstraintLayout itemFlightSearchParentClPrice,
      @NonNull CardView itemFlightSearchParentCvFinalSeatRoot,
      @NonNull CardView itemFlightSearchParentCvReissueRefundAmount,
      @NonNull CardView itemFlightSearchParentCvStartingFromRoot, @NonNull Guideline itemFlightSearchParentGl1,
      @NonNull ImageView itemFlightSearchParentImCheapestPriceDomestic,
      @NonNull ImageView itemFlightSearchParentImInfo, @NonNull ImageView itemFlightSearchParentIvArrow,
      @NonNull ConstraintLayout itemFlightSearchParentRlRoot,
      @NonNull TFlightRouteView itemFlightSearchParentTfdRoute,
      @NonNull AutofitTextView itemFlightSearchParentTvDomesticShowBrands,
      @NonNull AutofitTextView itemFlightSearchParentTvFinalSeatText,
      @NonNull TTextView itemFlightSearchParentTvFlightDirectionHoursData,
      @NonNull TTextView itemFlightSearchParentTvNoSeats,
      @NonNull AutofitTextView itemFlightSearchParentTvNoSeatsWarningDomestic,
      @NonNull AutofitTextView itemFlightSearchParentTvPrice,
      @NonNull TTextView itemFlightSearchParentTvReissueRefundAmountText,
      @NonNull AutofitTextView itemFlightSearchParentTvStartingFromText) {
    // These are plain field assignments that change no view, so creating the binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.itemFlightSearchImPlaneLogo1 = itemFlightSearchImPlaneLogo1;
    this.itemFlightSearchImPlaneLogo2 = itemFlightSearchImPlaneLogo2;
    this.itemFlightSearchImPlaneLogo3 = itemFlightSearchImPlaneLogo3;
    this.itemFlightSearchParentClFlightInfoView = itemFlightSearchParentClFlightInfoView;
    this.itemFlightSearchParentClFlightView = itemFlightSearchParentClFlightView;
    this.itemFlightSearchParentClPrice = itemFlightSearchParentClPrice;
    this.itemFlightSearchParentCvFinalSeatRoot = itemFlightSearchParentCvFinalSeatRoot;
    this.itemFlightSearchParentCvReissueRefundAmount = itemFlightSearchParentCvReissueRefundAmount;
    this.itemFlightSearchParentCvStartingFromRoot = itemFlightSearchParentCvStartingFromRoot;
    this.itemFlightSearchParentGl1 = itemFlightSearchParentGl1;
    this.itemFlightSearchParentImCheapestPriceDomestic = itemFlightSearchParentImCheapestPriceDomestic;
    this.itemFlightSearchParentImInfo = itemFlightSearchParentImInfo;
    this.itemFlightSearchParentIvArrow = itemFlightSearchParentIvArrow;
    this.itemFlightSearchParentRlRoot = itemFlightSearchParentRlRoot;
    this.itemFlightSearchParentTfdRoute = itemFlightSearchParentTfdRoute;
    this.itemFlightSearchParentTvDomesticShowBrands = itemFlightSearchParentTvDomesticShowBrands;
    this.itemFlightSearchParentTvFinalSeatText = itemFlightSearchParentTvFinalSeatText;
    this.itemFlightSearchParentTvFlightDirectionHoursData = itemFlightSearchParentTvFlightDirectionHoursData;
    this.itemFlightSearchParentTvNoSeats = itemFlightSearchParentTvNoSeats;
    this.itemFlightSearchParentTvNoSeatsWarningDomestic = itemFlightSearchParentTvNoSeatsWarningDomestic;
    this.itemFlightSearchParentTvPrice = itemFlightSearchParentTvPrice;
    this.itemFlightSearchParentTvReissueRefundAmountText = itemFlightSearchParentTvReissueRefundAmountText;
    this.itemFlightSearchParentTvStartingFromText = itemFlightSearchParentTvStartingFromText;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, which is the outermost view of the
   * inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingDomesticFlightSearchDetailCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it if asked, then binds it; bind throws if the layout lacks any
   * required child.
   */
  @NonNull
  public static ItemBookingDomesticFlightSearchDetailCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies layout parameters. Attachment, when asked
    // for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_booking_domestic_flight_search_detail_common, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingDomesticFlightSearchDetailCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives every missing view one exit: each break jumps past the return to the
    // error code, and id still holds the id that failed.
    missingId: {
      // Lookups run in the constructor's field order, so when several views are missing only the
      // first one in this order is reported.
      id = R.id.itemFlightSearch_imPlaneLogo1;
      ImageView itemFlightSearchImPlaneLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchImPlaneLogo1 == null) {
        break missingId;
      }

      id = R.id.itemFlightSearch_imPlaneLogo2;
      ImageView itemFlightSearchImPlaneLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchImPlaneLogo2 == null) {
        break missingId;
      }

      id = R.id.itemFlightSearch_imPlaneLogo3;
      ImageView itemFlightSearchImPlaneLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchImPlaneLogo3 == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_clFlightInfoView;
      RelativeLayout itemFlightSearchParentClFlightInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentClFlightInfoView == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_clFlightView;
      ConstraintLayout itemFlightSearchParentClFlightView = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentClFlightView == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_clPrice;
      ConstraintLayout itemFlightSearchParentClPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentClPrice == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_cvFinalSeatRoot;
      CardView itemFlightSearchParentCvFinalSeatRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentCvFinalSeatRoot == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_cvReissueRefundAmount;
      CardView itemFlightSearchParentCvReissueRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentCvReissueRefundAmount == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_cvStartingFromRoot;
      CardView itemFlightSearchParentCvStartingFromRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentCvStartingFromRoot == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_gl1;
      Guideline itemFlightSearchParentGl1 = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentGl1 == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_imCheapestPrice_Domestic;
      ImageView itemFlightSearchParentImCheapestPriceDomestic = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentImCheapestPriceDomestic == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_imInfo;
      ImageView itemFlightSearchParentImInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentImInfo == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_ivArrow;
      ImageView itemFlightSearchParentIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentIvArrow == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root
      // cannot be found by id and is cast instead. A rootView that is not a ConstraintLayout fails
      // here with a ClassCastException.
      ConstraintLayout itemFlightSearchParentRlRoot = (ConstraintLayout) rootView;

      // The view is matched by id only; findChildViewById returns it through an unchecked generic
      // cast, so a view of another class under this id fails with a ClassCastException on
      // assignment.
      id = R.id.itemFlightSearchParent_tfdRoute;
      TFlightRouteView itemFlightSearchParentTfdRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTfdRoute == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_tvDomesticShowBrands;
      AutofitTextView itemFlightSearchParentTvDomesticShowBrands = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTvDomesticShowBrands == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_tvFinalSeatText;
      AutofitTextView itemFlightSearchParentTvFinalSeatText = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTvFinalSeatText == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_tvFlightDirectionHoursData;
      TTextView itemFlightSearchParentTvFlightDirectionHoursData = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTvFlightDirectionHoursData == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_tvNoSeats;
      TTextView itemFlightSearchParentTvNoSeats = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTvNoSeats == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_tvNoSeatsWarningDomestic;
      AutofitTextView itemFlightSearchParentTvNoSeatsWarningDomestic = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTvNoSeatsWarningDomestic == null) {
        break missingId;
      }

      // Example of the failure path: if this lookup returns null, id still equals
      // R.id.itemFlightSearchParent_tvPrice when control reaches the throw below.
      id = R.id.itemFlightSearchParent_tvPrice;
      AutofitTextView itemFlightSearchParentTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTvPrice == null) {
        break missingId;
      }

      id = R.id.itemFlightSearchParent_tvReissueRefundAmountText;
      TTextView itemFlightSearchParentTvReissueRefundAmountText = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTvReissueRefundAmountText == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every required child has been found and the
      // binding can be built.
      id = R.id.itemFlightSearchParent_tvStartingFromText;
      AutofitTextView itemFlightSearchParentTvStartingFromText = ViewBindings.findChildViewById(rootView, id);
      if (itemFlightSearchParentTvStartingFromText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for the private rootView field; the argument
      // order must match the constructor's parameter order.
      return new ItemBookingDomesticFlightSearchDetailCommonBinding((ConstraintLayout) rootView,
          itemFlightSearchImPlaneLogo1, itemFlightSearchImPlaneLogo2, itemFlightSearchImPlaneLogo3,
          itemFlightSearchParentClFlightInfoView, itemFlightSearchParentClFlightView,
          itemFlightSearchParentClPrice, itemFlightSearchParentCvFinalSeatRoot,
          itemFlightSearchParentCvReissueRefundAmount, itemFlightSearchParentCvStartingFromRoot,
          itemFlightSearchParentGl1, itemFlightSearchParentImCheapestPriceDomestic,
          itemFlightSearchParentImInfo, itemFlightSearchParentIvArrow, itemFlightSearchParentRlRoot,
          itemFlightSearchParentTfdRoute, itemFlightSearchParentTvDomesticShowBrands,
          itemFlightSearchParentTvFinalSeatText, itemFlightSearchParentTvFlightDirectionHoursData,
          itemFlightSearchParentTvNoSeats, itemFlightSearchParentTvNoSeatsWarningDomestic,
          itemFlightSearchParentTvPrice, itemFlightSearchParentTvReissueRefundAmountText,
          itemFlightSearchParentTvStartingFromText);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name, so in the tvPrice example the message ends in
    // id/itemFlightSearchParent_tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller can never receive a binding that has a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
